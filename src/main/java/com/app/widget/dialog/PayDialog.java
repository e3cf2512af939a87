package com.app.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;

/**
 * Hot banner: tells a non-VIP that the batch greeting needs a membership.
 */
public class PayDialog extends DialogFragment {
    private OnDialogClickListener listener;

    public interface OnDialogClickListener {
        void onOkClick();

        void onCloseClick();
    }

    public static PayDialog newInstance() {
        return new PayDialog();
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DlgTransparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.hot_banner_pay_dialog, container, false);
        view.findViewById(ResourceIds.tv_hot_banner_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onOkClick();
                }
            }
        });
        view.findViewById(ResourceIds.iv_hot_banner_dialog_close).setOnClickListener(new View.OnClickListener() {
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
