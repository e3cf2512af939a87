/*
 * Runs a form for sending either a report about a user or general feedback, depending on the
 * "type" intent extra. initView binds the widgets, and initData then reads the extras and sets up
 * the title and counter; initData needs initView to have run first because it uses the views that
 * initView assigns. The user picks one reason from a two-column grid, which sets reportType, and
 * types a description that is capped at 200 characters unless type is 1. The user may also pick
 * one photo. On submit, the form is checked and one multipart-style request is sent through
 * RequestManager, and the HttpCallback methods below show the loading dialog, toast the result and
 * close the screen on success.
 */
package com.app.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.app.BCApplication;
import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.model.UserBase;
import com.app.model.request.UploadComplaRequest;
import com.app.model.request.UploadFeedbackRequest;
import com.app.model.response.ComplaintQuResponse;
import com.app.model.response.UploadComplaintResponse;
import com.app.net.RequestManager;
import com.app.ui.adapter.ComplaintQuestionAdapter;
import com.app.ui.adapter.GridImageAdapter;
import com.app.ui.newbase.MyBaseActivity;
import com.app.util.AppOptionsProvider;
import com.app.util.EventBusHelper;
import com.app.widget.FullyGridLayoutManager;
import com.app.widget.imageselect.ImageSelectActivity;
import com.app.widget.imageselect.MyImagePreviewActivity;
import com.app.widget.dialog.MessageDialog;
import com.base.util.file.FileUtil;
import com.base.util.Logger;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;
import com.base.ui.fragment.ActionBarFragment;
import com.base.widget.BaseDialog;
import analytics.event.agent.Analytics;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 举报界面
 */
public class ComplaintActivity extends MyBaseActivity implements HttpCallback, GridImageAdapter.onAddPicClickListener, OnItemClickListener {

    private ActionBarFragment actionBarFragment;
    private AppCompatTextView complaint_title_tv;
    private RecyclerView recycle_view;
    private RecyclerView complaint_rlv;
    private GridImageAdapter mImageAdapter2;
    private TextView submit_tv, complaint_photo_tv, edit_number_tv;

    private EditText complaint_edit;
    private TextView edit_number_tv_s;
    private UserBase userBase;
    private ComplaintQuestionAdapter complaintQuestionAdapter;
    /**
     * Reason code of the currently selected grid item; 0 means nothing has been picked yet, and
     * submit refuses to proceed in that state.
     */
    private int reportType;
    /**
     * Character cap for the description, enforced by the watcher, which is attached only when type
     * is not 1.
     */
    private final int MAX_NUM = 200;

    /**
     * Read from the intent, default 0. The value 1 switches the texts to feedback wording and
     * drops the counter, and 2 sends a user report with a parsed reportedId; every other value
     * goes down the feedback request path.
     */
    private int type;
    /**
     * Passed through unchanged, only into UploadComplaRequest.
     */
    private int classify;
    /**
     * Only one image can be picked, and submit uploads only the first path anyway.
     */
    private final int MAX_SELECT_NUM = 1;
    /**
     * After a selection, mSelectList and imagePath both point at the same list returned by the
     * picker.
     */
    private List<String> mSelectList = new ArrayList<>();
    private List<String> imagePath = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_complaint_layout;
    }


    @Override
    protected void initData() {
        // All three extras are optional; missing ints default to 0, and a missing userBase leaves
        // submit doing nothing.
        userBase = (UserBase) getIntent().getSerializableExtra("userBase");
        type = getIntent().getIntExtra("type", 0);
        classify = getIntent().getIntExtra("classify", 0);
        // Type 1 hides both counter views and never attaches the watcher, so its description has
        // no length cap.
        if (type == 1) {
            actionBarFragment.setTitle("" + getString(StringRes.str_complaint_b));

            complaint_photo_tv.setText(getString(StringRes.str_complaint_d_d));
            edit_number_tv.setVisibility(View.GONE);
            edit_number_tv_s.setVisibility(View.GONE);
        } else {
            actionBarFragment.setTitle("" + getString(StringRes.str_complaint_activity_a));
            edit_number_tv.setText(String.valueOf(0));
            edit_number_tv_s.setText("/" + MAX_NUM);
            complaint_edit.addTextChangedListener(watcher);
            complaint_photo_tv.setText(getString(StringRes.str_complaint_d_d));
        }

        // Runs after type is read because the reason options are loaded by type.
        initRecycleview();
    }

    @Override
    protected void initView() {
        actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(ResourceIds.action_bar_fragment);
        // The back button is wired only when the action bar fragment is found in the layout.
        if (actionBarFragment != null) {
            actionBarFragment.setLeftButton(DrawableRes.btn_back_selector, new ActionBarFragment.ActionBarClickListener() {
                @Override
                public void onClick(View view) {
                    Analytics.onEvent(mContext, "btnBack");
                    finish();
                }
            });
        }
        complaint_rlv = findViewById(ResourceIds.complaint_rlv);
        complaint_edit = findViewById(ResourceIds.complaint_edit);
        complaint_title_tv = findViewById(ResourceIds.complaint_title_tv);
        recycle_view = findViewById(ResourceIds.recycle_view);
        submit_tv = findViewById(ResourceIds.submit_tv);
        complaint_photo_tv = findViewById(ResourceIds.complaint_photo_tv);
        edit_number_tv = findViewById(ResourceIds.edit_number_tv);
        edit_number_tv_s = findViewById(ResourceIds.edit_number_tv_s);

        // Returning false at the end lets the EditText still handle the touch itself; the listener
        // only changes whether parents may intercept it.
        complaint_edit.setOnTouchListener((view, motionEvent) -> {
            if (view.getId() == ResourceIds.complaint_edit) {
                //请求所有的父布局，让它们不要拦截触摸事件
                //触摸的是myEditText控件且控件有滚动条，说明是在操作滚动条。
                if (canVerticalScroll(complaint_edit)) {
                    //设置他的父布局不再拦截触摸事件
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
            //当手指松开时，让父布局紧接着获得对触摸事件的拦截
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });

        // Both views are routed to onClick below; only submit_tv has any behaviour there.
        setOnClickListeners(complaint_title_tv, submit_tv);

    }

    /**
     * Keeps the counter in step with the text and cuts anything beyond MAX_NUM, for example after
     * a paste.
     */
    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A paste making the text 230 characters long deletes 200..230, leaving 200. Editing
            // the Editable inside afterTextChanged triggers the watcher again, and that second
            // pass finds length 200, deletes nothing and shows 200.
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
            }
            int number = s.length();
            edit_number_tv.setText(String.valueOf(number));
        }
    };

    /**
     * 返回true表示可以上下滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值(如果为0说明不能垂直滚动)
        int scrollDifference = scrollRange - scrollExtent;
        // A difference of 0 means the content exactly fits. If the content is shorter than the
        // view, the difference is negative, and with scrollY 0 both tests below fail, so the
        // result is false.
        if (scrollDifference == 0) {
            return false;
        }
        // Example: content 600 and visible 400 give a difference of 200, so at scrollY 0 the
        // result is 0 < 199, which is true. With a difference of 1 and scrollY 0, the result is
        // false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    public void onAddPicClick() {
        // Called by GridImageAdapter when its add cell is tapped.
        addComplaintPhoto();
    }

    private void addComplaintPhoto() {
        ImageSelectActivity.start(this, getMaxSelectNum(), new ImageSelectActivity.ImageSelectCallback() {
            @Override
            public void onCancel() {
                Logger.debug("ImageSelectActivity", "ImageSelectActivity---onCancel");
            }

            @Override
            public void onSelected(List<String> selectImages) {
                // The picked list replaces the previous selection instead of being appended to it,
                // and the grid is refreshed from that same list.
                imagePath = selectImages;
                mSelectList = selectImages;
                mImageAdapter2.setList(selectImages);
                Logger.debug("ImageSelectActivity", "ImageSelectActivity---" + imagePath.size());
            }
        });
    }

    private void initRecycleview() {
        // The adapters are created only once, so a repeated call reuses them and only rebinds
        // layout managers and data.
        if (mImageAdapter2 == null) {
            mImageAdapter2 = new GridImageAdapter(mContext, this);
        }
        // The photo grid has four columns, and setSelectMax limits how many images the adapter
        // lets the user add.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4);
        recycle_view.setLayoutManager(manager);
        mImageAdapter2.setSelectMax(getMaxSelectNum());
        mImageAdapter2.setList(mSelectList);
        mImageAdapter2.setOnItemClickListener(this);
        recycle_view.setAdapter(mImageAdapter2);

        if (complaintQuestionAdapter == null) {
            complaintQuestionAdapter = new ComplaintQuestionAdapter();
        }

        complaint_rlv.setLayoutManager(new GridLayoutManager(this, 2));
        complaint_rlv.setAdapter(complaintQuestionAdapter);
        // Reason options come from AppOptionsProvider keyed by type, so reports and feedback show
        // different lists.
        complaintQuestionAdapter.setList(AppOptionsProvider.getInstance().getComplaintOptions(type));
        complaintQuestionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Single selection: every item is cleared, then only the tapped one is marked, and
                // its reportType becomes the value sent on submit. notifyDataSetChanged redraws
                // every cell so the old highlight disappears.
                for (ComplaintQuResponse data : complaintQuestionAdapter.getData()) {
                    if (data.getIsSelects() == 1) {
                        data.setIsSelects(0);
                    }
                }
                complaintQuestionAdapter.getData().get(position).setIsSelects(1);
                reportType = complaintQuestionAdapter.getData().get(position).getReportType();
                complaintQuestionAdapter.notifyDataSetChanged();

            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.complaint_title_tv) {

        } else if (v.getId() == ResourceIds.submit_tv) {
            // Validation runs in order: reason, then description, then userBase and image list.
            // Each failure shows a type-specific toast and stops.
            if (reportType == 0) {
                if (type == 1) {
                    ToastUtil.show(getString(StringRes.str_complaint_a_a));
                } else {
                    ToastUtil.show(getString(StringRes.str_complaint_p));
                }

            } else {
                // isEmpty does not trim, so text made only of spaces passes this check.
                if (TextUtils.isEmpty(complaint_edit.getText().toString())) {
                    if (type == 1) {
                        ToastUtil.show(getString(StringRes.str_complaint_b_b));
                    } else {
                        ToastUtil.show(getString(StringRes.str_complaint_q));
                    }
                } else {
                    // Both request kinds need a non-null userBase; when it is null, the tap does
                    // nothing and shows no message.
                    if (imagePath == null || userBase == null) {

                    } else {
                        try {
                            String fileMd5 = null;

                            FileInputStream file = null;
                            // Only reports (type 2) parse the user id; parseInt throws on a
                            // non-numeric id, which lands in the catch below without sending
                            // anything.
                            int reportedId = type == 2 ? Integer.parseInt(userBase.getId()) : 0;
                            // Only the first picked image is sent, with its MD5 and an open
                            // FileInputStream. With no image or an empty path, both stay null and
                            // the request goes without a file.
                            if (imagePath.size() > 0) {
                                if (!TextUtils.isEmpty(imagePath.get(0))) {
                                    fileMd5 = FileUtil.getFileMd5(imagePath.get(0));
                                    file = new FileInputStream(new File(imagePath.get(0)));
                                }
                            }
                            // Type 2 sends the report with classify and the reported user id;
                            // every other type sends feedback without them. Both parse into
                            // UploadComplaintResponse and call back into this activity.
                            if (type == 2) {
                                RequestManager.getInstance().execute(new UploadComplaRequest(classify,
                                                BCApplication.getInstance().getUserKey(true),
                                                reportedId, reportType,
                                                complaint_edit.getText().toString(),
                                                file, fileMd5),
                                        UploadComplaintResponse.class, this);
                            } else {
                                RequestManager.getInstance().execute(new UploadFeedbackRequest(
                                                BCApplication.getInstance().getUserKey(true),
                                                reportType,
                                                complaint_edit.getText().toString(),
                                                file, fileMd5),
                                        UploadComplaintResponse.class, this);
                            }
                        } catch (Exception e) {
                            // A missing file or a bad id only prints the stack trace; the user
                            // sees no message and no request is sent.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onResponeStart(String apiName) {
        // Only the report and feedback endpoints show the loading dialog, matching the two
        // requests submit can send.
        if ("/userReport/report".equals(apiName) || "/feedBack/sendFeedBackMsg".equals(apiName)) {
            showLoadingDialog("");
        }
    }

    @Override
    public void onLoading(String apiName, long count, long current) {

    }

    @Override
    public void onSuccess(String apiName, Object object) {
        // The dialog is dismissed before the endpoint is checked, so any successful response
        // closes it.
        dismissLoadingDialog();
        if ("/userReport/report".equals(apiName) || "/feedBack/sendFeedBackMsg".equals(apiName)) {
            if (object instanceof UploadComplaintResponse) {
                UploadComplaintResponse complaintResponse = (UploadComplaintResponse) object;
                if (complaintResponse != null) {
                    // isSucceed 1 means accepted. A report shows the server message as a toast and
                    // closes at once, while feedback shows it in a dialog and closes only when
                    // that dialog is dismissed. Any other code keeps the screen open with the
                    // message.
                    if (complaintResponse.getIsSucceed() == 1) {
                        if (type == 2) {
                            ToastUtil.show(complaintResponse.getMsg());
                            finish();
                        } else {
                            MessageDialog messageDialog = new MessageDialog(this);
                            messageDialog.setMessage(complaintResponse.getMsg());
                            messageDialog.setOnDismissListener(new BaseDialog.OnDismissListener() {
                                @Override
                                public void onDismiss(BaseDialog baseDialog) {
                                    finish();
                                }
                            });
                            messageDialog.show();
                        }
                    } else {
                        ToastUtil.show(complaintResponse.getMsg());
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
        dismissLoadingDialog();
        Logger.debug("onFailure", "onFailure--- " + errorNo);
        // The server's error text is shown only for the two submit endpoints; others are just
        // logged by error number.
        if ("/userReport/report".equals(apiName) || "/feedBack/sendFeedBackMsg".equals(apiName)) {
            ToastUtil.show(strMsg);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Opens the full-screen preview over the picked images. indexOf returns the first match,
        // so with duplicate paths ["a","a"], tapping position 1 opens at index 0.
        if (mSelectList.size() > 0) {
            List<String> list = mSelectList;
            MyImagePreviewActivity.start(this, (ArrayList) list, list.indexOf(list.get(position)));
        }
    }

    /**
     * 最大图片选择数
     */
    private int getMaxSelectNum() {
        // Feeds both the picker limit and the grid's add-slot limit, so the two always agree.
        return MAX_SELECT_NUM;
    }

}
