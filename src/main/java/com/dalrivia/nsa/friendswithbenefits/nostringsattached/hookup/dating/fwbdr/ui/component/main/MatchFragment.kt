/*
 * Shows a swipeable deck of candidate profiles and routes each gesture to the match view model.
 * loadData creates the status layout once and requests users. The users live data then drives the
 * loading, error, empty and deck states, and every successful result builds a fresh
 * CardStackAdapter. Left and right swipes pass or like the profile, a single tap opens its detail
 * screen, and the adapter's card buttons come back here to chat, block or report. A successful
 * select result with matched set to 1 shows the match popup.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.App
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.UserInfoHelper
import app.data.resource.Resource
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.SelectResultBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details.UserDetailActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.report.ReportActivity
import app.databinding.FragmentMatchBinding
import app.dialog.ActionPopup
import javax.inject.Inject
import com.bakumon.statuslayoutmanager.library.OnStatusChildClickListener
import com.bakumon.statuslayoutmanager.library.StatusLayoutManager
import cardstack.KolodaListener
import app.ui.common.ChatManager
import app.ui.common.PreferenceUtils
import app.ui.common.loadAvatar
import app.ui.common.observeNonNull

/**
 * 匹配界面
 */

class MatchFragment : MatchFragmentBase(), CardStackAdapter.CardActions, KolodaListener {

    private lateinit var bindings: FragmentMatchBinding

    private val userViewModel by viewModels<UserInfoViewModel>()

    private val matchViewModel by viewModels<MatchViewModel>()
    /**
     * Null until the first successful load; the gesture callbacks do nothing while it is null.
     */
    private var adapter: CardStackAdapter? = null
    /**
     * Created in loadData; until then every status change made through it is skipped.
     */
    private var statusView: StatusLayoutManager? = null

    @Inject
    lateinit var imManager: ChatManager

    override fun setupViews() {
        observeNonNull(matchViewModel.usersLiveData, ::matchListWatcher)
        observeNonNull(matchViewModel.selectLiveData, ::actionWatcher)
    }

    /** 单个操作的监听 */
    private fun actionWatcher(resource: Resource<SelectResultBean>) {
        when (resource) {
            is Resource.Success -> {
                val data = resource.data
                // Only a success with matched equal to 1 opens the popup; loading and error
                // results are ignored.
                if (data?.matched == 1) {
                    showMatchDialog()
                }
            }
            else -> {

            }
        }
    }

    /** 匹配列表监听 */
    private fun matchListWatcher(resource: Resource<List<UserInfoBean>?>) {
        when (resource) {

            is Resource.Loading -> {
                showLoadingDialog()
            }

            is Resource.Success -> {
                showCards(resource.data)
            }

            is Resource.Error -> {
                statusView?.showErrorLayout()
            }
        }
    }

    /** 显示列表 */
    private fun showCards(data: List<UserInfoBean>?) {
        scheduleDismissDialog()
        // The status layout has already switched to success above, so a null list leaves the deck
        // as it was.
        if (data == null) return

        // A new adapter replaces the old one, so the deck restarts from the first card of this
        // list.
        adapter = CardStackAdapter(this).also {
            it.setCards(data)
        }
        bindings.cardStackView.let {
            it.setLeftOverlay(R.drawable.overlay_match_pass)
            it.setRightOverlay(R.drawable.overlay_match_like)
            it.setAdapter(adapter)
        }

        // Runs after the success switch in scheduleDismissDialog, so an empty list ends on the
        // empty layout.
        if (data.isEmpty()) {
            statusView?.showEmptyLayout()
        } else {
            statusView?.showSuccessLayout()
        }
    }

    private fun initView() {
        setupCardStack()
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        UserInfoHelper.userInfoLiveData.observe(viewLifecycleOwner) {
            updateHeadImage(it)
        }
    }

    private fun setupCardStack() {
        Log.e("MatchFragment", "bindings.cardStackView = ${bindings.cardStackView}")
        // The adapter is usually still null here; showCards sets the real one once users arrive.
        bindings.cardStackView.setAdapter(adapter)
        bindings.cardStackView.setNeedCircleLoading(false)
        bindings.cardStackView.setKolodaListener(this)
    }

    /** 更新头像为用户头像 */
    private fun updateHeadImage(model: UserInfoBean?) {
        // The avatar is reached through statusView, so nothing happens before loadData builds it.
        if (model != null) {
            statusView?.emptyLayout?.findViewById<ImageView>(R.id.ivHeadImg)?.loadAvatar(
                UserInfoHelper.firstImageUrl.toString()
            )
        }
    }

    override fun loadData() {
        // Built only once; later calls just request users again, and tapping a child of the empty
        // or error layout repeats that request.
        if (statusView == null) {
            statusView = StatusLayoutManager.Builder(bindings.cardStackView)
                .setEmptyLayout(R.layout.layout_match_empty)
                .setOnStatusChildClickListener(object : OnStatusChildClickListener {
                    override fun onEmptyChildClick(view: View?) {
                        matchViewModel.loadUsers()
                    }

                    override fun onErrorChildClick(view: View?) {
                        matchViewModel.loadUsers()
                    }
                })
                .build()

        }
        matchViewModel.loadUsers()
    }

    override fun createView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): View {
        bindings = FragmentMatchBinding.inflate(inflater)
        initView()
        // The stored uid decides whose profile the user view model loads.
        val uid = PreferenceUtils.getInt(App.instance, "shared_uid")
        userViewModel.loadUserInfo(uid)
        return bindings.root
    }

    /**
     * Loading and dismiss map to status-layout states instead of a dialog.
     */
    override fun showLoadingDialog() {
        statusView?.showLoadingLayout()
    }

    override fun scheduleDismissDialog() {
        statusView?.showSuccessLayout()
    }


    /**
     * 显示匹配信息
     */
    private fun showMatchDialog() {
        // Uses the view model's current user; nothing is shown when it is null.
        matchViewModel.currentUser?.let {
            ActionPopup(requireActivity()).showMatched(it)
        }
    }

    override fun startChat(bean: UserInfoBean) {
        imManager.startPrivateChat(requireContext(), bean.uid, bean.alias)
    }

    // 查看详细
    fun openUserDetail(bean: UserInfoBean) {
        val intent = Intent(requireContext(), UserDetailActivity::class.java)
        intent.putExtra("uid", bean.uid)
        intent.putExtra("userName", bean.alias)
        startActivity(intent)
    }

    override fun reportUser(bean: UserInfoBean) {
        // The card is first dismissed to the left and the user ignored, then the report screen
        // opens with the uid.
        bindings.cardStackView.onClickLeft()
        matchViewModel.ignoreUser(bean)
        val intent = Intent(requireContext(), ReportActivity::class.java)
        intent.putExtra("uid", bean.uid)
        startActivity(intent)
    }

    override fun blockUser(bean: UserInfoBean) {
        bindings.cardStackView.onClickLeft()
        matchViewModel.ignoreUser(bean)
    }

    fun passUser(bean: UserInfoBean) {
        matchViewModel.passUser(bean)
    }

    fun likeUser(bean: UserInfoBean) {
        matchViewModel.likeUser(bean)
    }

    /**
     * 以下为卡牌动画回调的处理
     */

    override fun onNewTopCard(position: Int) {
    }

    override fun onCardSingleTap(position: Int) {
        // The adapter index is the callback position plus one, e.g. a tap reported at position 0
        // opens the profile at index 1.
        adapter?.let { openUserDetail(it.getItem(position + 1)) }
    }

    override fun onEmptyDeck() {
    }

    override fun onCardDrag(position: Int, cardView: View, progress: Float) {
    }

    override fun onCardSwipedLeft(position: Int) {
        adapter?.let {
            val index = position + 1
            passUser(it.getItem(index))
            // Detects the last card: with 3 cards, position 1 gives index 2, which equals count -
            // 1, so the empty layout is shown.
            if (it.count - 1 == index) {
                statusView?.showEmptyLayout()
            }
        }

    }

    /**
     * Same index shift and last-card check as a left swipe, but the profile is liked.
     */
    override fun onCardSwipedRight(position: Int) {
        adapter?.let {
            val index = position + 1
            likeUser(it.getItem(index))
            if (it.count - 1 == index) {
                statusView?.showEmptyLayout()
            }
        }

    }

    override fun onClickLeft(position: Int) {
    }

    override fun onClickRight(position: Int) {
    }

    override fun onCardDoubleTap(position: Int) {
    }

    override fun onCardLongPress(position: Int) {
    }
}
