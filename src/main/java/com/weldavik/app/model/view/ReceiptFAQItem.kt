/*
 * Serializable question and answer pair, both empty by default.
 */
package com.weldavik.app.model.view

import java.io.Serializable

class ReceiptFAQItem(
    val question: String = "",
    val answer: String = ""
) : Serializable
