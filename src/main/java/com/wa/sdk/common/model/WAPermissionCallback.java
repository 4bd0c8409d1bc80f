package com.wa.sdk.common.model;

/**
 * The result of a permission check.
 */
public interface WAPermissionCallback {

    /**
     * @param permission The permission name
     * @param granted Whether the permission is granted
     */
    void onRequestPermissionResult(String permission, boolean granted);
}
