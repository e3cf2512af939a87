/*
 * Shows ranked users in a RecyclerView for CharmActivity. setData keeps only the entries after the
 * first three and refreshes the list. onCreateViewHolder inflates a row and caches its views in
 * MyViewhorder fields, which onBindViewHolder fills with rank, avatar, name, age, province, credit
 * badge and charm score. Tapping an avatar passes that entry to the OnItemClickLintent.
 */
package com.app.ui.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ResourceIds;
import com.app.LayoutIds;
import com.app.StringRes;
import com.app.model.response.GetCharmResponse;
import com.app.ui.activity.CharmActivity;
import com.app.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 魅力女生数据适配器
 */
public class CharmAdapter extends RecyclerView.Adapter<CharmAdapter.MyViewhorder> {

    private CharmActivity                context;
    /**
     * Starts empty, so the item count is 0 until setData runs.
     */
    private List<GetCharmResponse.CharmView> mList = new ArrayList<>();
	private OnItemClickLintent lintent;


    public CharmAdapter(CharmActivity context) {
        this.context = context;
    }




	@Override
	public int getItemCount() {
		return mList.size();
	}


	public void setData(List<GetCharmResponse.CharmView> list) {
		mList.clear();

		// Indexes 0 to 2 are skipped. A list of 5 entries keeps those at 3 and 4, giving 2 rows,
		// and a list of 3 or fewer leaves the adapter empty.
		for (int i = 0; i <list.size() ; i++) {
			if (i>2){
				mList.add(list.get(i));
			}
		}


		notifyDataSetChanged();
	}



	public void setOnItemClickLintent(OnItemClickLintent lintent){
    	this.lintent=lintent;
    }
	
	public interface OnItemClickLintent{
		void onIdClick(GetCharmResponse.CharmView charmView);
	}


	public class MyViewhorder extends RecyclerView.ViewHolder{
		
		//头像
		ImageView img_charm_rv_head;
		//排名
		TextView tv_charm_rv_f_ranking;
		//昵称
		TextView img_charm_rv_name;
		//高信用标识
		TextView img_charm_rv_credit;
		//年龄
		TextView img_charm_rv_age;
		//地址
		TextView img_charm_rv_address;
		//魅力值
		TextView img_charm_rv_value;

		/**
		 * The view fields start null and are assigned in onCreateViewHolder, not here.
		 */
		public MyViewhorder(@NonNull View itemView) {
			super(itemView);

		}
	}



	@Override
	public void onBindViewHolder(MyViewhorder viewhorder, int i) {
		final GetCharmResponse.CharmView charmView = mList.get(i);
		if (charmView != null) {


			// Numbers are joined with an empty string because setText with an int would be read as
			// a resource id.
			viewhorder.tv_charm_rv_f_ranking.setText(charmView.getSort()+"");
			
		 ImageLoader.getInstance().displayHead(context,viewhorder.img_charm_rv_head, charmView.getIconUrl());

			viewhorder.img_charm_rv_name.setText(charmView.getNickName());
			viewhorder.img_charm_rv_age.setText(charmView.getAge()+"");
			viewhorder.img_charm_rv_address.setText(charmView.getProvinceName());
			// Only a flag of 1 shows the badge; any other value hides it and frees its space.
			if (charmView.getIsHighCredit() == 1) {
				viewhorder.img_charm_rv_credit.setVisibility(View.VISIBLE);
			} else {
				viewhorder.img_charm_rv_credit.setVisibility(View.GONE);
			}
			//拼接魅力值
			String str_1 = context.getString(StringRes.str_charm_value);
			String str_2 = "+" +charmView.getCharmScore() + "";
			// The label from resources is followed by the score wrapped in a font tag, so
			// Html.fromHtml draws only the plus sign and the score in the given color. For a score
			// of 12 the wrapped part is "+12".
			viewhorder.img_charm_rv_value.setText(Html.fromHtml(str_1+"<font color=#E13719>"+str_2 + "</font>"));
			viewhorder.img_charm_rv_head.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					lintent.onIdClick(charmView);
				}
			});


		}
	}

	@Override
	public MyViewhorder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		// Inflating with a null parent means the item root's layout params are not applied against
		// the RecyclerView.
		View view = View.inflate(context, LayoutIds.charm_rv_item_layout, null);
		MyViewhorder viewHolder = new MyViewhorder(view);
		viewHolder.img_charm_rv_head = (ImageView) view.findViewById(ResourceIds.img_charm_rv_head);
		viewHolder.tv_charm_rv_f_ranking = (TextView) view.findViewById(ResourceIds.tv_charm_rv_f_ranking);
		viewHolder.img_charm_rv_name = (TextView) view.findViewById(ResourceIds.img_charm_rv_name);
		viewHolder.img_charm_rv_credit = (TextView) view.findViewById(ResourceIds.img_charm_rv_credit);
		viewHolder.img_charm_rv_age = (TextView) view.findViewById(ResourceIds.img_charm_rv_age);
		viewHolder.img_charm_rv_address = (TextView) view.findViewById(ResourceIds.img_charm_rv_address);
		viewHolder.img_charm_rv_value = (TextView) view.findViewById(ResourceIds.img_charm_rv_value);
		return viewHolder;
	}
}
