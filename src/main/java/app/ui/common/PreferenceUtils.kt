/*
 * Every call fetches the private file "app_prefs" again through the given context. A missing key
 * reads as null or 0, so a stored 0 cannot be told from an absent value. Writes use apply, which
 * saves in the background.
 */
package app.ui.common

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's saved settings: the session (shared_token, shared_uid, shared_email) and the like.
 */
object PreferenceUtils {
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun getString(context: Context, key: String): String? = prefs(context).getString(key, null)

    fun getInt(context: Context, key: String): Int = prefs(context).getInt(key, 0)

    fun putString(context: Context, key: String, value: String) =
        prefs(context).edit().putString(key, value).apply()

    fun putInt(context: Context, key: String, value: Int) =
        prefs(context).edit().putInt(key, value).apply()

    fun remove(context: Context, key: String) = prefs(context).edit().remove(key).apply()
}
