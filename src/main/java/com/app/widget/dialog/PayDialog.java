/*
 * Hot-banner membership hint built on ListenerDialog with an OK button and a close icon. Each one
 * closes the dialog first and then calls the matching listener method, if a listener is set.
 */
package com.app.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.LayoutIds;
import com.app.ResourceIds;

/**
 * Hot banner: tells a non-VIP that the batch greeting needs a membership.
 */
public class PayDialog extends ListenerDialog<PayDialog.OnDialogClickListener> {

    public interface OnDialogClickListener {
        void onOkClick();

        void onCloseClick();
    }

    /**
     * Has no arguments, so readArguments keeps the base no-op.
     */
    public static PayDialog newInstance() {
        return new PayDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.hot_banner_pay_dialog, container, false);
        dismissOnClick(view, ResourceIds.tv_hot_banner_dialog_ok);
        dismissOnClick(view, ResourceIds.iv_hot_banner_dialog_close);
        return view;
    }

    @Override
    protected void onListenerClick(int id, OnDialogClickListener listener) {
        // Any id other than OK goes to onCloseClick; the close icon is the only other id
        // registered.
        if (id == ResourceIds.tv_hot_banner_dialog_ok) {
            listener.onOkClick();
        } else {
            listener.onCloseClick();
        }
    }
}
