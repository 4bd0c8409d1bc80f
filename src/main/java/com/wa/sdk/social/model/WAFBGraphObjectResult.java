package com.wa.sdk.social.model;

import com.wa.sdk.common.model.WAResult;

/**
 * Graph objects of the app.
 */
public class WAFBGraphObjectResult extends WAResult {

    public WAFBGraphObjectResult(int code, String message) {
        super(code, message);
    }
}
