/*
 * Abstract base activity that gives its subclasses open and close animations chosen from intent
 * extras, keyboard hiding when finishing, launching another activity or tapping empty space, and
 * helpers that show loading, picture-picker and notification dialogs. The dialog helpers share one
 * pattern: remove the fragment already under a tag and show the new dialog in the same
 * transaction, so one copy is shown per tag. onStart and onStop share a started-activity counter
 * kept on BaseApplication. When it goes from 0 to 1 the app is treated as entering the foreground,
 * and when it returns to 0 as entering the background; both moves are stored in AppPreferences and
 * posted on EventBus. A callback form of startActivityForResult keeps one pending callback and a
 * random request code in fields until onActivityResult matches it.
 */
package com.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import b.a.ContextAction;
import b.a.BundleAction;
import b.a.ClickBinder;
import b.a.ClickAction;
import b.a.HandlerAction;
import analytics.event.agent.Analytics;

import com.base.AppPreferences;
import com.base.BaseApplication;
import com.app.StringRes;
import com.base.event.ForegroundChangeEvent;
import com.base.model.NotificationDialogData;
import com.base.util.LoadingDialogManager;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.widget.ImageSelectHelper;
import com.base.widget.LoadingDialog;
import com.base.widget.NotificationDialog;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

public abstract class BaseActivity extends FragmentActivity implements BundleAction, ClickAction, HandlerAction, ContextAction {

    /**
     * Holds the application context, not the activity itself; it is assigned in onCreate and is
     * null before that.
     */
    public Context mContext;

    private boolean isExit;

    /**
     * Used when the intent has no EXTRA_OPEN_ANIM_IN. A subclass must change it before
     * BaseActivity.onCreate reaches configOpenAnimation, for example in a field initializer.
     * configCloseAnimation also reads it, and only the slide-in default gets the matching
     * slide-out close.
     */
    protected int mDefaultOpenAnimationIn = com.base.AnimRes.activity_slide_in_right;

    /**
     * These extras carry animation resource ids. Each IN/OUT pair becomes the enter and exit
     * arguments of overridePendingTransition, and -1 in EXTRA_OPEN_ANIM_IN turns the open
     * animation off.
     */
    public static final String EXTRA_OPEN_ANIM_IN = "extra_open_anim_in";

    public static final String EXTRA_OPEN_ANIM_OUT = "extra_open_anim_out";

    public static final String EXTRA_CLOSE_ANIM_IN = "extra_close_anim_in";

    public static final String EXTRA_CLOSE_ANIM_OUT = "extra_close_anim_out";

    /**
     * Receives the result of a launch made with the callback form of startActivityForResult, so
     * the caller never handles request codes.
     */
    public interface ActivityResultCallback {
        void onActivityResult(int resultCode, @Nullable Intent data);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return b.a.ActivityFinder.find(this);
    }

    public String getActivityName() {
        return getClass().getSimpleName();
    }

    @Override
    @Nullable
    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    /**
     * 使用默认配置，不随系统字体等设置变化
     */
    @Override
    public Resources getResources() {
        // This runs on every call, so the default configuration is re-applied to the shared
        // Resources object before each lookup made through this activity, including getString.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 显示加载框
     */
    public void showLoadingDialog(String msg) {
        // 始终显示默认的加载文字
        LoadingDialogManager.getInstance().show(this, getString(StringRes.loading_text));
    }

    /**
     * 关闭加载框
     */
    public void dismissLoadingDialog() {
        LoadingDialogManager.getInstance().dismiss();
    }

    /**
     * showLoadingDialog设置取消监听事件
     */
    public void setOnBackCancelListener(LoadingDialog.BackCancelListener listener) {
        LoadingDialogManager.getInstance().setOnBackCancelListener(listener);
    }

    /**
     * @param number
     *            选择个数
     * @param listener
     *            图片切换监听
     */
    public void showInsertMultiplePictureDialog(int number, final ImageSelectHelper.MultiImagePickListener listener) {

        // Removing the earlier picker and adding the new one in one transaction leaves a single
        // InsertPicDialog on screen, and addToBackStack lets Back pop it. Every picker helper
        // below repeats this pattern.
        FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();

        Fragment prev = getSupportFragmentManager().findFragmentByTag("InsertPicDialog");
        if (prev != null) {
            fragTransaction.remove(prev);
        }
        fragTransaction.addToBackStack(null);

        ImageSelectHelper dialog = ImageSelectHelper.newInstance(number, 2);
        dialog.setOnMultiImagePickListener(listener);
        // DialogFragment.show with a transaction adds the dialog under the tag and commits the
        // transaction.
        dialog.show(fragTransaction, "InsertPicDialog");
    }

    /**
     * 插入裁剪头像图片的对话框
     *
     * @param imageListener
     *            切换图片的回调
     */
    public void showInsertCropHeadImageDialog(ImageSelectHelper.ImagePickListener imageListener) {
        showInsertPictureDialog(4, true, imageListener);
    }

    /**
     * 插入一张照片
     *
     * @param imageListener
     *            切换图片的回调
     */

    public void showInsertSinglePictureDialog(ImageSelectHelper.ImagePickListener imageListener) {
        showInsertPictureDialog(3, false, imageListener);
    }

    /**
     * 插入一张照片
     *
     * @param imageListener
     *            切换图片的回调
     * @param cancelListener
     *            取消选择的回调
     */

    public void showInsertSinglePictureDialog(ImageSelectHelper.ImagePickListener imageListener, ImageSelectHelper.CancelListener cancelListener) {

        FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();

        Fragment prev = getSupportFragmentManager().findFragmentByTag("InsertPicDialog");
        if (prev != null) {
            fragTransaction.remove(prev);
        }
        fragTransaction.addToBackStack(null);

        // The dialog is built inline here because the private helper takes no cancel listener.
        ImageSelectHelper dialog = ImageSelectHelper.newInstance(3, false);
        dialog.setOnImagePickListener(imageListener);
        dialog.setOnCancelListener(cancelListener);
        dialog.show(fragTransaction, "InsertPicDialog");

    }

    /**
     * 插入一张照片
     *
     * @param imageListener
     *            切换图片的回调
     */

    public void showInsertPictureDialog(ImageSelectHelper.ImagePickListener imageListener) {
        showInsertPictureDialog(1, false, imageListener);
    }

    private void showInsertPictureDialog(int number, boolean crop, ImageSelectHelper.ImagePickListener imageListener) {
        FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();

        Fragment prev = getSupportFragmentManager().findFragmentByTag("InsertPicDialog");
        if (prev != null) {
            fragTransaction.remove(prev);
        }
        fragTransaction.addToBackStack(null);

        ImageSelectHelper dialog = ImageSelectHelper.newInstance(number, crop);
        dialog.setOnImagePickListener(imageListener);
        dialog.show(fragTransaction, "InsertPicDialog");
    }

    private void showInsertPictureDialog(int number, boolean crop, ImageSelectHelper.ImagePickListener imageListener, boolean saveImage) {
        FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();

        Fragment prev = getSupportFragmentManager().findFragmentByTag("InsertPicDialog");
        if (prev != null) {
            fragTransaction.remove(prev);
        }
        fragTransaction.addToBackStack(null);

        ImageSelectHelper dialog = ImageSelectHelper.newInstance(number, crop, saveImage);
        dialog.setOnImagePickListener(imageListener);
        dialog.show(fragTransaction, "InsertPicDialog");
    }

    public void showNotificationDialog(NotificationDialogData data) {
        showNotificationDialog(data, null);
    }

    public void showNotificationDialog(NotificationDialogData data, NotificationDialog.NotificationDialogListener listener) {
        // Null data shows nothing.
        if (data != null) {

            FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();

            // Any fragment under the generic tag dialog is removed, whatever created it.
            Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                fragTransaction.remove(prev);
            }
            fragTransaction.addToBackStack(null);

            NotificationDialog dialog = NotificationDialog.create(data);

            // Type 1 dialogs ignore Back and outside touches, so closing them is left to the
            // button listener.
            if (data.getType() == 1) {
                dialog.setCancelable(false);
            }

            // With no listener, every button just dismisses the dialog and cancelling does
            // nothing.
            if (listener == null) {
                dialog.setOnButtonClick(data.getButtons(), new NotificationDialog.NotificationDialogListener() {
                    @Override
                    public void OnClick(NotificationDialog fragment, NotificationDialogData data, View view, int clickIndex) {
                        fragment.dismiss();
                    }

                    @Override
                    public void onCancel(NotificationDialog fragment) {

                    }
                });
            } else {
                dialog.setOnButtonClick(data.getButtons(), listener);
            }

            dialog.show(fragTransaction, "dialog");
        }
    }

    @Override
    public void finish() {
        super.finish();

        hideSoftKeyboard();

        // overridePendingTransition only affects the exit when it is called right after finish, so
        // the close animation is configured last.
        configCloseAnimation();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();

            configCloseAnimation();
        } catch (Exception e) {
            // If super.onBackPressed throws, for example when a fragment back-stack pop is
            // attempted after state was saved, the activity is finished instead. That finish also
            // applies the close animation.
            e.printStackTrace();
            finish();
        }
    }

    public void showMessageDialog(String message) {
        NotificationDialogData data = new NotificationDialogData();
        data.setMessage(message);

        // A single close button is used, which the default listener in showNotificationDialog
        // dismisses.
        ArrayList<String> list = new ArrayList<String>();
        list.add("关闭");
        data.setButtons(list);

        showNotificationDialog(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 21 and above, the enter transition stays postponed until
        // startPostponedEnterTransition is called.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            postponeEnterTransition();
        }

        Object shared = BaseApplication.sharedObject;

        onRestoreInstanceState(savedInstanceState);

        mContext = getApplicationContext();
        configOpenAnimation();

        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
    }

    @Override
    protected void onDestroy() {
        removeCallbacks();
        super.onDestroy();

    }

    /**
     * A subclass returns false to keep its screen out of the page tracking done in onPause and
     * onResume.
     */
    protected boolean isTrace() {
        return true;
    }

    @Override
    public void onPause() {
        if (isTrace()) {
            Analytics.onPageEnd(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (isTrace()) {
            Analytics.trackFragment((Context) this, (Fragment) null);
        }
        super.onResume();
    }

    /**
     * Only a BitmapDrawable is handled: its callback is cleared and its bitmap is recycled unless
     * it was already recycled. Exceptions are printed and swallowed.
     */
    private void destroyDrawable(Drawable drawable) {
        try {
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bmpDraw = (BitmapDrawable) drawable;
                if (bmpDraw != null) {
                    bmpDraw.setCallback(null);
                    Bitmap bmp = bmpDraw.getBitmap();
                    if (bmp != null && !bmp.isRecycled()) {
                        bmp.recycle();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the tree depth first, clearing each ImageView image and every child's background, then
     * detaches the children. One try covers the whole walk, so an exception stops it where it
     * occurs.
     */
    protected void destroyViewGroup(ViewGroup viewGroup) {
        try {
            int viewCount = viewGroup.getChildCount();
            for (int i = 0; i < viewCount; i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof ViewGroup) {
                    destroyViewGroup((ViewGroup) child);
                } else if (child instanceof ImageView) {
                    ImageView iv = ((ImageView) child);
                    Drawable drawable = iv.getDrawable();
                    // The image is taken off the view before its bitmap is recycled, so the view
                    // no longer references it.
                    iv.setImageDrawable(null);
                    destroyDrawable(drawable);
                }

                if (child != null) {
                    Drawable drawable = child.getBackground();
                    // Nested groups reach this step after their own children have been cleared.
                    child.setBackgroundResource(0);
                    destroyDrawable(drawable);
                }
            }

            // AdapterView throws UnsupportedOperationException from removeAllViews, so its
            // children stay attached.
            if (viewGroup instanceof AdapterView<?>) {

            } else {
                viewGroup.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void destroyViewGroupAndGC(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }

        destroyViewGroup(viewGroup);
        gc();
    }

    protected void gc() {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread. Collection and finalization run 100 ms later.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                System.gc();
                Runtime.getRuntime().runFinalization();
            }

        }, 100);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return b.a.BundleReader.getInt(this, key, defaultValue);
    }

    @Override
    public void setOnClickListener(View... view) {
        ClickBinder.setOnClickListener(this, view);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return b.a.BundleReader.getBoolean(this, key, defaultValue);
    }

    @Override
    public <S extends Serializable> S getSerializable(String key) {
        return (S) b.a.BundleReader.getSerializable(this, key);
    }

    @Override
    public boolean getBoolean(String key) {
        return b.a.BundleReader.getBoolean(this, key);
    }

    @Override
    public ArrayList<String> getStringArrayList(String key) {
        return b.a.BundleReader.getStringArrayList(this, key);
    }

    @Override
    public int getInt(String key) {
        return b.a.BundleReader.getInt(this, key);
    }

    @Override
    public void removeCallbacks() {
        b.a.MainThreadPoster.removeCallbacks(this);
    }

    @Override
    public boolean postAtTime(Runnable runnable, long uptimeMillis) {
        return b.a.MainThreadPoster.postAtTime(this, runnable, uptimeMillis);
    }

    @Override
    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return b.a.MainThreadPoster.postDelayed(this, runnable, delayMillis);
    }

    @Override
    public void onClick(View v) {
        ClickBinder.onClick(this, v);
    }

    /**
     * 配置取消动画
     */
    private void configCloseAnimation() {
        // Example: with no close extras and the default open animation, closeAnimationIn becomes
        // activity_slide_out_right and the entering screen uses activity_no_anim, so a screen that
        // slid in from the right slides back out. If EXTRA_OPEN_ANIM_IN named another animation or
        // -1, and no close-out extra is set, nothing is overridden and the system transition
        // applies.
        int closeAnimationIn = getIntent().getIntExtra(EXTRA_CLOSE_ANIM_OUT, -1);
        if (closeAnimationIn == -1) {
            int openAnimationIn = getIntent().getIntExtra(EXTRA_OPEN_ANIM_IN, mDefaultOpenAnimationIn);
            if (openAnimationIn != -1 && openAnimationIn == com.base.AnimRes.activity_slide_in_right) {
                closeAnimationIn = com.base.AnimRes.activity_slide_out_right;
            }

        }

        if (closeAnimationIn != -1) {
            overridePendingTransition(getIntent().getIntExtra(EXTRA_CLOSE_ANIM_IN, com.base.AnimRes.activity_no_anim), closeAnimationIn);
        }
    }

    /**
     * 配置打开动画
     */
    private void configOpenAnimation() {
        // A value of -1 skips the override. Otherwise the outgoing screen's exit animation
        // defaults to activity_no_anim.
        int openAnimationIn = getIntent().getIntExtra(EXTRA_OPEN_ANIM_IN, mDefaultOpenAnimationIn);

        if (openAnimationIn != -1) {
            overridePendingTransition(openAnimationIn, getIntent().getIntExtra(EXTRA_OPEN_ANIM_OUT, com.base.AnimRes.activity_no_anim));
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed, so a tap on empty
        // space hides the keyboard. The event is still passed to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                InputMethodManager manager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        return super.onTouchEvent(event);
    }

    public boolean isExit() {
        return isExit;
    }

    public void setExit(boolean isExit) {
        this.isExit = isExit;
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // isActive(view) confirms the keyboard is attached to the focused view before hiding
            // it.
            if (inputManger != null && inputManger.isActive(view)) {
                inputManger.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * At most one callback launch can be pending; while mActivityCallback is set, a further
     * callback launch is ignored.
     */
    private ActivityResultCallback mActivityCallback;

    private int mActivityRequestCode;

    public void startActivityForResult(Intent intent, ActivityResultCallback callback) {
        startActivityForResult(intent, null, callback);
    }

    public void startActivityForResult(Intent intent, @Nullable Bundle options, ActivityResultCallback callback) {
        if (mActivityCallback == null) {
            mActivityCallback = callback;
            // nextInt(65536) returns 0 to 65535, which stays within the 16 bits FragmentActivity
            // accepts for request codes.
            mActivityRequestCode = new Random().nextInt((int)Math.pow(2, 16));
            try {
                startActivityForResult(intent, mActivityRequestCode, options);
            } catch (RuntimeException e) {
                // If the launch throws, for example because no activity matches the intent, the
                // callback is cleared so later launches are not blocked, and the exception is
                // rethrown.
                mActivityCallback = null;
                throw e;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a result carrying the stored random code goes to the callback; any other code
        // reaches super, so fragment and plain request codes still work. The callback is cleared
        // after running so the next launch is accepted.
        if (mActivityCallback != null && mActivityRequestCode == requestCode){
            mActivityCallback.onActivityResult(resultCode, data);
            mActivityCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Every launch hides the keyboard first, including the callback form, which ends in this
        // method.
        hideSoftKeyboard();
        super.startActivityForResult(intent, requestCode, options);
    }

    public void onCompleteLoadingDialog(String msg, Drawable drawable) {
        LoadingDialogManager.getInstance().showComplete(msg, drawable);
    }

    public LoadingDialog getLoadingDialog() {
        return LoadingDialogManager.getInstance().getDialog();
    }

    @Override
    public void onStart() {
        super.onStart();

        // 统计可见的Activity数量，判断应用是否切换到前台
        BaseApplication application = BaseApplication.getInstance();
        // When switching screens, the new activity's onStart runs before the old one's onStop. The
        // count therefore goes 1, 2, 1 and no event fires; only a count of 1 here marks a return
        // to the foreground.
        application.setForegroundCount(application.getForegroundCount() + 1);
        if (Logger.debug) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            Logger.print("RunBackgoundFlag", "onStart runBackgoundFlag = " + application.getForegroundCount()
                    + ", isRunningForeground = " + ToastUtil.isRunningForeground() + ", isScreenOn = " + powerManager.isScreenOn());
        }

        if (application.getForegroundCount() == 1) {
            AppPreferences pref = AppPreferences.getInstance();
            if (!pref.isRunningForeground()) {
                // The preference is written only when it differs, but the event is posted every
                // time the count reaches 1.
                pref.setRunningForeground(true);
            }
            de.greenrobot.event.EventBus.getDefault().post(new ForegroundChangeEvent(true));
        }

    }

    @Override
    public void onStop() {
        super.onStop();

        // 统计可见的Activity数量，判断应用是否切换到后台
        BaseApplication application = BaseApplication.getInstance();
        application.setForegroundCount(application.getForegroundCount() - 1);
        if (Logger.debug) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            Logger.print("RunBackgoundFlag", "onStop runBackgoundFlag = " + application.getForegroundCount()
                    + ", isRunningForeground = " + ToastUtil.isRunningForeground() + ", isScreenOn = " + powerManager.isScreenOn());
        }
        // A count of 0 means no activity is started, so false is stored and posted as the move to
        // the background.
        if (application.getForegroundCount() == 0) {
            AppPreferences pref = AppPreferences.getInstance();
            if (pref.isRunningForeground()) {
                pref.setRunningForeground(false);
            }
            de.greenrobot.event.EventBus.getDefault().post(new ForegroundChangeEvent(false));
        }
    }
}
