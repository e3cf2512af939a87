/*
 * Lists the users who visited the current user's space. onCreate sets up a ListView over
 * VisitorMeAdapter with an empty hint, then makes one paged request. Its success fills the
 * adapter, and its failure hides the hint and shows the server's message.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.model.SeeMe;
import com.app.model.request.PagingRequest;
import com.app.model.response.VisitorListResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.app.ui.adapter.VisitorMeAdapter;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;

import java.util.ArrayList;

/**
 * Who visited my space, in the visitor list of VisitorMeAdapter; a tap opens the visitor's
 * space. The list is the server's (/space/visitorList), its empty hint shows when nobody came.
 */
public class VisitorMeActivity extends BCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.visitor_me);
        findViewById(ResourceIds.back_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(ResourceIds.title_name)).setText(R.string.str_visitor_title);
        final VisitorMeAdapter adapter = new VisitorMeAdapter(this);
        ListView listView = (ListView) findViewById(ResourceIds.recently_visitor);
        listView.setAdapter(adapter);
        // The ListView shows this view whenever the adapter reports no rows.
        listView.setEmptyView(findViewById(ResourceIds.tv_visitor_num));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes the adapter's list directly, which holds because this ListView has
            // no header rows.
            SeeMe seeMe = adapter.getList().get(position);
            // A null entry, or one without a user base, ignores the tap.
            if (seeMe != null && seeMe.getUserBase() != null) {
                jumpUserSpace(seeMe.getUserBase(), 7);
            }
        });
        // Only this one page is requested; nothing here asks for more as the list scrolls.
        RequestManager.getInstance().request(new PagingRequest(0, 1, 20), VisitorListResponse.class, new HttpCallback() {
            @Override
            public void onResponeStart(String path) {
            }

            @Override
            public void onLoading(String path, long total, long current) {
            }

            @Override
            public void onSuccess(String path, Object response) {
                ArrayList<SeeMe> visitors = ((VisitorListResponse) response).getListSeeMe();
                // A null list leaves the adapter as it was, so the empty hint stays.
                if (visitors != null) {
                    adapter.setData(visitors);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String path, Throwable error, int errorCode, String msg) {
                // Hiding the hint on failure keeps a failed load from reading as nobody having
                // visited; the toast appears only for a non-blank message.
                listView.getEmptyView().setVisibility(View.GONE);
                if (!UrlUtils.isBlank(msg)) {
                    ToastUtil.show(msg);
                }
            }
        });
    }
}
