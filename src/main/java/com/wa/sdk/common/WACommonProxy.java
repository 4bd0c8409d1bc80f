/*
 * Routes common-module calls (logging, permission checks, update link, float view, announcements,
 * ad page, analytics and activity lifecycle) to WAICommon components made by WAComponentFactory.
 * The WINGA-only methods share one lazily created component held in a static field. The
 * per-channel methods first confirm in WASdkProperties that the channel registers the CMN module,
 * then build a new component on each call without caching it. Lifecycle methods fan out to every
 * channel registered for CMN, and the four-argument onActivityResult first lets WACallbackManager
 * claim the result.
 */
package com.wa.sdk.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.wa.sdk.WAActivityAnalytics;
import com.wa.sdk.WAConstants;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WACallbackManager;
import com.wa.sdk.common.model.WAPermissionCallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.core.WAComponentFactory;
import com.wa.sdk.core.WASdkProperties;

/**
 * The sdk common fuctions
 */
public final class WACommonProxy {

    /**
     * Shared by every WINGA-channel method below; it stays null until the factory returns a
     * component, so a failed creation is retried on the next call rather than remembered.
     */
    private static WAICommon mCommonComponent;

    /**
     * Enable logcat
     *  @param activity Activity
     */
    public static void enableLogcat(Activity activity) {
        // Lazy creation: the first call that finds the field null asks the factory for the WINGA
        // CMN component; if none is available the call is logged and dropped, and the field stays
        // null.
        if (mCommonComponent == null) {
            mCommonComponent = (WAICommon) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_COMMON);
            if (mCommonComponent == null) {
                Log.e(WAConstants.TAG, "Logcat dose not supported");
                return;
            }
        }
        mCommonComponent.enableLogcat(activity);
    }

    /**
     * Disable Logcat
     *  @param activity Activity
     */
    public static void disableLogcat(Activity activity) {
        // Same lazy-create-or-return pattern as enableLogcat, sharing the cached component.
        if (mCommonComponent == null) {
            mCommonComponent = (WAICommon) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_COMMON);
            if (mCommonComponent == null) {
                Log.e(WAConstants.TAG, "Logcat dose not supported");
                return;
            }
        }
        mCommonComponent.disableLogcat(activity);
    }


    /**
     * Log
     *  @param tag Tag
     * @param content Content
     */
    public static void log(String tag, String content) {
        // When the module is unavailable the tag and content are not written anywhere; only the
        // error line is logged.
        if (mCommonComponent == null) {
            mCommonComponent = (WAICommon) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_COMMON);
            if (mCommonComponent == null) {
                Log.e(WAConstants.TAG, "Logcat dose not supported");
                return;
            }
        }
        mCommonComponent.log(tag, content);
    }

    /**
     * Log event
     *  @param category Category
     * @param action Action
     * @param value Value
     * @param label Label
     */
    public static void logEvent(String category, String action, long value, String label) {
        // Unavailable module means the event is discarded silently apart from the error log; no
        // caller-visible result.
        if (mCommonComponent == null) {
            mCommonComponent = (WAICommon) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_COMMON);
            if (mCommonComponent == null) {
                Log.e(WAConstants.TAG, "Logcat dose not supported");
                return;
            }
        }
        mCommonComponent.logEvent(category, action, value, label);
    }

    /**
     * Returns whatever WACallbackManager reports; true means the manager consumed the result,
     * which the four-argument overload uses to stop forwarding.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return WACallbackManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Check permission
     *  @param activity Activity
     * @param permission The permission name, such as android.permission.RECORD_AUDIO
     * @param callback The permission result callback
     */
    public static void checkSelfPermission(Activity activity, String permission, WAPermissionCallback callback) {
        // If the component cannot be created the callback is never invoked, so callers waiting on
        // it get no answer.
        if (mCommonComponent == null) {
            mCommonComponent = (WAICommon) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_COMMON);
            if (mCommonComponent == null) {
                Log.e(WAConstants.TAG, "Logcat dose not supported");
                return;
            }
        }
        mCommonComponent.checkSelfPermission(activity, permission, callback);
    }

    /**
     * Check permission, optionally showing a dialog guiding user to allow
     *  @param activity Activity
     * @param permission The permission name, such as android.permission.RECORD_AUDIO
     * @param manual When permission is not granted, should show dialog to guide user allow(true]), or not(false]).
     * @param title The title of the dialog, notes manual equals true
     * @param message The message of the dialog, notes manual equals true
     * @param callback The permission result callback
     */
    public static void checkSelfPermission(Activity activity, String permission, boolean manual, String title,
                                           String message,
                                           WAPermissionCallback callback) {
        // The title and message only matter when manual is true; they are passed through unchanged
        // either way.
        if (mCommonComponent == null) {
            mCommonComponent = (WAICommon) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_COMMON);
            if (mCommonComponent == null) {
                Log.e(WAConstants.TAG, "Logcat dose not supported");
                return;
            }
        }
        mCommonComponent.checkSelfPermission(activity, permission, manual, title, message, callback);
    }

    /**
     * Placed in {@link Activity#onRequestPermissionsResult(int, String[], int[])}.
     *
     * @param activity Activity
     * @param requestCode Request code
     * @param permissions The permissions, such as android.permission.RECORD_AUDIO
     * @param grantResults The result for permissions
     * @return The result of the common component, false if the module is not supported.
     */
    public static boolean onRequestPermissionsResult(Activity activity, int requestCode, String permissions[], int[] grantResults) {
        // Returns false when the component cannot be created, so the activity can treat the
        // permission result as unhandled.
        if (mCommonComponent == null) {
            mCommonComponent = (WAICommon) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_COMMON);
            if (mCommonComponent == null) {
                Log.e(WAConstants.TAG, "Logcat dose not supported");
                return false;
            }
        }
        return mCommonComponent.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    /**
     * Get app update url
     * @param callback Callback
     */
    public static void getAppUpdateLink(WACallback<String> callback) {
        // Unlike the other WINGA methods, a missing component is reported through the callback as
        // error 400 with a message; the callback is null-checked, and the last two onError
        // arguments are null.
        if (mCommonComponent == null) {
            mCommonComponent = (WAICommon) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_COMMON);
            if (mCommonComponent == null) {
                int errCode = 400;
                String errMessage = "WINGA platform not support module CMN";
                Log.e(WAConstants.TAG, "Logcat dose not supported");
                if (callback != null) {
                    callback.onError(errCode, errMessage, null, null);
                }
                return;
            }
        }
        // Once the component exists, the callback goes straight through and any error reporting is
        // left to the component.
        mCommonComponent.getAppUpdateLink(callback);
    }
    
    public static void floatView(Activity activity, String channel, boolean open) {
    	// Two checks are needed: the registration lookup rejects channels without a CMN entry, and
    	// the factory result is still null-checked because creation can fail even for a registered
    	// channel.
    	if (WASdkProperties.getInstance().getComponent(channel, WAConstants.MODULE_COMMON) == null) {
	        Log.e(WAConstants.TAG, "Common module dose not supported");
	        return;
    	}
        // Not stored in mCommonComponent, so each call with a channel builds its own component
        // through the factory.
        WAICommon common = (WAICommon) WAComponentFactory.createComponent(channel, WAConstants.MODULE_COMMON);
        if (common == null) {
            Log.e(WAConstants.TAG, "Logcat dose not supported");
            return;
        }
        common.floatView(activity, open);
    }

	public static void getAnnouncementInfo(Activity activity, String channel) {
		// Same registration check then factory creation as floatView; nothing is returned, so
		// failure is visible only in the log.
		if (WASdkProperties.getInstance().getComponent(channel, WAConstants.MODULE_COMMON) == null) {
	        Log.e(WAConstants.TAG, "Common module dose not supported");
	        return;
    	}
        WAICommon common = (WAICommon) WAComponentFactory.createComponent(channel, WAConstants.MODULE_COMMON);
        if (common == null) {
            Log.e(WAConstants.TAG, "Logcat dose not supported");
            return;
        }
        common.getAnnouncementInfo(activity);
	}

	public static WAActivityAdPage getActivityAdPage(Activity activity, String channel,
			WACallback<WAResult> callback) {
		// Returns null in either failure case (channel not registered, or factory returned null),
		// so callers must null-check the page.
		if (WASdkProperties.getInstance().getComponent(channel, WAConstants.MODULE_COMMON) == null) {
	        Log.e(WAConstants.TAG, "Common module dose not supported");
	        return null;
    	}
        WAICommon common = (WAICommon) WAComponentFactory.createComponent(channel, WAConstants.MODULE_COMMON);
        if (common == null) {
            Log.e(WAConstants.TAG, "Logcat dose not supported");
            return null;
        }
        return common.getActivityAdPage(activity, callback);
	}

	public static WAActivityAnalytics getActivityAnalytics(Activity activity, String channel) {
		// Returns null when the channel lacks CMN or creation fails; otherwise whatever the
		// component returns.
		if (WASdkProperties.getInstance().getComponent(channel, WAConstants.MODULE_COMMON) == null) {
	        Log.e(WAConstants.TAG, "Common module dose not supported");
	        return null;
    	}
        WAICommon common = (WAICommon) WAComponentFactory.createComponent(channel, WAConstants.MODULE_COMMON);
        if (common == null) {
            Log.e(WAConstants.TAG, "Logcat dose not supported");
            return null;
        }
        return common.getActivityAnalytics(activity);
	}
	

	public static void onCreate(Activity activity, Bundle savedInstanceState) {
		// Iterates the keys of the CMN registration map, so the channel order follows that map's
		// iteration order; channels whose factory result is null are skipped without logging.
		for (String channel : WASdkProperties.getInstance().getComponentsByModule(WAConstants.MODULE_COMMON).keySet()) {
			WAICommon common = (WAICommon) WAComponentFactory.createComponent(channel, WAConstants.MODULE_COMMON);
	        if (common != null) {
	        	common.onCreate(activity, savedInstanceState);
	        }
		}
	}

	public static void onStart(Activity activity) {
		// Same fan-out as onCreate: each registered CMN channel gets its component from the
		// factory and receives the call.
		for (String channel : WASdkProperties.getInstance().getComponentsByModule(WAConstants.MODULE_COMMON).keySet()) {
			WAICommon common = (WAICommon) WAComponentFactory.createComponent(channel, WAConstants.MODULE_COMMON);
	        if (common != null) {
	        	common.onStart(activity);
	        }
		}
	}

	public static void onResume(Activity activity) {
		// Forwards resume to every registered CMN channel; a channel that cannot be created is
		// skipped.
		for (String channel : WASdkProperties.getInstance().getComponentsByModule(WAConstants.MODULE_COMMON).keySet()) {
			WAICommon common = (WAICommon) WAComponentFactory.createComponent(channel, WAConstants.MODULE_COMMON);
	        if (common != null) {
	        	common.onResume(activity);
	        }
		}
	}

	public static void onPause(Activity activity) {
		// Forwards pause to every registered CMN channel in map order.
		for (String channel : WASdkProperties.getInstance().getComponentsByModule(WAConstants.MODULE_COMMON).keySet()) {
			WAICommon common = (WAICommon) WAComponentFactory.createComponent(channel, WAConstants.MODULE_COMMON);
	        if (common != null) {
	        	common.onPause(activity);
	        }
		}
	}

	public static void onStop(Activity activity) {
		// Forwards stop to every registered CMN channel in map order.
		for (String channel : WASdkProperties.getInstance().getComponentsByModule(WAConstants.MODULE_COMMON).keySet()) {
			WAICommon common = (WAICommon) WAComponentFactory.createComponent(channel, WAConstants.MODULE_COMMON);
	        if (common != null) {
	        	common.onStop(activity);
	        }
		}
	}

	public static void onRestart(Activity activity) {
		// Forwards restart to every registered CMN channel in map order.
		for (String channel : WASdkProperties.getInstance().getComponentsByModule(WAConstants.MODULE_COMMON).keySet()) {
			WAICommon common = (WAICommon) WAComponentFactory.createComponent(channel, WAConstants.MODULE_COMMON);
	        if (common != null) {
	        	common.onRestart(activity);
	        }
		}
	}

	public static void onNewIntent(Activity activity, Intent intent) {
		// Every registered CMN component receives the same intent object.
		for (String channel : WASdkProperties.getInstance().getComponentsByModule(WAConstants.MODULE_COMMON).keySet()) {
			WAICommon common = (WAICommon) WAComponentFactory.createComponent(channel, WAConstants.MODULE_COMMON);
	        if (common != null) {
	        	common.onNewIntent(activity, intent);
	        }
		}
	}

	public static void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		// Gives WACallbackManager the first chance; when it returns true the result is considered
		// handled and no channel component sees it.
		if(onActivityResult(requestCode, resultCode, data)){
			return;
		}
		
		// Reached only for results the callback manager did not claim; each registered CMN channel
		// then gets them in map order.
		for (String channel : WASdkProperties.getInstance().getComponentsByModule(WAConstants.MODULE_COMMON).keySet()) {
			WAICommon common = (WAICommon) WAComponentFactory.createComponent(channel, WAConstants.MODULE_COMMON);
	        if (common != null) {
	        	common.onActivityResult(activity, requestCode, resultCode, data);
	        }
		}
	}

	public static void onDestroy(Activity activity) {
		// Forwards destroy to each registered CMN channel; the cached mCommonComponent is not
		// cleared here, so later WINGA calls reuse it.
		for (String channel : WASdkProperties.getInstance().getComponentsByModule(WAConstants.MODULE_COMMON).keySet()) {
			WAICommon common = (WAICommon) WAComponentFactory.createComponent(channel, WAConstants.MODULE_COMMON);
	        if (common != null) {
	        	common.onDestroy(activity);
	        }
		}
	}
	
}
