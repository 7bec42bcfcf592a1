package com.weldavik.app.model

/** Represents a hashmap of key value of string. */
typealias StringMap = HashMap<String, String?>
