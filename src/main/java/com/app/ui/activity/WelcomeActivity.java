package com.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.app.BCApplication;
import com.app.LayoutIds;
import com.app.model.response.UserReturnResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.app.util.prefs.AppPrefs;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;

/**
 * The launcher. Nobody logged in goes to RegisterLeadActivity, a logged-in user to HomeActivity;
 * with a saved login token but no user in memory (a new process) the background login fetches
 * the user first (a login the server has ended goes to the login screen, as on every path).
 * The launch's extras ("from" and what it names) are passed on.
 */
public class WelcomeActivity extends BCBaseActivity implements HttpCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.welcome_layout);
        if (UrlUtils.isBlank(AppPrefs.getInstance().getLoginToken())) {
            go(RegisterLeadActivity.class);
        } else if (BCApplication.getInstance().getCurrentUser() != null) {
            go(HomeActivity.class);
        } else {
            RequestManager.getInstance().fetch(UserReturnResponse.class, this);
        }
    }

    private void go(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onResponeStart(String path) {
    }

    @Override
    public void onLoading(String path, long count, long current) {
    }

    @Override
    public void onSuccess(String path, Object response) {
        int code = response instanceof UserReturnResponse ? ((UserReturnResponse) response).getIsSucceed() : 0;
        if (response instanceof UserReturnResponse && ((UserReturnResponse) response).getUser() != null) {
            go(HomeActivity.class);
        } else if (code != -7 && code != -99) { // an ended login is the re-login handler's: it opens login
            go(RegisterLeadActivity.class);
        }
    }

    @Override
    public void onFailure(String path, Throwable error, int errorCode, String msg) {
        go(RegisterLeadActivity.class);
    }
}
