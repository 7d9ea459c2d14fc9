/*
 * Typed read and write extensions for SharedPreferences that choose the getter or putter from the
 * value's runtime type; each write runs in its own editor.
 */
@file:JvmName("PreferenceDelegateKt")

package com.ralrira.preferencehelper

import android.content.SharedPreferences

@Suppress("UNCHECKED_CAST")
inline fun <T> SharedPreferences.get(
        key: String,
        defaultValue: T? = null): T {

    // The runtime type of the default picks the getter, so a null default or a Double throws.
    return (when (defaultValue) {
        is String -> getString(key, defaultValue)
        is Int -> getInt(key, defaultValue)
        is Boolean -> getBoolean(key, defaultValue)
        is Float -> getFloat(key, defaultValue)
        is Long -> getLong(key, defaultValue)
        else -> throw UnsupportedOperationException("No implementation")
    }) as T
}

fun SharedPreferences.set(key: String, value: Any?) = edit {
    when (value) {
        // A null value is written through putString.
        null -> putString(key, null)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Boolean -> putBoolean(key, value)
        is Float -> putFloat(key, value)
        is Long -> putLong(key, value)
        else -> throw UnsupportedOperationException("No implementation")
    }
}

/**
 * apply() updates memory at once and writes to disk in the background.
 */
private fun SharedPreferences.edit(
        task: SharedPreferences.Editor.() -> Unit) = edit().apply(task).apply()
