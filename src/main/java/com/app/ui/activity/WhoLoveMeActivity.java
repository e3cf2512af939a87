/*
 * onCreate sets up a RecyclerView over the likes list and fetches WhoLoveMeResponse, with this
 * activity as the callback. onSuccess records canLook, shows or hides the buy button and refills
 * likes; LikeAdapter draws those rows. A row tap goes through onLikeClick, which opens the liker's
 * space when canLook is set and the purchase page otherwise, so before a successful response every
 * tap leads to purchase.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.model.UserBase;
import com.app.model.response.WhoLoveMeResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.app.util.ImageLoader;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Who liked me. A user the server lets see them (isLookLikeMe 1) can open each one's space;
 * others see the list and the way to the VIP page.
 */
public class WhoLoveMeActivity extends BCBaseActivity implements HttpCallback {
    /**
     * The one list behind LikeAdapter; only onSuccess changes it, and each change is followed by
     * notifyDataSetChanged.
     */
    private final List<WhoLoveMeResponse.UserLikeMeViewsBean> likes = new ArrayList<WhoLoveMeResponse.UserLikeMeViewsBean>();
    private LikeAdapter adapter;
    private TextView buyView;
    /**
     * False until a response allows looking; it is set anew on every successful response.
     */
    private boolean canLook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.me_who_love_layout);
        findViewById(ResourceIds.back_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(ResourceIds.title_name)).setText(R.string.str_who_love_me_title);
        buyView = (TextView) findViewById(ResourceIds.tv_buy_who_love);
        // The buy button opens the same purchase page as a row tap by a user who may not look.
        buyView.setOnClickListener(v -> jumpBuyService(0, 6));
        RecyclerView recyclerView = (RecyclerView) findViewById(ResourceIds.rv_who_love_me);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LikeAdapter();
        recyclerView.setAdapter(adapter);
        // The answer comes back through this activity's HttpCallback methods below.
        RequestManager.getInstance().fetch(WhoLoveMeResponse.class, this);
    }

    private void onLikeClick(WhoLoveMeResponse.UserLikeMeViewsBean like) {
        if (canLook) {
            // The UserBase carries only the id and the nickname; for example, likeMeUserId 305
            // becomes id "305".
            UserBase user = new UserBase();
            user.setId(String.valueOf(like.getLikeMeUserId()));
            user.setNickName(like.getNickName());
            jumpUserSpace(user, 0);
        } else {
            jumpBuyService(0, 6);
        }
    }

    @Override
    public void onResponeStart(String path) {
        // The dialog opened here is closed on success and on failure alike.
        showLoadingDialog("");
    }

    @Override
    public void onLoading(String path, long count, long current) {
    }

    @Override
    public void onSuccess(String path, Object response) {
        dismissLoadingDialog();
        // A response of any other type is ignored beyond closing the dialog.
        if (response instanceof WhoLoveMeResponse) {
            WhoLoveMeResponse who = (WhoLoveMeResponse) response;
            // Any value but 1 counts as not allowed and keeps the buy button visible.
            canLook = who.getIsLookLikeMe() == 1;
            buyView.setVisibility(canLook ? View.GONE : View.VISIBLE);
            // Clearing first makes a repeated response replace the rows instead of adding to them;
            // a null list leaves the screen empty.
            likes.clear();
            if (who.getUserLikeMeViews() != null) {
                likes.addAll(who.getUserLikeMeViews());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String path, Throwable error, int errorCode, String msg) {
        dismissLoadingDialog();
        // Only a non-blank message is toasted; the list keeps whatever it had.
        if (!UrlUtils.isBlank(msg)) {
            ToastUtil.show(msg);
        }
    }

    /**
     * Reads likes directly, so its item count and rows follow whatever onSuccess last stored.
     */
    private class LikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without a parent, the row gets no layout params, so they are set here to
            // make it fill the width.
            View view = View.inflate(mContext, LayoutIds.who_lov_me_rv_item, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An anonymous holder is enough because binding looks every view up again.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final WhoLoveMeResponse.UserLikeMeViewsBean like = likes.get(position);
            View view = holder.itemView;
            ((TextView) view.findViewById(ResourceIds.tv_who_love_rv_name)).setText(like.getNickName());
            ((TextView) view.findViewById(ResourceIds.tv_who_love_rv_desc)).setText(
                    getString(R.string.str_who_love_me_desc, like.getAge(), UrlUtils.isBlank(like.getLabel()) ? "" : like.getLabel()));
            ((TextView) view.findViewById(ResourceIds.tv_who_love_rv_date)).setText(like.getAddTime());
            ImageView head = (ImageView) view.findViewById(ResourceIds.img_who_love_rv_head_no);
            if (!UrlUtils.isBlank(like.getIconUrl())) {
                ImageLoader.getInstance().display(mContext, head, like.getIconUrl());
            } else {
                // The placeholder is set explicitly because a recycled row would otherwise keep
                // the previous liker's picture.
                head.setImageResource(R.drawable.screens_head_placeholder);
            }
            // The listener is replaced on every bind, so it refers to the like now shown in this
            // row.
            view.setOnClickListener(v -> onLikeClick(like));
        }

        @Override
        public int getItemCount() {
            return likes.size();
        }
    }
}
