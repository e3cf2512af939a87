/*
 * Shows a ranked list of users fetched once on creation, and lets a tap on a ranked user open that
 * user's space or a purchase page. onCreate sets up the adapter and its click listener, then
 * starts the GetCharmResponse fetch with this activity as the callback. The HttpCallback methods
 * show and dismiss the loading dialog and hand the returned list to the adapter. A tap first asks
 * judgeServiceByType for the viewer's service state, and only the response's isVip flag decides
 * which page opens.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.model.UserBase;
import com.app.model.response.GetCharmResponse;
import com.app.model.response.ServiceConfigResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.app.ui.adapter.CharmAdapter;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;

import com.android.volley.Response;

/**
 * The charm ranking. Opening a ranked user's space is for VIPs (source 28, charm list); others
 * go to the VIP page.
 */
public class CharmActivity extends BCBaseActivity implements HttpCallback {
    /**
     * Created in onCreate before the fetch starts, so onSuccess always finds it ready for setData.
     */
    private CharmAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.charm_activity_layout);
        findViewById(ResourceIds.back_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(ResourceIds.title_name)).setText(R.string.str_charm_title);
        RecyclerView recyclerView = (RecyclerView) findViewById(ResourceIds.rv_charm);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CharmAdapter(this);
        adapter.setOnItemClickLintent(new CharmAdapter.OnItemClickLintent() {
            @Override
            public void onIdClick(final GetCharmResponse.CharmView charmView) {
                // The check is asynchronous: the choice is made in the listener when the service
                // config arrives, not at tap time, which is why charmView is final.
                judgeServiceByType(1, 28, false, new Response.Listener<ServiceConfigResponse>() {
                    @Override
                    public void onResponse(ServiceConfigResponse response) {
                        if (response.getIsVip() == 1) {
                            // Only the id and nickname are copied from the ranking row into a
                            // fresh UserBase; its other fields keep their defaults.
                            UserBase user = new UserBase();
                            user.setId(charmView.getId());
                            user.setNickName(charmView.getNickName());
                            jumpUserSpace(user, 0);
                        } else {
                            jumpBuyService(0, 28);
                        }
                    }
                });
            }
        });
        recyclerView.setAdapter(adapter);
        // Sent last, after the adapter is attached to the RecyclerView, so any response has a list
        // to fill.
        RequestManager.getInstance().fetch(GetCharmResponse.class, this);
    }

    @Override
    public void onResponeStart(String path) {
        showLoadingDialog("");
    }

    @Override
    public void onLoading(String path, long count, long current) {
    }

    @Override
    public void onSuccess(String path, Object response) {
        dismissLoadingDialog();
        if (response instanceof GetCharmResponse) {
            GetCharmResponse charm = (GetCharmResponse) response;
            // A null list leaves the adapter's current rows untouched; the server message is shown
            // only in that case, and only if it is not blank.
            if (charm.getCharmViewList() != null) {
                adapter.setData(charm.getCharmViewList());
            } else if (!UrlUtils.isBlank(charm.getMsg())) {
                ToastUtil.show(charm.getMsg());
            }
        }
    }

    @Override
    public void onFailure(String path, Throwable error, int errorCode, String msg) {
        dismissLoadingDialog();
        if (!UrlUtils.isBlank(msg)) {
            ToastUtil.show(msg);
        }
    }
}
