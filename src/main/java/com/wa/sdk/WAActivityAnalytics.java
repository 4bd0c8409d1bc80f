package com.wa.sdk;

/**
 * Activity analytics, given by a channel's common component.
 */
public class WAActivityAnalytics {
}
