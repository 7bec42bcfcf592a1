package com.weldavik.app.view.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.weldavik.app.databinding.FragmentStartBinding

/**
 * The start destination of the questions graph: an empty page (fragment_start) while the
 * questions load. The activity moves on from it to the first question, or to the completed or
 * skipped page, with StartFragmentDirections.
 */
class StartFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentStartBinding.inflate(inflater, container, false).root
}
