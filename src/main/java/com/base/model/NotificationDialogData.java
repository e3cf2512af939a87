package com.base.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What a NotificationDialog shows: title, message (may hold simple HTML such as &lt;br&gt;),
 * buttons left to right, and data for the listener. type 1 makes the dialog impossible to cancel
 * with back or an outside tap.
 */
public class NotificationDialogData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	private String message;
	private ArrayList<String> buttons;
	private ArrayList<String> extras;
	private String tag;
	private int type;
	private int style;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public ArrayList<String> getButtons() {
		return buttons;
	}

	public void setButtons(ArrayList<String> buttons) {
		this.buttons = buttons;
	}

	public ArrayList<String> getExtras() {
		return extras;
	}

	public void setExtras(ArrayList<String> extras) {
		this.extras = extras;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getStyle() {
		return style;
	}

	public void setStyle(int style) {
		this.style = style;
	}
}
