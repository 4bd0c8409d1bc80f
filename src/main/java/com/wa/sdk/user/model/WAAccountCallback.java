package com.wa.sdk.user.model;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;

/**
 * The callback of the account windows.
 */
public interface WAAccountCallback extends WACallback<WAResult> {
}
