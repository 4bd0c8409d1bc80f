/*
 * Result carrying a list of group ids beside code and message.
 */
package com.wa.sdk.social.model;

import com.wa.sdk.common.model.WAResult;

import java.util.List;

/**
 * Groups: their ids.
 */
public class WAGroupResult extends WAResult {

    /**
     * Stored as given, without a copy.
     */
    private final List<String> groupIds;

    public WAGroupResult(int code, String message, List<String> groupIds) {
        super(code, message);
        this.groupIds = groupIds;
    }

    public List<String> getGroupIds() {
        return groupIds;
    }
}
