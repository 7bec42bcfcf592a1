/*
 * Concrete questions activity: BaseQuestionsActivity bound to its activity layout binding.
 */
package com.weldavik.app.view.questions

import com.weldavik.app.databinding.ActivityQuestionsBinding
import com.weldavik.app.view.questions.base.BaseQuestionsActivity

class QuestionsActivity : BaseQuestionsActivity<ActivityQuestionsBinding>()
