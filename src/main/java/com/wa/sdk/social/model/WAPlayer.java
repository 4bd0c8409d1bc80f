package com.wa.sdk.social.model;

/**
 * A player signed in to a game service.
 */
public class WAPlayer {

    private final String id;

    public WAPlayer(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
