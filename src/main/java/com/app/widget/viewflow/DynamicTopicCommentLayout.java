/*
 * Shows a vertical list of single-line comment rows, each a CommentItem reading "nickname："
 * followed by the comment text. setComments rebuilds every row from scratch on each call.
 * CommentItem builds its two TextViews in code and places the content to the right of the name
 * through fixed view ids.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.ColorRes;
import com.app.StringRes;
import com.app.model.DynamicComment;

import java.util.List;

/**
 * 动态话题评论部分
 */
public class DynamicTopicCommentLayout extends LinearLayout {
	public DynamicTopicCommentLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}
	public DynamicTopicCommentLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}
	/**
	 * 设置评论项
	 * @param comments
	 */
	public void setComments(List<DynamicComment> comments) {
		// Clearing first makes repeated calls replace rows rather than append; a null or empty
		// list leaves the layout empty, and null entries are skipped.
		removeAllViews();
		if(comments!=null&&!comments.isEmpty()) {
			for (int i = 0; i < comments.size(); i++) {
				DynamicComment comment = comments.get(i);
				if(comment!=null) {
					CommentItem item = new CommentItem(getContext());
					item.bind(comment);
					addView(item);
				}
			}
		}
	}
	
	/**
	 * 动态评论Item
	 */
	public static class CommentItem extends RelativeLayout{
		private TextView nameView;
		private TextView contentView;

		public CommentItem(Context context) {
			super(context);
			init();
		}

		private void init() {
			// The name view is created first and given id 98765, the id the content view's
			// RIGHT_OF rule points to.
			initNameView();
			initContentView();
		}

		private void initContentView() {
			contentView = new TextView(getContext());
			contentView.setSingleLine(true);
			contentView.setId(1233);
			contentView.setEllipsize(TextUtils.TruncateAt.END);
			contentView.setTextColor(getResources().getColor(ColorRes.color_646464));
			contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			// Both views are vertically centered in the row, and the content sits right of the
			// name.
			LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// 内容位于昵称右侧
			layoutParams.addRule(RelativeLayout.RIGHT_OF,98765);
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			contentView.setLayoutParams(layoutParams);
			addView(contentView);
		}

		private void initNameView() {
			nameView = new TextView(getContext());
			nameView.setSingleLine(true);
			nameView.setEllipsize(TextUtils.TruncateAt.END);
			nameView.setId(98765);
			nameView.setTextColor(getResources().getColor(ColorRes.color_d0b4dc));
			nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
			LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			nameView.setLayoutParams(layoutParams);
			addView(nameView);
		}
		/**
		 * 绑定评论项数据
		 * @param comment
		 */
		public void bind(DynamicComment comment) {
			// A null comment leaves the row blank.
			if(comment==null) {
				return;
			}
			try {
				String nickName = comment.getUserBase().getNickName();
				String content = comment.getContent();
				nameView.setText(nickName+"：");
				// When isOpen is "1" the real text is replaced by the whispered string; otherwise
				// the content is shown. An exception, such as a missing user, is printed and
				// leaves the row partly filled.
				if("1".equals(comment.getIsOpen())){
					contentView.setText(""+getResources().getString(StringRes.str_whispered_to_him));
					return;
				}else{
					contentView.setText(content);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
