/*
 * Backs a delegated property with one SharedPreferences key: reads return the stored value or the
 * default, and writes store the value, then notify the optional observer.
 */
package com.ralrira.preferencehelper

import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty

class PreferenceDelegate<T>(private val pref: SharedPreferences,
                            private val key: String,
                            private val defaultValue: T,
                            private val listener: PreferenceObserver? = null) {

    /**
     * Uses the preferences file with the given name when name is non-null, otherwise the default
     * preferences.
     */
    constructor(context: Context, name: String? = null,
                key: String,
                defaultValue: T, listener: PreferenceObserver? = null)
            : this(pref = name?.let { PreferenceHelper.customPref(context, it) }
            ?: PreferenceHelper.defaultPref(context), key = key, defaultValue = defaultValue, listener = listener)


    operator fun getValue(thisRef: Any?, property: KProperty<*>): T =
            pref.get(key = key, defaultValue = defaultValue)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        pref.set(key = key, value = value)
        // Runs after set has applied the edit, so the observer can read the new value back.
        listener?.onChangePreferenceValue(key, value)
    }

}
