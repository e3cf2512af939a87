package com.app.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;

/**
 * A red packet (coupon) was received: shows its amount and description; "use" goes to the buy page.
 */
public class RedWrapDialog extends DialogFragment {
    private String amount;
    private String desc;
    private RedWrapListener listener;

    public interface RedWrapListener {
        void onUseClick();

        void onCloseClick();
    }

    public static RedWrapDialog newInstance(String amount, String desc) {
        RedWrapDialog dialog = new RedWrapDialog();
        Bundle args = new Bundle();
        args.putString("amount", amount);
        args.putString("desc", desc);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(RedWrapListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DlgTransparent);
        if (getArguments() != null) {
            amount = getArguments().getString("amount");
            desc = getArguments().getString("desc");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.red_wrap_get_dialog, container, false);
        ((TextView) view.findViewById(ResourceIds.tv_red_wrap_get_dialog_amount)).setText(amount);
        ((TextView) view.findViewById(ResourceIds.tv_red_wrap_get_dialog_desc)).setText(desc);
        view.findViewById(ResourceIds.tv_red_wrap_get_dialog_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onUseClick();
                }
            }
        });
        view.findViewById(ResourceIds.iv_red_wrap_get_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onCloseClick();
                }
            }
        });
        return view;
    }
}
