package com.wa.sdk.social.model;

import com.wa.sdk.common.model.WAResult;

/**
 * The result of an achievement update.
 */
public class WAUpdateAchievementResult extends WAResult {

    public WAUpdateAchievementResult(int code, String message) {
        super(code, message);
    }
}
