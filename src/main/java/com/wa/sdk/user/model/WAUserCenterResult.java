/*
 * User-centre notice result that carries only WAResult's code and message.
 */
package com.wa.sdk.user.model;

import com.wa.sdk.common.model.WAResult;

/**
 * The user-centre notice.
 */
public class WAUserCenterResult extends WAResult {

    public WAUserCenterResult(int code, String message) {
        super(code, message);
    }
}
