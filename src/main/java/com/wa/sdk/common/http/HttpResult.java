package com.wa.sdk.common.http;

import com.wa.sdk.common.model.WAResult;

/**
 * The result of an http request: the response code and message, and the response data.
 * @param <T> The data type
 */
public class HttpResult<T> extends WAResult {

    private T responseData;

    public HttpResult(int code, String message) {
        super(code, message);
    }

    public T getResponseData() {
        return responseData;
    }

    public void setResponseData(T responseData) {
        this.responseData = responseData;
    }
}
