package com.wa.sdk.user.model;

/**
 * The real-name certification info of the signed-in user.
 */
public class WACertificationInfo {
}
