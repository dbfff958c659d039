/*
 * Integer resource id constants named daily, homescreen and settings.
 */
package com.yash.importantcallinformer;

public final class MainResourceIds {

	public static final int daily = 2131034112;
	public static final int homescreen =
	  2131034113;
	public static final int settings = 2131034114;
}
