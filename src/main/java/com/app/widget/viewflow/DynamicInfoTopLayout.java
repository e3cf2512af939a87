/*
 * Builds the header shown above a dynamic's detail list: publisher avatar, nickname, gender icon,
 * age, tag, publish time, topic title, big image, like and comment counts, and a horizontal strip
 * of users who liked it. addHeader creates it for a ListView after removing earlier headers of
 * this class, and the constructor inflates, looks up views and binds the Dynamic in one pass. The
 * like count view and the user strip sit in static fields so that updateZanCount and updateZanUser
 * can change them from outside. updateZanCount always finishes by calling updateZanUser.
 * onDetachedFromWindow clears those statics when the owning activity is finishing.
 */
package com.app.widget.viewflow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.BCApplication;
import com.app.DimenRes;
import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.model.Area;
import com.app.model.Dynamic;
import com.app.model.UserBase;
import com.app.widget.DynamicHeadHorizontal;
import com.base.util.Logger;
import com.base.util.text.UrlUtils;
import com.base.util.image.ImageOptions;
import com.base.widget.CannotRecycledImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import b.b.a.u.BitmapLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态信息详情顶部layout
 */
public class DynamicInfoTopLayout extends LinearLayout {
	/**
	 * Used as both width and height of the avatar bitmap request.
	 */
	private int headerHeight;
	private CannotRecycledImageView headPhoto;
	private TextView nicknameView,ageView,addressView,addTimeView,
	titleView,commentCountView,tagView;
	private ImageView bigImageView,sexView;
	/**
	 * These views are static, so updateZanCount and updateZanUser only reach the layout created
	 * most recently, and nothing once its screen is closed.
	 */
	private static boolean enabled = true;
	private static TextView zanCountView;
	private static DynamicHeadHorizontal engaHead;
	/**
	 * defaultRoundBitmap is shown in the avatar while the real image loads.
	 */
	private Bitmap defaultRoundBitmap = null,defaultHeadBitmap;
	
	public DynamicInfoTopLayout(Context context, Dynamic dynamic) {
		super(context);
		initViews(context,dynamic);
	}

	private void initViews(Context context,Dynamic dynamic) {
		setOrientation(VERTICAL);
		// Inflated without a parent and then added, so the later findViewById calls on this layout
		// reach the inflated views.
		View root = View.inflate(context, LayoutIds.dynamic_activity_top_layout, null);
		addView(root);
		headerHeight = (int) BCApplication.getInstance().getResources().getDimension(DimenRes.header_height);
		defaultRoundBitmap = BitmapFactory.decodeResource(getResources(), DrawableRes.default_head_round);
		defaultHeadBitmap = BitmapFactory.decodeResource(getResources(), DrawableRes.default_head);
		// Assigns the static strip, replacing any reference held from an earlier layout.
		engaHead = (DynamicHeadHorizontal) root.findViewById(ResourceIds.list_dynamic_top_horizontal_head);
		headPhoto = (CannotRecycledImageView) findViewById(ResourceIds.iv_dynamic_top_headphoto);
		nicknameView = (TextView) findViewById(ResourceIds.tv_dynamic_top_nickname);
		sexView = (ImageView) findViewById(ResourceIds.iv_dynamic_top_sex);
		ageView = (TextView) findViewById(ResourceIds.tv_dynamic_top_age);
		tagView = (TextView) findViewById(ResourceIds.tv_dynamic_top_tag);
		addressView = (TextView) findViewById(ResourceIds.tv_dynamic_top_address);
		addTimeView= (TextView) findViewById(ResourceIds.tv_dynamic_top_addtime);
		bigImageView = (ImageView) findViewById(ResourceIds.iv_dynamic_top_big_image);
		titleView = (TextView) findViewById(ResourceIds.tv_dynamic_top_title);
		// Also static; updateZanCount parses this view's text as the current count.
		zanCountView = (TextView) findViewById(ResourceIds.tv_dynamic_top_zan_count);
		commentCountView = (TextView) findViewById(ResourceIds.tv_dynamic_top_comment_count);
		bindData(context,dynamic);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Clears the statics only when the activity is finishing and the static still points to
		// this layout's own count view, so a newer layout on another screen keeps its references.
		if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()
				&& zanCountView == findViewById(ResourceIds.tv_dynamic_top_zan_count)) {
			zanCountView = null;
			engaHead = null;
		}
	}

	private void bindData(Context context,Dynamic dynamic) {
		List<UserBase> praiseUserList = dynamic.getPraiseUserList();
		// A null or empty like list clears the strip instead of showing stale heads.
		if(praiseUserList==null || praiseUserList.size() == 0){
			engaHead.clearHeads();
		}else{
			engaHead.setEngaUsers(praiseUserList);
			engaHead.showHeads();
		}
		UserBase publishUser = dynamic.getPublishUser();
		if(publishUser!=null) {
			 loadHeadImage(headPhoto,publishUser);
			 nicknameView.setText(publishUser.getNickName());
			 // Gender 0 gets the boy icon; every other value gets the girl icon.
			 if(publishUser.getGender()==0) {
				 sexView.setBackgroundResource(DrawableRes.yh_boy_icon);
			 }else {
				 sexView.setBackgroundResource(DrawableRes.yh_girl_icon);
			 }
			 ageView.setText(""+publishUser.getAge());
			 Area area = publishUser.getArea();
			 // The province name is written only when the city name is blank; the address row is
			 // then hidden whichever branch ran.
			 if(!UrlUtils.isBlank(area.getCityName())){
				 
			 }else{
				 String text = area.getProvinceName();
				 addressView.setText(text);
			 }
			 addressView.setVisibility(View.GONE);
		}
		addTimeView.setText(dynamic.getPublishTime());
		String topicTitle = dynamic.getTopicTitle();
		if(!UrlUtils.isBlank(topicTitle)){
			titleView.setText(topicTitle);
			titleView.setVisibility(View.VISIBLE);
		}else{
			titleView.setVisibility(View.GONE);
		}
		tagView.setText(dynamic.getUserType());
		zanCountView.setText(""+dynamic.getPraiseCount());
		// The comment count is the size of the comment list, shown as 0 when the list is null or
		// empty.
		if(dynamic.getCommentList()==null||dynamic.getCommentList().size()==0){
			commentCountView.setText(""+0);
		}else{
			commentCountView.setText(""+dynamic.getCommentList().size());
		}
		loadImage(context,bigImageView,dynamic.getImageUrl());
	}

	/**
	 * Runs only while the static enabled flag is true; any exception is printed and swallowed,
	 * leaving the list's headers as they were.
	 */
	public static void addHeader(ListView listView,Dynamic dynamic) {
		try {
			if(enabled) {
				LinearLayout layout = new DynamicInfoTopLayout(listView.getContext(),dynamic);
				layout.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				// Earlier headers of this class are removed first, so repeated calls leave a
				// single one.
				DynamicTopLayout.removeOldHeaders(listView, DynamicInfoTopLayout.class);
				listView.addHeaderView(layout);
			}
		} catch (Exception e) {
				e.printStackTrace();
		}
		
	}
	/**
	 * 加载用户头像
	 * @param headPhoto
	 */
	private void loadHeadImage(ImageView headPhoto,UserBase publishUser) {
		if(publishUser!=null){
			  this.headPhoto.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				}
			});
			String headThumbUrl = publishUser.getImage().getThumbnailUrl();
			// Only thumbnails whose URL starts with "http" (which also covers "https") are loaded;
			// otherwise the method returns and the avatar keeps its current image.
			if (UrlUtils.isBlank(headThumbUrl) || !headThumbUrl.startsWith("http")) {
				return;
			} else {
				headPhoto.setImageBitmap(defaultRoundBitmap);
				// The URL goes into the tag before the request starts.
				headPhoto.setTag(headThumbUrl);
				int width = headerHeight;
				int height = headerHeight;
				// Asks the loader for a circular bitmap of headerHeight by headerHeight.
				boolean isCircle = true;
				BitmapLoader loader = BCApplication.getInstance().getImageLoader();
				BitmapLoader.ImageListener target = ImageOptions.forView(headPhoto);
				loader.get(headThumbUrl, target, width, height, isCircle);
			}
		}
	}
	/**
	 * 更新点过赞的用户头像列表
	 * @param isSucceed ：1代表点赞，0代表取消点赞
	 */
	public static void updateZanUser(int isSucceed) {
		Logger.log("Test", "updateZanUser--isSucceed:"+isSucceed);
		if(engaHead == null){
			return;
		}
		// Value 1 means liked: the current user is put at the front, so [B, C] becomes [me, B, C].
		// Any other value is handled as an unlike.
		if(isSucceed == 1){
			List<UserBase> engaUsers = engaHead.getEngaUsers();
			List<UserBase> temp = new ArrayList<UserBase>();
			UserBase copy = BCApplication.getInstance().getCurrentUser();
			temp.add(copy);
			if(engaUsers!=null && engaUsers.size()!=0){
				temp.addAll(engaUsers);
			}
			engaHead.clearHeads();
			engaHead.setEngaUsers(temp);
			engaHead.showHeads();
			temp.clear();
		}else{
			List<UserBase> engaUsers = engaHead.getEngaUsers();
			List<UserBase> temp = new ArrayList<UserBase>();
			if(engaUsers!=null && engaUsers.size()!=0){
				// Removes only the first entry whose id equals the current user's id, stopping the
				// loop at once; the strip is then rebuilt from what remains, and an empty or null
				// list changes nothing.
				for(UserBase u : engaUsers){
					if(u.getId().equals(BCApplication.getInstance().getCurrentUser().getId())){
						engaUsers.remove(u);
						break;
					}
				}
				temp.addAll(engaUsers);
				engaHead.clearHeads();
				engaHead.setEngaUsers(temp);
				engaHead.showHeads();
			}
		}
	}
	/**
	 * An http URL shows the view and loads it center-cropped, with the default head as placeholder
	 * and error image; anything else hides the view.
	 */
	private void loadImage(Context context, ImageView imageView, String imageUrl) {
		if (!UrlUtils.isBlank(imageUrl) && imageUrl.startsWith("http")) {
			imageView.setVisibility(View.VISIBLE);
			Glide.with(context).load(imageUrl).dontAnimate().placeholder(DrawableRes.default_head)
			.error(DrawableRes.default_head).transform(new CenterCrop()).into(imageView);
		}else{
			imageView.setVisibility(View.GONE);
		}
	}
	/**
	 * 更新赞数目
	 * @param isSucceed 1 点赞成功
	 */
	public static void updateZanCount(int isSucceed) {
		// Returns when no header is alive, for example after the owning activity finished.
		if(zanCountView == null){
			return;
		}
		String temp = zanCountView.getText().toString().trim();
		if(isSucceed == 1){
			// A like adds one to the shown number, for example "5" becomes "6".
			zanCountView.setText(""+(Integer.parseInt(temp)+1));
		}else{
			// An unlike subtracts one but never goes below zero: "0" becomes -1, which is reset to
			// "0".
			temp = ""+(Integer.parseInt(temp)-1);
			if(Integer.parseInt(temp)<0){
				temp = "0";
			}
			zanCountView.setText(temp);
		}
		// The liker strip is updated after the number, with the same flag.
		updateZanUser(isSucceed);
	}
}
