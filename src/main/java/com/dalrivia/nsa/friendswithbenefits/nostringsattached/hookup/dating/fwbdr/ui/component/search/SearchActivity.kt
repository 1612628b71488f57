/*
 * Builds the search screen by inflating its layout, placing a SearchFragment in the container and
 * wiring the shared title bar. The back arrow returns to the previous screen and the right button
 * opens preferences; loadData does nothing here.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.search

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.SearchFragment
import app.databinding.SearchBinding
import app.ui.common.showView

class SearchActivity : SearchActivityBase() {
    private lateinit var bindings: SearchBinding

    /**
     * bindings is lateinit, so it must be assigned here before any other line reads it.
     */
    override fun setupViews() {
        bindings = SearchBinding.inflate(layoutInflater)
        super.setContentView(bindings.root)

        val fragment = SearchFragment()
        // Each run of setupViews adds another SearchFragment instance.
        this.supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()

        // Delegating to onBackPressed makes the arrow behave like the system back button.
        bindings.root.findViewById<View>(R.id.titleBack).setOnClickListener(::onBackClicked)
        bindings.root.findViewById<TextView>(R.id.titleText).text = "Search"

        val btn = bindings.root.findViewById<ImageView>(R.id.titleBtnRight)
        btn.showView()
        btn.setImageResource(R.mipmap.ic_preference_rbtn)
        // PreferenceActivity opens on top, so search stays on the back stack.
        btn.setOnClickListener(::openPreferences)
    }

    override fun loadData() {
    }

    private fun openPreferences(view: View) {
        startActivity(Intent(this, PreferenceActivity::class.java))
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }
}
