/*
 * A ConstraintLayout row that inflates the info-row layout into itself and shows the title and
 * subtitle of a ProfileInfo.
 */
package com.dorvano.locals.ui.customview.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.profile.InfoRowBinding
import app.profile.ProfileInfo

class ProfileInfoView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private var binding: InfoRowBinding
    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = InfoRowBinding.inflate(layoutInflater, this)

        // Fills the parent's width and sizes its height to the inflated row.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    }

    /**
     * A null profileInfo leaves the texts already on screen unchanged.
     */
    fun setProfileInfo(profileInfo: ProfileInfo?) {
        profileInfo?.let {
            binding.subtitle.text = it.subTitle
            binding.title.text = it.title

        }
    }
}
