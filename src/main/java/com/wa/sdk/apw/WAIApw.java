package com.wa.sdk.apw;

import android.app.Activity;

/**
 * The app wall module, implemented by a platform's component; WAApwProxy calls it.
 */
public interface WAIApw {

	void showEntryFlowIcon(Activity activity);

	void hideEntryFlowIcon(Activity activity);
}
