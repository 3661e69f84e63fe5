/*
 * Returns the first stored instance for each equal string, using a static HashMap that has no
 * synchronization.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;

public final class NameNormalizer {
	public static final HashMap cache = new HashMap<>();

	public static String intern(String s) {
		String var = (String) cache.get(s);
		if(var==null) {
			cache.put(s, s);
			var = s;
		}
		return var;
	}
}
