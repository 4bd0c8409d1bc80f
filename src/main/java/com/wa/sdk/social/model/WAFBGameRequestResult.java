/*
 * Result carrying a list of game request ids on top of code and message.
 */
package com.wa.sdk.social.model;

import com.wa.sdk.common.model.WAResult;

import java.util.List;

/**
 * Game requests: their ids.
 */
public class WAFBGameRequestResult extends WAResult {

    /**
     * Keeps the given list itself, not a copy.
     */
    private final List<String> requestIds;

    public WAFBGameRequestResult(int code, String message, List<String> requestIds) {
        super(code, message);
        this.requestIds = requestIds;
    }

    public List<String> getRequestIds() {
        return requestIds;
    }
}
