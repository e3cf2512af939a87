/*
 * Shows a horizontal banner of users and the action button beside it. Each non-empty call to show
 * rebuilds the child layout, fills a RecyclerView through a shared HotBannerAdapter and records
 * every user's id. For type 1 the current user's avatar is shown and the button opens a say-hello
 * dialog whose message goes in one batch request to all recorded ids. For any other type an add
 * icon is shown and the button opens a pay dialog. As the HttpCallback for that request, the class
 * shows and dismisses the activity's loading dialog and toasts the server message.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.AppAnim;
import com.app.BCApplication;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.model.Image;
import com.app.model.UserBase;
import com.app.model.request.HomeSayHelloRequest;
import com.app.model.response.HomeSayHelloResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.app.ui.adapter.HotBannerAdapter;
import com.app.util.ImageLoader;
import com.app.widget.dialog.PayDialog;
import com.app.widget.dialog.SayHelloDialog;
import com.app.widget.dialog.SayHelloListener;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;
import com.base.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class YuanFenHotBannerLayout extends LinearLayout implements HttpCallback {
    /**
     * Created on the first non-empty show and then reused, so later calls only swap its data and
     * keep its single item listener.
     */
    private HotBannerAdapter adapter;
    private YuanFenHotBannerLayout.OnHeadClickListener itemClickListener;
    private RecyclerView recyclerView;
    private LinearLayout buttonLayout;
    private ImageView headImage;
    private ImageView addImage;
    /**
     * Ids of the users from the latest show call; the say-hello request sends this whole list.
     */
    private List<String> userIds;
    /**
     * Captured by show; stays null until the first non-empty list, and until then the HTTP
     * callbacks skip all loading-dialog handling.
     */
    private BCBaseActivity activity;
    /**
     * Read when an item is clicked rather than captured, so clicks report the type from the latest
     * show call.
     */
    private int bannerType;

    public YuanFenHotBannerLayout(Context context) {
        super(context);
    }

    public YuanFenHotBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates a fresh banner layout and adds it as a child; show clears the old children first,
     * so views never stack up. The id list is created once and then kept across calls.
     */
    private void initView(Context context) {
        View view = View.inflate(context, LayoutIds.yuanfen_hot_banner_layout, null);
        buttonLayout = view.findViewById(ResourceIds.ll_hot_banner_btn);
        headImage = view.findViewById(ResourceIds.iv_hot_banner_head);
        addImage = view.findViewById(ResourceIds.iv_hot_banner_add);
        TextView textView = view.findViewById(ResourceIds.tv_hot_banner_desc);
        recyclerView = view.findViewById(ResourceIds.fg_hot_banner_recycleview);
        if (userIds == null) {
            userIds = new ArrayList<>();
        }
        addView(view);
    }

    public void show(final BCBaseActivity baseActivity, final List<UserBase> userList, final int type) {
        // A null or empty list only hides the view; the earlier children, adapter data and ids
        // stay as they were.
        if (userList == null || userList.size() == 0) {
            setVisibility(GONE);
        } else {
            activity = baseActivity;
            bannerType = type;
            setVisibility(VISIBLE);
            setOrientation(HORIZONTAL);
            // Must run before initView; the view references below all point into the newly
            // inflated layout.
            removeAllViews();
            initView(baseActivity);

            // Rebuilt in list order, so three users yield three ids for the next say-hello
            // request.
            if (userIds != null) {
                userIds.clear();
                for (UserBase user : userList) {
                    userIds.add(user.getId());
                }
            }

            // Type 1 loads the avatar of the logged-in user when it has a usable image URL;
            // otherwise the add icon is made visible instead.
            if (type == 1) {
                final UserBase user = BCApplication.getInstance().getCurrentUser();
                if (user != null && headImage != null) {
                    Image image = user.getImage();
                    String imageUrl = null;
                    if (image != null) {
                        imageUrl = image.getImageUrl();
                    }
                    if (UrlUtils.isBlank(imageUrl)) {
                        if (image != null) {
                            imageUrl = image.getImageUrl();
                        }
                    }
                    if (!UrlUtils.isBlank(imageUrl)) {
                        ImageLoader.getInstance().display(baseActivity, headImage, imageUrl);
                    }
                }
            } else {
                if (addImage != null) {
                    addImage.setVisibility(VISIBLE);
                }
            }

            // Loads the head_scale animation and sets REVERSE mode so each repeat plays backwards;
            // how often it repeats comes from the animation resource.
            if (headImage != null) {
                Animation headRotate = AnimationUtils.loadAnimation(baseActivity, AppAnim.head_scale);
                headRotate.setRepeatMode(Animation.REVERSE);
                headImage.startAnimation(headRotate);
            }

            if (buttonLayout != null) {
                // A new listener is set on each call, capturing this call's type and list, so the
                // button follows the latest show.
                buttonLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 1) {
                            showSayHelloDialog(baseActivity, userList);
                        } else {
                            showPayDialog(baseActivity);
                        }
                    }
                });
            }

            if (adapter == null) {
                adapter = new HotBannerAdapter();
                adapter.setAnimationEnable(false);
                adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        UserBase user = null;
                        try {
                            if (YuanFenHotBannerLayout.this.adapter != null && YuanFenHotBannerLayout.this.adapter.getData().size() > 0) {
                                user = YuanFenHotBannerLayout.this.adapter.getData().get(position);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (user == null) {
                            return;
                        }
                        if (itemClickListener != null) {
                            itemClickListener.onHeadClick(user, bannerType);
                        }
                    }
                });
            }

            // A new layout manager is needed each time because the RecyclerView was just inflated.
            recyclerView.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
            if (userList.size() != 0 && adapter != null) {
                // setList replaces the adapter's whole data set with this call's users.
                adapter.setList(userList);
            }
        }
    }

    /**
     * Confirming calls jumpBuyService on the activity with fixed arguments 0 and 29; closing does
     * nothing.
     */
    private void showPayDialog(final BCBaseActivity baseActivity) {
        PayDialog dialog = PayDialog.newInstance();
        dialog.setListener(new PayDialog.OnDialogClickListener() {
            @Override
            public void onOkClick() {
                baseActivity.jumpBuyService(0, 29);
            }

            @Override
            public void onCloseClick() {

            }
        });
        dialog.show(baseActivity.getSupportFragmentManager(), "bannerPayDialog");
    }

    /**
     * The typed message goes to every id in userIds, not to one chosen user; an empty id list
     * sends nothing. This layout is the callback for the request.
     */
    private void showSayHelloDialog(final BCBaseActivity baseActivity, final List<UserBase> userList) {
        SayHelloDialog dialog = new SayHelloDialog(baseActivity);
        dialog.setListener(new SayHelloListener() {
            @Override
            public void onOkClick(String message) {
                if (userIds != null && userIds.size() > 0) {
                    HomeSayHelloRequest request = new HomeSayHelloRequest(userIds, message);
                    RequestManager.getInstance().sendRequest(request, HomeSayHelloResponse.class, YuanFenHotBannerLayout.this);
                }
            }
        });
        dialog.showDialog();
    }

    /**
     * Lets a back press on the loading dialog cancel the pending request for this callback and API
     * key.
     */
    private void setOnBackCancelListener(final String apiKey) {
        if (activity == null) {
            return;
        }
        LoadingDialog loadingDialog = activity.getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.setBackCancelListener(new LoadingDialog.BackCancelListener() {
                @Override
                public void onBackCancel(DialogInterface dialog) {
                    RequestManager.getInstance().cancelRequest(YuanFenHotBannerLayout.this, apiKey);
                }
            });
        }
    }

    /**
     * The loading dialog is dismissed for any failed key, but the error text is toasted only for
     * the say-hello key.
     */
    @Override
    public void onFailure(String apiKey, Throwable error, int errorNo, String strMsg) {
        if (activity != null) {
            activity.dismissLoadingDialog();
        }
        if ("/msg/batchSayHelloToDriver".equals(apiKey)) {
            ToastUtil.show(strMsg);
        }
    }

    @Override
    public void onLoading(String apiKey, long count, long current) {

    }

    /**
     * Only the say-hello request shows the loading dialog, with empty text, and makes it
     * cancellable with back.
     */
    @Override
    public void onResponeStart(String apiKey) {
        if ("/msg/batchSayHelloToDriver".equals(apiKey)) {
            if (activity != null) {
                activity.showLoadingDialog("");
                setOnBackCancelListener(apiKey);
            }
        }
    }

    /**
     * Dismisses the loading dialog, then toasts the server's message for the say-hello response
     * whatever its success flag holds.
     */
    @Override
    public void onSuccess(String apiKey, Object object) {
        if (activity != null) {
            activity.dismissLoadingDialog();
        }
        if ("/msg/batchSayHelloToDriver".equals(apiKey)) {
            if (object == null) {
                return;
            }
            if (object instanceof HomeSayHelloResponse) {
                HomeSayHelloResponse response = (HomeSayHelloResponse) object;
                if (response != null) {
                    if (response.getIsSucceed() == 1) {
                        ToastUtil.show(response.getMsg());
                    } else {
                        ToastUtil.show(response.getMsg());
                    }
                }
            }
        }
    }

    /**
     * Gets the clicked user and the banner type from the latest show call.
     */
    public interface OnHeadClickListener {
        void onHeadClick(UserBase user, int type);
    }

    /**
     * Can be set before or after show, since the item listener reads this field at click time.
     */
    public void setOnItemClickListener(OnHeadClickListener clickListener) {
        this.itemClickListener = clickListener;
    }
}
