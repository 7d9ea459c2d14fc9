/*
 * Checks under Robolectric that PreferenceDelegate stores properties in the default or a named
 * preferences file, and that it reports writes to an observer. It also checks that the
 * SharedPreferences get/set extensions round-trip each supported type. Each result is read back
 * through the raw SharedPreferences fields, so the test checks what was actually stored.
 */
package com.ralrira.preferencehelper

import android.content.Context
import android.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceDelegateTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val default = PreferenceManager.getDefaultSharedPreferences(context)
    private val account = context.getSharedPreferences("account", Context.MODE_PRIVATE)

    @Test fun defaultAndNamedFiles() {
        // With no file name given, writes are expected to land in the default preferences.
        var n by PreferenceDelegate(context, key = "n", defaultValue = 3)
        assertEquals(3, n)
        n = 5
        assertEquals(5, default.getInt("n", 0))
        var user by PreferenceDelegate(context, "account", "user", "guest")
        user = "ann"
        assertEquals("ann", account.getString("user", null))
        // Proves the named-file write did not leak into the default file.
        assertEquals(false, default.contains("user"))
    }

    @Test fun handedPrefAndObserver() {
        val seen = mutableListOf<Any?>()
        val observer = object : PreferenceObserver {
            override fun <T> onChangePreferenceValue(key: String, value: T) { seen += key to value }
        }
        var volume by PreferenceDelegate(default, "volume", 0.5f, observer)
        assertEquals(0.5f, volume)
        // Writing a value equal to the default is still expected to notify the observer, as the
        // list at the end shows.
        volume = 0.5f
        var user by PreferenceDelegate(context, "account", "user", "guest", observer)
        user = "ann"
        assertEquals(listOf("volume" to 0.5f, "user" to "ann"), seen)
        assertEquals(0.5f, default.getFloat("volume", 0f))
    }

    @Test fun typedExtensions() {
        // Each value is also its own key through its string form, for example 1f is stored under
        // "1.0", and each paired default has the same type.
        listOf("x" to "d", 1 to 0, true to false, 1f to 0f, 2L to 0L).forEach { (v, d) ->
            default.set("$v", v)
            assertEquals(v, default.get("$v", d))
        }
        // Setting null is expected to leave nothing readable, so get falls back to "d".
        default.set("x", null)
        assertEquals("d", default.get("x", "d"))
        // Double values and get without a default should both throw; reaching the AssertionError
        // means no exception was raised.
        for (call in listOf({ default.set("d", 1.0) }, { default.get<Int>("i") }))
            try { call(); throw AssertionError() } catch (e: UnsupportedOperationException) {}
    }
}
