/*
 * Builds a two-page tab screen: a ViewPager of child fragments and a MagicIndicator tab strip
 * labelled from the titles list. The navigator adapter counts titles while the pager adapter
 * counts fragments, so both lists must stay the same length and order, with titles[i] naming
 * fragments[i]. Tapping a title moves the pager, and ViewPagerHelper.bind makes the indicator
 * follow swipes. The filter button opens PreferenceActivity.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.BaseFragment
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.search.PreferenceActivity
import app.databinding.HomeFragmentBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class MainTabsFragment : BaseFragment() {

    private lateinit var bindings: HomeFragmentBinding
    /**
     * The page fragments are created once with this fragment, and getItem hands back these same
     * instances by position.
     */
    private val fragments = listOf<Fragment>(MatchFragment(), SearchFragment())

    private val titles = listOf("Spark", "Search")

    override fun createView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        bindings = HomeFragmentBinding.inflate(inflater, viewGroup, false)
        bindings.magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg)
        val navigator = CommonNavigator(requireContext())
        // Adjust mode spreads the titles over the strip's full width instead of letting them
        // scroll.
        navigator.setAdjustMode(true)
        navigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                val height = context.resources.getDimension(R.dimen.common_navigator_height)
                val offset = UIUtil.dip2px(context, 1.0).toFloat()
                // The line fills the navigator height minus a 1dp gap at the top and bottom. For
                // example, with a density of 3, the offset is 3px, so a 96px height gives a 90px
                // line and a 45px radius, which makes a pill shape.
                val lineHeight = height - offset * 2
                indicator.setLineHeight(lineHeight)
                indicator.setRoundRadius(lineHeight / 2f)
                indicator.setYOffset(offset)
                // This reads the fragment's own resources, not the context passed to this method.
                indicator.setColors(resources.getColor(R.color.colorPrimaryDark))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ClipPagerTitleView(context)
                titleView.setText(titles[index])
                titleView.setTextColor(Color.WHITE)
                titleView.setClipColor(Color.WHITE)
                // Each listener captures its own index, so tapping a title selects the matching
                // page.
                titleView.setOnClickListener {
                    bindings.viewPager.currentItem = index
                }
                return titleView
            }
        })
        bindings.magicIndicator.setNavigator(navigator)

        bindings.viewPager.adapter = object : FragmentPagerAdapter(
            childFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
        // This binds only after both the navigator and the pager adapter are set.
        ViewPagerHelper.bind(bindings.magicIndicator, bindings.viewPager)
        bindings.btnFilter.setOnClickListener {
            startActivity(Intent(requireContext(), PreferenceActivity::class.java))
        }
        return bindings.root
    }

    override fun setupViews() {
    }

    override fun loadData() {
    }

    override fun onResume() {
        super.onResume()
    }

}
