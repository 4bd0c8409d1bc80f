package com.wa.sdk;

/**
 * The sdk version
 *
 */
public class WASdkInterfaceVersion {

	/**
	 * The sdk version
	 */
	public static final String BUILD = "3.9.3";

	/**
	 * Private constructor; BUILD is the only member and also feeds WAConstants.TAG.
	 */
	private WASdkInterfaceVersion() {

	}
}
