/*
 * Shows one member's profile, chosen by the uid in the fragment arguments, and lets the viewer
 * wink, message, favorite, report, block or unblock them. createView builds the bindings, button
 * handlers and popups; setupViews subscribes to the view model's LiveData and to event-bus events;
 * loadData starts the three initial requests. Each request comes back as a Resource (Loading,
 * Success or Error), and its observer updates the views, the popup menu or the action popup. The
 * block and unblock items are switched by menu index, so the order in which initPopupMenu adds
 * items is relied on elsewhere. The host can register callbacks for the loaded profile and for
 * scroll offsets.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.viewModels
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.ImageBannerAdapter
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import app.data.resource.ConnectionEvent
import app.data.resource.LinkUpdateEvent
import app.data.resource.RefreshEvent
import app.data.resource.Resource
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.db.AppDatabase
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.SelectResultBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.WinkRecordBean
import app.databinding.UserInfoFragmentBinding
import app.dialog.ActionPopup
import app.ui.common.LocationHelper
import app.ui.common.hideView
import app.ui.common.observeNonNull
import app.ui.common.showToast
import app.ui.common.showView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.chat.FlirtDialog
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.report.ReportActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.youth.banner.indicator.CircleIndicator
import io.rong.imkit.RongIM
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.IRongCallback
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import cc.shinichi.library.ImagePreview
import java.util.Calendar
import androidx.core.widget.NestedScrollView

/**
 * 用户信息
 */
class UserInfoFragment : UserInfoFragmentBase() {

    /**
     * Stores uid in the arguments bundle under "uid", the key createView reads back; a fragment
     * created without it falls back to uid 0.
     */
    companion object Factory {
        fun newInstance(uid: Int): UserInfoFragment {
            val args = Bundle()
            args.putInt("uid", uid)
            val fragment = UserInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation but not
     * the fragment.
     */
    private val viewModel: UserInfoViewModel by viewModels()
    private lateinit var binding: UserInfoFragmentBinding
    private var uid: Int = 0
    private lateinit var popupMenu: PopupMenu
    private lateinit var actionPop: ActionPopup
    /**
     * Set true only by a successful action 3 (block) result and cleared by actions 1 and 2; action
     * 2 reads it to choose between showing a toast and dismissing the action popup.
     */
    private var isBlocked = false
    /**
     * Called with each successfully loaded, non-null profile, just before it is bound to the
     * views.
     */
    private var userInfoCallback: ((info: UserInfoBean) -> Unit)? = null
    var actionCallback: ((uid: Int, action: Int) -> Unit)? = null

    fun setOnUserInfoListener(call: (info: UserInfoBean) -> Unit) {
        userInfoCallback = call
    }

    /**
     * Receives the scroll view's new and old vertical offsets; horizontal offsets are dropped.
     */
    private var scrollCallback: ((scrollY: Int, oldScrollY: Int) -> Unit)? = null

    fun setOnScrollChangedListener(call: (scrollY: Int, oldScrollY: Int) -> Unit) {
        scrollCallback = call
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = UserInfoFragmentBinding.inflate(inflater)
        binding.scrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, y: Int, _: Int, oldY: Int -> scrollCallback?.invoke(y, oldY) }
        // uid must be read before the wink and favorite icons below, because both are chosen from
        // it immediately.
        uid = arguments?.getInt("uid") ?: 0
        initRefresh()
        // popupMenu and actionPop are lateinit, so they must be built here, before any observer
        // registered in setupViews touches them.
        initPopupMenu()
        initActionPopup()
        binding.menuButton.setOnClickListener {
            popupMenu.show()
        }

        // The starting icon comes from LocationHelper's local state, not from a server response.
        binding.likeButton.setImageResource(if (LocationHelper.isWinked(uid)) R.mipmap.ic_wink_y else R.mipmap.ic_wink_n)
        binding.likeButton.setOnClickListener {
            val calendar = Calendar.getInstance()
            // The cutoff is seven days before now: a wink six days ago is found and blocks a new
            // one, while one eight days ago is not.
            calendar.add(Calendar.WEEK_OF_YEAR,-1)
            val recentWinks = AppDatabase.getInstance().winkRecordDao().getRecords(uid, calendar.time.time)
            if (recentWinks.isNotEmpty()) {
                showMsg(
                    "You can ONLY wink at the same  member once a week."
                )
            } else {
                // The first lambda receives the text entered in the dialog; the second is a no-op.
                val flirtDialog = FlirtDialog(requireContext(), { message ->
                    val textMessage = TextMessage.obtain(message)
                    // The target id is uid as a string in a private conversation, so the wink goes
                    // out as an ordinary chat text message.
                    val msg = Message.obtain(
                        uid.toString(),
                        Conversation.ConversationType.PRIVATE,
                        textMessage
                    )
                    val callback: IRongCallback.ISendMessageCallback? = null
                    RongIM.getInstance().sendMessage(msg, null, null, callback)

                    // The record is saved right after the send call, without waiting for a result;
                    // it is this timestamp that the one-week check above finds next time.
                    LocationHelper.saveWinkRecord(WinkRecordBean(System.currentTimeMillis(), uid, message))

                    binding.likeButton.setImageResource(R.mipmap.ic_wink_y)
                }, {})
                flirtDialog.show()
            }
        }

        // Opens the chat screen for the same private conversation the wink is sent to.
        binding.messageButton.setOnClickListener {
            RouteUtils.routeToConversationActivity(
                context,
                Conversation.ConversationType.PRIVATE,
                uid.toString()
            )
        }

        // As with the wink icon, the initial state is taken from LocationHelper.
        binding.favButton.setImageResource(if (LocationHelper.isFaved(uid)) R.mipmap.ic_faved_list else R.mipmap.ic_fav_list)
        binding.favButton.setOnClickListener {
            // Tapping when already faved calls removeFavorite; its success turns the icon back to
            // unfaved, so the button acts as a toggle.
            if (LocationHelper.isFaved(uid)) {
                viewModel.removeFavorite(uid)
            } else {
                viewModel.addFavorite()
            }
        }
        return binding.root
    }

    override fun setupViews() {
        observeNonNull(viewModel.userInfo, this::showUserInfo)
        observeNonNull(viewModel.viewedState, this::viewedWatcher)
        // Only a Success result updates the text, using the preference's displayName.
        observeNonNull(viewModel.searchPreference) {
            if (it is Resource.Success) {
                binding.lookingForText.text = it.data?.displayName
            }
        }
        // Only Loading and Success are handled; Success swaps the icon to favorited and shows the
        // favorited state in the action popup.
        observeNonNull(viewModel.addFavoriteResult) {
            if (it is Resource.Loading) {
                showLoadingDialog()
            } else if (it is Resource.Success) {
                scheduleDismissDialog()
                binding.favButton.setImageResource(R.mipmap.ic_faved_list)
                actionPop.showFavorited()
                // Add and remove both post a LinkUpdateEvent once they succeed.
                LiveEventBus.get(LinkUpdateEvent::class.java).post(LinkUpdateEvent())
            }
        }
        observeNonNull(viewModel.removeFavoriteResult) {
            if (it is Resource.Success) {
                binding.favButton.setImageResource(R.mipmap.ic_fav_list)
                LiveEventBus.get(LinkUpdateEvent::class.java).post(LinkUpdateEvent())
            }
        }
        observeNonNull(viewModel.selectResult, this::actionWatcher)
        // Reloads the profile only when the event's uid matches this page's uid.
        LiveEventBus.get(RefreshEvent::class.java).observe(this) {
            if (it.uid == uid) {
                viewModel.loadUserInfo(uid)
            }
        }
        // Any ConnectionEvent reloads the profile, whatever its contents.
        LiveEventBus.get(ConnectionEvent::class.java).observe(this) {
            viewModel.loadUserInfo(uid)
        }
    }

    /**
     * The profile, search preference and viewed state load as three separate requests, each with
     * its own observer.
     */
    override fun loadData() {
        viewModel.loadUserInfo(uid)
        viewModel.loadSearchPreference(uid)
        viewModel.loadViewedState(uid)
    }

    private fun showUserInfo(resource: Resource<UserInfoBean>) {
        // Every non-Loading result, error included, stops the pull-to-refresh animation.
        if (resource !is Resource.Loading) binding.refreshLayout.finishRefresh()
        if (resource is Resource.Error) {
            handleError(resource.throwable)
        } else if (resource is Resource.Success) {
            scheduleDismissDialog()
            // A Success with null data runs neither the callback nor the binding.
            resource.data?.let {
                userInfoCallback?.invoke(it)
                bindUserInfo(it)
            }
        }
    }

    /**
     * Menu index 1 is block and index 2 is unblock. State 3 shows only unblock, state 1 leaves the
     * menu as it is, and any other value shows only block; for example, 0 shows block and hides
     * unblock.
     */
    private fun viewedWatcher(resource: Resource<Int>) {
        if (resource is Resource.Success) {
            if (resource.data != 1) {
                if (resource.data != 3) {
                    popupMenu.menu.getItem(1).isVisible = true
                    popupMenu.menu.getItem(2).isVisible = false
                } else { // 已拉黑
                    popupMenu.menu.getItem(1).isVisible = false
                    popupMenu.menu.getItem(2).isVisible = true
                }
            }
        }
    }

    /**
     * Action 3 is sent by the block item and action 2 by the unblock item; action 1 dismisses the
     * action popup and clears isBlocked.
     */
    private fun actionWatcher(resource: Resource<SelectResultBean>) {
        if (resource is Resource.Loading) {
            showLoadingDialog()
        } else if (resource is Resource.Error) {
            handleError(resource.throwable)
        } else if (resource is Resource.Success) {
            scheduleDismissDialog()
            when (resource.data?.action) {
                1 -> {
                    actionPop.dismiss()
                    isBlocked = false
                }
                2 -> { // 取消拉黑
                    // After a block in this session (isBlocked true), a successful unblock shows a
                    // toast; otherwise it dismisses the action popup instead.
                    if (isBlocked) {
                        showToast(getString(R.string.removed_from_block_list))
                    } else {
                        actionPop.dismiss()
                    }
                    isBlocked = false
                    }
                3 -> { // 拉黑
                    isBlocked = true
                    popupMenu.menu.getItem(1).isVisible = false
                    popupMenu.menu.getItem(2).isVisible = true
                    showToast(getString(R.string.added_to_block_list))
                }
                else -> {}
            }

            // After the switch, menu visibility is set again from the action: only 3 leaves
            // unblock showing, and any other action, including a null one, shows block.
            if (resource.data?.action != 3) {
                popupMenu.menu.getItem(1).isVisible = true
                popupMenu.menu.getItem(2).isVisible = false
            } else { // 已拉黑
                popupMenu.menu.getItem(1).isVisible = false
                popupMenu.menu.getItem(2).isVisible = true
            }
            // A matched flag of 1 opens the match popup for the currently loaded profile.
            if (resource.data?.matched == 1) {
                showActionPopup()
            }
        }
    }

    private fun showActionPopup() {
        // Nothing is shown while no profile has loaded yet.
        viewModel.userInfo.value?.data?.let { actionPop.showMatched(it) }
    }

    @SuppressLint("SetTextI18n")
    private fun bindUserInfo(userInfo: UserInfoBean) {
        // The banner is set up only when imageArray is non-null. Tapping an image opens a
        // full-screen preview at the tapped index, with each image path prefixed by a fixed base
        // address.
        userInfo.imageArray?.let { imgList ->
            binding.banner
                .setIndicator(CircleIndicator(context))
                .addBannerLifecycleObserver(this)
                .isAutoLoop(false)
                .setAdapter(ImageBannerAdapter(imgList) { list, index ->
                    ImagePreview
                        .getInstance()
                        .setContext(requireActivity())
                        .setIndex(index)
                        .setShowDownButton(false)
                        .setImageList(
                            list.map { img -> "https://media-bucket.example/${img.url}" }
                        )
                        .start()
                })
        }

        binding.nameText.text = userInfo.alias
        // For example, age 28, genderText "Woman" and city "Lyon" give "28 · Woman · Lyon".
        binding.baseInfoText.text =
            "${userInfo.age} · ${userInfo.genderText} · ${userInfo.city}"
        if (userInfo.isVip) {
            binding.icVip.showView()
        } else {
            binding.icVip.hideView()
        }
        // 外貌
        val appearance = userInfo.appearanceDisplay
        // These optional sections are filled and shown only when their text is non-empty; when it
        // is empty or null, the view keeps its layout state.
        if (!TextUtils.isEmpty(appearance)) {
            binding.tvAppearance.text = appearance
            binding.tvAppearance.showView()
        }
        // 生活方式
        val lifeStyle = userInfo.lifeStyleDisplay
        if (!TextUtils.isEmpty(lifeStyle)) {
            binding.tvLifeStyle.text = lifeStyle
            binding.tvLifeStyle.showView()
        }
        // 背景
        val background = userInfo.backgroundDisplay
        if (!TextUtils.isEmpty(background)) {
            binding.backgroundText.text = background
            binding.backgroundText.showView()
        }
        // Summary and interests are always assigned, even when null.
        binding.aboutMeText.text = userInfo.summary
        binding.interestsText.text = userInfo.interests
    }

    private fun initPopupMenu() {
        val context = requireContext()
        // All three items start visible until the viewed state or an action result arrives.
        popupMenu = PopupMenu(context, binding.menuButton, Gravity.BOTTOM)
        // The order of these add calls fixes the indices 0, 1 and 2 (report, block, unblock) that
        // viewedWatcher and actionWatcher rely on.
        val report = popupMenu.menu.add(R.string.report)
        val block = popupMenu.menu.add(R.string.block)
        val unblock = popupMenu.menu.add(R.string.unblock)
        report.setOnMenuItemClickListener {
            val intent = Intent(requireContext(), ReportActivity::class.java)
            // ReportActivity receives the reported member's uid under the "uid" extra.
            intent.putExtra("uid", uid)
            startActivity(intent)
            return@setOnMenuItemClickListener true
        }
        block.setOnMenuItemClickListener {
            // The result of this request returns through viewModel.selectResult to actionWatcher,
            // which switches the menu items.
            viewModel.selectAction(3, uid)
            true
        }
        unblock.setOnMenuItemClickListener {
            viewModel.selectAction(2, uid)
            true
        }
    }

    private fun initActionPopup() {
        // The popup is built with the host activity rather than the fragment context.
        actionPop = ActionPopup(requireActivity())
    }

    private fun initRefresh() {
        // Pulling to refresh reloads only the profile, not the search preference or viewed state.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadUserInfo(uid)
        }
    }
}
