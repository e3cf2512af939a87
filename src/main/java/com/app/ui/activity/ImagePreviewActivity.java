/*
 * Shows a member's images, passed in through the launching intent, as a swipeable full-screen
 * gallery with a page counter. It also offers buttons to greet that member, to delete one of one's
 * own photos, or to ask about setting one as the profile picture. onCreate reads the extras, trims
 * the list and wires the pager and buttons. The greet and delete requests go through
 * RequestManager with this activity as the HttpCallback, so onResponeStart, onSuccess and
 * onFailure branch on the API path. listImage is shared with the inner adapter: a successful
 * delete changes it in place and rebinds the pager, and each page change calls setHead.
 */
package com.app.ui.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import analytics.event.agent.Analytics;

import com.app.BCApplication;
import com.app.ColorRes;
import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.event.RefreshEvent;
import com.app.event.SayHelloEvent;
import com.app.model.Image;
import com.app.model.ReplyCfg;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.DeleteImgRequest;
import com.app.model.request.SayHelloRequest;
import com.app.model.response.DeleteImgResponse;
import com.app.model.response.SayHelloResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.app.util.EnvironmentUtil;
import com.app.util.EventBusHelper;
import com.app.util.ImageLoader;
import com.app.widget.GalleryViewPager;
import com.app.widget.dialog.ConfirmDialog;
import com.app.widget.dialog.VoiceTipDialog;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;
import com.base.widget.LoadingDialog;
import uk.co.senab.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements HttpCallback so that one set of callbacks handles both the greet request and the
 * delete request, told apart by the apiName string.
 */
public class ImagePreviewActivity extends BCBaseActivity implements HttpCallback {
    private static final String LOAD_IMG_TAG = "ImagePreviewActivity";
    private GalleryViewPager mPager;
    private PicPageAdapter adapter;
    private String memberId;
    private TextView sayHelloView;
    private TextView setUserImg;
    private TextView title;
    /**
     * Starts from the "isSayHello" extra and becomes true after a greet succeeds;
     * changeSayHelloButton reads it to enable or disable the button.
     */
    private boolean isSayHello = false;
    private boolean isFromUserTweet = false;
    /**
     * Zero-based index of the shown image. It is set from the intent and read again from the pager
     * when a dialog is confirmed, so it follows the user's swipes.
     */
    private int currentImagePosition = 0;
    private int thumbnailImageWidth = 0;
    private int thumbnailImageHeight = 0;
    private int roundAdius = 0;
    /**
     * Owned by the activity and read directly by PicPageAdapter; any change to it must be followed
     * by re-binding or notifying the adapter.
     */
    private List<Image> listImage = new ArrayList<>();
    private RelativeLayout rv_title_prview;
    /**
     * Set after a successful delete so that onDestroy posts one more RefreshEvent when the screen
     * closes.
     */
    private boolean isDeleteImage = false;

    private int lengthCurrent = 0;

    /**
     * Never makes the button visible again, so a button hidden earlier because showSayHello was
     * false stays hidden.
     */
    private void changeSayHelloButton() {
        if (isFromUserTweet) {//来自动态时不显示该按钮
            sayHelloView.setVisibility(View.GONE);
        } else {
            if (isSayHello) {
                sayHelloView.setEnabled(false);
            } else {
                sayHelloView.setEnabled(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIsInitViewShowMenu(false);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.member_space_image_prview_layout);
        onRestoreInstanceState(savedInstanceState);
        title = (TextView) findViewById(ResourceIds.title_name);
        rv_title_prview = (RelativeLayout) findViewById(ResourceIds.rv_title_prview);
        findViewById(ResourceIds.leftButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The extras read here are "from", "listImage" (a serializable list), "imagePosition",
        // "memberId", "isSayHello", "userTweetDetailsActivity", the thumbnail size, "roundAdius"
        // and "showSayHello". A missing list leaves listImage empty rather than null.
        String from = getIntent().getStringExtra("from");
        List<Image> list = (List<Image>) getIntent().getSerializableExtra("listImage");
        if (null != list) {
            listImage.addAll(list);
        }
        currentImagePosition = getIntent().getIntExtra("imagePosition", 0);
        memberId = getIntent().getStringExtra("memberId");
        isSayHello = getIntent().getBooleanExtra("isSayHello", false);
        isFromUserTweet = getIntent().getBooleanExtra("userTweetDetailsActivity", false);

        thumbnailImageWidth = getIntent().getIntExtra("imageWidth", 0);
        thumbnailImageHeight = getIntent().getIntExtra("imageHeight", 0);
        roundAdius = getIntent().getIntExtra("roundAdius", 0);
        boolean showSayHello = getIntent().getBooleanExtra("showSayHello", true);
        sayHelloView = (TextView) findViewById(ResourceIds.say_hello_anim_view);
        sayHelloView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Analytics.onEvent(mContext, "sayHello");
                // The greet is sent for memberId with the fixed value 4. The reply arrives in
                // onSuccess under "/msg/sayHello".
                SayHelloRequest request = new SayHelloRequest(memberId, 4);

                RequestManager.getInstance().send(request, SayHelloResponse.class,
                        ImagePreviewActivity.this);
            }
        });

        if (!showSayHello) {
            sayHelloView.setVisibility(View.GONE);
        }

        changeSayHelloButton();
        mPager = (GalleryViewPager) findViewById(ResourceIds.pager);
        // A trailing entry whose thumbnail URL is the literal "empty" is dropped before the
        // adapter is built. When opened from "mySpace" the first entry is checked instead of the
        // last. Only that one entry is ever removed.
        if (listImage != null) {
            int size = listImage.size();
            if (size > 0) {
                Image image = null;
                if ("mySpace".equals(from)) {
                    image = listImage.get(0);
                } else {
                    image = listImage.get(size - 1);
                }
                if ("empty".equals(image.getThumbnailUrl())) {
                    listImage.remove(image);
                }
            }
        }
        adapter = new PicPageAdapter();
        mPager.setAdapter(adapter);
        // The current item is set before the page listener is attached, so the start page does not
        // fire onPageSelected. That is why the title and buttons are filled in by hand further
        // down.
        mPager.setCurrentItem(currentImagePosition);
        mPager.setOnPageChangeListener(new PicPageChangeListener());
        TextView delete_image = (TextView) findViewById(ResourceIds.btn_delete_image);
        delete_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog.newInstance(20, new String[]{"删除照片" ,"确定要删除此照片吗?"}, new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onClickOk() {
                        // The pager position is read at the moment of confirmation, not when the
                        // dialog opened. The bounds check skips the request if the list has shrunk
                        // since then.
                        currentImagePosition = mPager.getCurrentItem();
                        if (listImage != null && listImage.size() > currentImagePosition) {
                            Image image = listImage.get(currentImagePosition);
                            if (image != null) {
                                RequestManager.getInstance().send(new DeleteImgRequest(image.getId()),
                                        DeleteImgResponse.class, ImagePreviewActivity.this);
                            }
                        }
                    }
                    @Override
                    public void onClickCancal() {

                    }
                }).showDialog(getSupportFragmentManager());
            }
        });
        /**设置头像***/
        setUserImg = (TextView) findViewById(ResourceIds.btn_set_user_image);
        // Delete and set-as-profile are for one's own photos; setHead decides again per page, but a single photo never reaches it.
        findViewById(ResourceIds.my_imge_manage_layout).setVisibility(isMe(memberId) ? View.VISIBLE : View.GONE);
        // With one image the title bar is hidden. Otherwise the 1-based counter is shown: for
        // example, position 2 of 5 displays "3/5". Exceptions thrown here are swallowed, so a bad
        // start position leaves the title unset instead of crashing onCreate.
        if (listImage != null && listImage.size() > currentImagePosition) {
            try {
                int length = adapter.getCount();
                if (length == 1) {
                    rv_title_prview.setVisibility(View.GONE);
                } else {
                    rv_title_prview.setVisibility(View.VISIBLE);
                    Image image = listImage.get(currentImagePosition);
                    title.setText((currentImagePosition + 1) + "/" + length);
                    setHead(image);
                }
            } catch (Exception e) {

            }
        }

        setUserImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog.newInstance(19, new String[]{getResources().getString(StringRes.str_set_user_img), "" + getString(StringRes.str_set_head)}, new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onClickOk() {
                        // Only reports status values 3, 9 and 10 with their messages; for any
                        // other status nothing further happens here.
                        currentImagePosition = mPager.getCurrentItem();
                        if (listImage != null && listImage.size() > currentImagePosition) {
                            final Image image = listImage.get(currentImagePosition);
                            if (image != null) {
                                int status = image.getIsMain();
                                if (status == 3) {
                                    ToastUtil.show("" + getString(StringRes.str_set_head_in));
                                } else if (status == 9) {
                                    ToastUtil.show("" + getString(StringRes.str_not_set_head));
                                } else if (status == 10) {
                                    ToastUtil.show("" + getString(StringRes.str_under_review));
                                }
                            }
                        }
                    }
                    @Override
                    public void onClickCancal() {

                    }
                }).showDialog(getSupportFragmentManager());

            }
        });


        // A voice tip dialog is shown only when viewing another member's images, the current
        // user's gender value is 1, a reply config exists with an empty voice URL, and its
        // photoVoice flag equals 1.
        if (null != BCApplication.getInstance().getCurrentUser()) {
            UserBase user = BCApplication.getInstance().getCurrentUser();
            if (!UrlUtils.isBlank(memberId) && !memberId.equals(user.getId())) {
                if (user.getGender() == 1) {
                    ReplyCfg config = EnvironmentUtil.getReplyCfg();
                    if (config != null && TextUtils.isEmpty(config.getVoiceUrl())) {
                        if (config.getPhotoVoice() == 1) {
                            VoiceTipDialog dialog = VoiceTipDialog.newInstance("otherSpaceImage");
                            dialog.show(getSupportFragmentManager(), "dialog");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onLoading(String url, long current, long all) {
    }

    /**
     * Teardown order: the refresh event is posted only if a delete happened, then pending requests
     * are released, bitmap loads under LOAD_IMG_TAG are cancelled, the pager's views are removed,
     * and the view references are nulled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isDeleteImage) {
            EventBusHelper.getInstance().post(new RefreshEvent(true));
            isDeleteImage = false;
        }
        RequestManager.getInstance().release();
        BCApplication.getInstance().getBitmapLoader()
                .cancel(LOAD_IMG_TAG);
        setContentView(LayoutIds.view_null);
        if (mPager != null) {
            mPager.removeAllViews();
            mPager = null;
        }

        adapter = null;
        title = null;
        memberId = null;
        setUserImg = null;
        sayHelloView = null;

    }

    /**
     * Shows the server message only when one is present. It then removes the request and closes
     * any loading dialog, so a failed greet or delete leaves the screen usable.
     */
    @Override
    public void onFailure(String apiName, Throwable t, int errornumber,
                          String strMsg) {
        if (!UrlUtils.isBlank(strMsg)) {
            ToastUtil.show(strMsg);
        }
        RequestManager.getInstance().removeRequest(this, apiName);
        dismissLoadingDialog();

    }

    @Override
    public void onResponeStart(final String apiName) {
        if ("/msg/sayHello".equals(apiName)) {
            showLoadingDialog("");
        }  else if ("/photo/deleteImg".equals(apiName)) {
            showLoadingDialog("");
        }
        LoadingDialog loaddialog = getLoadingDialog();
        if (loaddialog != null) {
            loaddialog
                    .setBackCancelListener(new LoadingDialog.BackCancelListener() {
                        @Override
                        public void onBackCancel(DialogInterface dialog) {
                            if ("/photo/deleteImg".equals(apiName) || "/msg/sayHello".equals(apiName)) {
                                RequestManager.getInstance().removeRequest(ImagePreviewActivity.this, apiName);
                            }
                        }
                    });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The request is removed at the end for every apiName, whether or not its branch matched.
     */
    @Override
    public void onSuccess(String apiName, Object model) {
        if ("/msg/sayHello".equals(apiName)) {
            if (model instanceof SayHelloResponse) {
                SayHelloResponse response = (SayHelloResponse) model;
                if (!UrlUtils.isBlank(memberId) && response.getIsSucceed() == 1) {
                    // The event carries memberId and the caller's "position" extra, which defaults
                    // to -1 when absent.
                    EventBusHelper.getInstance().post(new SayHelloEvent(true, memberId, getIntent().getIntExtra("position", -1)));
                    isSayHello = true;
                    changeSayHelloButton();
                    onCompleteLoadingDialog(
                            getResources().getString(
                                    StringRes.str_sayed_hello_message), mContext.getResources()
                                    .getDrawable(DrawableRes.say_hello_completed_icon));
                } else {
                    ToastUtil.show(response.getMsg());
                    dismissLoadingDialog();
                }
            }
        } else if ("/photo/deleteImg".equals(apiName)) {
            if (model instanceof DeleteImgResponse) {
                // The server message is shown whether or not the delete succeeded.
                DeleteImgResponse deleteImgResponse = (DeleteImgResponse) model;
                ToastUtil.show(deleteImgResponse.getMsg());
                if (deleteImgResponse.getIsSucceed() == 1) {
                    if (adapter != null && mPager != null && listImage != null) {
                        isDeleteImage = true;
                        int position = mPager.getCurrentItem();
                        if (listImage.size() > position) {
                            // The image is removed by the pager's current position. The shrunken
                            // list is then stored on the current user, and listeners are told to
                            // refresh.
                            listImage.remove(position);
                            BCApplication application = BCApplication.getInstance();
                            User user = application.getCurrentUser();
                            if (user != null) {
                                user.setListImage(listImage);
                                application.setUser(user);
                            }
                            EventBusHelper.getInstance().post(
                                    new RefreshEvent(true, false));
                            // Closes the screen when the list is empty or the deleted image was
                            // the last one. For example, deleting index 2 of 3 leaves 2 images,
                            // equal to the old position, so the activity finishes. Otherwise the
                            // pager shows the previous image: deleting index 2 of 5 leaves 4, the
                            // title reads "2/4" and item 1 is shown.
                            if (listImage.size() != 0 && listImage.size() != position) {
                                // Setting the adapter again together with POSITION_NONE in
                                // getItemPosition makes every page be rebuilt from the shifted
                                // list, not kept from before the delete.
                                mPager.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                if (listImage.size() > 1) {
                                    if (position == 0) {
                                        title.setText("1/" + listImage.size());
                                        mPager.setCurrentItem(0);
                                    } else {
                                        title.setText(position + "/" + listImage.size());
                                        mPager.setCurrentItem(position - 1);
                                    }
                                } else {
                                    title.setText("1/" + listImage.size());
                                    mPager.setCurrentItem(0);
                                }
                            } else {
                                finish();
                            }
                        }
                    }
                }
            }
            dismissLoadingDialog();
        }
        RequestManager.getInstance().removeRequest(this, apiName);
    }


    /**
     * Returns true only when memberId is non-blank, a current user exists, and their ids match
     * exactly. Any missing piece counts as someone else's space.
     */
    private boolean isMe(String memberId) {
        //没有传过来ID不处理
        if (!UrlUtils.isBlank(memberId)) {
            UserBase user = BCApplication.getInstance().getCurrentUser();
            if (user != null) {
                if (memberId.equals(user.getId())) {//查看的是自己的空间
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 设置头部的数据
     */
    private void setHead(Image headerData) {
        String userId = memberId;
        if (isMe(userId)) {
            findViewById(ResourceIds.my_imge_manage_layout).setVisibility(View.VISIBLE);
        } else {
            findViewById(ResourceIds.my_imge_manage_layout).setVisibility(View.GONE);
        }
        if (null != headerData) {
            int state = headerData.getIsMain();
            Logger.debug("state ======= 图片状态===>>>>>>>>> " + state);
            switch (state) {
                case 9:
                    setUserImg.setBackgroundResource(DrawableRes.image_prview_del_img_bg);
                    setUserImg.setEnabled(false);
                    setUserImg.setTextColor(Color.parseColor("#343434"));
                    break;
                case 3:
                    setUserImg.setEnabled(false);
                    setUserImg.setBackgroundResource(DrawableRes.image_prview_del_img_bg);
                    setUserImg.setTextColor(Color.parseColor("#343434"));
                    break;
                case 10:
                    setUserImg.setEnabled(false);
                    setUserImg.setBackgroundResource(DrawableRes.image_prview_del_img_bg);
                    findViewById(ResourceIds.my_imge_manage_layout).setVisibility(View.GONE);
                    setUserImg.setTextColor(Color.parseColor("#343434"));
                    break;
                default:
                    setUserImg.setEnabled(true);
                    setUserImg.setTextColor(getResources().getColor(ColorRes.image_prview_btn_text_color));
                    setUserImg.setBackgroundResource(DrawableRes.image_prview_set_img_bg);
                    break;
            }
        }
    }

    /**
     * 图片查看适配器
     *
     */
    public class PicPageAdapter extends PagerAdapter implements View.OnClickListener {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return null != listImage ? listImage.size() : 0;
        }

        /**
         * Returns null for positions beyond the list, which lets onPageSelected skip setHead
         * safely.
         */
        public Image getItem(int position) {
            if (null != listImage && position < listImage.size()) {
                return listImage.get(position);
            }
            return null;
        }

        @Override
        @NonNull
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a fresh view, and the view itself is the page key returned to the
            // pager; isViewFromObject therefore compares by identity.
            final PhotoView photoView = new PhotoView(ImagePreviewActivity.this);
            photoView.setOnViewTapListener((view, x, y) -> onClick(view));
            ImageLoader.getInstance().display(container.getContext(), photoView, getItem(position).getImageUrl());
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void finishUpdate(ViewGroup container) {
        }


        @Override
        public void onClick(View v) {
            // The isFinishing check stops a second tap during the close from calling finish again.
            if (!isFinishing())
                finish();
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as changed, so notifyDataSetChanged after a delete destroys and
            // recreates all pages instead of reusing stale views.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    private class PicPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the counter 1-based against the live count, so after a delete it reflects the
            // shorter list. It then refreshes the buttons for the newly shown image.
            title.setText((position + 1) + "/" + adapter.getCount());
            Image header = adapter.getItem(position);
            if (null != header) {
                setHead(header);
            }

        }
    }
}
