/*
 * Builds the delete prompt view and hands both its buttons to the inherited dismissOnClick. The
 * inherited code then calls onListenerClick with the clicked id and the listener stored by
 * setOnDelListener. Only the delete button reaches onClickDel; cancel reports nothing.
 */
package com.app.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;

/**
 * Asks whether to delete a chat message; "delete" reports to the listener.
 */
public class DelMsgDialog extends ListenerDialog<DelMsgDialog.DelClickListener> {

    public interface DelClickListener {
        void onClickDel();
    }

    public static DelMsgDialog getInstance() {
        return new DelMsgDialog();
    }

    public void setOnDelListener(DelClickListener listener) {
        setListener(listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.msg_del_dialog, container, false);
        dismissOnClick(view, ResourceIds.tv_msg_del_dialog_del);
        dismissOnClick(view, R.id.tv_dlg_msg_del_cancel);
        return view;
    }

    @Override
    protected void onListenerClick(int id, DelClickListener listener) {
        // The cancel id falls through here, so it triggers no callback.
        if (id == ResourceIds.tv_msg_del_dialog_del) {
            listener.onClickDel();
        }
    }
}
