/*
 * Pages a list of PosterInfo in a ViewPager. instantiateItem inflates one poster layout per page,
 * fills its image from a web URL or one of two built-in drawables, and adds it to the pager, while
 * destroyItem removes it again. One click listener, which can be set at any time, is told which
 * poster was tapped when that poster allows clicks.
 */
package com.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.DrawableRes;
import com.app.ResourceIds;
import com.app.LayoutIds;
import com.app.model.PosterInfo;
import com.app.ui.BCBaseActivity;
import com.app.util.ImageLoader;
import com.base.util.text.UrlUtils;

import java.util.List;

public class BuyPosterViewPagerAdapter extends PagerAdapter {

    private BCBaseActivity              mActivity;
    private List<PosterInfo>    buyPosterList;
    
    private PosterItemClickListener 	listener;

    public BuyPosterViewPagerAdapter(BCBaseActivity activity, List<PosterInfo> buyPosterList) {
        this.mActivity = activity;
        this.buyPosterList = buyPosterList;
    }

    @Override
    public int getCount() {
    	// A null list yields no pages.
    	return buyPosterList == null ? 0 : buyPosterList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated layout itself as the page key, so the key and the
        // view are compared directly.
        return view.equals(o);
    }

    public PosterInfo getItem(int position) {
        // Positions at or beyond the list size give null, and the page is then added with no image
        // and no click handler.
        if (buyPosterList != null && position < buyPosterList.size()) {
            return buyPosterList.get(position);
        }
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
    	View layout = View.inflate(mActivity, LayoutIds.buy_service_poster_one_layout, null);
        ImageView ivPoster = (ImageView) layout.findViewById(ResourceIds.iv_poster_item_poster);
        final PosterInfo posterInfo =  getItem(position);
        if (posterInfo != null) {
            String bkg = posterInfo.getImageUrl();
            if (!UrlUtils.isBlank(bkg)) {
            		// Values starting with http are loaded remotely; any other value that is not
            		// one of the two named keys leaves the image unset.
            		if (bkg.startsWith("http")) {
                    ImageLoader.getInstance().displayUrl(mActivity, ivPoster, bkg);
                }
                else {
                	if ("poster_v_1".equals(bkg)) {
						ImageLoader.getInstance().displayResource(ivPoster, DrawableRes.poster_v_1);
					}else if ("poster_d_1".equals(bkg)) {
						ImageLoader.getInstance().displayResource(ivPoster,DrawableRes.poster_d_1);
					}
                }
            }
            int clickFlag = posterInfo.getClickFlag();
            // Only a click flag of 1 attaches a handler. The listener field is read at click time,
            // so setting it after pages exist still takes effect.
            if (ivPoster != null && clickFlag == 1) {
            	ivPoster.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (listener!=null) {
							listener.onItemClick(posterInfo);
						}
					}
				});
			}
            
        }
        ((ViewPager) container).addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object here is the view that instantiateItem returned.
        container.removeView((View) object);
    }
    
    public void setPosterItemClickListener(PosterItemClickListener listener) {
    	this.listener = listener;
    }

    public interface PosterItemClickListener{
    	void onItemClick(PosterInfo info);
    }
}
