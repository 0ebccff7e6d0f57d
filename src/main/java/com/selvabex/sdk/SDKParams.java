/*
 * Adds typed getters over Properties. A missing key gives null from getString and false from
 * getBoolean.
 */
package com.selvabex.sdk;

import java.util.Properties;

/**
 * The channel's settings, read from yfy_sdk_params.properties.
 */
public class SDKParams extends Properties {
	public String getString(String key) {
		return getProperty(key);
	}

	public boolean getBoolean(String key) {
		return Boolean.parseBoolean(getProperty(key));
	}
}
