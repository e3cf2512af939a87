package com.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.model.SeeMe;
import com.app.ui.BCBaseActivity;
import com.app.ui.adapter.VisitorMeAdapter;

import java.util.ArrayList;

/**
 * Who visited my space, in the visitor list of VisitorMeAdapter; a tap opens the visitor's
 * space. The tree names no request or response for the visitor list, so the list starts empty
 * and shows its empty hint.
 */
public class VisitorMeActivity extends BCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.visitor_me);
        findViewById(ResourceIds.back_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(ResourceIds.title_name)).setText(R.string.str_visitor_title);
        final VisitorMeAdapter adapter = new VisitorMeAdapter(this);
        adapter.setData(new ArrayList<SeeMe>());
        ListView listView = (ListView) findViewById(ResourceIds.recently_visitor);
        listView.setAdapter(adapter);
        listView.setEmptyView(findViewById(ResourceIds.tv_visitor_num));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            SeeMe seeMe = adapter.getList().get(position);
            if (seeMe != null && seeMe.getUserBase() != null) {
                jumpUserSpace(seeMe.getUserBase(), 7);
            }
        });
        findViewById(ResourceIds.tv_visitor_num).setVisibility(View.VISIBLE);
    }
}
