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
import databinding.FragmentMatchBinding
import app.dialog.ActionPopup
import javax.inject.Inject
import sa.a_2
import sa.f_2
import cardstack.e_2
import app.ui.common.ChatManager
import app.ui.common.PreferenceUtils
import app.ui.common.loadAvatar
import app.ui.common.observeNonNull

/**
 * 匹配界面
 */

class MatchFragment : ChatFragmentBase(), CardStackAdapter.CardActions, e_2 {

    private lateinit var bindings: FragmentMatchBinding

    private val userViewModel by viewModels<UserInfoViewModel>()

    private val matchViewModel by viewModels<MatchViewModel>()
    private var adapter: CardStackAdapter? = null
    private var statusView: f_2? = null

    @Inject
    lateinit var immanager: ChatManager

    override fun setupViews() {
        observeNonNull(matchViewModel.matchList, ::matchListWatcher)
        observeNonNull(matchViewModel.actionResult, ::actionWatcher)
    }

    /** 单个操作的监听 */
    private fun actionWatcher(resource: Resource<SelectResultBean>) {
        when (resource) {
            is Resource.Success -> {
                val data = resource.data
                // Only matched == 1 opens the popup. Null data or any other value shows nothing.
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
                statusView?.o()
            }
        }
    }

    /** 显示列表 */
    private fun showCards(data: List<UserInfoBean>?) {
        // This runs before the null check, so a null result still clears the loading state.
        scheduleDismissDialog()
        if (data == null) return

        // Each successful load builds a new adapter and replaces the old one, so earlier cards and
        // their positions are dropped.
        adapter = CardStackAdapter(this).also {
            it.setCards(data)
        }
        bindings.cardStackView.let {
            it.setLeftOverlay(R.drawable.overlay_match_pass)
            it.setRightOverlay(R.drawable.overlay_match_like)
            it.setAdapter(adapter)
        }

        // An empty result shows the empty layout. Otherwise the status view goes back to showing
        // the cards.
        if (data.isEmpty()) {
            statusView?.n()
        } else {
            statusView?.q()
        }
    }

    private fun initView() {
        setupCardStack()
        UserInfoHelper.userInfoLiveData.observe(this) {
            updateHeadImage(it)
        }
    }

    private fun setupCardStack() {
        Log.e("MatchFragment", "bindings.cardStackView = ${bindings.cardStackView}")
        // On the first view creation the adapter is still null here. showCards attaches the real
        // one once data arrives.
        bindings.cardStackView.setAdapter(adapter)
        bindings.cardStackView.setNeedCircleLoading(false)
        bindings.cardStackView.setKolodaListener(this)
    }

    /** 更新头像为用户头像 */
    private fun updateHeadImage(model: UserInfoBean?) {
        // A null profile leaves the header image unchanged. The URL comes from UserInfoHelper, not
        // from model.
        if (model != null) {
            statusView?.l()?.findViewById<ImageView>(R.id.ivHeadImg)?.loadAvatar(
                UserInfoHelper.firstImageUrl.toString()
            )
        }
    }

    override fun loadData() {
        // The status view wraps the card stack only once, so later calls to loadData just reload.
        // Its first callback refetches the match list.
        if (statusView == null) {
            statusView = f_2.c_2(bindings.cardStackView)
                .z(R.layout.layout_match_empty)
                .A(object : a_2 {
                    override fun a(view: View?) {
                        matchViewModel.loadMatches()
                    }

                    override fun b(view: View?) {

                    }
                })
                .w()

        }
        matchViewModel.loadMatches()
    }

    override fun createView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): View {
        // Bindings must be inflated before initView, because setupCardStack reads
        // bindings.cardStackView.
        bindings = FragmentMatchBinding.inflate(inflater)
        initView()
        // The profile is loaded for the uid stored under "shared_uid".
        val uid = PreferenceUtils.getInt(App.instance, "shared_uid")
        userViewModel.loadUserInfo(uid)
        return bindings.root
    }

    override fun showLoadingDialog() {
        statusView?.p()
    }

    override fun scheduleDismissDialog() {
        statusView?.q()
    }


    /**
     * 显示匹配信息
     */
    private fun showMatchDialog() {
        // If there is no current user, the popup is not shown.
        matchViewModel.currentUser?.let {
            ActionPopup(requireActivity()).showMatched(it)
        }
    }

    override fun startChat(bean: UserInfoBean) {
        immanager.startPrivateChat(requireContext(), bean.uid, bean.alias)
    }

    // 查看详细
    fun openUserDetail(bean: UserInfoBean) {
        val intent = Intent(requireContext(), UserDetailActivity::class.java)
        intent.putExtra("uid", bean.uid)
        intent.putExtra("userName", bean.alias)
        startActivity(intent)
    }

    override fun reportUser(bean: UserInfoBean) {
        bindings.cardStackView.v()
        matchViewModel.block(bean)
        val intent = Intent(requireContext(), ReportActivity::class.java)
        intent.putExtra("uid", bean.uid)
        startActivity(intent)
    }

    /**
     * Blocking goes through the view model. reportUser runs these same two steps and then also
     * opens the report screen.
     */
    override fun blockUser(bean: UserInfoBean) {
        bindings.cardStackView.v()
        matchViewModel.block(bean)
    }

    fun passUser(bean: UserInfoBean) {
        matchViewModel.pass(bean)
    }

    fun likeUser(bean: UserInfoBean) {
        matchViewModel.like(bean)
    }

    /**
     * 以下为卡牌动画回调的处理
     */

    override fun B(position: Int) {
    }

    override fun A(position: Int) {
        // The card callback's position is one behind the adapter index, so the user opened here is
        // the item at position + 1.
        adapter?.let { openUserDetail(it.getItem(position + 1)) }
    }

    override fun C() {
    }

    override fun a(position: Int, cardView: View, progress: Float) {
    }

    /**
     * Pass uses the same +1 offset as like. When the acted-on card is the last one (count - 1),
     * the empty state is shown without reloading.
     */
    override fun g(position: Int) {
        adapter?.let {
            val index = position + 1
            passUser(it.getItem(index))
            if (it.count - 1 == index) {
                statusView?.n()
            }
        }

    }

    /**
     * Same +1 offset and last-card check as the pass handler.
     */
    override fun n(position: Int) {
        adapter?.let {
            val index = position + 1
            likeUser(it.getItem(index))
            if (it.count - 1 == index) {
                statusView?.n()
            }
        }

    }

    override fun p(position: Int) {
    }

    override fun q(position: Int) {
    }

    override fun u(position: Int) {
    }

    override fun v(position: Int) {
    }
}
