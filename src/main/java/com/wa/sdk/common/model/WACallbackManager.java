package com.wa.sdk.common.model;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands activity results to the handler that a component registered under the request code of
 * the activity it started.
 */
public final class WACallbackManager {

    /**
     * Handles the result of an activity started for a result.
     */
    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    private static final WACallbackManager INSTANCE = new WACallbackManager();

    private final Map<Integer, Callback> mCallbacks = new HashMap<>();

    private WACallbackManager() {
    }

    public static WACallbackManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the handler for a request code, replacing the one registered before.
     */
    public synchronized void registerCallbackImpl(int requestCode, Callback callback) {
        mCallbacks.put(requestCode, callback);
    }

    /**
     * @return true when a handler was registered for the request code and took the result
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback;
        synchronized (this) {
            callback = mCallbacks.get(requestCode);
        }
        if (callback == null) {
            return false;
        }
        callback.onActivityResult(resultCode, data);
        return true;
    }
}
