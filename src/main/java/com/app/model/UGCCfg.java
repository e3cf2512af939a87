/*
 * Serializable UGC settings: an int card flag and the interval, in seconds, between progress
 * requests.
 */
package com.app.model;

import java.io.Serializable;

/**
 * UGC配置
 */
public class UGCCfg implements Serializable {
	private static final long serialVersionUID = -7116117097473930635L;

	private int hasCard;
	/** ugc进度间隔，多少sec请求一次 */
	private long ugcLoopTime;

	public int getHasCard() {
		return hasCard;
	}

	public long getUgcLoopTime() {
		return ugcLoopTime;
	}

	public void setHasCard(int hasCard) {
		this.hasCard = hasCard;
	}

	/**
	 * No lower bound is enforced, so a zero or negative interval is accepted as given.
	 */
	public void setUgcLoopTime(long ugcLoopTime) {
		this.ugcLoopTime = ugcLoopTime;
	}

}
