package com.wa.sdk.social.model;

/**
 * The content to share.
 */
public class WAShareContent {
}
