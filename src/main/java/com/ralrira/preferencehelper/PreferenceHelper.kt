/*
 * Hands out either the app-wide default SharedPreferences or a private preferences file picked by
 * name, which the platform creates on first use.
 */
package com.ralrira.preferencehelper

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

object PreferenceHelper {
    fun defaultPref(context: Context): SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)

    fun customPref(context: Context, name: String): SharedPreferences =
            context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
