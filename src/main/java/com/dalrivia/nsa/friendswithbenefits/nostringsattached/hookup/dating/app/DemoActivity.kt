package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app

import app.databinding.DemoActivityBinding

/**
 * A bare screen with an empty container, injected through BaseActivity.
 */
class DemoActivity : BaseActivity() {

    override fun setupViews() {
        setContentView(DemoActivityBinding.inflate(layoutInflater).root)
    }

    override fun loadData() {
    }
}
