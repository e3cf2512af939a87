/*
 * Backs the photo list of MyPhotoActivity. A placeholder Image whose state is -1 shows a bundled
 * add-photo bitmap, and every other item loads its image URL through ImageLoader. setData puts one
 * placeholder in front of the given photos, and setUploadPhoto appends another at the end. Only
 * removeImage refreshes the view itself, so callers of setData, setUploadPhoto and clearData must
 * call notifyDataSetChanged afterwards.
 */
package com.app.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.model.Image;
import com.app.ui.activity.MyPhotoActivity;
import com.app.util.ImageLoader;
import com.base.util.text.UrlUtils;

import java.util.ArrayList;
import java.util.List;

public class MyPhotoAdapter extends BaseAdapter {

	private MyPhotoActivity activity;
	private List<Image> photos;

	/**
	 * Decoded once in the constructor and reused by every placeholder cell, so rebinding a
	 * placeholder never decodes the resource again.
	 */
	private final Bitmap addPhotoBitmap;

	public MyPhotoAdapter(MyPhotoActivity activity) {
		this.activity = activity;
		this.photos = new ArrayList<Image>();
		addPhotoBitmap = BitmapFactory.decodeResource(activity.getResources(), DrawableRes.addphotos);
	}

	/**
	 * 用户头像
	 */
	private void setUserHeadPhoto(ImageView userHeadPhoto, Image image) {
		// A null image or a blank URL returns without touching the view, so it keeps whatever it
		// was already showing.
		if (image != null) {
			String thumbnailUrl = image.getImageUrl();//原图
			if (!UrlUtils.isBlank(thumbnailUrl)) {
				ImageLoader.getInstance().display(activity, userHeadPhoto, thumbnailUrl);
			}
		}
	}

	/**
	 * The list is emptied without notifying the view; follow with notifyDataSetChanged.
	 */
	public void clearData() {
		photos.clear();
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List<Image> getPhotoList() {
		return photos;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A row is inflated only when there is no view to recycle, and its child views are found
		// once and cached in the tag holder.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(activity, LayoutIds.my_photo_item, null);
			holder.userPhoto = (ImageView) convertView.findViewById(ResourceIds.iv_my_photo_item);
			holder.ll_my_photo_item_examine = (LinearLayout) convertView.findViewById(ResourceIds.ll_my_photo_item_examine);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Image image = photos.get(position);
		if (image != null) {
			// State -1 marks the placeholder built by setData or setUploadPhoto.
			if (image.getState() == -1) {
				holder.userPhoto.setImageBitmap(addPhotoBitmap);
			} else {
				setUserHeadPhoto(holder.userPhoto, image);
			}
			// The overlay layout is shown only when getIsMain() is 10; any other value hides it,
			// so a recycled row never keeps a stale overlay.
			if (image.getIsMain() == 10) {
				//审核中
				holder.ll_my_photo_item_examine.setVisibility(View.VISIBLE);
			} else {
				holder.ll_my_photo_item_examine.setVisibility(View.GONE);
			}
			holder.image = image;
		}
		return convertView;
	}

	/**
	 * Removes the first element equal to the argument and refreshes the view at once.
	 */
	public void removeImage(Image image) {
		this.photos.remove(image);
		notifyDataSetChanged();
	}

	/**
	 * The placeholder goes in before the given photos, so it sits at position 0 when the list
	 * starts empty; for example, three photos give a count of 4 with the add cell first. Calling
	 * again without clearData adds a second placeholder.
	 */
	public void setData(List<Image> photos) {
		//设置添加按钮样式
		Image addImage = new Image();
		addImage.setState(-1);
		this.photos.add(addImage);
		this.photos.addAll(photos);
	}
	
	//追加一个添加照片的占位项
	public void setUploadPhoto(){
		Image image = new Image();
		image.setState(-1);
		this.photos.add(image);
	}

	public static class ViewHolder {
		ImageView userPhoto;
		LinearLayout ll_my_photo_item_examine;
		public Image image;
	}

}
