/*
 * Lists the people who visited the current user as ListView rows, one per SeeMe record. Each row
 * view carries its holder in its tag, so recycled rows skip the view lookups. getView copies the
 * record's greeting flag onto its user, then fills the head photo, text fields, income name, two
 * labels and a visit time formatted by how recent it is. setData appends records and setChangeData
 * replaces the whole list.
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
import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.data.KvsDataManager;
import com.app.model.Image;
import com.app.model.SeeMe;
import com.app.model.UserBase;
import com.base.util.text.UrlUtils;
import com.base.util.date.DateUtil;
import com.base.ui.BaseActivity;
import com.base.util.image.ImageOptions;

import java.util.ArrayList;

public class VisitorMeAdapter extends BaseAdapter {
    private ArrayList<SeeMe> seeMeArr;
    BaseActivity activity;

    /**
     * Decoded once in the constructor and reused as the placeholder head image on every row.
     */
    final Bitmap defaultBitmap;
    /**
     * Set from KvsDataManager.getInstance() on every bind and used to turn income keys into
     * display names.
     */
    private KvsDataManager aahlDataPool;

    /**
     * Returns the adapter's own list, not a copy, so changes to it change what the adapter shows.
     */
    public ArrayList<SeeMe> getList() {
        return seeMeArr;
    }

    public VisitorMeAdapter(BaseActivity ac) {
        activity = ac;
        seeMeArr = new ArrayList<SeeMe>();
        defaultBitmap = BitmapFactory.decodeResource(activity.getResources(),
                DrawableRes.user_icon_default);
    }

    /**
     * Inserting at index size() appends to the end. The caller must notify the adapter to show the
     * new rows.
     */
    public void setData(ArrayList<SeeMe> seeMe) {
        seeMeArr.addAll(seeMeArr.size(), seeMe);
    }

    /**
     * Replaces the list reference with the caller's list. Later setData calls append into that
     * same list, and getList returns it.
     */
    public void setChangeData(ArrayList<SeeMe> seeMe) {
        seeMeArr = seeMe;
    }

    @Override
    public int getCount() {
        return seeMeArr.size();
    }

    @Override
    public Object getItem(int pos) {
        return seeMeArr.get(pos);
    }

    /**
     * The row id is simply the position.
     */
    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View foundView;
        // A new row view is inflated and its holder stored in the tag; a recycled view reuses its
        // holder from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            foundView = View.inflate(activity, LayoutIds.visitor_item, null);
            viewHolder.userHeadPhoto = (ImageView) foundView
                    .findViewById(ResourceIds.search_list_item_user_headphoto);
            viewHolder.userNickName = (TextView) foundView
                    .findViewById(ResourceIds.search_list_item_user_nickname);
            viewHolder.userAge = (TextView) foundView
                    .findViewById(ResourceIds.search_list_item_user_age);
            viewHolder.userArea = (TextView) foundView
                    .findViewById(ResourceIds.search_list_item_user_area);
            viewHolder.userPhotos = (TextView) foundView
                    .findViewById(ResourceIds.search_list_item_user_photos);
            viewHolder.userHeight = (TextView) foundView
                    .findViewById(ResourceIds.search_list_item_user_height);
            viewHolder.userIncome = (TextView) foundView
                    .findViewById(ResourceIds.search_list_item_user_income);
            viewHolder.userHobby = (TextView) foundView.findViewById(ResourceIds.search_list_item_user_hobby);
            viewHolder.userCharacter = (TextView) foundView
                    .findViewById(ResourceIds.search_list_item_user_chracter);
            viewHolder.time = (TextView) foundView.findViewById(ResourceIds.time_text_view);
            foundView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            foundView = convertView;
        }
        SeeMe seeMe = seeMeArr.get(position);
        if (seeMe != null) {
            if (seeMe.getUserBase() != null) {
                UserBase item = seeMe.getUserBase();
                // isSayHello 1 sets the user's flag to true and any other value sets it to false.
                // The flag is written onto the shared UserBase object on every bind.
                if (seeMe.getIsSayHello() == 1) {
                    item.setSayHello(true);
                } else {
                    item.setSayHello(false);
                }
                aahlDataPool = KvsDataManager.getInstance();
                // The placeholder goes in first so a recycled row doesn't show the previous
                // visitor's photo while the new one loads.
                viewHolder.userHeadPhoto.setImageBitmap(defaultBitmap);
                setUserHeadPhoto(viewHolder.userHeadPhoto, item);

                String userName = item.getNickName();
                viewHolder.userNickName
                        .setText(UrlUtils.isBlank(userName) ? "" : userName);
                int age = item.getAge();
                String year = age + activity.getString(StringRes.str_annum);
                viewHolder.userAge.setText(year);
                String areaName = item.getArea().getProvinceName();
                viewHolder.userArea
                        .setText(UrlUtils.isBlank(areaName) ? "" : areaName);
                // A blank height or "0" shows nothing; otherwise "cm" is appended, so "170"
                // becomes "170cm".
                String userHeight = item.getHeight();
                viewHolder.userHeight
                        .setText((UrlUtils.isBlank(userHeight) || "0"
                                .equals(userHeight)) ? "" : userHeight + "cm");

                String mIncome = item.getIncome();
                // The user's stored income value is looked up in the income list to get its
                // display name; a blank result shows as empty text.
                String income = aahlDataPool.getNameOf(aahlDataPool.getIncomeList(), mIncome);
                viewHolder.userIncome.setText(UrlUtils.isBlank(income) ? "" : income);

                bindLable(viewHolder, position);
                String timeStamp = seeMe.getTime();
                // A visit today shows as "HH:mm" (for example 14:05), a visit earlier this year as
                // "MM-dd HH:mm", and an older one as "yy-MM-dd HH:mm".
                String format = "yy-MM-dd HH:mm";
                if (DateUtil.isToday(timeStamp)) {
                    format = "HH:mm";
                } else if (DateUtil.isThisYear(timeStamp)) {
                    format = "MM-dd HH:mm";
                }
                String time = DateUtil.formatTime(timeStamp, format);
                viewHolder.time.setText(time);
            }
        }
        return foundView;
    }

    /**
     * 设置用户头像图片.
     *
     * @param imageView The imageview.
     * @param userBase  The userBase.
     */
    private void setUserHeadPhoto(ImageView imageView, UserBase userBase) {
        // Uses only the thumbnail URL and passes the view's layout-param width and height as the
        // target size. The view is tagged with the URL before the async load. A blank URL leaves
        // the placeholder that getView already set.
        if (null != userBase && null != userBase.getImage()) {
            Image image = userBase.getImage();
            int width = imageView.getLayoutParams().width;
            int height = imageView.getLayoutParams().height;
            String fileName = image.getThumbnailUrl();
            if (!UrlUtils.isBlank(fileName)) {
                imageView.setImageBitmap(defaultBitmap);
                imageView.setTag(fileName);
                BCApplication.getInstance().getThumbLoader()
                        .get(fileName, ImageOptions.forView(imageView), width, height, false);
            }
        }
    }

    /**
     * 绑定标签.
     *
     * @param viewHolder the group item of view.
     * @param position   the index of data.
     */
    private void bindLable(ViewHolder viewHolder, int position) {
        // The first label fills the hobby field and the second the character field; any further
        // labels are ignored. A missing or blank label is made INVISIBLE rather than GONE, so the
        // row keeps its layout.
        ArrayList<String> lableList = seeMeArr.get(position).getListLabel();

        if (lableList != null && lableList.size() > 0) {
            String userHobby = lableList.get(0);
            if (UrlUtils.isBlank(userHobby)) {
                viewHolder.userHobby.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.userHobby.setText(userHobby);
                viewHolder.userHobby.setVisibility(View.VISIBLE);
            }

            if (lableList.size() > 1) {
                String userCharacter = lableList.get(1);
                if (UrlUtils.isBlank(userCharacter)) {
                    viewHolder.userCharacter.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.userCharacter.setText(userCharacter);
                    viewHolder.userCharacter.setVisibility(View.VISIBLE);
                }

            } else {
                viewHolder.userCharacter.setVisibility(View.INVISIBLE);
            }

        } else {
            viewHolder.userHobby.setVisibility(View.INVISIBLE);
            viewHolder.userCharacter.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Cached child views of one row, kept in the row view's tag.
     */
    class ViewHolder {
        ImageView userHeadPhoto;
        TextView userNickName;
        TextView userAge;
        TextView userArea;
        TextView userPhotos;
        TextView userHeight;
        TextView userIncome;
        TextView userHobby;
        TextView userCharacter;
        TextView time;
    }
}
