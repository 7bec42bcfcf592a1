package com.weldavik.app.viewModel

/**
 * An opt-in as the server and User store it: "1" when given, "0" when not.
 */
fun Boolean.toSZFlag(): String = if (this) "1" else "0"
