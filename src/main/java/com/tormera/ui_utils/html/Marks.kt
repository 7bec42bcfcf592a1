/*
 * Custom tag names that ListTagHandler.handleTag matches; all other tags are left alone.
 */
package com.tormera.ui_utils.html

const val LINK_TAG = "hrefItem"
const val SPAN_TAG = "HighlightItem"
const val OL_TAG = "ordered"
const val UL_TAG = "unordered"
const val LI_TAG = "listItem"
