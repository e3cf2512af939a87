/*
 * Shows a user from a serialized UserBase, with name, age, province and photo, and maps three
 * buttons to three listener callbacks. newInstance stores the user in the fragment arguments.
 * ListenerDialog.onCreate passes those arguments to readArguments, so the user is restored even
 * when the framework recreates the fragment. onCreateView then fills the views and registers each
 * button through dismissOnClick, which closes the dialog before onListenerClick tells the
 * listener.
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
import com.app.model.Area;
import com.app.model.Image;
import com.app.model.UserBase;
import com.bumptech.glide.Glide;

/**
 * Shown instead of the exit dialog: offers a user to chat with. "Sure" = chat, "cancel" = exit,
 * the close icon only closes.
 */
public class ExitRecallDialog extends ListenerDialog<ExitRecallDialog.ExitRecallListener> {
    /**
     * Null when the arguments carry no user; onCreateView then leaves every user field at its
     * layout default but still wires the buttons.
     */
    private UserBase userBase;

    public interface ExitRecallListener {
        void onClickOk();

        void onClickCancal();

        void onClickClose();
    }

    /**
     * The user goes into arguments rather than a field because fragment arguments survive
     * recreation, while plain fields do not.
     */
    public static ExitRecallDialog newInstance(UserBase userBase) {
        ExitRecallDialog dialog = new ExitRecallDialog();
        Bundle args = new Bundle();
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
        View view = inflater.inflate(LayoutIds.recall_back_hint_dialog, container, false);
        if (userBase != null) {
            ((TextView) view.findViewById(ResourceIds.tv_recall_back_dialog_name)).setText(userBase.getNickName());
            ((TextView) view.findViewById(ResourceIds.tv_recall_back_dialog_age)).setText(getString(R.string.dlg_age, userBase.getAge()));
            Area area = userBase.getArea();
            // The address is only set when a province name exists; otherwise the layout's own text
            // stays.
            if (area != null && area.getProvinceName() != null) {
                ((TextView) view.findViewById(ResourceIds.tv_recall_back_dialog_address)).setText(area.getProvinceName());
            }
            Image image = userBase.getImage();
            if (image != null) {
                // Glide.with(this) ties the load to this fragment's lifecycle, so the load stops
                // when the dialog goes away.
                Glide.with(this).load(image.getImageUrl()).into((ImageView) view.findViewById(ResourceIds.iv_recall_back_dialog_img));
            }
        }
        // The order of these three calls does not matter; each one dismisses first and then
        // notifies.
        dismissOnClick(view, ResourceIds.tv_recall_back_dialog_sure);
        dismissOnClick(view, ResourceIds.tv_recall_back_dialog_cancel);
        dismissOnClick(view, ResourceIds.iv_recall_back_dialog_close);
        return view;
    }

    @Override
    protected void onListenerClick(int id, ExitRecallListener listener) {
        // Any id other than sure and cancel falls to onClickClose; the close icon is the only
        // other id registered.
        if (id == ResourceIds.tv_recall_back_dialog_sure) {
            listener.onClickOk();
        } else if (id == ResourceIds.tv_recall_back_dialog_cancel) {
            listener.onClickCancal();
        } else {
            listener.onClickClose();
        }
    }
}
