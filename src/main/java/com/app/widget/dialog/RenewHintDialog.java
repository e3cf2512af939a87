/*
 * Membership-renewal hint built on ListenerDialog with a renew button and a close icon. Each one
 * closes the dialog and then calls the matching listener method, if a listener is set.
 */
package com.app.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.LayoutIds;
import com.app.ResourceIds;

/**
 * The membership is about to end: renew or close.
 */
public class RenewHintDialog extends ListenerDialog<RenewHintDialog.RenewHintListener> {

    public interface RenewHintListener {
        void onRenewClick();

        void onCloseClick();
    }

    /**
     * Has no arguments, so readArguments keeps the base no-op.
     */
    public static RenewHintDialog newInstance() {
        return new RenewHintDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.vip_renew_hint_dialog, container, false);
        dismissOnClick(view, ResourceIds.tv_vip_renew_dialog_renew);
        dismissOnClick(view, ResourceIds.iv_vip_renew_dialog_close);
        return view;
    }

    @Override
    protected void onListenerClick(int id, RenewHintListener listener) {
        // Any id other than renew falls to onCloseClick; the close icon is the only other id
        // registered.
        if (id == ResourceIds.tv_vip_renew_dialog_renew) {
            listener.onRenewClick();
        } else {
            listener.onCloseClick();
        }
    }
}
