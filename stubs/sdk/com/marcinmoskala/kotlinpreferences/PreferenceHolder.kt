// Stand-in for KotlinPreferences' PreferenceHolder (not served by the registries this project
// reaches): properties of an object that extends it are stored in SharedPreferences. Booleans,
// numbers and strings are stored as they are; every other type goes through the serializer.
package com.marcinmoskala.kotlinpreferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.javaType

/**
 * Each delegated property reads and writes the SharedPreferences entry named by its key, or by the
 * property's name when no key is given, and returns the default while that entry is absent.
 * Assigning null removes the entry, and writes are saved with apply(). Reading or writing a
 * property throws until the companion's preferences are set, and so does a non-primitive value
 * until the serializer is set.
 */
abstract class PreferenceHolder {

    protected inline fun <reified T : Any> bindToPreferenceField(default: T, key: String? = null): ReadWriteProperty<PreferenceHolder, T> =
        PreferenceField(T::class.java, default, key)

    protected inline fun <reified T : Any> bindToPreferenceFieldNullable(default: T? = null, key: String? = null): ReadWriteProperty<PreferenceHolder, T?> =
        PreferenceField(T::class.java, default, key)

    class PreferenceField<T>(private val type: Class<*>, private val default: T, private val key: String?) :
        ReadWriteProperty<PreferenceHolder, T> {

        override fun getValue(thisRef: PreferenceHolder, property: KProperty<*>): T {
            val prefs = requirePreferences()
            val name = key ?: property.name
            if (!prefs.contains(name)) return default
            @Suppress("UNCHECKED_CAST")
            return when (type) {
                java.lang.Boolean::class.java -> prefs.getBoolean(name, false)
                java.lang.Integer::class.java -> prefs.getInt(name, 0)
                java.lang.Long::class.java -> prefs.getLong(name, 0L)
                java.lang.Float::class.java -> prefs.getFloat(name, 0f)
                java.lang.String::class.java -> prefs.getString(name, null)
                else -> prefs.getString(name, null)?.let { requireSerializer().deserialize(it, property.returnType.javaType) }
            } as T
        }

        override fun setValue(thisRef: PreferenceHolder, property: KProperty<*>, value: T) {
            val name = key ?: property.name
            val editor = requirePreferences().edit()
            when (value) {
                null -> editor.remove(name)
                is Boolean -> editor.putBoolean(name, value)
                is Int -> editor.putInt(name, value)
                is Long -> editor.putLong(name, value)
                is Float -> editor.putFloat(name, value)
                is String -> editor.putString(name, value)
                else -> editor.putString(name, requireSerializer().serialize(value))
            }
            editor.apply()
        }

        private fun requirePreferences(): SharedPreferences =
            preferences ?: throw IllegalStateException("No preferences in PreferenceHolder: set PreferenceHolder.preferences in the Application")

        private fun requireSerializer(): Serializer =
            serializer ?: throw IllegalStateException("No serializer in PreferenceHolder: set PreferenceHolder.serializer in the Application")
    }

    companion object {
        var preferences: SharedPreferences? = null
        var serializer: Serializer? = null
    }
}
