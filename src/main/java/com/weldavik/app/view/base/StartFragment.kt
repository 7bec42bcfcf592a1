package com.weldavik.app.view.base

import androidx.fragment.app.Fragment

/**
 * The start destination of the questions graph: an empty page while the questions load. The
 * activity moves on from it to the first question, or to the completed or skipped page, with
 * StartFragmentDirections.
 */
class StartFragment : Fragment()
