// Stand-in for KotlinPreferences' Serializer (not served): turns the values of non-primitive
// preference fields into text and back.
package com.marcinmoskala.kotlinpreferences

import java.lang.reflect.Type

interface Serializer {
    fun serialize(value: Any): String
    fun deserialize(serialized: String, type: Type): Any?
}
