/*
 * Records the last onSuccess, onCancel or onError that a test callback receives in public fields,
 * so assertions can read the event, code, message and result after a call returns. The static
 * helpers count the logcat lines Robolectric captured and read the title of the newest
 * AlertDialog.
 */
package com.wa.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.wa.sdk.common.model.WACallback;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Keeps the last answer that a callback got; its static helpers read what the stand-ins showed.
 */
public class Recorder<T> implements WACallback<T> {

    public String event;
    public int code;
    public String message;
    public T result;

    @Override
    public void onSuccess(int code, String message, T result) {
        record("success", code, message, result);
    }

    @Override
    public void onCancel() {
        record("cancel", 0, null, null);
    }

    @Override
    public void onError(int code, String message, T result, Throwable throwable) {
        record("error", code, message, result);
    }

    /**
     * Every callback overwrites all four fields, so a cancel resets code, message and result to 0
     * and null. Tests that reuse one recorder set event to null first, to tell a fresh answer from
     * an old one.
     */
    private void record(String event, int code, String message, T result) {
        this.event = event;
        this.code = code;
        this.message = message;
        this.result = result;
    }

    /** @return how many logcat lines contain the text */
    public static int logsContaining(String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            count += item.msg.contains(text) ? 1 : 0;
        }
        return count;
    }

    public static String latestDialogTitle() {
        return shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle().toString();
    }
}
