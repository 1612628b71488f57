/*
 * Shows another user's profile by hosting a UserInfoFragment for the uid passed in the intent, and
 * offers like, pass, favorite, chat, report, block and unblock. Clicks call
 * viewModel.performAction with an action code, and results return through actionResult to
 * actionWatcher. The stored relationship state requested in loadData arrives at viewedWatcher
 * instead. Both watchers set the action bar and the block/unblock menu items from the same codes.
 * They use bindings, popupMenu and actionPop, which are lateinit and assigned in setupViews, so
 * setupViews must have run before any result is delivered.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import androidx.activity.viewModels
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import app.data.resource.LinkUpdateEvent
import app.data.resource.Resource
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.db.AppDatabase
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.SelectResultBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.UserInfoFragment
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.report.ReportActivity
import app.ui.common.ChatManager
import app.ui.common.PreferenceUtils
import app.ui.common.hideView
import app.ui.common.observeNonNull
import app.ui.common.showToast
import app.ui.common.showView
import app.databinding.UserDetailActivityBinding
import app.dialog.ActionPopup
import com.jeremyliao.liveeventbus.LiveEventBus
import javax.inject.Inject

class UserDetailActivity : UserDetailActivityBase() {

    private lateinit var bindings: UserDetailActivityBinding
    private var userId: Int = 0
    private lateinit var fragment: UserInfoFragment
    private lateinit var popupMenu: PopupMenu
    private lateinit var actionPop: ActionPopup
    /**
     * True after a code-3 result. On a later code-2 result it decides between the unblock toast
     * and the passed popup.
     */
    private var blocked: Boolean = false
    /**
     * Stays null until the fragment reports the loaded profile, so favoriting and the match popup
     * do nothing before that.
     */
    private var user: UserInfoBean? = null
    private val viewModel: UserDetailViewModel by viewModels()
    private var userName: String? = ""

    @Inject
    lateinit var imManager: ChatManager

    /**
     * Loading shows the dialog, Error goes to handleError, and Success dismisses the dialog and
     * applies the action code. Menu item 1 is block and item 2 is unblock, following the order
     * they are added in setupPopupMenu.
     */
    private fun actionWatcher(resource: Resource<SelectResultBean?>?) {
        if (resource is Resource.Loading) {
            showDialog()
        } else if (resource is Resource.Error) {
            handleError(resource.throwable)
        } else if (resource is Resource.Success) {
            scheduleDismissDialog()
            // 1 = like, 2 = pass / unblock, 3 = block
            when (resource.data?.action) {
                1 -> {
                    actionPop.showLiked()
                    blocked = false
                    bindings.layoutActions.showView()
                }
                2 -> {
                    // Code 2 serves both pass and unblock. For example, after a block (3) sets
                    // blocked, a following 2 shows the removed-from-block-list toast instead of
                    // the passed popup.
                    if (blocked) {
                        showToast(getString(R.string.removed_from_block_list))
                    } else actionPop.showPassed()
                    blocked = false
                    bindings.layoutActions.showView()
                }
                3 -> {
                    blocked = true
                    popupMenu.menu.getItem(1).isVisible = false
                    popupMenu.menu.getItem(2).isVisible = true
                    bindings.layoutActions.hideView()
                }
            }
            // Sets the menu items again for every code, so an unrecognised code or null data
            // leaves block visible and unblock hidden.
            if (resource.data?.action != 3) {
                popupMenu.menu.getItem(1).isVisible = true
                popupMenu.menu.getItem(2).isVisible = false
            } else {
                popupMenu.menu.getItem(1).isVisible = false
                popupMenu.menu.getItem(2).isVisible = true
            }
            // A match shows the popup only if the fragment has already supplied the user bean.
            if (resource.data?.matched == 1) {
                showActionPopup()
            }
        }
    }
    private fun startChat() {
        imManager.startPrivateChat(this, userId, userName ?: "")
    }
    private fun setupPopupMenu() {
        // Items are indexed by insertion order: 0 report, 1 block, 2 unblock. The watchers rely on
        // these indices, so reordering these adds changes what they toggle.
        popupMenu = PopupMenu(this, bindings.btnMenu, Gravity.BOTTOM)
        val report = popupMenu.menu.add(R.string.report)
        val block = popupMenu.menu.add(R.string.block)
        val removeBlock = popupMenu.menu.add(R.string.unblock)
        report.setOnMenuItemClickListener {
            val intent = Intent(this, ReportActivity::class.java)
            intent.putExtra("uid", userId)
            startActivity(intent)
            true
        }
        block.setOnMenuItemClickListener {
            // 3 = block
            viewModel.performAction(3, userId)
            true
        }
        removeBlock.setOnMenuItemClickListener {
            viewModel.performAction(2, userId)
            true
        }
    }
    private fun showActionPopup() {
        user?.let { actionPop.showMatched(it) }
    }
    /**
     * Applies the stored state with the same code mapping as actionWatcher, but without toasts or
     * popups because no action was just taken. Loading and Error results are ignored here.
     */
    private fun viewedWatcher(resource: Resource<Int>?) {
        if (resource is Resource.Success) {
            when (resource.data) {
                1 -> {
                    blocked = false
                    bindings.layoutActions.showView()
                }
                2 -> {
                    blocked = false
                    bindings.layoutActions.showView()
                }
                3 -> {
                    blocked = true
                    popupMenu.menu.getItem(1).isVisible = false
                    popupMenu.menu.getItem(2).isVisible = true
                    bindings.layoutActions.hideView()
                }
            }
            if (resource.data != 3) {
                popupMenu.menu.getItem(1).isVisible = true
                popupMenu.menu.getItem(2).isVisible = false
            } else {
                popupMenu.menu.getItem(1).isVisible = false
                popupMenu.menu.getItem(2).isVisible = true
            }
        }
    }

    override fun setupViews() {
        actionPop = ActionPopup(this)
        bindings = UserDetailActivityBinding.inflate(layoutInflater)
        setContentView(bindings.root)
        // Falls back to 0 when the extra is absent, and that value is then used for the fragment,
        // actions and chat.
        userId = intent.getIntExtra("uid", 0)
        userName = intent.getStringExtra("userName")
        fragment = UserInfoFragment.newInstance(userId)
        bindings.titleText.text = userName
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment).commit()
        bindings.cancelButton.setOnClickListener {
            onBackPressed()
        }
        bindings.btnMenu.setOnClickListener {
            popupMenu.show()
        }
        bindings.layoutActions.findViewById<View>(R.id.chat).setOnClickListener {
            startChat()
        }
        bindings.passButton.setOnClickListener {
            viewModel.performAction(2, userId)
        }
        bindings.likeButton.setOnClickListener {
            viewModel.performAction(1, userId)
        }
        bindings.favButton.setOnClickListener {
            actionPop.showFavorited()
            user?.let {
                // Saves the profile locally, then posts a LinkUpdateEvent so observers of that
                // event can refresh.
                AppDatabase.getInstance().favUserDao().save(it)
                LiveEventBus.get(LinkUpdateEvent::class.java).post(LinkUpdateEvent())
            }
        }
        bindings.chatButton.setOnClickListener {
            imManager.startPrivateChat(it.context, userId, userName ?: "")
        }
        setupPopupMenu()

        // Once the fragment loads the profile, the alias replaces the intent's userName in the
        // title and the bean becomes available to other handlers.
        fragment.setOnUserInfoListener {
            bindings.titleText.text = it.alias
            user = it
        }
        fragment.setOnScrollChangedListener { scrollY, oldScrollY -> }

        // Own profile: hide the actions and the menu
        if (userId == PreferenceUtils.getInt(this, "shared_uid")) {
            // The bar is pushed off screen by translation rather than hidden, and the menu button
            // is hidden, when the uid matches the stored "shared_uid".
            bindings.layoutActions.translationY = 1000f
            bindings.btnMenu.hideView()
        }
    }

    /**
     * Registers both observers first, then requests the stored state for this uid, whose result
     * sets the initial bar and menu state.
     */
    override fun loadData() {
        observeNonNull(viewModel.actionResult, ::actionWatcher)
        observeNonNull(viewModel.viewedState, ::viewedWatcher)
        viewModel.loadViewedState(userId)
    }
}
