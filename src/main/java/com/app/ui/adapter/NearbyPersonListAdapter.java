/*
 * A ListView adapter for nearby users. Rows of view type 1 show the head image, nickname, age,
 * online dot, height and a hello button whose clicks go to the fragment's onClick. The adapter
 * works directly on the caller's list, which addUsers and clearNearbyUsers change in place. After
 * a hello succeeds, setSayHelloed stores the updated user; the next bind of a row with the same
 * user id uses that stored object and then clears it. setBatchSayHelloSuccess marks the last 20
 * entries as greeted in one pass.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import b.b.a.u.BitmapLoader;

import com.app.BCApplication;
import com.app.ColorRes;
import com.app.DimenRes;
import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.model.NearbyUser;
import com.app.model.UserBase;
import com.app.data.KvsDataManager;
import com.app.ui.fragment.NearbyFragment;
import com.base.util.text.UrlUtils;
import com.base.util.image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近的人列表
 * 
 */
public class NearbyPersonListAdapter extends BaseAdapter {
	/**
	 * Held by reference, so the caller's list and this adapter always see the same entries.
	 */
	private ArrayList<NearbyUser> nearbyUsers;
	private Context context;
	private NearbyFragment fragment;
	/**
	 * The width and height fields are both read from the login_input_pwd_margintop dimension and
	 * passed to the image loader as the target size.
	 */
	private int imageWidht;
	private int imageHeight;
	private float angel;
	private Bitmap defaultImage;
	final KvsDataManager dataPool;

	/**
	 * A greeted user waiting to be swapped into its row on the next bind. It is null when nothing
	 * is pending.
	 */
	private NearbyUser nearbyUserSayHello;

	public NearbyPersonListAdapter(NearbyFragment fragment, ArrayList<NearbyUser> nearbyUsers, Activity currActivity) {
		this.fragment = fragment;
		this.nearbyUsers = nearbyUsers;
		// The application context is kept for resources and inflation, rather than the activity
		// passed in.
		context = currActivity.getApplicationContext();
		dataPool = KvsDataManager.getInstance(this.context);
		imageWidht = (int) currActivity.getResources().getDimension(DimenRes.login_input_pwd_margintop);
		imageHeight = (int) currActivity.getResources().getDimension(DimenRes.login_input_pwd_margintop);
		angel = 8;
		defaultImage = BitmapFactory.decodeResource(currActivity.getResources(), DrawableRes.default_head);
	}

	/**
	 * Called only for a newly inflated row, so each child view is found once and then read from
	 * the tag.
	 */
	private void initViewHolder(ViewHolderNearbyPerson viewHolder, View convertView) {
		viewHolder.userHeadPhoto = (ImageView) convertView.findViewById(ResourceIds.iv_nearby_person_item_headphoto);
		viewHolder.iv_green = (ImageView) convertView.findViewById(ResourceIds.iv_nearby_person_item_green);
		viewHolder.llDis = (LinearLayout) convertView.findViewById(ResourceIds.ll_nearby_person_item_dis);
		viewHolder.userNickName = (TextView) convertView.findViewById(ResourceIds.tv_nearby_person_item_nickname);
		viewHolder.userDis = (TextView) convertView.findViewById(ResourceIds.tv_nearby_person_item_distance);
		viewHolder.userAge = (TextView) convertView.findViewById(ResourceIds.tv_nearby_person_item_age);
		viewHolder.userHeight = (TextView) convertView.findViewById(ResourceIds.tv_nearby_person_item_height);
		viewHolder.userIncome = (TextView) convertView.findViewById(ResourceIds.tv_nearby_person_item_income);

		viewHolder.divideView = convertView.findViewById(ResourceIds.divide);
		viewHolder.tv_hi_icon = (TextView) convertView.findViewById(ResourceIds.tv_hi_icon);
	}

	/**
	 * Appends to the shared list without notifying the view.
	 */
	public void addUsers(List<NearbyUser> friendsList) {
		nearbyUsers.addAll(friendsList);
	}

	/**
	 * A getIsSayHello() value of 1 disables the button and applies the played style, and 0 enables
	 * it with the default style. Any other value changes nothing, so the button keeps the state of
	 * the recycled row.
	 */
	public void bindHelloBtn(ViewHolderNearbyPerson holderItem, NearbyUser nearbyUser) {
		int currLookTa = nearbyUser.getIsSayHello();
		if (currLookTa == 1) {
			holderItem.tv_hi_icon.setClickable(false);
			holderItem.tv_hi_icon.setTextColor(context.getResources().getColor(ColorRes.color_999999));
			holderItem.tv_hi_icon.setBackgroundResource(DrawableRes.nearby_say_played_bg);
		} else if (currLookTa == 0) {
			holderItem.tv_hi_icon.setClickable(true);
			holderItem.tv_hi_icon.setTextColor(context.getResources().getColor(ColorRes.color_dd368c));
			holderItem.tv_hi_icon.setBackgroundResource(DrawableRes.nearby_say_default_bg);
		}

	}

	/**
	 * Unlike addUsers, this method refreshes the view after clearing.
	 */
	public void clearNearbyUsers() {
		if (nearbyUsers != null) {
			nearbyUsers.clear();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return nearbyUsers.size();
	}

	@Override
	public Object getItem(int position) {
		return nearbyUsers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// The model supplies the view type, and getView inflates a layout only for type 1.
		if (nearbyUsers != null) {
			NearbyUser nearbyUser = nearbyUsers.get(position);
			if (nearbyUser != null) {
				return nearbyUser.getType();
			}
		}
		return 0;
	}

	public String getResString(int id) {
		return context.getResources().getString(id);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolderNearbyPerson viewHolder = null;
		final int viewType = getItemViewType(position);
		if (convertView == null) {
			switch (viewType) {
			case 1:
				convertView = View.inflate(context, LayoutIds.nearby_person_list_item, null);
				viewHolder = new ViewHolderNearbyPerson();
				initViewHolder(viewHolder, convertView);
				convertView.setTag(viewHolder);
				break;

			default:
				break;
			}
		} else {
			// A recycled view's tag is always cast to ViewHolderNearbyPerson, the only holder type
			// this adapter creates.
			viewHolder = (ViewHolderNearbyPerson) convertView.getTag();
		}

		if (nearbyUsers != null && nearbyUsers.size() > 0) {
			NearbyUser nearbyUser = nearbyUsers.get(position);
			if (nearbyUser != null) {
				UserBase userBase = nearbyUser.getUserBase();
				if (userBase != null) {
					//校验是否为打完招呼待刷新的用户
					NearbyUser bugNearbyUser = null;
					if (nearbyUserSayHello != null) {
						bugNearbyUser = nearbyUserSayHello.getUserBase() == null ? null : nearbyUserSayHello;
					}
					// Users are matched by id. On a match, the stored object is used for this bind
					// only; the list entry itself is not replaced.
					if (bugNearbyUser != null && bugNearbyUser.getUserBase().getId().equals(userBase.getId())) {
						nearbyUser = nearbyUserSayHello;
						//清空已经校对过的全局数据
						nearbyUserSayHello = null;
					}

					switch (viewType) {
					case 1:
						if (viewType == 1 && userBase != null) {
							// Nickname, age, online dot, height and hello button are always filled;
							// a blank head URL shows the default image.
							String headUrl = userBase.getImage().getThumbnailUrl();
							// A blank head URL shows the default image directly, with no load
							// request.
							if (!UrlUtils.isBlank(headUrl)) {
								setImageByUrl(viewHolder.userHeadPhoto, headUrl, imageWidht, imageHeight, angel);
							} else {
								viewHolder.userHeadPhoto.setImageBitmap(defaultImage);
							}
							// Whitespace around the nickname is trimmed before display.
							viewHolder.userNickName.setText(userBase.getNickName().trim());
							if (nearbyUser != null && !UrlUtils.isBlank(nearbyUser.getDistance())) {
								viewHolder.llDis.setVisibility(View.GONE);
								viewHolder.userDis.setText(nearbyUser.getDistance());
							} else {
								viewHolder.llDis.setVisibility(View.GONE);
							}
							// The age is followed by the str_annum string resource.
							viewHolder.userAge.setText(userBase.getAge() + context.getString(StringRes.str_annum));

							int onlineState = userBase.getOnlineState();
							// Only an online state of 1 shows the dot.
							if (onlineState == 1) {
								viewHolder.iv_green.setVisibility(View.VISIBLE);
							} else {
								viewHolder.iv_green.setVisibility(View.GONE);
							}

							String height = userBase.getHeight();
							// Height is hidden when it is blank or exactly "0"; for example, "170"
							// is shown as "170cm".
							if (UrlUtils.isBlank(height)) {
								viewHolder.userHeight.setVisibility(View.GONE);
							} else {
								if ("0".equals(height)) {
									viewHolder.userHeight.setVisibility(View.GONE);
								} else {
									viewHolder.userHeight.setVisibility(View.VISIBLE);
									viewHolder.userHeight.setText(height + "cm");
								}
							}
							userBase.getIncome();
							bindHelloBtn(viewHolder, nearbyUser);
							// The tag carries the NearbyUser, which may be the pending greeted
							// one, so fragment.onClick can tell which user was tapped.
							viewHolder.tv_hi_icon.setTag(nearbyUser);
							viewHolder.tv_hi_icon.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									fragment.onClick(v);
								}
							});
							viewHolder.nearbyUser = nearbyUser;
							// The divider is made visible on every bind because rows are recycled,
							// and the last position then hides it; with 5 users, position 4 has no
							// divider.
							viewHolder.divideView.setVisibility(View.VISIBLE);

							if (viewHolder != null) {
								if (viewHolder.divideView != null) {
									if (position == (nearbyUsers.size() - 1)) {
										viewHolder.divideView.setVisibility(View.INVISIBLE);
									}
								}
							}
						}
						break;
					}
				}
			}
		}

		return convertView;
	}

	/**
	 * Marks the last 20 entries as greeted and refreshes the view; with 45 users, indices 25
	 * through 44 are marked. Lists with fewer than 20 entries are left unchanged.
	 */
	public void setBatchSayHelloSuccess() {
		final int size = nearbyUsers.size();
		if (nearbyUsers != null && size >= 20) {
			int index = size - 20;
			NearbyUser nearbyUser;
			for (index = size - 20; index < size; index++) {
				nearbyUser = nearbyUsers.get(index);
				if (nearbyUser != null) {
					nearbyUser.setIsSayHello(1);
				}
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * The default head is shown in both branches. Only URLs starting with "http" are tagged and
	 * requested at the given size.
	 */
	public void setImageByUrl(ImageView imageView, String thumbnailUrl, int width, int height, float withd) {
		if (thumbnailUrl.startsWith("http")) {
			imageView.setImageBitmap(defaultImage);
			imageView.setTag(thumbnailUrl);
			BitmapLoader imageLoader = BCApplication.getInstance().getImageLoader();
			BitmapLoader.ImageListener imageOptions = ImageOptions.forView(imageView);
			imageLoader.get(thumbnailUrl, imageOptions, width, height, false);
		} else {
			imageView.setImageBitmap(defaultImage);
		}
	}

	/**
	 * Stores the user for the next matching bind in getView and returns the same argument.
	 */
	public NearbyUser setSayHelloed(NearbyUser nearbyUser) {
		this.nearbyUserSayHello = nearbyUser;
		return nearbyUser;
	}

	@Override
	public int getViewTypeCount() {
		// ListView requires getItemViewType to return values from 0 up to this count minus one, so
		// model types must stay below 3.
		return 3;
	}

	/**
	 * Base holder that records the NearbyUser bound to a row.
	 */
	public static class ViewHolderNearbyItem {
		public NearbyUser nearbyUser;
	}

	public static class ViewHolderNearbyPerson extends ViewHolderNearbyItem {
		ImageView userHeadPhoto;
		ImageView iv_green;
		LinearLayout llDis;
		TextView userNickName;
		TextView userDis;
		TextView userAge;
		TextView userHeight;
		TextView userIncome;
		View divideView;
		TextView tv_hi_icon;
	}

}
