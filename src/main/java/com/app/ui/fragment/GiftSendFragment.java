/*
 * Plugs the sent-gift list into GiftListFragment: createAdapter builds a GiftSendListAdapter from
 * this fragment, the gifts and the host activity, and clearGifts and addGifts hand their work to
 * that adapter's clearMyGifts and setMyGifts.
 */
package com.app.ui.fragment;

import com.app.model.MyGift;
import com.app.ui.adapter.GiftSendListAdapter;

import java.util.List;

/**
 * The gifts the user sent (second tab of GiftMeActivity).
 */
public class GiftSendFragment extends GiftListFragment<GiftSendListAdapter> {

    public GiftSendFragment() {
        super(2);
    }

    @Override
    protected GiftSendListAdapter createAdapter(List<MyGift> gifts) {
        return new GiftSendListAdapter(this, gifts, getActivity());
    }

    @Override
    protected void clearGifts() {
        adapter.clearMyGifts();
    }

    @Override
    protected void addGifts(List<MyGift> list) {
        adapter.setMyGifts(list);
    }
}
