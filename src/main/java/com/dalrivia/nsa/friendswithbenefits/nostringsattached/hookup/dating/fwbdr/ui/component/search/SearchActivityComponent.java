/*
 * Method that SearchActivityBase.inject calls on its component to inject the activity.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.search;

public interface SearchActivityComponent{

    void injectSearchActivity(SearchActivity searchActivity);

}
