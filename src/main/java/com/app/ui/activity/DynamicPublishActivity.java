/*
 * Lets the user write a text post, optionally attach one picked image, and send both to the server
 * as a publish request. The image picker's callback shows a preview and stores the picked path in
 * addImagePath. Tapping publish reads the text, opens a stream on that path if there is one, and
 * sends a DynamicPublishRequest with this activity as its HttpCallback. Results arrive through
 * onResponeStart, onSuccess and onFailure, which manage the loading dialog and close the screen
 * once the server reports success.
 */
package com.app.ui.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import analytics.event.agent.Analytics;

import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.model.request.DynamicPublishRequest;
import com.app.model.response.DynamicPublishResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.base.util.ToastUtil;
import com.base.util.file.FileUtil;
import com.base.util.net.HttpCallback;
import com.base.util.text.UrlUtils;
import com.base.ui.fragment.ActionBarFragment;
import com.base.widget.ImageSelectHelper;
import com.base.widget.LoadingDialog;

import java.io.File;
import java.io.FileInputStream;

public class DynamicPublishActivity extends BCBaseActivity implements View.OnClickListener, HttpCallback{
	private LinearLayout ll_dynamic_publish_image;
	private EditText et_dynamic_publish_des;
	private ImageView iv_dynamic_publish_image;
	private Button btn_dynamic_publish;
	
	/**
	 * Path of the last image picked; null until a pick succeeds, in which case publishing sends no
	 * stream and the default extension.
	 */
	private String addImagePath;
	
	/** 
	 * 添加照片
	 */
	private void addImage(){
		showInsertCropHeadImageDialog(new ImageSelectHelper.ImagePickListener() {
			@Override
			public void onAddImageFinish(String path, Bitmap bitmap) {
				// A failed pick returns here, so any earlier preview and path stay in place.
				if(bitmap==null||UrlUtils.isBlank(path)){
					return;
				}
				iv_dynamic_publish_image.setImageBitmap(bitmap);
				iv_dynamic_publish_image.setVisibility(View.VISIBLE);
				addImagePath=path;
			}
		});
	}
	
	/**
	 * 初始化标题栏
	 */
	private void initActionBarView() {
		ActionBarFragment actionBarFragment = ((ActionBarFragment) getSupportFragmentManager()
				.findFragmentById(ResourceIds.action_bar_fragment));
		actionBarFragment.setRightVisibility(View.GONE);
		actionBarFragment.setTitle(""+getString(StringRes.str_release_the_dynamic));
		actionBarFragment.setLeftButton(DrawableRes.btn_back_selector, new ActionBarFragment.ActionBarClickListener() {
			@Override
			public void onClick(View v) {
				Analytics.onEvent(mContext, "btnBack");
				finish();
			}
		});
	}
	
	private void initView(){
		ll_dynamic_publish_image=(LinearLayout) findViewById(ResourceIds.ll_dynamic_publish_addphoto);
		et_dynamic_publish_des=(EditText) findViewById(ResourceIds.et_dynamic_publish_des);
		iv_dynamic_publish_image=(ImageView) findViewById(ResourceIds.iv_dynamic_publish_image);
		btn_dynamic_publish=(Button) findViewById(ResourceIds.btn_dynamic_publish);
		
		ll_dynamic_publish_image.setOnClickListener(this);
		btn_dynamic_publish.setOnClickListener(this);
		// The preview stays hidden until an image is picked.
		iv_dynamic_publish_image.setVisibility(View.GONE);
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId()==ResourceIds.ll_dynamic_publish_addphoto){
			addImage();
		}else if(v.getId()==ResourceIds.btn_dynamic_publish){
			// Trimmed, so a description of only spaces counts as blank and nothing is sent.
			String dynamic_des=et_dynamic_publish_des.getText().toString().trim();
			if(UrlUtils.isBlank(dynamic_des)){
				return;
			}
			FileInputStream fileInputStream=null;
			// Default extension, sent with a null stream when no image is attached.
			String extension="jpg";
			if(!UrlUtils.isBlank(addImagePath)){
				extension=FileUtil.getExtension(addImagePath);
				File file=new File(addImagePath);
				// If the file cannot be opened, the stream stays null and the post goes out
				// without an image but with the extension taken from the path.
				try {
					fileInputStream=new FileInputStream(file);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			DynamicPublishRequest publishRequest=new DynamicPublishRequest(dynamic_des, fileInputStream, extension);
			// The send is asynchronous; the result comes back through the HttpCallback methods
			// below.
			RequestManager.instance().send(publishRequest,DynamicPublishResponse.class, this);	
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setIsInitViewShowMenu(false);
		super.onCreate(savedInstanceState);
		// The layout must be set before the two init calls, which look up the fragment and views
		// inside it.
		setContentView(LayoutIds.dynamic_publish_activity_layout);
		initActionBarView();
		initView();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
		"/dynamic/publishDynamic".equals(apiName);
		dismissLoadingDialog();
		// Same cancel-by-name step that onSuccess runs after a publish finishes.
		RequestManager.instance().cancel(this, apiName);
	}

	@Override
	public void onResponeStart(final String apiName) {
		if ("/dynamic/publishDynamic".equals(apiName)){
			showLoadingDialog("");
		}
		// If a dialog exists, pressing back cancels the request for this apiName.
		LoadingDialog loadingDialog = getLoadingDialog();
		if (loadingDialog != null) {
			loadingDialog.setBackCancelListener(new LoadingDialog.BackCancelListener() {
				@Override
				public void onBackCancel(DialogInterface dialog) {
					RequestManager.instance().cancel(DynamicPublishActivity.this, apiName);
				}
			});
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onLoading(String apiName, long count, long current) {
	}

	@Override
	public void onSuccess(String apiName, Object obj) {
		dismissLoadingDialog();
		// The dialog is dismissed before this check so it closes even while the screen is
		// finishing; no toast, finish or cancel happens then.
		if (isFinishing()) {
			return;
		}
		if("/dynamic/publishDynamic".equals(apiName)){
			if (obj != null && obj instanceof DynamicPublishResponse) {
				DynamicPublishResponse response = (DynamicPublishResponse) obj;
				if(response!=null){
					int isSucceed=response.getIsSucceed();
					ToastUtil.show(response.getMsg());
					// Only 1 closes the screen; any other value keeps the text and image so the
					// user can try again after reading the message.
					if(isSucceed==1){
						finish();
					}
				}
			}
		}
		RequestManager.instance().cancel(this, apiName);
	}

}
