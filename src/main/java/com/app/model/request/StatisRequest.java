/*
 * Holds a single pushType int for a statistics request, set by the constructor or the setter.
 */
package com.app.model.request;

public class StatisRequest {
	private int pushType;

	public int getPushType() {
		return pushType;
	}

	public void setPushType(int pushType) {
		this.pushType = pushType;
	}

	public StatisRequest(int pushType) {
		super();
		this.pushType = pushType;
	}
	
}
