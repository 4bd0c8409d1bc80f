package com.wa.sdk.stub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.wa.sdk.WAActivityAnalytics;
import com.wa.sdk.WAConstants;
import com.wa.sdk.common.WAActivityAdPage;
import com.wa.sdk.common.WAICommon;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAPermissionCallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.core.WASdkProperties;

/**
 * STAND-IN, not the real service: a plain stand-in for a platform's common module, for tests and
 * the example. It switches LogUtil, writes logs and lifecycle calls through it, asks Android for
 * permissions, and shows a small plain float view. No network, threads or files.
 */
public class WAStubCommon implements WAICommon {

    /** The request code of the permission requests. */
    public static final int REQUEST_CODE_PERMISSION = 0x5702;

    private static final int CODE_OK = 200;

    private String mPendingPermission;
    private WAPermissionCallback mPendingCallback;
    private View mFloatView;

    @Override
    public void enableLogcat(Activity activity) {
        LogUtil.setLogEnabled(true);
    }

    @Override
    public void disableLogcat(Activity activity) {
        LogUtil.setLogEnabled(false);
    }

    @Override
    public void log(String tag, String content) {
        LogUtil.d(tag, content);
    }

    @Override
    public void logEvent(String category, String action, long value, String label) {
        LogUtil.d(WAConstants.TAG, "Event: " + category + ", " + action + ", " + value + ", " + label);
    }

    @Override
    public void checkSelfPermission(Activity activity, String permission, WAPermissionCallback callback) {
        checkSelfPermission(activity, permission, false, null, null, callback);
    }

    @Override
    public void checkSelfPermission(final Activity activity, final String permission, boolean manual, String title,
                                    String message, WAPermissionCallback callback) {
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onRequestPermissionResult(permission, true);
            return;
        }
        mPendingPermission = permission;
        mPendingCallback = callback;
        if (!manual) {
            activity.requestPermissions(new String[] {permission}, REQUEST_CODE_PERMISSION);
            return;
        }
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        activity.requestPermissions(new String[] {permission}, REQUEST_CODE_PERMISSION))
                .show();
    }

    @Override
    public boolean onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                              int[] grantResults) {
        if (requestCode != REQUEST_CODE_PERMISSION || mPendingCallback == null) {
            return false;
        }
        WAPermissionCallback callback = mPendingCallback;
        mPendingCallback = null;
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        callback.onRequestPermissionResult(mPendingPermission, granted);
        return true;
    }

    @Override
    public void getAppUpdateLink(WACallback<String> callback) {
        String packageName = WASdkProperties.getInstance().getApplicationContext().getPackageName();
        callback.onSuccess(CODE_OK, "Update link", "market://details?id=" + packageName);
    }

    @Override
    public void floatView(Activity activity, boolean open) {
        if (open && mFloatView == null) {
            mFloatView = new View(activity);
            mFloatView.setBackgroundColor(Color.rgb(0x21, 0x96, 0xF3));
            activity.addContentView(mFloatView, new ViewGroup.LayoutParams(96, 96));
        } else if (!open && mFloatView != null) {
            ((ViewGroup) mFloatView.getParent()).removeView(mFloatView);
            mFloatView = null;
        }
    }

    @Override
    public void getAnnouncementInfo(Activity activity) {
        LogUtil.d(WAConstants.TAG, "WAStubCommon getAnnouncementInfo");
    }

    @Override
    public WAActivityAdPage getActivityAdPage(Activity activity, WACallback<WAResult> callback) {
        callback.onSuccess(CODE_OK, "Ad page", new WAResult(CODE_OK, "Ad page"));
        return new WAActivityAdPage();
    }

    @Override
    public WAActivityAnalytics getActivityAnalytics(Activity activity) {
        return new WAActivityAnalytics();
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        lifecycle("onCreate", activity);
    }

    @Override
    public void onStart(Activity activity) {
        lifecycle("onStart", activity);
    }

    @Override
    public void onResume(Activity activity) {
        lifecycle("onResume", activity);
    }

    @Override
    public void onPause(Activity activity) {
        lifecycle("onPause", activity);
    }

    @Override
    public void onStop(Activity activity) {
        lifecycle("onStop", activity);
    }

    @Override
    public void onRestart(Activity activity) {
        lifecycle("onRestart", activity);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        lifecycle("onNewIntent", activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        lifecycle("onActivityResult " + requestCode, activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        lifecycle("onDestroy", activity);
    }

    private void lifecycle(String event, Activity activity) {
        LogUtil.d(WAConstants.TAG, "WAStubCommon " + event + ": " + activity.getClass().getSimpleName());
    }
}
