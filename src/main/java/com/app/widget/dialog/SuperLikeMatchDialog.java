/*
 * Shows a User passed through arguments, with name, age, province and round avatar. It offers OK
 * and close, handled through ListenerDialog. readArguments restores the user on recreation.
 * onCreateView hides the whole age row when the age is not positive, and each button closes the
 * dialog before notifying the listener.
 */
package com.app.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.model.Area;
import com.app.model.User;
import com.bumptech.glide.Glide;

/**
 * Someone super-liked the user: show them and offer to like back.
 */
public class SuperLikeMatchDialog extends ListenerDialog<SuperLikeMatchDialog.SuperLikeMatchListener> {
    /**
     * Null when the arguments carry none; the user views then keep their layout defaults.
     */
    private User user;

    public interface SuperLikeMatchListener {
        void onOkClick();

        void onCloseClick();
    }

    /**
     * Kept in arguments so that readArguments can restore it after recreation.
     */
    public static SuperLikeMatchDialog newInstance(User user) {
        SuperLikeMatchDialog dialog = new SuperLikeMatchDialog();
        Bundle args = new Bundle();
        args.putSerializable("user", user);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void readArguments(Bundle args) {
        user = (User) args.getSerializable("user");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.super_like_match_dialog, container, false);
        if (user != null) {
            ((TextView) view.findViewById(ResourceIds.tv_super_like_dialog_name)).setText(user.getNickName());
            TextView age = (TextView) view.findViewById(ResourceIds.tv_super_like_dialog_age);
            // An age of 0 or below hides the whole age row instead of showing "0".
            if (user.getAge() > 0) {
                age.setText(String.valueOf(user.getAge()));
            } else {
                view.findViewById(ResourceIds.ll_super_like_dialog_age).setVisibility(View.GONE);
            }
            Area area = user.getArea();
            // The address is only set when a province name exists; otherwise the layout text
            // stays.
            if (area != null && area.getProvinceName() != null) {
                ((TextView) view.findViewById(ResourceIds.tv_super_like_dialog_address)).setText(area.getProvinceName());
            }
            if (user.getImage() != null) {
                // Loads the thumbnail, not the full image, cropped to a circle.
                Glide.with(this).load(user.getImage().getThumbnailUrl()).circleCrop()
                        .into((ImageView) view.findViewById(ResourceIds.iv_super_like_dialog_head));
            }
        }
        dismissOnClick(view, ResourceIds.tv_super_like_dialog_ok);
        dismissOnClick(view, ResourceIds.tv_super_like_dialog_close);
        return view;
    }

    @Override
    protected void onListenerClick(int id, SuperLikeMatchListener listener) {
        // Any id other than OK goes to onCloseClick; close is the only other id registered.
        if (id == ResourceIds.tv_super_like_dialog_ok) {
            listener.onOkClick();
        } else {
            listener.onCloseClick();
        }
    }
}
