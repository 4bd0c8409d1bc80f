/*
 * Immutable pair of a result code and message, the base that HttpResult, WALoginResult and the
 * social result types extend.
 */
package com.wa.sdk.common.model;

/**
 * A result: code and message.
 */
public class WAResult {

    private final int code;
    private final String message;

    public WAResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
