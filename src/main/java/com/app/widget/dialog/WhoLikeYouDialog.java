/*
 * Displays a pushed "someone likes you" message in a title-less dialog with a yes button.
 * newInstance saves the text under "content" and onCreate restores it. onCreateView shows the text
 * only when it is non-empty. The yes button dismisses the dialog, then calls onYesOnclick on the
 * listener set with setYesClickListener, if there is one.
 */
package com.app.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;

/**
 * "Someone likes you": shows the pushed text; "yes" opens the who-likes-me list.
 */
public class WhoLikeYouDialog extends DialogFragment {
    private String content;
    /**
     * Held only in a field, so a recreated instance has no listener until it is set again.
     */
    private YesClickListener yesClickListener;

    public interface YesClickListener {
        void onYesOnclick();
    }

    public static WhoLikeYouDialog newInstance(String content) {
        WhoLikeYouDialog dialog = new WhoLikeYouDialog();
        Bundle args = new Bundle();
        args.putString("content", content);
        dialog.setArguments(args);
        return dialog;
    }

    public void setYesClickListener(YesClickListener yesClickListener) {
        this.yesClickListener = yesClickListener;
    }

    public void showDialog(FragmentManager manager, Context context) {
        // The fixed tag lets callers find the shown dialog again with findFragmentByTag.
        show(manager, "whoLikeYouDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DlgTransparent);
        if (getArguments() != null) {
            content = getArguments().getString("content");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.dialog_some_love_you_layout, container, false);
        // A null or empty content keeps the default text inflated from the layout.
        if (!TextUtils.isEmpty(content)) {
            ((TextView) view.findViewById(ResourceIds.tv_some_love_you_text)).setText(content);
        }
        view.findViewById(ResourceIds.tv_some_love_you_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (yesClickListener != null) {
                    yesClickListener.onYesOnclick();
                }
            }
        });
        return view;
    }
}
