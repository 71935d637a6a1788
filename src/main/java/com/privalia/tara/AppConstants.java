/*
 * Declares an empty final class with no members to use.
 */
package com.privalia.tara;

public final class AppConstants {
}
