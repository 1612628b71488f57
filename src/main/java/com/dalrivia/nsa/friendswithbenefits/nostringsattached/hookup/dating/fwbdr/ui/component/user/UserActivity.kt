/*
 * Shows a refreshable, paged list of users for one list type, read from the intent extra "type",
 * and loads it through UserTypeViewModel. Every load result passes through listWatcher. It appends
 * rows to the adapter, stops the refresh and load-more animations, and then shows one of three
 * things: the list, an empty page from emptyStates, or an upgrade prompt from vipPrompts.
 * listWatcher reads bindings and type, which are both set in setupViews, so results must not
 * arrive before setupViews has run.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user

import android.content.Intent
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.UserInfoHelper
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ListBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import app.data.resource.ConnectionEvent
import app.data.resource.Resource
import app.databinding.UserTypeActivityBinding
import app.ui.common.highlightText
import app.ui.common.hideView
import app.ui.common.observeNonNull
import app.ui.common.showView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.bill.SubscribeActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MainActivity
import com.jeremyliao.liveeventbus.LiveEventBus

class UserActivity : UserActivityBase() {

    private lateinit var bindings: UserTypeActivityBinding

    private val viewModel: UserTypeViewModel by viewModels()
    private val adapter: UserListAdapter by lazy {
        UserListAdapter()
    }

    /**
     * Starts at 0, which has no entry in either map, and is replaced in setupViews before the
     * first load.
     */
    private var type: Int = 0

    // Page content per list type, also shown when the list is empty
    private val emptyStates: Map<Int, EmptyState> = mapOf(
        1 to EmptyState(
            titleRes = R.string.title_liked_you,
            imgRes = R.mipmap.img_empty_like,
            strResEmpty = R.string.empty_msg_like_you,
            actionRes = R.string.try_out_match,
            needVip = true,
        ) {
            toMatch()
        },
        2 to EmptyState(
            titleRes = R.string.title_you_like,
            imgRes = R.mipmap.img_empty_like,
            strResEmpty = R.string.text_empty_liked_user,
            actionRes = R.string.search_match,
            needVip = false,
        ) {
            toMatch()
        },
        3 to EmptyState(
            titleRes = R.string.title_viewed_you,
            imgRes = R.mipmap.img_empty_viewed_you,
            strResEmpty = R.string.text_empty_viewed_you,
            actionRes = R.string.search_match,
            needVip = true,
        ) {
            toMatch()
        },
        4 to EmptyState(
            titleRes = R.string.title_matched,
            imgRes = R.mipmap.img_empty_matched,
            strResEmpty = R.string.text_empty_matched,
            actionRes = R.string.search_match,
            needVip = false,
        ) {
            toMatch()
        },
        5 to EmptyState(
            titleRes = R.string.setting_blocked_member,
            imgRes = R.mipmap.img_empty_blocked,
            strResEmpty = R.string.text_empty_blocked_user,
            actionRes = R.string.search_match,
            needVip = false,
        ) {
            toMatch()
        },
    )

    // Upgrade prompts for list types that require VIP
    private val vipPrompts: Map<Int, VipPrompt> = mapOf(
        1 to VipPrompt(
            requireMsg = R.string.require_vip_liked_you,
            numberMsg = R.string.n_liked_you,
        ),
        3 to VipPrompt(
            requireMsg = R.string.require_vip_viewed_you,
            numberMsg = R.string.n_viewed_you,
        ),
    )

    /**
     * Loading opens the dialog. Success and Error both end the pull-to-refresh and load-more
     * states, so the refresh layout never stays stuck spinning after a response.
     */
    private fun listWatcher(resource: Resource<ListBean<UserInfoBean>>) {
        when (resource) {
            is Resource.Loading -> showDialog()
            is Resource.Success -> {
                scheduleDismissDialog()
                bindings.refreshLayout.finishRefresh()
                bindings.refreshLayout.finishLoadMore()
                // Rows are appended, not replaced. A refresh therefore clears the adapter before
                // reloading, so a page is not shown twice.
                adapter.addUsers(resource.data?.list)
                // Load-more is turned off once the shown rows reach the server total. For example,
                // 20 rows with a total of 20 disables it. Missing data gives a total of 0, which
                // also disables it.
                bindings.refreshLayout.setNoMoreData(adapter.itemCount >= (resource.data?.total ?: 0))
                // A type with no emptyStates entry leaves the visibility of the list and the empty
                // layout unchanged.
                emptyStates[type]?.let {
                    // The VIP check runs before the empty check. A non-VIP user on type 1 or 3
                    // therefore gets the upgrade prompt even when rows were loaded, and the loaded
                    // count is shown in it.
                    if (it.needVip && !UserInfoHelper.isVip()) {
                        showVipPrompt()
                    } else if (adapter.itemCount == 0) {
                        showEmptyState()
                    } else {
                        bindings.layoutEmpty.hideView()
                        bindings.refreshLayout.showView()
                    }
                }
            }

            is Resource.Error -> {
                // The error goes to the base class handler. Rows already in the adapter are kept.
                handleError(resource.throwable)
                bindings.refreshLayout.finishRefresh()
                bindings.refreshLayout.finishLoadMore()
            }
        }
    }

    /**
     * Replaces the list with the empty layout and fills in the image, the message and the action
     * for the current type.
     */
    private fun showEmptyState() {
        bindings.layoutEmpty.showView()
        bindings.refreshLayout.hideView()
        emptyStates[type]?.let {
            bindings.imgEmpty.setImageResource(it.imgRes)
            bindings.textEmpty.setText(it.strResEmpty)
            bindings.textAction.setText(it.actionRes)
            // The click runs the action stored in this type's EmptyState. The view argument is
            // ignored.
            bindings.textAction.setOnClickListener { _ ->
                it.action()
            }
        }
    }

    /**
     * Reuses the empty layout as an upgrade screen. For a type with no vipPrompts entry, only the
     * visibility changes.
     */
    private fun showVipPrompt() {
        bindings.layoutEmpty.showView()
        bindings.refreshLayout.hideView()
        vipPrompts[type]?.let {
            val itemCount = adapter.itemCount
            // numberMsg is formatted with the row count. For example, 3 loaded users gives the
            // format string's text with 3 in it.
            bindings.tvNumber.text = getString(it.numberMsg, itemCount)
            // The number line is shown and its digits are coloured blue only when at least one
            // user was loaded.
            if (itemCount > 0) {
                bindings.tvNumber.showView()
                bindings.tvNumber.highlightText(
                    "$itemCount",
                    ForegroundColorSpan(Color.BLUE)
                )
            }
            bindings.textEmpty.setText(it.requireMsg)
            bindings.textAction.setText(R.string.upgrade_now)
            bindings.textAction.setOnClickListener { _ ->
                startActivity(Intent(this, SubscribeActivity::class.java))
            }
        }
    }

    /**
     * Returns to MainActivity with the extra "page" set to 0.
     */
    private fun toMatch() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("page", 0)
        startActivity(intent)
    }

    /**
     * Holds the title, image, message and button text as resource ids, plus the button callback.
     * needVip marks the list types that listWatcher gates behind VIP.
     */
    class EmptyState(
        var titleRes: Int,
        var imgRes: Int,
        var strResEmpty: Int,
        var actionRes: Int,
        var needVip: Boolean,
        var action: () -> Unit
    )

    /**
     * Holds string resource ids: the upgrade requirement message, and a format string that takes
     * the loaded count.
     */
    class VipPrompt(
        var requireMsg: Int,
        var numberMsg: Int
    )

    override fun setupViews() {
        bindings = UserTypeActivityBinding.inflate(layoutInflater)
        setContentView(bindings.root)
        bindings.btnCancel.setOnClickListener {
            onBackPressed()
        }
        /**
         * A missing extra falls back to type 1.
         */
        type = intent.getIntExtra("type", 1)

        viewModel.loadUsers(type)
        bindings.refreshLayout.setOnRefreshListener {
            // Clearing first keeps a refresh from stacking the first page on top of the rows
            // already shown.
            adapter.clear()
            viewModel.loadUsers(type)
        }
        bindings.refreshLayout.setOnLoadMoreListener {
            // The view model keeps track of the paging position, so only the first load needs the
            // type.
            viewModel.loadMore()
        }
        bindings.recyclerView.adapter = adapter
        bindings.recyclerView.layoutManager = LinearLayoutManager(this)

        bindings.titleText.setText(emptyStates[type]?.titleRes ?: 0)
        /**
         * On a connection event the first page is requested again for the same type while this
         * activity is active, in place of the rows shown.
         */
        LiveEventBus.get(ConnectionEvent::class.java).observe(this) {
            adapter.clear()
            viewModel.loadUsers(type)
        }
    }

    override fun loadData() {
        // Result handling is attached here rather than in setupViews. Only non-null values reach
        // listWatcher.
        observeNonNull(viewModel.getUsers(), ::listWatcher)
    }
}
