package com.wa.sdk.common;

/**
 * An activity ad page, given by a channel's common component.
 */
public class WAActivityAdPage {
}
