/*
 * Holds the photo ImageView of a cell, looked up once in the constructor so binding code reaches
 * it without another search.
 */
package com.app.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.app.R;
import com.app.view.holder.SimpleViewHolder;

/**
 * A photo cell of the own-album grid (space_image_item).
 */
public class SpaceImageListViewHolder extends SimpleViewHolder {

	public ImageView imageView;

	public SpaceImageListViewHolder(View itemView) {
		super(itemView);
		imageView = (ImageView) itemView.findViewById(R.id.iv_space_image_item);
	}
}
