/*
 * Declares no members, so it carries no data or behaviour.
 */
package com.yash.importantcallinformer;

public final class EmptyHolder {
}
