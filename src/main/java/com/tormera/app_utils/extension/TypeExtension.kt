/*
 * Adds null-safe helpers: hasContent returns the receiver, or null when it is null or empty;
 * hasValue tests non-emptiness; isTrue and isFalse treat null as false.
 */
package com.tormera.app_utils.extension

fun String?.hasContent(): String? =
    takeIf { !this.isNullOrEmpty() } ?: null

fun String?.hasValue(): Boolean =
    !this.isNullOrEmpty()

fun Boolean?.isFalse(): Boolean =
    this != true

fun Boolean?.isTrue(): Boolean =
    this == true

fun <T> Collection<T>?.hasContent(): Collection<T>? =
    takeIf { !this.isNullOrEmpty() } ?: null

fun <T> Collection<T>?.hasValue(): Boolean =
    !this.isNullOrEmpty()
