package com.wa.sdk;

import com.wa.sdk.common.model.WACallback;

/**
 * Keeps the last answer that a callback got.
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

    private void record(String event, int code, String message, T result) {
        this.event = event;
        this.code = code;
        this.message = message;
        this.result = result;
    }
}
