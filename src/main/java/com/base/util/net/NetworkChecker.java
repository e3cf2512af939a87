package com.base.util.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network state: whether a connection is up, its type and the device's IPv4 address.
 */
public class NetworkChecker {

	private final Context context;

	public NetworkChecker(Context context) {
		this.context = context;
	}

	public boolean isNetworkAvailable() {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	/**
	 * "wifi", "mobile", another lower-case type name, or "none" without a connection.
	 */
	@SuppressWarnings("deprecation")
	public static String getNetType(Context context) {
		NetworkInfo info = activeNetwork(context);
		if (info == null || !info.isConnected()) {
			return "none";
		}
		switch (info.getType()) {
		case ConnectivityManager.TYPE_WIFI:
			return "wifi";
		case ConnectivityManager.TYPE_MOBILE:
			return "mobile";
		default:
			String name = info.getTypeName();
			return name == null ? "unknown" : name.toLowerCase();
		}
	}

	/**
	 * The first non-loopback IPv4 address of the device, "" when there is none.
	 */
	public static String getIpAddress() {
		try {
			for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(nif.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			// no address
		}
		return "";
	}

	@SuppressWarnings("deprecation")
	private static NetworkInfo activeNetwork(Context context) {
		if (context == null) {
			return null;
		}
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}
}
