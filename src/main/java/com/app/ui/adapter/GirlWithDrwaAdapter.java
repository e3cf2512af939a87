/*
 * Shows withdrawal tiers in a RecyclerView and highlights the tier whose diamond range contains
 * the balance given at construction. onBindViewHolder fills in the description, the rupee amount,
 * the range text and an optional extra amount. It then compares mdiamondAmount with the tier's
 * bounds; a matching tier gets the selected background and is reported through OnItemLintent. The
 * report happens during binding, so setOnItemLintent must be called before rows are bound, and the
 * callback fires again each time a matching row is rebound.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.model.response.GirlGiftWithDrawResponse;
import com.base.util.Logger;

import java.util.List;

public class GirlWithDrwaAdapter extends RecyclerView.Adapter<GirlWithDrwaAdapter.MyViewhorder> {
    private List<GirlGiftWithDrawResponse.GiftWithDrawConfigs> list;
    private Context context;
    /**
     * The balance used for matching is set only in the constructor.
     */
    private int mdiamondAmount;
    private OnItemLintent lintent;

    public GirlWithDrwaAdapter(Context context, List<GirlGiftWithDrawResponse.GiftWithDrawConfigs> list, int diamondAmount) {
        this.context = context;
        this.mdiamondAmount = diamondAmount;
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public MyViewhorder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout_ attributes are not applied
        // against the RecyclerView.
        View view = View.inflate(context, LayoutIds.girl_with_draw_ada_item, null);
        MyViewhorder myViewhorder = new MyViewhorder(view);
        myViewhorder.tv_girl_ada_desc = (TextView) view.findViewById(ResourceIds.tv_girl_ada_desc);
        myViewhorder.tv_girl_ada_dia = (TextView) view.findViewById(ResourceIds.tv_girl_ada_dia);
        myViewhorder.tv_girl_ada_money = (TextView) view.findViewById(ResourceIds.tv_girl_ada_money);
        myViewhorder.tv_girl_ada_money_extra = (TextView) view.findViewById(ResourceIds.tv_girl_ada_money_extra);
        myViewhorder.lin_ada_item_wd = (LinearLayout) view.findViewById(ResourceIds.lin_ada_item_wd);
        return myViewhorder;
    }

    public void setOnItemLintent(OnItemLintent intent) {
        this.lintent = intent;
    }

    @Override
    public void onBindViewHolder(GirlWithDrwaAdapter.MyViewhorder holder, int position) {
        if (list != null) {
            holder.tv_girl_ada_desc.setText(list.get(position).getWithDrawDesc() + "");
            holder.tv_girl_ada_money.setText("₹" + list.get(position).getReturnAmount());
            // A max of 0 marks an open-ended tier: min 500 shows "500 above Diamond", while min
            // 100 with max 500 shows "100 ~ 500 Diamond".
            if (list.get(position).getMaxDiamondCount() == 0) {
                holder.tv_girl_ada_dia.setText(list.get(position).getMinDiamondCount() + " above Diamond");
            } else {
                holder.tv_girl_ada_dia.setText(list.get(position).getMinDiamondCount() + " ~ " + list.get(position).getMaxDiamondCount() + " Diamond");
            }
            if (list.get(position).getExtraAmount() == 0) {
                // INVISIBLE rather than GONE keeps the label's space, so rows line up whether or
                // not there is an extra amount.
                holder.tv_girl_ada_money_extra.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_girl_ada_money_extra.setVisibility(View.VISIBLE);
                holder.tv_girl_ada_money_extra.setText("(Plus Extra ₹" + list.get(position).getExtraAmount() + ")");
            }
            Logger.info("适配器钻石===" + mdiamondAmount);
            // An open tier matches any balance at or above min; a bounded tier counts min but not
            // max. A balance of 500 therefore matches "500 above" and not "100 ~ 500".
            if (0 == list.get(position).getMaxDiamondCount()) {
                if (mdiamondAmount >= list.get(position).getMinDiamondCount()) {
                    holder.lin_ada_item_wd.setBackgroundResource(DrawableRes.wd_item_selected_bg);
                    // The listener gets the whole list plus the position, so it can read the
                    // matched tier itself.
                    lintent.onIdItem(list, position);
                } else {
                    holder.lin_ada_item_wd.setBackgroundResource(DrawableRes.wd_item_default_bg);
                }
            } else {
                if (mdiamondAmount >= list.get(position).getMinDiamondCount() && mdiamondAmount < list.get(position).getMaxDiamondCount()) {
                    holder.lin_ada_item_wd.setBackgroundResource(DrawableRes.wd_item_selected_bg);
                    lintent.onIdItem(list, position);
                } else {
                    holder.lin_ada_item_wd.setBackgroundResource(DrawableRes.wd_item_default_bg);
                }
            }
        }
    }

    /**
     * Callback for the tier that matches the balance; it is invoked from onBindViewHolder.
     */
    public interface OnItemLintent {
        void onIdItem(List<GirlGiftWithDrawResponse.GiftWithDrawConfigs> list, int position);
    }

    public class MyViewhorder extends RecyclerView.ViewHolder {
        TextView tv_girl_ada_desc;
        TextView tv_girl_ada_dia;
        TextView tv_girl_ada_money;
        TextView tv_girl_ada_money_extra;
        LinearLayout lin_ada_item_wd;

        public MyViewhorder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
