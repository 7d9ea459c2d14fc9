/*
 * Callback that gets the key and new value after a delegate write.
 */
package com.ralrira.preferencehelper

interface PreferenceObserver {
    fun <T> onChangePreferenceValue(key: String, value: T)
}
