package com.app.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.model.UserBase;
import com.bumptech.glide.Glide;

/**
 * Pay wall: interacting with this user needs a membership.
 */
public class VipOpenHintDialog extends DialogFragment {
    private UserBase userBase;
    private VipOpenHintListener listener;

    public interface VipOpenHintListener {
        void onOkClick();

        void onCloseClick();
    }

    public static VipOpenHintDialog newInstance(UserBase userBase) {
        VipOpenHintDialog dialog = new VipOpenHintDialog();
        Bundle args = new Bundle();
        args.putSerializable("userBase", userBase);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(VipOpenHintListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DlgTransparent);
        if (getArguments() != null) {
            userBase = (UserBase) getArguments().getSerializable("userBase");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.vip_open_hint_dialog, container, false);
        TextView content = (TextView) view.findViewById(ResourceIds.tv_vip_open_hint_content);
        if (userBase != null) {
            content.setText(getString(R.string.dlg_vip_open_hint_user, userBase.getNickName()));
            if (userBase.getImage() != null) {
                Glide.with(this).load(userBase.getImage().getThumbnailUrl()).circleCrop()
                        .into((ImageView) view.findViewById(ResourceIds.iv_vip_open_hint_icon));
            }
        }
        view.findViewById(ResourceIds.tv_vip_open_hint_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onOkClick();
                }
            }
        });
        view.findViewById(ResourceIds.tv_vip_open_hint_close).setOnClickListener(new View.OnClickListener() {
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
