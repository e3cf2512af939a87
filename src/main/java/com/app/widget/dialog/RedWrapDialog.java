/*
 * Shows a received red packet's amount and description, both kept in arguments. Its two buttons,
 * use and close, each close the dialog and then call the matching listener method through
 * ListenerDialog.
 */
package com.app.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.ResourceIds;

/**
 * A red packet (coupon) was received: shows its amount and description; "use" goes to the buy page.
 */
public class RedWrapDialog extends ListenerDialog<RedWrapDialog.RedWrapListener> {
    /**
     * Both values are shown as given; no formatting or parsing happens here.
     */
    private String amount;
    private String desc;

    public interface RedWrapListener {
        void onUseClick();

        void onCloseClick();
    }

    /**
     * Storing the values in arguments lets readArguments restore them when the fragment is
     * recreated.
     */
    public static RedWrapDialog newInstance(String amount, String desc) {
        RedWrapDialog dialog = new RedWrapDialog();
        Bundle args = new Bundle();
        args.putString("amount", amount);
        args.putString("desc", desc);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void readArguments(Bundle args) {
        // Missing keys leave null, which shows as empty text.
        amount = args.getString("amount");
        desc = args.getString("desc");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.red_wrap_get_dialog, container, false);
        ((TextView) view.findViewById(ResourceIds.tv_red_wrap_get_dialog_amount)).setText(amount);
        ((TextView) view.findViewById(ResourceIds.tv_red_wrap_get_dialog_desc)).setText(desc);
        dismissOnClick(view, ResourceIds.tv_red_wrap_get_dialog_use);
        dismissOnClick(view, ResourceIds.iv_red_wrap_get_dialog_close);
        return view;
    }

    @Override
    protected void onListenerClick(int id, RedWrapListener listener) {
        // Any id other than use goes to onCloseClick; close is the only other id registered.
        if (id == ResourceIds.tv_red_wrap_get_dialog_use) {
            listener.onUseClick();
        } else {
            listener.onCloseClick();
        }
    }
}
