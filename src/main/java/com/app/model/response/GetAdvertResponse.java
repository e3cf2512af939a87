/*
 * Holds a rotating advert list, its switch interval and a single advert, all set through setters.
 */
package com.app.model.response;

import com.app.model.Advert;

import java.util.ArrayList;

public class GetAdvertResponse {
	/**
	 * 轮播广告间隔
	 */
	private long interval;
	/**
	 * 轮播广告列表
	 */
	private ArrayList<Advert> listAdv;
	
	private Advert advert;
	public Advert getAdvert() {
		return advert;
	}
	public long getInterval() {
		// A zero interval, including one never set, is replaced by 2000 and stored back, so this
		// getter also changes the field.
		if(interval==0)
		    interval=2000;
		return interval;
	}
	public ArrayList<Advert> getListAdv() {
		return listAdv;
	}
	public void setAdvert(Advert advert) {
		this.advert = advert;
	}
	public void setInterval(long interval) {
		this.interval = interval;
	}
	public void setListAdv(ArrayList<Advert> listAdv) {
		this.listAdv = listAdv;
	}
	
	
}
