/*
 * Trends-feed hint built on ListenerDialog. It has two buttons, OK and close; each closes the
 * dialog and then reports which was pressed to the listener, if one is set.
 */
package com.app.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.LayoutIds;
import com.app.ResourceIds;

/**
 * Trends feed: more content needs a membership or diamonds.
 */
public class MoreHintDialog extends ListenerDialog<MoreHintDialog.OnDialogClickListener> {

    public interface OnDialogClickListener {
        void onOkClick();

        void onCloseClick();
    }

    /**
     * Has no arguments, so readArguments keeps the base no-op.
     */
    public static MoreHintDialog newInstance() {
        return new MoreHintDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.online_play_more_hint_dialog, container, false);
        dismissOnClick(view, ResourceIds.tv_online_play_more_dialog_ok);
        dismissOnClick(view, ResourceIds.tv_online_play_more_dialog_close);
        return view;
    }

    @Override
    protected void onListenerClick(int id, OnDialogClickListener listener) {
        // Any id other than OK is treated as close; close is the only other id registered.
        if (id == ResourceIds.tv_online_play_more_dialog_ok) {
            listener.onOkClick();
        } else {
            listener.onCloseClick();
        }
    }
}
