package com.wa.sdk.user.model;

/**
 * A user of a platform.
 */
public class WAUser {

    private final String id;

    public WAUser(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
