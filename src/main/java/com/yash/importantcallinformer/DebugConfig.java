/*
 * Holds one compile-time constant debug switch, set to false.
 */
package com.yash.importantcallinformer;

public final class DebugConfig {

	public static final boolean debugEnabled = false;
}
