package com.app.ui.newbase;

import android.os.Bundle;
import android.view.View;

import com.app.ui.BCBaseActivity;

/**
 * Base of the screens built in three steps: the layout of getLayoutId, then initView, then
 * initData. Views handed to setClickListeners / setOnClickListeners report to onClick.
 */
public abstract class MyBaseActivity extends BCBaseActivity {

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
    }

    protected void setClickListeners(View... views) {
        setOnClickListeners(views);
    }
}
