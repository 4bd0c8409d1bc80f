/*
 * Result of an invite, adding the list of invited ids to code and message.
 */
package com.wa.sdk.social.model;

import com.wa.sdk.common.model.WAResult;

import java.util.List;

/**
 * The result of an invite: the invited ids.
 */
public class WAInviteResult extends WAResult {

    /**
     * Kept as passed; no copy is made.
     */
    private final List<String> recipients;

    public WAInviteResult(int code, String message, List<String> recipients) {
        super(code, message);
        this.recipients = recipients;
    }

    public List<String> getRecipients() {
        return recipients;
    }
}
