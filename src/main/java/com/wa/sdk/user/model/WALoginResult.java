package com.wa.sdk.user.model;

import com.wa.sdk.common.model.WAResult;

/**
 * The result of a login: the signed-in user's id and the ext info the login got.
 */
public class WALoginResult extends WAResult {

    private final String userId;
    private final String extInfo;

    public WALoginResult(int code, String message, String userId, String extInfo) {
        super(code, message);
        this.userId = userId;
        this.extInfo = extInfo;
    }

    public String getUserId() {
        return userId;
    }

    public String getExtInfo() {
        return extInfo;
    }
}
