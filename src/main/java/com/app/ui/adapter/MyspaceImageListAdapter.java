package com.app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import b.b.a.u.BitmapLoader;

import com.app.BCApplication;
import com.app.DimenRes;
import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.model.Image;
import com.app.ui.adapter.viewholder.SpaceImageListViewHolder;
import com.app.view.holder.SimpleViewHolder;
import com.base.util.Logger;
import com.base.util.text.UrlUtils;
import com.base.util.image.ThumbnailDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的个人相册展示
 *
 */
public class MyspaceImageListAdapter extends BaseRecyclerAdapter {

	/**
	 * Holds its own copy of the constructor list; single additions go to the front and list
	 * additions go to the end.
	 */
	private List<Image> listImage;

	/**
	 * Target thumbnail size in pixels. Both fields are read from the
	 * my_space_new_list_image_item_width dimension.
	 */
	private int defaultWidth = 0;
	private int defaultHeight = 0;

	/**
	 * Overlay drawable stacked above the thumbnails of items whose getIsMain() is 10.
	 */
	private Drawable checkImg = null;

	public MyspaceImageListAdapter(List<Image> newStickersList, Context context) {
		if (listImage == null) {
			listImage = new ArrayList<Image>();
		}
		// Copies the entries, so later changes to the caller's list do not affect this adapter.
		listImage.addAll(newStickersList);

		defaultWidth = (int) context.getResources().getDimension(DimenRes.my_space_new_list_image_item_width);
		defaultHeight = (int) context.getResources().getDimension(DimenRes.my_space_new_list_image_item_width);
		checkImg = context.getResources().getDrawable(DrawableRes.check_album_g);
	}

	public void addListImage(Image newSticker) {
		if (listImage == null) {
			listImage = new ArrayList<Image>();
		}
		// A null item is ignored rather than inserted.
		if (newSticker == null) {
			return;
		}
		// Index 0 puts the newest item first. The method does not notify the view.
		listImage.add(0, newSticker);
	}

	public void addListImage(List<Image> newStickersList) {
		if (listImage == null) {
			listImage = new ArrayList<Image>();
		}
		if (newStickersList == null) {
			return;
		}
		// Appended at the end, with no notification.
		listImage.addAll(newStickersList);
	}

	public void clearData() {
		if (listImage != null) {
			listImage.clear();
		}
	}

	@Override
	public int getItemCount() {
		return listImage != null ? listImage.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		// Binding happens only for SpaceImageListViewHolder holders and only when the image has a
		// non-blank thumbnail URL; otherwise the holder keeps its previous content.
		if (listImage != null && listImage.size() > 0) {
			if (holder instanceof SpaceImageListViewHolder) {
				final SpaceImageListViewHolder viewHolder = (SpaceImageListViewHolder) holder;
				final Image image = listImage.get(position);
				if (image != null) {
					String thumbnailUrl = image.getThumbnailUrl();
					if (!UrlUtils.isBlank(thumbnailUrl)) {
						if (Logger.enabled) {
							Logger.log("position === " + position + " >> image.getIsMain()=============" + image.getIsMain());
							Logger.log("position === " + position + " >> thumbnailUrl =========onBindViewHolder============="
									+ thumbnailUrl);
						}
						// The tag is set before any load starts, because the listener in getBitmap
						// applies or retries only while the view's tag still equals this URL.
						viewHolder.imageView.setTag(thumbnailUrl);
						if (image.getIsMain() == 10) {
							viewHolder.imageView.setImageResource(DrawableRes.check_album_g);
							// URLs with any other prefix are treated as local paths and decoded
							// synchronously at defaultWidth by defaultWidth.
							if (thumbnailUrl.startsWith("http://")) {
								getBitmap(viewHolder.imageView, thumbnailUrl, true, true);
							} else {
								Bitmap thumbnail = ThumbnailDecoder.decode(thumbnailUrl, defaultWidth, defaultWidth);
								// LayerDrawable draws its layers in array order, so checkImg ends
								// up on top of the thumbnail.
								Drawable[] drawables = { new BitmapDrawable(thumbnail), checkImg };
								LayerDrawable layerImage = new LayerDrawable(drawables);
								viewHolder.imageView.setImageDrawable(layerImage);
							}

						} else {
							// The placeholder stays until the loaded bitmap replaces it; isCheck
							// is false, so no overlay is added.
							viewHolder.imageView.setImageResource(DrawableRes.picture_default);
							getBitmap(viewHolder.imageView, thumbnailUrl, true, false);
						}
					}
				}
			}
		}
	}

	/**
	 * isAgain allows one retry after a failed load, and isCheck chooses whether the loaded bitmap
	 * gets the checkImg overlay.
	 */
	private void getBitmap(final ImageView imageView, final String thumbnailUrl, final boolean isAgain, final boolean isCheck) {
		if (Logger.enabled) {
			Logger.log(" imageLoader.get = defaultWidth " + defaultWidth + ", defaultHeight " + defaultHeight);
		}
		BitmapLoader imageLoader = BCApplication.getInstance().getBitmapLoader();
		BitmapLoader.ImageListener listener = new BitmapLoader.ImageListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				if (error != null) {
					final String msg = error.getMessage();
					if (Logger.enabled) {
						Logger.log("msg ==onErrorResponse=== " + msg);
					}
					// When the error has no message, the stack trace of its cause is printed, or
					// the error's own trace if there is no cause.
					if (UrlUtils.isBlank(msg)) {
						Throwable throwable = error.getCause();
						if (throwable != null) {
							throwable.printStackTrace();
						} else {
							error.printStackTrace();
						}
					}
				}

				if (!UrlUtils.isBlank(thumbnailUrl)) {
					if (imageView != null) {
						final String tag = (String) imageView.getTag();
						if (Logger.enabled) {
							Logger.log("thumbnailUrl ==onErrorResponse===  " + thumbnailUrl + "tag ===== " + tag);
						}
						final boolean isEquals = thumbnailUrl.equals(tag);
						if (Logger.enabled) {
							Logger.log("msg ==onErrorResponse=== 重复下载  " + isAgain + "isEquals ===== " + isEquals);
						}
						// The retry passes isAgain as false, which caps the attempts at two. For
						// example, the first failure triggers one retry, and a second failure
						// stops because isAgain is now false. No retry happens if the view has
						// been rebound to another URL.
						if (isAgain && isEquals) {
							//再请求一次
							getBitmap(imageView, thumbnailUrl, false, isCheck);
						}
					}
				}
			}

			@Override
			public void onResponse(BitmapLoader.ImageContainer response, boolean isImmediate) {
				if (response != null) {
					if (imageView != null) {
						final String tag = response.getRequestUrl();
						final boolean isEquals = tag.equals((String) imageView.getTag());
						// Applied only when response.getRequestUrl() equals the view's current tag, so a late
						// result never overwrites a newer bind.
						if (isEquals) {
							Bitmap bitmap = response.getBitmap();
							if (bitmap != null) {
								// The isCheck flag captured when the request was made decides
								// between the layered drawable and the plain bitmap.
								if (isCheck) {
									Drawable[] drawables = { new BitmapDrawable(bitmap), checkImg };
									LayerDrawable layerImage = new LayerDrawable(drawables);
									imageView.setImageDrawable(layerImage);
								} else {
									imageView.setImageBitmap(bitmap);
								}

							}
						}
					}
				}
			}
		};
		// defaultWidth is passed for both dimensions, so thumbnails are requested as squares.
		imageLoader.get(thumbnailUrl, listener, defaultWidth, defaultWidth);
	}

	@Override
	public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The view is inflated from the application context with no parent and wrapped in
		// SpaceImageListViewHolder, which onBindViewHolder expects.
		View view = View.inflate(BCApplication.getInstance(), LayoutIds.space_image_item, null);
		SpaceImageListViewHolder simpleViewHolder = new SpaceImageListViewHolder(view);
		return simpleViewHolder;
	}

}
