/*
 * Declares an activity extending BaseInfoEditActivityBase that overrides its setupViews and
 * loadData hooks.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile

class BaseInfoEditActivity : BaseInfoEditActivityBase() {
    override fun setupViews() {
        TODO("Not yet implemented")
    }

    override fun loadData() {
        TODO("Not yet implemented")
    }
}
