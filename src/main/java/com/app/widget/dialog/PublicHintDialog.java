/*
 * A DialogFragment that shows a user's round avatar, a text and one action button. It restores its
 * values from arguments in onCreate, so they survive recreation. The listener is only a field and
 * must be set again on a recreated instance. The action button closes the dialog and reports the
 * type given to newInstance, so one listener can tell several uses apart. The close icon reports
 * onCloseClick.
 */
package com.app.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.app.R;
import com.app.model.UserBase;
import com.bumptech.glide.Glide;

/**
 * Hint with the user's avatar, a text and one button; the button reports the type it was made
 * for (2: who likes me, 3: voice call).
 */
public class PublicHintDialog extends DialogFragment {
    private UserBase userBase;
    private String content;
    private String buttonText;
    /**
     * Passed back unchanged in onOkClick; it is 0 when absent from the arguments, since getInt
     * defaults to 0.
     */
    private int type;
    /**
     * Not kept in arguments, so it is null on a recreated instance until setListener is called
     * again.
     */
    private PublicHintListener listener;

    public interface PublicHintListener {
        void onOkClick(int type);

        void onCloseClick();
    }

    /**
     * All four values go into arguments so that onCreate can read them back after recreation.
     */
    public static PublicHintDialog newInstance(UserBase userBase, String content, String buttonText, int type) {
        PublicHintDialog dialog = new PublicHintDialog();
        Bundle args = new Bundle();
        args.putSerializable("userBase", userBase);
        args.putString("content", content);
        args.putString("buttonText", buttonText);
        args.putInt("type", type);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(PublicHintListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DlgTransparent);
        Bundle args = getArguments();
        // Without arguments every field keeps its default: null text and user, and type 0.
        if (args != null) {
            userBase = (UserBase) args.getSerializable("userBase");
            content = args.getString("content");
            buttonText = args.getString("buttonText");
            type = args.getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_public_hint, container, false);
        ((TextView) view.findViewById(R.id.tv_dlg_public_hint_content)).setText(content);
        TextView ok = (TextView) view.findViewById(R.id.tv_dlg_public_hint_ok);
        // An empty or null buttonText keeps the label from the layout.
        if (!TextUtils.isEmpty(buttonText)) {
            ok.setText(buttonText);
        }
        // The avatar loads only when both the user and its image exist; otherwise the layout's
        // placeholder stays.
        if (userBase != null && userBase.getImage() != null) {
            Glide.with(this).load(userBase.getImage().getThumbnailUrl()).circleCrop()
                    .into((ImageView) view.findViewById(R.id.iv_dlg_public_hint_head));
        }
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs, and the listener receives the stored
                // type.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onOkClick(type);
                }
            }
        });
        view.findViewById(R.id.iv_dlg_public_hint_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close notifies through its own method, without a type.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onCloseClick();
                }
            }
        });
        return view;
    }
}
