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
 * Asks whether to delete a chat message; "delete" reports to the listener.
 */
public class DelMsgDialog extends DialogFragment {
    private DelClickListener listener;

    public interface DelClickListener {
        void onClickDel();
    }

    public static DelMsgDialog getInstance() {
        return new DelMsgDialog();
    }

    public void setOnDelListener(DelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DlgTransparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.msg_del_dialog, container, false);
        view.findViewById(ResourceIds.tv_msg_del_dialog_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onClickDel();
                }
            }
        });
        view.findViewById(R.id.tv_dlg_msg_del_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }
}
