/*
 * Lists comments on a post, each with a round avatar, nickname, time and text. getView inflates a
 * row once and caches its views in a ViewHolder tag. Each bind first resets the avatar to a
 * default bitmap and clears the name, then fills them from the comment's user, and setImageByUrl
 * starts a remote avatar load through the application image loader. Comments whose open flag is
 * "1" show a fixed whisper string instead of their text and keep the default avatar.
 */
package com.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.app.ResourceIds;
import com.app.LayoutIds;
import com.app.StringRes;
import com.app.model.DynamicComment;
import com.app.model.UserBase;
import com.base.util.text.UrlUtils;
import com.base.util.image.ImageOptions;

import java.util.List;

public class DynamicCommentListAdapter extends BaseAdapter{

	private List<DynamicComment> dynamicComments;
	private Context context;
	private Bitmap defaultImage;
	private int imageWidht;
	private int imageHeight;


	public DynamicCommentListAdapter(List<DynamicComment> dynamicComments,Activity activity) {
		this.dynamicComments = dynamicComments;
		// The application context outlives the activity, so holding it here does not keep the
		// activity alive.
		this.context = activity.getApplicationContext();
		this.imageWidht = (int)activity.getResources().getDimension(DimenRes.yf_advertise_img_height);
        this.imageHeight = (int)activity.getResources().getDimension(DimenRes.yf_advertise_img_height);
		// Decoded once and shared by every row as both the placeholder and the error image.
		this.defaultImage = BitmapFactory.decodeResource(activity.getResources(), DrawableRes.default_head_round);
	}
	
    
	//清除该用户下所有动态评论
	public void clearDynamicComments() {
		if (dynamicComments!=null) {
			dynamicComments.clear();
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return dynamicComments.size();
	}

	@Override
	public Object getItem(int position) {
		return dynamicComments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int positon, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			convertView = View.inflate(context, LayoutIds.dynamic_comment_list_item, null);
			holder = new ViewHolder();
			holder.iv_head = (ImageView)convertView.findViewById(ResourceIds.iv_dynamic_comment_item_headphoto);
			holder.tv_name = (TextView)convertView.findViewById(ResourceIds.tv_dynamic_comment_item_name);
			holder.tv_time = (TextView)convertView.findViewById(ResourceIds.tv_dynamic_comment_item_time);
			holder.tv_content = (TextView)convertView.findViewById(ResourceIds.tv_dynamic_comment_item_content);
			convertView.setTag(holder);
		}
		else{
			holder = (ViewHolder)convertView.getTag();
		}
		// An empty list skips binding and returns the row unchanged.
		if ( dynamicComments != null && dynamicComments.size() >0) {
			DynamicComment dynamicComment = dynamicComments.get(positon);
			if(null != dynamicComment){
				UserBase userBase = dynamicComment.getUserBase();
				// Reset first because a recycled row would otherwise still show the previous
				// comment's avatar and name.
				holder.iv_head.setImageBitmap(defaultImage);
				holder.tv_name.setText("");
				if(null != userBase){
					String url = userBase.getImage().getThumbnailUrl();
					// The nickname is set only when the user has a non-blank thumbnail URL;
					// otherwise the name stays empty.
					if (!UrlUtils.isBlank(url)) {
						setImageByUrl(dynamicComment,holder.iv_head,url);
						holder.tv_name.setText(userBase.getNickName().trim());
					}
				}
				if ("1".equals(dynamicComment.getIsOpen())) {
					holder.tv_content.setText(""+context.getString(StringRes.str_whispered_to_him));
				}
				else {
					holder.tv_content.setText(dynamicComment.getContent());
				}

				holder.tv_time.setText(dynamicComment.getAddTime());
				holder.dynamicComment = dynamicComment;
			}
		}		
		return convertView;
	}

	/**
	 * 
	 * Title: setDynamicComments<br>
	 * Description:追加数据
	 * @param dynamicComments 传递的参数
	 */
	public void setDynamicComments(List<DynamicComment> dynamicComments) {
	    // Appends to the current list rather than replacing it; no redraw is requested here.
	    this.dynamicComments.addAll(dynamicComments);
	}
	
	/**
	 * 图片的加载
	 * @param dynamicComment
	 * @param imageView
	 * @param ImageUrl
	 */
	public void setImageByUrl(DynamicComment dynamicComment,ImageView imageView, String ImageUrl) {
		// URLs not starting with http are ignored, which leaves the default avatar. The URL is
		// stored as the view tag before loading, and comments with open flag "1" skip the network
		// load entirely.
		if (ImageUrl.startsWith("http")) {
			imageView.setTag(ImageUrl);
			if (!"1".equals(dynamicComment.getIsOpen())) {
				BCApplication.getInstance().getImageLoader()
                        .get(ImageUrl, ImageOptions.forView(imageView, defaultImage, defaultImage), imageWidht, imageHeight, true);
			}

		}

	}
	
	static public class ViewHolder {
		
		ImageView iv_head;
		TextView tv_name;
		TextView tv_time;
		TextView tv_content;
		public DynamicComment dynamicComment;
	}
	
	
	
}
