package com.hp.babyplus.baby20.profile

import android.view.LayoutInflater
import android.view.View
import com.hp.babyapp.R
import com.hp.babyplus.baby20.utils.ApplicationUtils
import unnamed.AboutUsLayoutBinding
import unnamed.BaseFragment

/**
 * The profile menu's about-us screen: the app's name and version. It opens one level below the
 * profile (newInstance's level).
 */
class AboutUsFragment : BaseFragment() {

    override fun getTitleResId(): Int = R.string.about_us

    override fun createContentView(inflater: LayoutInflater): View? {
        val binding = AboutUsLayoutBinding(null, inflater.inflate(R.layout.about_us_layout, null, false))
        binding.versionText.text = ApplicationUtils(inflater.context).getAppVersionInfo().first
        return binding.root
    }

    companion object {
        fun newInstance(level: Int): AboutUsFragment {
            val fragment = AboutUsFragment()
            fragment.setHierarchyLevel(level)
            return fragment
        }
    }
}
