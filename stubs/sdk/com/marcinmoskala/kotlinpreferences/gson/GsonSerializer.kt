// Stand-in for KotlinPreferences' Gson serializer (not served): stores preference values as JSON.
package com.marcinmoskala.kotlinpreferences.gson

import com.google.gson.Gson
import com.marcinmoskala.kotlinpreferences.Serializer
import java.lang.reflect.Type

class GsonSerializer(private val gson: Gson) : Serializer {
    override fun serialize(value: Any): String = gson.toJson(value)

    override fun deserialize(serialized: String, type: Type): Any? = gson.fromJson(serialized, type)
}
