package com.wa.sdk.social.model;

import com.wa.sdk.common.model.WAResult;

/**
 * The friends of the player.
 */
public class WAFriendsResult extends WAResult {

    public WAFriendsResult(int code, String message) {
        super(code, message);
    }
}
