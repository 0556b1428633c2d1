package com.tortemex.aladdin;

/**
 * SDK 版本
 */
public class Version {
	/**
	 * The same version as the pom's.
	 */
	private static final String VERSION = "1.0";

	/**
	 * ConfigurationTest expects the user agent to be "aladdin/" plus this value.
	 */
	public static String getVersion() {
		return VERSION;
	}
}
