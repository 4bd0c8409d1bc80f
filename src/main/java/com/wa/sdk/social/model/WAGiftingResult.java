/*
 * Result of a gift request: code and message plus the request id and its recipients.
 */
package com.wa.sdk.social.model;

import com.wa.sdk.common.model.WAResult;

import java.util.List;

/**
 * The result of a gift request: its id and recipients.
 */
public class WAGiftingResult extends WAResult {

    private final String requestId;
    /**
     * The recipients list is kept as passed, not copied, so it is the same object the caller still
     * holds.
     */
    private final List<String> recipients;

    public WAGiftingResult(int code, String message, String requestId, List<String> recipients) {
        super(code, message);
        this.requestId = requestId;
        this.recipients = recipients;
    }

    public String getRequestId() {
        return requestId;
    }

    public List<String> getRecipients() {
        return recipients;
    }
}
