package com.wa.sdk.apw;

import android.app.Activity;

import com.wa.sdk.WAConstants;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.core.WAComponentFactory;

/**
 * The app wall module proxy.
 *
 */
public final class WAApwProxy {

	/**
	 * Show the entry flow icon
	 * @param activity Activity
	 */
	public static void showEntryFlowIcon(Activity activity) {
		// The component is looked up afresh on every call. A null result means the app-wall module
		// is unavailable, so the call is logged and skipped without any result to the caller.
		WAIApw apw = (WAIApw) WAComponentFactory.createComponent(WAConstants.CHANNEL_APW, WAConstants.MODULE_APP_WALL);
		if (apw == null) {
			LogUtil.e(WAConstants.TAG, "App wall module dose not supported");
			return;
		}
		apw.showEntryFlowIcon(activity);
	}
	
	/**
	 * Hide the entry flow icon
	 * @param activity Activity
	 */
	public static void hideEntryFlowIcon(Activity activity) {
		WAIApw apw = (WAIApw) WAComponentFactory.createComponent(WAConstants.CHANNEL_APW, WAConstants.MODULE_APP_WALL);
		if (apw == null) {
			LogUtil.e(WAConstants.TAG, "App wall module dose not supported");
			return;
		}
		apw.hideEntryFlowIcon(activity);
	}
}
