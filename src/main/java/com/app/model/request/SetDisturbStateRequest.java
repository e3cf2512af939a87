/*
 * Holds two ints, a type and an isOpen flag, for a disturb-state request; they are set by the
 * constructor or by the setters.
 */
package com.app.model.request;

public class SetDisturbStateRequest {
	private int type;
	private int isOpen;

	public int getIsOpen() {
		return isOpen;
	}

	public int getType() {
		return type;
	}

	public void setIsOpen(int isOpen) {
		this.isOpen = isOpen;
	}

	public void setType(int type) {
		this.type = type;
	}
	public SetDisturbStateRequest(int type, int isOpen) {
		super();
		this.type = type;
		this.isOpen = isOpen;
	}

}
