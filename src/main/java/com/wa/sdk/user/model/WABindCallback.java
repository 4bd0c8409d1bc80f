package com.wa.sdk.user.model;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;

/**
 * The callback of binding an account.
 */
public interface WABindCallback extends WACallback<WAResult> {
}
