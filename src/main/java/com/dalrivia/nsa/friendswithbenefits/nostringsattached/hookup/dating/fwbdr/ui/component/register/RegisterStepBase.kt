/*
 * Base type for registration steps; each step supplies its own submit.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register

import app.ui.BaseFragment

abstract class RegisterStepBase : BaseFragment() {

    abstract fun submit()

}
