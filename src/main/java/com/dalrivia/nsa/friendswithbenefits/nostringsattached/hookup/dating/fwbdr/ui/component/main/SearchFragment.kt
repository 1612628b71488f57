/*
 * Shows five search tabs in a ViewPager2, each page a SearchListFragment whose type comes from the
 * tab's position. createView inflates the binding and calls setupTabs, which builds the titles
 * from string resources, sizes the adapter from them and then links the tab strip to the pager.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import app.databinding.FragmentSearchBinding

class SearchFragment : SearchFragmentBase() {
    private lateinit var bindings: FragmentSearchBinding
    private fun setupTabs() {
        val titles = arrayOf(
            getString(R.string.search_tab_new),
            getString(R.string.search_tab_nearby),
            getString(R.string.search_tab_hot),
            getString(R.string.search_tab_online),
            getString(R.string.search_tab_verified)
        )
        // Setting the limit to the tab count keeps every created page alive when swiping between
        // tabs.
        bindings.viewPager.offscreenPageLimit = titles.size
        bindings.viewPager.adapter = SearchPagerAdapter(titles, this)
        bindings.tabLayout.setViewPager(bindings.viewPager, titles)
    }

    /**
     * The page count follows the titles array, while each page's type comes only from the position
     * mapping below, so a title added without a matching case falls through to type 6.
     */
    class SearchPagerAdapter(
        private val titles: Array<String>,
        fragment: SearchFragment
    ) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return titles.size
        }

        override fun createFragment(position: Int): Fragment {
            // Tab position maps to the type passed to SearchListFragment: 0→2, 1→4, 2→5, 3→1, and the
            // fifth tab (or any later one) →6. Reordering titles means updating this mapping.
            val type = when (position) {
                0 -> 2
                1 -> 4
                2 -> 5
                3 -> 1
                else -> 6
            }
            return SearchListFragment.newInstance(type)
        }

    }

    override fun createView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        bindings = FragmentSearchBinding.inflate(inflater)
        setupTabs()
        return bindings.root
    }

    override fun setupViews() {
    }

    override fun loadData() {
    }
}
