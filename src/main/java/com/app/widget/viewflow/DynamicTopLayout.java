/*
 * Builds the header for the dynamics index list, showing the notice text, the featured topic's
 * title and banner image, and a "more" entry. addHeader wraps it in AbsListView layout params and
 * replaces earlier headers of the same class. removeOldHeaders is package-visible and is also used
 * by DynamicInfoTopLayout. Tapping "more" opens TopicListActivity, and tapping the topic image
 * opens DynamicTopicListActivity with the topic id.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.model.TopicModel;
import com.app.model.response.DynamicIndexResponse;
import com.app.ui.activity.DynamicTopicListActivity;
import com.app.ui.activity.TopicListActivity;
import com.base.util.text.UrlUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * 动态顶部layout
 */
public class DynamicTopLayout extends LinearLayout {
	private ImageView topicImage;
	private TextView topicTitleView;
	private LinearLayout moreLayout;
	private TextView noticeView;
	private static boolean enabled = true;
	/**
	 * Decoded from banner_bg in initViews.
	 */
	private Bitmap bannerBitmap = null;
	
	public DynamicTopLayout(Context context ,DynamicIndexResponse response) {
		super(context);
		initViews(context,response);
	}

	private void initViews(final Context context,final DynamicIndexResponse response) {
		setOrientation(VERTICAL);
		View root = View.inflate(context, LayoutIds.dynamic_grid_top_layout, null);
		addView(root);
		bannerBitmap = BitmapFactory.decodeResource(getResources(), DrawableRes.banner_bg);
		moreLayout = (LinearLayout) root.findViewById(ResourceIds.ll_dynamic_topic_more);
		topicImage = (ImageView) root.findViewById(ResourceIds.iv_dynamic_topic);
		topicTitleView = (TextView) root.findViewById(ResourceIds.tv_dynamic_topic_title);
		noticeView = (TextView) root.findViewById(ResourceIds.tv_dynamic_notice);
		// The notice is set whether or not a topic is present.
		noticeView.setText(response.getNotice());
		final TopicModel topic = response.getTopic();
		// Without a topic, the title and image keep what the inflated layout shows.
		if(topic!=null) {
			topicTitleView.setText(topic.getTopicTitle());
			loadImage(context,topicImage,topic.getImageUrl());
		}
		moreLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, TopicListActivity.class);
				// FLAG_ACTIVITY_NEW_TASK lets the activity start even when context is not an
				// Activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		});
		topicImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With no topic the tap is ignored, since there is no id to pass.
				if (topic == null) {
					return;
				}
				Intent intent = new Intent(context, DynamicTopicListActivity.class);
				// The topic id travels under the extra key "topicId".
				intent.putExtra("topicId", topic.getTopicId());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		});
		noticeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});
	}

	/**
	 * Runs only while enabled is true; exceptions are printed and swallowed so the list keeps its
	 * current headers.
	 */
	public static void addHeader(ListView listView,DynamicIndexResponse response) {
		try {
			if(enabled) {
				LinearLayout topLayout = new DynamicTopLayout(listView.getContext(), response);
				topLayout.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				// Removing earlier headers first keeps one header of this class however often
				// addHeader is called.
				removeOldHeaders(listView, DynamicTopLayout.class);
				listView.addHeaderView(topLayout);
			}
		} catch (Exception e) {
				e.printStackTrace();
		}
		
	}
	/**
	 * Acts only when the adapter is a HeaderViewListAdapter, otherwise nothing is removed. For
	 * positions below the header count it returns the header views themselves, and each match by
	 * type is removed.
	 */
	static void removeOldHeaders(ListView listView, Class<?> type) {
		if (listView.getAdapter() instanceof HeaderViewListAdapter) {
			HeaderViewListAdapter adapter = (HeaderViewListAdapter) listView.getAdapter();
			// Walks from the last header to the first so a removal does not shift headers still to
			// be checked; headers [A, B, C] with A and C of the type are checked C, B, A, and A
			// and C are removed.
			for (int i = adapter.getHeadersCount() - 1; i >= 0; i--) {
				View header = adapter.getView(i, null, listView);
				if (type.isInstance(header)) {
					listView.removeHeaderView(header);
				}
			}
		}
	}
	private void loadImage(Context context, ImageView imageView, String imageUrl) {
		// A blank or non-http URL leaves the image view as it is.
		if (!UrlUtils.isBlank(imageUrl) && imageUrl.startsWith("http")) {
			Glide.with(context).load(imageUrl).dontAnimate().placeholder(DrawableRes.banner_bg)
			.error(DrawableRes.banner_bg).transform(new CenterCrop()).into(imageView);
		}
	}
}
