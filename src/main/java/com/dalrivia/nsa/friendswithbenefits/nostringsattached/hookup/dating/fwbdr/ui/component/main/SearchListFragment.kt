/*
 * Shows users from SearchViewModel in a two-column grid, with pull-to-refresh, load-more and a
 * status layout for loading, empty and error states. newInstance stores the sort type in the
 * arguments, and setupViews copies it into the view model. Updates to viewModel.users reach
 * searchListWatcher, which empties the adapter on Loading and appends each successful page. Like
 * and pass taps are marked in LocationHelper and then sent to the view model. A select result with
 * matched equal to 1 opens a match popup.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ListBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.SelectResultBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details.UserDetailActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import app.data.resource.PreferenceEvent
import app.data.resource.Resource
import app.databinding.RefreshRecyclerBinding
import app.dialog.ActionPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.bakumon.statuslayoutmanager.library.OnStatusChildClickListener
import com.bakumon.statuslayoutmanager.library.StatusLayoutManager
import app.ui.common.LocationHelper
import app.ui.common.observeNonNull

class SearchListFragment : SearchListFragmentBase(), OnRefreshListener, OnLoadMoreListener {
    private val viewModel: SearchViewModel by viewModels()
    private lateinit var bindings: RefreshRecyclerBinding
    /**
     * This stays null until loadData builds it, and every use is null-safe, so status changes
     * before then are skipped.
     */
    private var statusLayout: StatusLayoutManager? = null

    companion object {
        fun newInstance(sortType: Int): Fragment = SearchListFragment().apply {
            arguments = Bundle().apply {
                putInt("sortType", sortType)
            }
        }
    }

    /**
     * This is created lazily, so setupList, the preference listener and the list watcher all use
     * the same adapter.
     */
    private val adapter: UserListAdapter by lazy {
        // The three callbacks handle opening a profile, liking a user and passing on a user.
        UserListAdapter(::itemClick, ::itemLike, ::itemPass, false)
    }

    override fun createView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        return RefreshRecyclerBinding.inflate(inflater).also {
            bindings = it
            // setupList reads bindings, so it must run only after bindings has been assigned
            // here.
            setupList()
        }.root
    }


    private fun setupList() {
        bindings.refreshLayout.setOnRefreshListener(this)
        bindings.refreshLayout.setOnLoadMoreListener(this)
        bindings.recyclerView.adapter = adapter
        // The grid shows two users per row.
        bindings.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
    }

    override fun setupViews() {
        // The elvis covers missing arguments, and getInt itself returns 0 when the key is absent.
        viewModel.sortType = arguments?.getInt("sortType") ?: 0
        observeNonNull(viewModel.users, ::searchListWatcher)
        // on preference changed, need reload data from scratch
        LiveEventBus.get(PreferenceEvent::class.java).observe(this) {
            // Clearing first keeps users matched under the old preferences out of the reloaded
            // list.
            adapter.clear()
            viewModel.refreshUsers()
        }
        observeNonNull(viewModel.selectResult, ::actionWatcher)
    }

    override fun loadData() {
        // The builder runs only once, so retry taps, which call loadData again, reuse the same
        // status layout and just refresh the users.
        if (statusLayout == null) {
            statusLayout = StatusLayoutManager.Builder(bindings.refreshLayout)
                .setOnStatusChildClickListener(object : OnStatusChildClickListener {
                    override fun onErrorChildClick(view: View?) {
                        loadData()
                    }

                    override fun onEmptyChildClick(view: View?) {
                        loadData()
                    }
                }).build()
        }
        viewModel.refreshUsers()
    }

    private fun itemClick(user: UserInfoBean) {
        val intent = Intent(requireContext(), UserDetailActivity::class.java)
        intent.putExtra("uid", user.uid)
        intent.putExtra("userName", user.alias)
        startActivity(intent)
    }


    private fun itemLike(user: UserInfoBean) {
        LocationHelper.markSelected(user.uid)
        viewModel.select(user)
    }

    private fun itemPass(user: UserInfoBean) {
        LocationHelper.markUnselected(user.uid)
        viewModel.deselect(user)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadNextPage()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.refreshUsers()
    }


    private fun actionWatcher(resource: Resource<SelectResultBean>?) {
        if (resource is Resource.Success) {
            // A null result, null data or any value other than 1 shows nothing.
            val matched = resource.data?.matched
            if (matched == 1) {
                // 匹配成功
                showMatchDialog()
            }
        }
    }


    private fun showMatchDialog() {
        // The popup shows the view model's userInfo, not a user from the result, and nothing
        // appears when that is null.
        val user = viewModel.userInfo
        if (user != null) {
            ActionPopup(requireActivity()).showMatched(user)
        }
    }


    private fun searchListWatcher(resource: Resource<ListBean<UserInfoBean>>) {
        if (resource is Resource.Loading) {
            // Each Loading state empties the list, so the Success that follows appends to an empty
            // adapter.
            adapter.clear()
            showLoadingDialog()
        } else if (resource is Resource.Success) {
            scheduleDismissDialog()
            adapter.addItems(resource.data?.list)
            // The empty check uses the adapter count after appending, so the empty layout appears
            // only when no users are held at all.
            if (adapter.itemCount == 0) {
                statusLayout?.showEmptyLayout()
            } else {
                statusLayout?.showSuccessLayout()
            }
            bindings.refreshLayout.finishRefresh()
            // Missing data or a missing total becomes 0. For example, with a total of 45, holding
            // 40 items leaves load-more on, and 45 items turns it off. With a total of 0, no more
            // data is always set.
            val total = resource.data?.total ?: 0
            bindings.refreshLayout.finishLoadMore()
            bindings.refreshLayout.finishRefresh()
            bindings.refreshLayout.setNoMoreData(adapter.itemCount >= total)
        } else if (resource is Resource.Error) {
            statusLayout?.showErrorLayout()
        }
    }


    /**
     * The loading and dismiss hooks are routed to the status layout instead of a dialog.
     */
    override fun showLoadingDialog() {
        statusLayout?.showLoadingLayout()
    }

    override fun scheduleDismissDialog() {
        statusLayout?.showSuccessLayout()
    }
}
