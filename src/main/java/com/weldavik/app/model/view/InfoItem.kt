/*
 * Describes the kinds of row an info list can show as a sealed hierarchy, so rendering code can
 * handle every kind in one exhaustive when. Each row exposes a section headline id and a headline
 * id, -1 when unset; interactive rows carry a callback, and switch and language rows hold mutable
 * state.
 */
package com.weldavik.app.model.view

import com.weldavik.app.model.enums.general.LPLanguage

sealed class InfoItem(
    open val sectionHeadlineId: Int = -1,
    open val headlineId: Int = -1
) {

    class InfoActionItem(
        override val headlineId: Int = -1,
        override val sectionHeadlineId: Int = -1,
        val headline: String? = null,
        val body: String? = null,
        val iconRes: Int? = null,
        val action: () -> Unit = {}
    ) : InfoItem(sectionHeadlineId = sectionHeadlineId, headlineId = headlineId)

    // headlineId is passed positionally, so it also becomes the section headline id
    class InfoTextItem(
        override val headlineId: Int = -1,
        val subTitle: String? = null,
        val body: String? = null,
        val iconRes: Int? = null,
        val action: () -> Unit = {}
    ) : InfoItem(headlineId)

    /**
     * isChecked and checkable are vars, so the same instance can be changed in place.
     */
    class InfoSwitchItem(
        override val headlineId: Int = -1,
        override val sectionHeadlineId: Int = -1,
        var isChecked: Boolean,
        var checkable: Boolean,
        val action: (Boolean) -> Unit = {}
    ) : InfoItem(sectionHeadlineId = sectionHeadlineId, headlineId = headlineId)

    // headlineId is passed positionally, so it also becomes the section headline id
    class InfoLanguageItem(
        override val headlineId: Int = -1,
        var language: LPLanguage,
        val action: (LPLanguage) -> Unit = {}
    ) : InfoItem(headlineId)

    /**
     * A single shared instance with both ids left at -1.
     */
    object InfoSectionDividerItem : InfoItem()
}
