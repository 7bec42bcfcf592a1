/*
 * Declares a palette of named colour values as Ints, including three approval-status colours, for
 * implementations to supply.
 */
package com.weldavik.app.provider.base

interface IColorProvider {
    val background: Int
    val backgroundDark: Int
    val primary: Int
    val accent: Int
    val text: Int
    val placeholder: Int
    val shadowColor: Int
    val black: Int

    val white: Int
    val approvalStatusPending: Int
    val approvalStatusApproved: Int
    val approvalStatusRejected: Int
    val transparent: Int
}
