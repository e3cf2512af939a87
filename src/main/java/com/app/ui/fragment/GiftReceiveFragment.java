/*
 * Plugs the received-gift list into GiftListFragment: createAdapter builds a
 * GiftReceiveListAdapter from this fragment, the gifts and the host activity, and the clear and
 * add steps go straight to that adapter's clearMyGifts and setMyGifts.
 */
package com.app.ui.fragment;

import com.app.model.MyGift;
import com.app.ui.adapter.GiftReceiveListAdapter;

import java.util.List;

/**
 * The gifts the user received (first tab of GiftMeActivity).
 */
public class GiftReceiveFragment extends GiftListFragment<GiftReceiveListAdapter> {

    public GiftReceiveFragment() {
        super(1);
    }

    @Override
    protected GiftReceiveListAdapter createAdapter(List<MyGift> gifts) {
        return new GiftReceiveListAdapter(this, gifts, getActivity());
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
