package com.base.util;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Device services.
 */
public class DeviceUtil {

	/**
	 * The telephony service when the app may read the phone state, else null.
	 */
	public static TelephonyManager getTelephonyManager(Context context) {
		if (context == null || !ToastUtil.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
			return null;
		}
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
}
