/*
 * Common base type for question fragments, adding nothing to BaseFragment.
 */
package com.weldavik.app.view.questions.base

import androidx.viewbinding.ViewBinding
import app.view.base.BaseFragment

abstract class BaseQuestionsFragment<V : ViewBinding> : BaseFragment<V>()
