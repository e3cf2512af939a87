/*
 * Builds the membership pay-wall dialog for one user. newInstance stores the UserBase in the
 * fragment arguments and readArguments reads it back. onCreateView then fills in the nickname and
 * a round-cropped thumbnail. Both buttons are registered through dismissOnClick, and
 * onListenerClick routes the clicked id to onOkClick or onCloseClick.
 */
package com.app.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.model.UserBase;
import com.bumptech.glide.Glide;

/**
 * Pay wall: interacting with this user needs a membership.
 */
public class VipOpenHintDialog extends ListenerDialog<VipOpenHintDialog.VipOpenHintListener> {
    private UserBase userBase;

    public interface VipOpenHintListener {
        void onOkClick();

        void onCloseClick();
    }

    public static VipOpenHintDialog newInstance(UserBase userBase) {
        VipOpenHintDialog dialog = new VipOpenHintDialog();
        Bundle args = new Bundle();
        // Kept in the arguments under the key "userBase", which readArguments reads with the same
        // key, so the user survives fragment recreation.
        args.putSerializable("userBase", userBase);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void readArguments(Bundle args) {
        userBase = (UserBase) args.getSerializable("userBase");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.vip_open_hint_dialog, container, false);
        TextView content = (TextView) view.findViewById(ResourceIds.tv_vip_open_hint_content);
        // With no user, the text and icon stay as inflated from the layout.
        if (userBase != null) {
            content.setText(getString(R.string.dlg_vip_open_hint_user, userBase.getNickName()));
            // The image is optional; without it only the text is filled in.
            if (userBase.getImage() != null) {
                Glide.with(this).load(userBase.getImage().getThumbnailUrl()).circleCrop()
                        .into((ImageView) view.findViewById(ResourceIds.iv_vip_open_hint_icon));
            }
        }
        dismissOnClick(view, ResourceIds.tv_vip_open_hint_ok);
        dismissOnClick(view, ResourceIds.tv_vip_open_hint_close);
        return view;
    }

    @Override
    protected void onListenerClick(int id, VipOpenHintListener listener) {
        // Only the OK id is tested; any other id, here the close button, goes to onCloseClick.
        if (id == ResourceIds.tv_vip_open_hint_ok) {
            listener.onOkClick();
        } else {
            listener.onCloseClick();
        }
    }
}
