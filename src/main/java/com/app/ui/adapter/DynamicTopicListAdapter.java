/*
 * Binds a growing list of DynamicTopic posts to rows for DynamicTopicListActivity. Each reused row
 * is filled with the publisher's photo, name, sex, age and place, the post's time, title, tag,
 * comment preview, counts and optional big image. setData appends batches and clearData empties
 * the list. getView reads each row's topic by position and may swap in a single pending
 * replacement given to updateDynamicTopicZan. Taps on the zan and comment icons all go to the
 * activity's onClick, with the row's topic stored as the tapped view's tag.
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
import com.app.ui.activity.DynamicTopicListActivity;
import com.app.widget.viewflow.DynamicTopicCommentLayout;
import com.base.util.image.ImageOptions;
import com.base.util.text.UrlUtils;
import com.base.widget.CannotRecycledImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.ArrayList;
import java.util.List;

public class DynamicTopicListAdapter extends BaseAdapter {
	private List<DynamicTopic> dynamicLists;
	private DynamicTopicListActivity activity;
	private int userImgWh;
	/**
	 * Decoded once in the constructor and shared by every row as the head photo placeholder, so
	 * rows never decode the resource themselves.
	 */
	private final Bitmap defaultBitmap;
	private final Bitmap defaultBigBitmap;
	/**
	 * One-shot replacement for a single topic: set by updateDynamicTopicZan, used by the next
	 * getView whose topic has the same dynamic id, then reset to null; the list entry itself is
	 * left as it was.
	 */
	private DynamicTopic dynamicTopicUpdate;
	
	public DynamicTopicListAdapter(DynamicTopicListActivity activity){
		this.activity=activity;
		// The dimension is a float in pixels and the cast truncates it, e.g. 96.5 becomes 96; this
		// one square size is requested for every head photo.
		userImgWh = (int) BCApplication.getInstance().getResources().getDimension(DimenRes.header_height);
		this.dynamicLists = new ArrayList<DynamicTopic>();
		defaultBitmap = BitmapFactory.decodeResource(activity.getResources(), DrawableRes.default_head_round);
		defaultBigBitmap = BitmapFactory.decodeResource(activity.getResources(), DrawableRes.default_head);
	}
	
	/**
	 * Shows the post image only for a non-blank value starting with "http", loading it through
	 * Glide with default_head as both placeholder and error image, cropped to fill the view; any
	 * other value hides the view, so a recycled row never keeps an earlier post's image visible.
	 */
	private void setBigImage(ImageView iv_image,String userImage){
		if(!UrlUtils.isBlank(userImage)&&userImage.startsWith("http")){
			iv_image.setVisibility(View.VISIBLE);
			Glide.with(activity).load(userImage)
					.dontAnimate()
					.placeholder(DrawableRes.default_head)
					.error(DrawableRes.default_head)
					.transform(new CenterCrop())
					.into(iv_image);
		}else{
			iv_image.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Resets the view to the round default bitmap first, so a recycled row does not show the
	 * previous publisher's photo while the new one loads, then requests the thumbnail at userImgWh
	 * by userImgWh only when its URL starts with "http".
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
	 * Only empties the backing list; because setData appends, a fresh load needs this call first.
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
		// The id is just the position, so it follows the row slot rather than the topic when items
		// shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 我们不再每次都创建新的ViewHolder实例，而是会复用之前创建的实例，
		ViewHolder viewHolder = null;
		// A null convertView means there is no row to reuse, so the layout is inflated and its
		// child views looked up once, kept in a ViewHolder stored as the row's tag and read back
		// on later calls.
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
		// When a replacement is pending and this row's topic has the same id, the replacement is
		// drawn and the field cleared, so it applies to this one bind; a replacement whose id
		// matches no drawn row stays pending.
		if (dynamicTopicUpdate != null) {
			if (dynamicTopic.getDynamicId().equals(dynamicTopicUpdate.getDynamicId())) {
				dynamicTopic = dynamicTopicUpdate;
				dynamicTopicUpdate = null;
			}
		}
		List<DynamicComment> commentList =  dynamicTopic.getCommentList();
		// Both a null and an empty comment list hide the preview block; otherwise the block
		// receives the whole list.
		if(null==commentList||commentList.size()==0){
			viewHolder.ll_comment.setVisibility(View.GONE);
		}else{
			viewHolder.ll_comment.setVisibility(View.VISIBLE);
			viewHolder.ll_comment.setComments(commentList);
		}
		
		UserBase user = dynamicTopic.getPublishUser();
		// The publisher's photo, name, sex, age and place are set only when the topic has a
		// publisher.
		if(null!=user){
			setUserHeadPhoto(viewHolder.iv_userImage,user);
			viewHolder.tv_name.setText(user.getNickName());
			// Gender 0 selects yh_boy_icon; every other value selects yh_girl_icon.
			if(user.getGender()==0){
				viewHolder.iv_sex.setBackgroundResource(DrawableRes.yh_boy_icon);
			}else{
				viewHolder.iv_sex.setBackgroundResource(DrawableRes.yh_girl_icon);
			}
			viewHolder.tv_age.setText(""+user.getAge());
			Area area = user.getArea();
			// A blank city name falls back to the province name, e.g. city "" and province "Hubei"
			// shows "Hubei".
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
		// The comment title and the counter beside the comment icon both show the same comment
		// count.
		viewHolder.tv_comment_title.setText(dynamicTopic.getCommentCount()+"");
		// An isPraise of 0 shows dynamic_zan_d; any other value shows dynamic_zan_p.
		if(dynamicTopic.getIsPraise()==0){
			viewHolder.iv_zan_icon.setBackgroundResource(DrawableRes.dynamic_zan_d);
		}else{
			viewHolder.iv_zan_icon.setBackgroundResource(DrawableRes.dynamic_zan_p);
		}
		viewHolder.tv_zan_num.setText(dynamicTopic.getPraiseCount()+"");
		viewHolder.tv_comment_num.setText(dynamicTopic.getCommentCount()+"");
		setBigImage(viewHolder.iv_big_image,dynamicTopic.getImageUrl());
		
		// The topic drawn here, possibly the replacement, becomes the icon's tag, so
		// activity.onClick can reach it through v; the comment icon below uses the same pattern
		// and the same handler.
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
		// Keeps the drawn topic on the holder, reachable through the row view's tag.
		viewHolder.dynamicTopic=dynamicTopic;
		return convertView;
	}

	/**
	 * Appends rather than replaces; nothing here notifies the list view, so new rows appear after
	 * notifyDataSetChanged is called.
	 */
	public void setData(List<DynamicTopic> drList) {
		this.dynamicLists.addAll(drList);
	}
	
	/**
	 * Triggers no redraw itself; the replacement is used at the next getView of the row with the
	 * same id.
	 */
	public void updateDynamicTopicZan(DynamicTopic dynamicTopic){
		this.dynamicTopicUpdate = dynamicTopic;
	}

	/**
	 * Holds a row's child views so a reused row skips the findViewById lookups.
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
