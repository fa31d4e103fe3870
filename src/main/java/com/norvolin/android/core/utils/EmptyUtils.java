/*
 * Declares an empty utility class with no fields or methods.
 */
package com.norvolin.android.core.utils;

public class EmptyUtils {
}
