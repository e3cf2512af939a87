/*
 * Shows a nearby box screen whose only live content is a title, set the first time the fragment
 * becomes visible. It also hands each HelloEvent from the event bus to that event's own process
 * method on the main thread. Registration happens in onCreate and is undone in onDestroy, so
 * events arrive for that whole span, even while the view is detached. The root view is inflated
 * once and reused each time the view is recreated.
 */
package com.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.ResourceIds;
import com.app.LayoutIds;
import com.app.StringRes;
import com.app.event.HelloEvent;
import com.app.ui.activity.HomeActivity;
import com.app.util.EventBusHelper;
import com.base.ui.fragment.BaseFragment;

public class NearbyBoxFragment extends BaseFragment {
    private View rootView;

    private TextView titleView;

    private HomeActivity mContext;

    private long lastUpdateTime;
    private final int TIME = 3000;
    private boolean isOnline = false;

    public void initView() {
        titleView = (TextView) rootView.findViewById(ResourceIds.tv_nearby_title);
        titleView.setText(StringRes.str_phone_title);
    }

    @Override
    protected boolean isTrace() {
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the host to be a HomeActivity; any other host throws ClassCastException
        // here.
        mContext = (HomeActivity) getActivity();
        EventBusHelper.getInstance().register(this);
        lastUpdateTime = System.currentTimeMillis();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Reusing the cached root view keeps the title that initView already set. A view can
            // have only one parent, so it is removed from its old container before being returned.
            if (rootView == null) {
                rootView = inflater.inflate(LayoutIds.nearby_box_layout, container, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            rootView = inflater.inflate(LayoutIds.nearby_box_layout, container, false);
        }
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(HelloEvent e) {
        e.process();
    }

    @Override
    public boolean isSaveState() {
        return false;
    }

    @Override
    protected void onVisible(boolean isFirst) {
        if (isFirst) {
            initView();
        }
    }
}
