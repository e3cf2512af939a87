/*
 * Shows the current user's detail rows and edits one value at a time. A tap on a row looks up that
 * row's choice list and shows the names in a dialog. The picked id is parsed to an integer and
 * sent in an UploadMyInfoRequest with only the matching field set. The row and id are kept in
 * pendingRow and pendingId until the reply; on success the id is written into the current user and
 * the widget is refreshed. Rows 1 to 11 map to the same field in choicesOf, save and applyToUser,
 * so all three switches must change together, and row 2 uses role or work depending on isUnused().
 */
package com.app.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.app.BCApplication;
import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.data.KvsDataManager;
import com.app.model.IdNamePair;
import com.app.model.User;
import com.app.model.request.UploadMyInfoRequest;
import com.app.model.response.UploadMyInfoResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.app.widget.viewflow.BaseInfoWidget;
import com.app.widget.viewflow.DetaileInfoWidget;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;

import java.util.ArrayList;

/**
 * My details: the rows of DetaileInfoWidget for the current user; a tap on a row (all but the
 * home town, row 0) offers that row's choices and saves the one picked with UploadMyInfoRequest.
 */
public class MyInformActivity extends BCBaseActivity implements HttpCallback {
    private DetaileInfoWidget infoWidget;
    /**
     * -1 means no save is waiting for a reply; it is set just before a request is sent and reset
     * after every reply or failure.
     */
    private int pendingRow = -1;
    /**
     * The chosen id as a string, written to the user without parsing; an id of "3" is sent as 3
     * and stored back as "3".
     */
    private String pendingId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.me_inform_layout);
        findViewById(ResourceIds.back_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(ResourceIds.title_name)).setText(R.string.str_my_inform_title);
        infoWidget = (DetaileInfoWidget) findViewById(ResourceIds.rv_me_inform);
        infoWidget.setUserInfo(BCApplication.getInstance().getCurrentUser());
        infoWidget.setOnItemClickListener(new BaseInfoWidget.OnItemClickListener() {
            @Override
            public void onItemClick(BaseInfoWidget.BaseInfoItem item, int position) {
                chooseValue(position);
            }
        });
    }

    /**
     * Row 0, and any row above 11, gives null, and chooseValue then does nothing.
     */
    private ArrayList<IdNamePair> choicesOf(int row) {
        KvsDataManager kvs = KvsDataManager.getInstance(this);
        switch (row) {
            case 1:
                return kvs.getEducationList();
            case 2:
                return BCApplication.getInstance().isUnused() ? kvs.getRoleList() : kvs.getWorkList();
            case 3:
                return kvs.getIncomeList();
            case 4:
                return kvs.getBodyPartList();
            case 5:
                return kvs.getMarriageList();
            case 6:
                return kvs.getHouseList();
            case 7:
                return kvs.getRegionList();
            case 8:
                return kvs.getLikeSexList();
            case 9:
                return kvs.getPremaritalSexList();
            case 10:
                return kvs.getParentsLiveWithList();
            case 11:
                return kvs.getChildStatusList();
            default:
                return null;
        }
    }

    private void chooseValue(final int row) {
        final ArrayList<IdNamePair> choices = choicesOf(row);
        if (choices == null || choices.isEmpty()) {
            return;
        }
        // The dialog items follow the list order, so the picked position indexes straight back
        // into choices.
        String[] names = new String[choices.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = choices.get(i).getName();
        }
        new AlertDialog.Builder(this)
                .setItems(names, (dialog, which) -> save(row, choices.get(which).getId()))
                .show();
    }

    private void save(int row, String id) {
        Integer value;
        try {
            // A choice whose id is not an integer is dropped here: nothing is sent and pendingRow
            // keeps its value.
            value = Integer.valueOf(id);
        } catch (NumberFormatException e) {
            return;
        }
        UploadMyInfoRequest request = new UploadMyInfoRequest();
        switch (row) {
            case 1: request.setDiploma(value); break;
            case 2:
                if (BCApplication.getInstance().isUnused()) {
                    request.setRole(value);
                } else {
                    request.setWork(value);
                }
                break;
            case 3: request.setIncome(value); break;
            case 4: request.setCharm(value); break;
            case 5: request.setMaritalStatus(value); break;
            case 6: request.setHouseStatus(value); break;
            case 7: request.setYiDiLian(value); break;
            case 8: request.setiLikeType(value); break;
            case 9: request.setPremaritalSex(value); break;
            case 10: request.setParentsLiveWith(value); break;
            case 11: request.setChildStatus(value); break;
            // An unknown row returns before pendingRow is set, so no request is sent and nothing
            // is tracked.
            default: return;
        }
        // Stored so onSuccess knows which user field to update, because the reply does not say
        // which row was saved.
        pendingRow = row;
        pendingId = id;
        RequestManager.getInstance().sendRequest(request, UploadMyInfoResponse.class, this);
    }

    /**
     * The saved choice goes into the current user, so every screen shows it.
     */
    private void applyToUser(User user, int row, String id) {
        switch (row) {
            case 1: user.setDiploma(id); break;
            case 2:
                if (BCApplication.getInstance().isUnused()) {
                    user.setRole(id);
                } else {
                    user.setWork(id);
                }
                break;
            case 3: user.setIncome(id); break;
            case 4: user.setCharm(id); break;
            case 5: user.setMaritalStatus(id); break;
            case 6: user.setHouseStatus(id); break;
            case 7: user.setYiDiLian(id); break;
            case 8: user.setiLikeType(id); break;
            case 9: user.setPremaritalSex(id); break;
            case 10: user.setParentsLiveWith(id); break;
            case 11: user.setChildStatus(id); break;
            default: break;
        }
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
        if (response instanceof UploadMyInfoResponse) {
            UploadMyInfoResponse upload = (UploadMyInfoResponse) response;
            if (upload.getIsSucceed() == 1) {
                User user = BCApplication.getInstance().getCurrentUser();
                // A pendingRow below 0 means no save is being tracked, so the reply changes
                // nothing on the device.
                if (user != null && pendingRow >= 0) {
                    applyToUser(user, pendingRow, pendingId);
                    // Reloads every row from the user so the new value appears.
                    infoWidget.setUserInfo(user);
                }
            } else if (!UrlUtils.isBlank(upload.getMsg())) {
                ToastUtil.show(upload.getMsg());
            }
        }
        // Reset whether or not the save succeeded, and also when the response is of another type.
        pendingRow = -1;
    }

    @Override
    public void onFailure(String path, Throwable error, int errorCode, String msg) {
        dismissLoadingDialog();
        pendingRow = -1;
        if (!UrlUtils.isBlank(msg)) {
            ToastUtil.show(msg);
        }
    }
}
