/*
 * Lists SeeMe entries as a grid of head thumbnails. Each thumbnail is requested through the
 * application's BitmapLoader at a square size taken from a dimension resource. getView first shows
 * a shared default head and then starts the load, so rows with no usable URL keep the default. The
 * current user is read once at construction and is only stored and exposed through getMyInfo and
 * setMyInfo; binding does not use it.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import b.b.a.u.BitmapLoader;

import com.app.BCApplication;
import com.app.DimenRes;
import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.model.Image;
import com.app.model.SeeMe;
import com.app.model.User;
import com.app.model.UserBase;
import com.base.util.text.UrlUtils;
import com.base.util.image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class MySpaceVistAdapter extends BaseAdapter {

	private Context activity;
	private List<SeeMe> photos;
	private User myInfo;

	/**
	 * Decoded once and shared by every row, both as the reset image in getView and while a
	 * thumbnail is loading.
	 */
	private final Bitmap defaultBitmap;
	/**
	 * Square target size in pixels, read from the w_60 dimension and passed to the loader as both
	 * width and height.
	 */
	private int userImgWh;

	public MySpaceVistAdapter(Context activity) {
		this.activity = activity;
		this.myInfo = BCApplication.getInstance().getCurrentUser();
		// getDimension returns a float, so the cast drops any fractional pixel.
		userImgWh = (int) BCApplication.getInstance().getResources().getDimension(DimenRes.w_60);
		this.photos = new ArrayList<SeeMe>();
		defaultBitmap = BitmapFactory.decodeResource(this.activity.getResources(), DrawableRes.default_head);
	}

	/**
	 * 用户头像
	 */
	private void setUserHeadPhoto(ImageView userHeadPhoto, SeeMe seeMe) {
		// The method walks SeeMe to UserBase to Image. A null at any step, or a thumbnail URL that
		// is blank or does not start with "http", returns without a request and leaves the default
		// head set by getView.
		if (seeMe != null) {
			UserBase userBase = seeMe.getUserBase();
			if (userBase != null) {
				Image image = userBase.getImage();
				if (image != null) {
					String thumbnailUrl = image.getThumbnailUrl();
					if (!UrlUtils.isBlank(thumbnailUrl) && thumbnailUrl.startsWith("http")) {
						// The view is tagged with the URL being requested and shows the default
						// head until the loader delivers the result to the listener made by
						// ImageOptions.forView.
						userHeadPhoto.setTag(thumbnailUrl);
						userHeadPhoto.setImageBitmap(defaultBitmap);
						BitmapLoader imageLoader = BCApplication.getInstance().getImageLoader();
						BitmapLoader.ImageListener imageOptions = ImageOptions.forView(userHeadPhoto);
						imageLoader.get(thumbnailUrl, imageOptions, userImgWh, userImgWh, false);
					}
				}
			}
		}
	}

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

	public User getMyInfo() {
		return myInfo;
	}

	public List<SeeMe> getPhotoList() {
		return photos;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(activity, LayoutIds.space_photo_item, null);
			holder.userPhoto = (ImageView) convertView.findViewById(ResourceIds.iv_space_photo_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		SeeMe seeMe = photos.get(position);
		if (seeMe != null) {
			// Resetting to the default before loading stops a recycled row from showing the
			// previous visitor while the new thumbnail loads or when it has no URL.
			holder.userPhoto.setImageBitmap(defaultBitmap);
			setUserHeadPhoto(holder.userPhoto, seeMe);
			// The bound SeeMe is kept in the holder so code holding the row's tag can reach it.
			holder.image = seeMe;
		}

		return convertView;
	}

	/**
	 * Appends after the existing entries without notifying the view.
	 */
	public void setData(List<SeeMe> photos) {
		this.photos.addAll(photos);
	}

	public void setMyInfo(User myInfo) {
		this.myInfo = myInfo;
	}

	public static class ViewHolder {
		ImageView userPhoto;
		public SeeMe image;
	}

}
