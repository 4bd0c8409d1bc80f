/*
 * Leaderboard result that adds nothing to WAResult's code and message.
 */
package com.wa.sdk.social.model;

import com.wa.sdk.common.model.WAResult;

/**
 * A leaderboard's ranks.
 */
public class WARankResult extends WAResult {

    public WARankResult(int code, String message) {
        super(code, message);
    }
}
