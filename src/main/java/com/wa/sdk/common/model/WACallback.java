package com.wa.sdk.common.model;

/**
 * The result callback of an sdk call.
 * @param <T> The result type
 */
public interface WACallback<T> {

    void onSuccess(int code, String message, T result);

    void onCancel();

    void onError(int code, String message, T result, Throwable throwable);
}
