/*
 * Pairs a preference key with its default value, printed as (key, default).
 */
package com.norvolin.android.core.models

data class Preference<A, B>(val key: A, val defaultValue: B) {
    override fun toString(): String {
        return "($key, $defaultValue)"
    }
}
