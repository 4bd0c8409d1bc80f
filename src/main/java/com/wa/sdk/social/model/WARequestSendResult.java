package com.wa.sdk.social.model;

import com.wa.sdk.common.model.WAResult;

/**
 * The result of sending a request: the request's id.
 */
public class WARequestSendResult extends WAResult {

    private final String requestId;

    public WARequestSendResult(int code, String message, String requestId) {
        super(code, message);
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }
}
