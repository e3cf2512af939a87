/*
 * Lays out a gift list as swipeable grid pages with page dots, tracks one selection across all
 * pages, and sends the chosen gift to uid with one of two request types. The constructor supplies
 * the activity, the gifts and the callback, none of which are saved in arguments. Taps go through
 * select, which keeps a flat index; send issues the request and locks further sends. onSuccess or
 * onFailure unlocks it, then closes the dialog and calls the callback, shows the server message,
 * or opens the diamond purchase.
 */
package com.app.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.callback.GiftSendCallback;
import com.app.model.Gift;
import com.app.model.request.ChatingSendGiftRequest;
import com.app.model.request.SendGiftRequest;
import com.app.model.response.ChatingSendGiftResponse;
import com.app.model.response.GetGiftsResponse;
import com.app.model.response.SendGiftResponse;
import com.app.net.RequestManager;
import com.app.ui.BCBaseActivity;
import com.app.ui.adapter.GiftGridViewAdapter;
import com.app.ui.adapter.GiftViewPagerAdapter;
import com.base.util.net.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Gift picker in pages of 8. "Send" sends the chosen gift to uid: type 1 (chat) with
 * SendGiftRequest, any other type (during a call) with ChatingSendGiftRequest. A refused send
 * (isSucceed 0) opens the diamond purchase.
 */
public class GiftListDialog extends DialogFragment implements HttpCallback {
    /**
     * Gifts per grid page; both the page count and the flat index in select depend on it.
     */
    private static final int PAGE_SIZE = 8;

    private BCBaseActivity activity;
    private int type;
    private String uid;
    private List<Gift> gifts;
    private GiftSendCallback callback;
    /**
     * One adapter per page, added in page order, so the list index equals the page number that
     * select compares against.
     */
    private final List<GiftGridViewAdapter> adapters = new ArrayList<GiftGridViewAdapter>();
    /**
     * Flat index into gifts; -1 means nothing is chosen yet.
     */
    private int selected = -1;
    /**
     * Non-null while a request is in flight. It blocks a second send and carries the gift to
     * onSuccess.
     */
    private Gift sendingGift;

    /**
     * The framework uses this constructor on recreation; it leaves gifts null, which onCreate
     * handles.
     */
    public GiftListDialog() {
    }

    public GiftListDialog(BCBaseActivity activity, int type, String uid, GetGiftsResponse response, GiftSendCallback callback) {
        this.activity = activity;
        this.type = type;
        this.uid = uid;
        this.gifts = response != null ? response.getList() : null;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DlgBottom);
        // Null gifts means the instance came from the no-arg constructor. The dialog closes
        // itself, and the empty list lets onCreateView build zero pages instead of failing on
        // gifts.size().
        if (gifts == null) {// 重建后没有数据
            dismissAllowingStateLoss();
            gifts = new ArrayList<Gift>();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() or its window can be null, for example when the fragment is shown without a
        // dialog.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.gift_send_layout, container, false);
        ViewPager pager = (ViewPager) view.findViewById(ResourceIds.vp_gift);
        final LinearLayout dots = (LinearLayout) view.findViewById(ResourceIds.ll_dot_gift);
        List<View> pages = new ArrayList<View>();
        // Ceiling division: 17 gifts give (17 + 7) / 8 = 3 pages, 16 give 2, and 0 give 0.
        int pageCount = (gifts.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        for (int i = 0; i < pageCount; i++) {
            GridView grid = (GridView) inflater.inflate(LayoutIds.gift_gridview, pager, false);
            // Each adapter receives the whole list together with its page index and the page size.
            final GiftGridViewAdapter adapter = new GiftGridViewAdapter(requireContext(), gifts, i, PAGE_SIZE);
            grid.setAdapter(adapter);
            final int page = i;
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    select(page, position);
                }
            });
            adapters.add(adapter);
            pages.add(grid);
            View dot = inflater.inflate(LayoutIds.gift_dot, dots, false);
            // Only the first dot starts highlighted, matching the pager's initial page 0.
            dot.setSelected(i == 0);
            dots.addView(dot);
        }
        // Dots are hidden when there is one page or none.
        dots.setVisibility(pageCount > 1 ? View.VISIBLE : View.GONE);
        pager.setAdapter(new GiftViewPagerAdapter(pages));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dots.getChildCount(); i++) {
                    dots.getChildAt(i).setSelected(i == position);
                }
            }
        });
        view.findViewById(ResourceIds.tv_gift_send_btn_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        return view;
    }

    private void select(int page, int position) {
        // For example, page 2 at position 3 gives 2 * 8 + 3 = 19. Every other page gets -1, so
        // only one cell stays highlighted across all pages.
        selected = page * PAGE_SIZE + position;
        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).setItemPositionUpdate(i == page ? position : -1);
            adapters.get(i).notifyDataSetChanged();
        }
    }

    private void send() {
        // Also covers the initial -1, so Send with no selection only shows a hint.
        if (selected < 0 || selected >= gifts.size()) {
            Toast.makeText(requireContext(), R.string.dlg_gift_choose, Toast.LENGTH_SHORT).show();
            return;
        }
        // A tap while a request is pending is ignored silently.
        if (sendingGift != null) {
            return;
        }
        sendingGift = gifts.get(selected);
        // Type 1 uses SendGiftRequest and any other type uses ChatingSendGiftRequest; the response
        // class decides the branch in onSuccess.
        if (type == 1) {
            RequestManager.getInstance().request(new SendGiftRequest(uid, sendingGift.getId()), SendGiftResponse.class, this);
        } else {
            RequestManager.getInstance().request(new ChatingSendGiftRequest(uid, sendingGift.getId(), 0), ChatingSendGiftResponse.class, this);
        }
    }

    @Override
    public void onResponeStart(String path) {
    }

    @Override
    public void onLoading(String path, long total, long current) {
    }

    @Override
    public void onSuccess(String path, Object response) {
        // The gift is captured and the lock cleared before any branch, so a later send is possible
        // whatever the outcome.
        Gift gift = sendingGift;
        sendingGift = null;
        // Starts at 0, so a response of neither known class counts as refused and leads to the
        // purchase branch when an activity is set.
        int isSucceed = 0;
        String msg = null;
        if (response instanceof SendGiftResponse) {
            isSucceed = ((SendGiftResponse) response).getIsSucceed();
            msg = ((SendGiftResponse) response).getMsg();
        } else if (response instanceof ChatingSendGiftResponse) {
            isSucceed = ((ChatingSendGiftResponse) response).getIsSucceed();
            msg = ((ChatingSendGiftResponse) response).getMsg();
        }
        if (isSucceed == 1) {
            dismissAllowingStateLoss();
            if (callback != null) {
                // The kind of callback follows the response class. A chat send also passes the
                // response; any other send passes only the gift.
                if (response instanceof SendGiftResponse) {
                    callback.onSendGiftSuccess(gift, (SendGiftResponse) response);
                } else {
                    callback.onChatingSendGiftSuccess(gift);
                }
            }
            return;
        }
        // getContext() is null once the fragment is detached, so no toast is shown then.
        if (!TextUtils.isEmpty(msg) && getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
        // Only 0 opens the purchase. Any other value that is not 1 shows the message and leaves
        // the dialog open.
        if (isSucceed == 0 && activity != null) {// 钻石不足
            dismissAllowingStateLoss();
            activity.showPayDiamondDialog("1");
        }
    }

    @Override
    public void onFailure(String path, Throwable error, int errorCode, String msg) {
        // Clearing the lock lets the user retry; the dialog stays open with its selection.
        sendingGift = null;
        if (getContext() != null) {
            Toast.makeText(getContext(), TextUtils.isEmpty(msg) ? getString(R.string.dlg_gift_send_failed) : msg, Toast.LENGTH_SHORT).show();
        }
    }
}
