package com.weldavik.app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The step indicator of the profile question screens (ActivityQuestionsBinding,
 * ActivityEditUnansweredQuestionsBinding): a horizontal row that the layouts place above the
 * question. The screens call none of its members.
 */
class StepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
