/*
 * Shows four LinksFragment pages, each created with its own type number, in a ViewPager2 under a
 * tab strip labelled from titles. createView inflates the binding and wires the pager before
 * returning the root. The fragments and titles arrays are matched by index, so both must keep the
 * same order and length.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.LinksFragmentBinding

class MatchTabsFragment : MatchTabsFragmentBase() {
    private lateinit var bindings: LinksFragmentBinding
    /**
     * Built on first use by the adapter and reused afterwards; index i here is the page shown
     * under titles[i].
     */
    private val fragments: Array<Fragment> by lazy {
        arrayOf<Fragment>(
            LinksFragment.newInstance(4),//互相心仪
            LinksFragment.newInstance(3),//访客
            LinksFragment.newInstance(1),//喜欢我的
            LinksFragment.newInstance(99)//我喜欢的
        )
    }
    private val titles: Array<String> =
        arrayOf(
            "Matched",//互相心仪
            "Visitors",//访客
            "Who liked you",//喜欢我的
            "Your fav" //我喜欢的
        )

    private fun initView() {
        bindings.viewPager.adapter = object : FragmentStateAdapter(this@MatchTabsFragment) {
            override fun getItemCount(): Int = fragments.size

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        // Keeps all four pages alive once created instead of letting the pager drop off-screen
        // ones.
        bindings.viewPager.offscreenPageLimit = fragments.size
        bindings.tabLayout.setViewPager(bindings.viewPager, titles)
    }

    override fun createView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        bindings = LinksFragmentBinding.inflate(layoutInflater)
        initView()
        return bindings.root
    }

    override fun setupViews() {
    }

    override fun loadData() {
    }

}
