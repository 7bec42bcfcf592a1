/*
 * Shows a full-screen info page built from the headline and body navigation arguments. If the body
 * contains a <p>, <ol> or <ul> tag, it is rendered as HTML in one text view. Otherwise it is split
 * on <br> into one plain text view per piece.
 */
package com.weldavik.app.view.badges

import android.content.res.Resources
import androidx.navigation.fragment.navArgs
import com.google.android.material.textview.MaterialTextView
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentBadgeInfoBinding
import extensions.backClicks
import com.weldavik.app.extension.fromHtml
import java.util.regex.Pattern
import app.view.base.BaseFragment

class BadgeInfoFragment : BaseFragment<FragmentBadgeInfoBinding>() {

    private val args: BadgeInfoFragmentArgs by navArgs()

    override fun onViewsReady() {
        binding.appBar.apply {
            setFullScreen(true)
            title = args.headline
            backClicks().subscribe { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
        // find() matches anywhere in the body, so "a<br>b" has no match and takes the split path,
        // giving "a" and "b".
        if(Pattern.compile("(<p>|<ol>|<ul>)").matcher(args.body).find()){
            binding.contentLayout.addView(MaterialTextView(requireContext(), null, R.style.BadgeInfoText).apply {
                fromHtml(args.body)
                setTextAppearance(R.style.BadgeInfoText)
            })
        } else {
            // Splits only on the exact, case-sensitive "<br>"; empty pieces still get their own
            // text view.
            args.body.split(*arrayOf("<br>")).forEach{
                binding.contentLayout.addView(MaterialTextView(requireContext(), null, R.style.BadgeInfoText).apply {
                    text = it
                    // 60 divided by the screen density
                    setLastBaselineToBottomHeight((60 / Resources.getSystem().displayMetrics.density).toInt())
                    setTextAppearance(R.style.BadgeInfoText)
                })
            }
        }


    }

}
