/*
 * Prints the string form of the object passed to the one-argument a to standard output, and the
 * two-argument a's strings to standard error; b, c and d do nothing.
 */
package com.yash.importantcallinformer;

import com.google.ads.a_2;
import com.google.ads.c_2;
import com.google.ads.e_2;

class AdLogListener implements c_2 {
	final AdPreference owner;

	AdLogListener(AdPreference owner) {
		this.owner = owner;
	}

	@Override
	public void a(a_2 ad) {
		System.out.println("Ad received: " + ad.toString());
	}

	@Override
	public void a(a_2 ad, e_2 error) {
		// The two strings are joined with no separator between them.
		System.err.println("Ad failed: " + ad.toString() + error.toString());
	}

	@Override
	public void b(a_2 ad) {
	}

	@Override
	public void c(a_2 ad) {
	}

	@Override
	public void d(a_2 ad) {
	}
}
