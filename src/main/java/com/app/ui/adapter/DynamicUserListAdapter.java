/*
 * Binds DynamicTopic posts to the same dynamic_topic_list_item rows for DynamicUserListActivity.
 * Each row shows the publisher's photo, name, sex, age and place, the post's time, title, tag,
 * comment preview, counts and optional big image. Batches are appended with setData and removed
 * with clearData. updateDynamicTopicZan hands over one replacement topic that getView draws in
 * place of the list entry with the same dynamic id. Zan and comment icon taps go to the activity's
 * onClick, with the row's topic as the tapped view's tag.
 */
package com.app.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.BCApplication;
import com.app.DimenRes;
import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.model.Area;
import com.app.model.DynamicComment;
import com.app.model.DynamicTopic;
import com.app.model.UserBase;
import com.app.ui.activity.DynamicUserListActivity;
import com.app.widget.viewflow.DynamicTopicCommentLayout;
import com.base.util.image.ImageOptions;
import com.base.util.text.UrlUtils;
import com.base.widget.CannotRecycledImageView;

import java.util.ArrayList;
import java.util.List;

public class DynamicUserListAdapter extends BaseAdapter {
	private List<DynamicTopic> dynamicLists;
	private DynamicUserListActivity activity;
	private int userImgWh;
	private final Bitmap defaultBitmap;
	/**
	 * The square default photo, decoded once and used as the big image's placeholder while it
	 * loads.
	 */
	private final Bitmap defaultBigBitmap;
	/**
	 * Pending replacement topic: set by updateDynamicTopicZan, consumed and reset to null by the
	 * first getView whose topic shares its dynamic id; the backing list keeps its original entry.
	 */
	private DynamicTopic dynamicTopicUpdate;
	
	public DynamicUserListAdapter(DynamicUserListActivity activity){
		this.activity=activity;
		// Truncated from the float pixel dimension, e.g. 96.5 becomes 96, and used as both width
		// and height of head photo requests.
		userImgWh = (int) BCApplication.getInstance().getResources().getDimension(DimenRes.header_height);
		this.dynamicLists = new ArrayList<DynamicTopic>();
		defaultBitmap = BitmapFactory.decodeResource(activity.getResources(), DrawableRes.default_head_round);
		defaultBigBitmap = BitmapFactory.decodeResource(activity.getResources(), DrawableRes.default_head);
	}
	
	/**
	 * For a non-blank value starting with "http", the view is made visible, reset to the default
	 * big bitmap so a recycled row drops the previous post's picture, tagged with the URL and
	 * handed to the app image loader with zero width and height and false; other values hide the
	 * view.
	 */
	private void setBigImage(ImageView iv_image,String userImage){
		if(!UrlUtils.isBlank(userImage)&&userImage.startsWith("http")){
			iv_image.setVisibility(View.VISIBLE);
			iv_image.setImageBitmap(defaultBigBitmap);
			iv_image.setTag(userImage);
			BCApplication.getInstance().getImageLoader().get(userImage, ImageOptions.forView(iv_image), 0,0, false);
		}else{
			iv_image.setVisibility(View.GONE);
		}
	}
	
	/**
	 * The round default bitmap is set before the request so a reused row never shows the previous
	 * publisher while the thumbnail loads; the request is made only for URLs starting with "http",
	 * at userImgWh square.
	 */
	private void setUserHeadPhoto(ImageView iv_image,UserBase user){
		if(user!=null){
			String imageStr = user.getImage().getThumbnailUrl();
			iv_image.setImageBitmap(defaultBitmap);
			iv_image.setTag(imageStr);
			if(imageStr.startsWith("http")&&!UrlUtils.isBlank(imageStr)){
				BCApplication.getInstance().getImageLoader().get(imageStr, ImageOptions.forView(iv_image), userImgWh,userImgWh, true);
			}
		}
	}
	
	/**
	 * Empties the list; since setData appends, a reload needs this call first to avoid duplicated
	 * rows.
	 */
	public void clearData() {
		dynamicLists.clear();
	}

	@Override
	public int getCount() {
		return dynamicLists.size();
	}

	@Override
	public Object getItem(int position) {
		return dynamicLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Returns the position, so ids belong to row slots, not to topics.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 我们不再每次都创建新的ViewHolder实例，而是会复用之前创建的实例，
		ViewHolder viewHolder = null;
		// With no view to reuse, the row is inflated and its children looked up once into a
		// ViewHolder kept as the row's tag; reused rows fetch that holder instead.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(activity, LayoutIds.dynamic_topic_list_item, null);
			viewHolder.iv_userImage=(CannotRecycledImageView)convertView.findViewById(ResourceIds.iv_dynamic_topic_item_headphoto);
			viewHolder.tv_name=(TextView)convertView.findViewById(ResourceIds.tv_dynamic_topic_item_nickname);
			viewHolder.iv_sex=(ImageView)convertView.findViewById(ResourceIds.iv_dynamic_topic_item_sex);
			viewHolder.tv_age=(TextView)convertView.findViewById(ResourceIds.tv_dynamic_topic_item_age);
			viewHolder.tv_tag=(TextView)convertView.findViewById(ResourceIds.tv_dynamic_topic_item_tag);
			viewHolder.tv_address=(TextView)convertView.findViewById(ResourceIds.tv_dynamic_topic_item_address);
			viewHolder.tv_time=(TextView)convertView.findViewById(ResourceIds.tv_dynamic_topic_item_addtime);
			viewHolder.iv_big_image=(ImageView)convertView.findViewById(ResourceIds.iv_dynamic_topic_item_big_image);
			viewHolder.tv_title=(TextView)convertView.findViewById(ResourceIds.tv_dynamic_topic_item_des);
			viewHolder.tv_comment_title=(TextView)convertView.findViewById(ResourceIds.tv_dynamic_topic_item_comment_title);
			viewHolder.ll_comment=(DynamicTopicCommentLayout)convertView.findViewById(ResourceIds.ll_dynamic_topic_item_comment);
			viewHolder.iv_zan_icon=(ImageView)convertView.findViewById(ResourceIds.iv_dynamic_topic_item_zan);
			viewHolder.tv_zan_num=(TextView)convertView.findViewById(ResourceIds.tv_dynamic_topic_item_zan_count);
			viewHolder.iv_comment_icon=(ImageView)convertView.findViewById(ResourceIds.iv_dynamic_topic_item_comment);
			viewHolder.tv_comment_num=(TextView)convertView.findViewById(ResourceIds.tv_dynamic_topic_item_count);

			convertView.setTag(viewHolder);
		} else {
			// 以前创建好的viewholder
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		DynamicTopic dynamicTopic = dynamicLists.get(position);
		// A matching dynamic id swaps in the replacement for this bind and clears it, so later
		// draws of the row show the list entry again; a replacement that matches no drawn row
		// remains pending.
		if (dynamicTopicUpdate != null) {
			if (dynamicTopic.getDynamicId().equals(dynamicTopicUpdate.getDynamicId())) {
				dynamicTopic = dynamicTopicUpdate;
				dynamicTopicUpdate = null;
			}
		}
		List<DynamicComment> commentList =  dynamicTopic.getCommentList();
		// A null or empty comment list hides the preview block; any comments are passed to it in
		// full.
		if(null==commentList||commentList.size()==0){
			viewHolder.ll_comment.setVisibility(View.GONE);
		}else{
			viewHolder.ll_comment.setVisibility(View.VISIBLE);
			viewHolder.ll_comment.setComments(commentList);
		}
		
		UserBase user = dynamicTopic.getPublishUser();
		// Publisher views are filled only when the topic has a publisher.
		if(null!=user){
			setUserHeadPhoto(viewHolder.iv_userImage,user);
			viewHolder.tv_name.setText(user.getNickName());
			// Gender 0 selects yh_boy_icon and any other value yh_girl_icon.
			if(user.getGender()==0){
				viewHolder.iv_sex.setBackgroundResource(DrawableRes.yh_boy_icon);
			}else{
				viewHolder.iv_sex.setBackgroundResource(DrawableRes.yh_girl_icon);
			}
			viewHolder.tv_age.setText(""+user.getAge());
			Area area = user.getArea();
			// Shows the city name, or the province name when the city is blank.
			if(UrlUtils.isBlank(area.getCityName())){
				viewHolder.tv_address.setText(area.getProvinceName());
			}else{
				viewHolder.tv_address.setText(area.getCityName());
			}
		}
		viewHolder.tv_time.setText(dynamicTopic.getPublishTime());
		String infoStr = dynamicTopic.getTopicTitle();
		if(!UrlUtils.isBlank(infoStr)){
			viewHolder.tv_title.setText(dynamicTopic.getTopicTitle());
			viewHolder.tv_title.setVisibility(View.VISIBLE);
		}else{
			viewHolder.tv_title.setVisibility(View.GONE);
		}
		viewHolder.tv_tag.setText(dynamicTopic.getUserType());
		// The same comment count is written both to the comment title and to the counter by the
		// comment icon.
		viewHolder.tv_comment_title.setText(dynamicTopic.getCommentCount()+"");
		// isPraise 0 shows dynamic_zan_d; any non-zero value shows dynamic_zan_p.
		if(dynamicTopic.getIsPraise()==0){
			viewHolder.iv_zan_icon.setBackgroundResource(DrawableRes.dynamic_zan_d);
		}else{
			viewHolder.iv_zan_icon.setBackgroundResource(DrawableRes.dynamic_zan_p);
		}
		viewHolder.tv_zan_num.setText(dynamicTopic.getPraiseCount()+"");
		viewHolder.tv_comment_num.setText(dynamicTopic.getCommentCount()+"");
		setBigImage(viewHolder.iv_big_image,dynamicTopic.getImageUrl());
		
		// The drawn topic is set as the icon's tag, so the shared activity.onClick can reach it
		// through v; the comment icon is set up the same way.
		viewHolder.iv_zan_icon.setTag(dynamicTopic);
		viewHolder.iv_zan_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.onClick(v);
			}
		});
		
		viewHolder.iv_comment_icon.setTag(dynamicTopic);
		viewHolder.iv_comment_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.onClick(v);
			}
		});
		// Records the drawn topic, possibly the replacement, on the holder attached to the row.
		viewHolder.dynamicTopic=dynamicTopic;
		return convertView;
	}

	/**
	 * Adds to the end of the current list; the list view refreshes only after
	 * notifyDataSetChanged.
	 */
	public void setData(List<DynamicTopic> drList) {
		this.dynamicLists.addAll(drList);
	}
	
	/**
	 * Only stores the replacement; it is shown when the matching row is next drawn.
	 */
	public void updateDynamicTopicZan(DynamicTopic dynamicTopic){
		this.dynamicTopicUpdate = dynamicTopic;
	}

	/**
	 * Cached child views of one row, reached through the row's tag.
	 */
	public static class ViewHolder {

		CannotRecycledImageView iv_userImage;
		TextView tv_name;
		ImageView iv_sex;
		TextView tv_age;
		TextView tv_tag;
		TextView tv_address;
		TextView tv_time;
		ImageView iv_big_image;
		TextView tv_title;
		TextView tv_comment_title;
		DynamicTopicCommentLayout ll_comment;
		ImageView iv_zan_icon;
		TextView tv_zan_num;
		ImageView iv_comment_icon;
		TextView tv_comment_num;
		
		//保存数据
		public DynamicTopic dynamicTopic;
	}

}
