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
 * The membership is about to end: renew or close.
 */
public class RenewHintDialog extends DialogFragment {
    private RenewHintListener listener;

    public interface RenewHintListener {
        void onRenewClick();

        void onCloseClick();
    }

    public static RenewHintDialog newInstance() {
        return new RenewHintDialog();
    }

    public void setListener(RenewHintListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DlgTransparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.vip_renew_hint_dialog, container, false);
        view.findViewById(ResourceIds.tv_vip_renew_dialog_renew).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onRenewClick();
                }
            }
        });
        view.findViewById(ResourceIds.iv_vip_renew_dialog_close).setOnClickListener(new View.OnClickListener() {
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
