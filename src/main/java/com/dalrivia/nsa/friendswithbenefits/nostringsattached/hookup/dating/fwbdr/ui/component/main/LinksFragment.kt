/*
 * Shows one paged list of user profiles, chosen by the integer linkType argument, and fetches its
 * pages through UserTypeViewModel. newInstance stores linkType in the arguments. createView reads
 * it and wires pull-to-refresh and load-more to the view model. setupViews appends each loaded
 * page to LinkAdapter and switches the status layout to match. loadData builds that status layout
 * once and starts the first load, and it reads bindings, so createView must have run first. For
 * types 1 and 3, a non-VIP user sees an upgrade banner and masked rows after the first.
 * ConnectionEvent and LinkUpdateEvent trigger a rebind or a reload.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.UserInfoHelper
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ListBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import app.data.resource.ConnectionEvent
import app.data.resource.LinkUpdateEvent
import app.data.resource.Resource
import app.databinding.ItemSummaryBinding
import app.databinding.LinksSubFragmentBinding
import app.ui.common.hideView
import app.ui.common.loadAvatar
import app.ui.common.observeNonNull
import app.ui.common.showView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.bill.SubscribeActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details.UserDetailActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.UserTypeViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bakumon.statuslayoutmanager.library.OnStatusChildClickListener
import com.bakumon.statuslayoutmanager.library.StatusLayoutManager
import masking.ViewMasker

class LinksFragment : LinksFragmentBase() {
    /**
     * Set from the arguments in createView. It picks the list passed to loadUsers, the empty text
     * and the banner text; the code handles the values 1, 3, 4 and 99.
     */
    private var linkType = 0
    private lateinit var bindings: LinksSubFragmentBinding
    private val viewModel: UserTypeViewModel by viewModels()
    private val adapter = LinkAdapter()

    // 状态视图控制器
    private var statusController: StatusLayoutManager? = null

    /**
     * Keyed by linkType. Any other type looks up null here and in searchMessages.
     */
    private val emptyMessages = mapOf(
        4 to "No matches yet.",
        3 to "No one has visited you.",
        1 to "No one has liked you.",
        99 to "You haven't favorited anyone."
    )

    /**
     * Every entry holds the same text. It labels the empty-layout button, which opens
     * MainActivity.
     */
    private val searchMessages = mapOf(
        4 to "Search Matches.",
        3 to "Search Matches.",
        1 to "Search Matches.",
        99 to "Search Matches."
    )

    override fun createView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        // requireArguments throws if the fragment was built without arguments, and getInt gives 0
        // if the key is missing. newInstance sets both.
        linkType = requireArguments().getInt("linkType")
        // 1: liked you, 3: viewed you; these lists need VIP to be seen in full
        adapter.requirePermission =
            linkType == 1 || linkType == 3
        bindings = LinksSubFragmentBinding.inflate(inflater)
        // The Success observer always appends rows, so clearing first makes the reloaded first
        // page replace the old rows instead of following them.
        bindings.refreshLayout.setOnRefreshListener {
            adapter.clearItems()
            viewModel.loadUsers(linkType)
        }
        // Rows from the next Success are appended after the ones already shown.
        bindings.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        bindings.recyclerView.adapter = adapter
        bindings.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        when (linkType) {
            1 -> bindings.tvUpgrade.setText(R.string.require_vip_liked_you)
            3 -> bindings.tvUpgrade.setText(R.string.require_vip_viewed_you)
        }
        bindings.tvUpgrade.setOnClickListener {
            startActivity(Intent(requireContext(), SubscribeActivity::class.java))
        }
        // Uses the same VIP test as the masking in LinkAdapter. For example, type 4 always hides
        // the banner, and type 3 shows it only for a non-VIP user.
        if ((linkType == 1 ||
                    linkType == 3) && !UserInfoHelper.isVip()
        ) {
            bindings.tvUpgrade.showView()
        } else {
            bindings.tvUpgrade.hideView()
        }

        return bindings.root
    }

    override fun setupViews() {
        // The status layout depends on the adapter's total count, not on the page just received.
        // An empty second page under 10 existing rows still shows the success layout. An Error
        // leaves the rows already loaded in place.
        observeNonNull(viewModel.getUsers()) {
            when (it) {
                is Resource.Loading<*> -> statusController?.showLoadingLayout()
                is Resource.Success<ListBean<UserInfoBean>> -> {
                    adapter.addItems(it.data?.list)
                    if (adapter.itemCount == 0) {
                        statusController?.showEmptyLayout()
                    } else {
                        statusController?.showSuccessLayout()
                    }

                    bindings.refreshLayout.finishRefresh()
                    bindings.refreshLayout.finishLoadMore()
                    // A null or empty page turns off further load-more. For example, a page of 20
                    // rows keeps it on, and a page of 0 rows stops it.
                    bindings.refreshLayout.setNoMoreData(it.data?.list?.isEmpty() ?: true)
                }

                is Resource.Error<*> -> {
                    statusController?.showErrorLayout()
                    bindings.refreshLayout.finishRefresh()
                    bindings.refreshLayout.finishLoadMore()
                }
            }
        }
        // Only the favorites list, type 99, reloads from scratch when a link update is posted.
        if (linkType == 99) {
            LiveEventBus.get(LinkUpdateEvent::class.java).observe(this) {
                adapter.clearItems()
                viewModel.loadUsers(linkType)
            }
        }
        // Rebinding every row reruns the isVip check in bind, so masks lift without a reload. The
        // banner is hidden whatever the type.
        LiveEventBus.get(ConnectionEvent::class.java).observe(this) {
            adapter.notifyDataSetChanged()
            bindings.tvUpgrade.hideView()
        }
    }

    override fun loadData() {
        // Built once. Later calls, such as the error-retry path, reuse it and only reload.
        if (statusController == null) {
            statusController = StatusLayoutManager.Builder(bindings.refreshLayout)
                .setDefaultEmptyText(emptyMessages[linkType])
                .setDefaultEmptyClickViewText(searchMessages[linkType])
                .setOnStatusChildClickListener(object : OnStatusChildClickListener {
                    override fun onErrorChildClick(view: View) {
                        // The retry starts again from the first page, in place of the rows shown.
                        adapter.clearItems()
                        loadData()
                    }

                    // Sends the user to MainActivity with the page extra set to 0.
                    override fun onEmptyChildClick(view: View) {
                        val intent = Intent(requireContext(), MainActivity::class.java)
                        intent.putExtra("page", 0)
                        startActivity(intent)
                    }
                })
                .build()
        }

        viewModel.loadUsers(linkType)
    }

    /**
     * Holds every row loaded since the last clear. requirePermission defaults to true, and
     * createView sets it from linkType.
     */
    inner class LinkAdapter(var requirePermission: Boolean = true) :
        RecyclerView.Adapter<LinkAdapter.LinkViewHolder>() {

        private val items = ArrayList<UserInfoBean>()

        /**
         * A null list is ignored. Rows are appended without checking for duplicates.
         */
        fun addItems(items: List<UserInfoBean>?) {
            if (items == null) {
                return
            }
            this.items.addAll(items)
            notifyDataSetChanged()
        }

        fun clearItems() {
            items.clear()
            notifyDataSetChanged()
        }

        inner class LinkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val binding = ItemSummaryBinding.bind(itemView)
            /**
             * Each holder keeps one masker, and holders are recycled, so every bind must either
             * mask or unmask all four views.
             */
            private val viewMasker = ViewMasker()

            @SuppressLint("SetTextI18n")
            fun bind(userInfo: UserInfoBean, position: Int) {
                val context = itemView.context
                // The placeholder clears any avatar left from a recycled row. Only the unmasked
                // branch loads a real image, and only when headImageUrl is non-null.
                binding.ivPhoto.setImageResource(R.drawable.default_head_img)
                binding.tvNameAge.text = userInfo.alias.toString()
                binding.summary.text = userInfo.summary
                binding.infos.text = "${userInfo.age} · ${userInfo.genderText} · ${userInfo.city}"
                // Row 0 always stays visible as a preview. For example, a non-VIP user with 5 rows
                // of type 1 sees row 0 in full, while rows 1 to 4 are masked and open
                // SubscribeActivity when tapped.
                if (requirePermission && !UserInfoHelper.isVip() && position != 0) {
                    viewMasker.mask(binding.ivPhoto)
                    viewMasker.mask(binding.tvNameAge)
                    viewMasker.mask(binding.infos)
                    viewMasker.mask(binding.summary)
                    viewMasker.commit()
                    // Setting the listener on every bind replaces the one left from the holder's
                    // previous row.
                    itemView.setOnClickListener {
                        it.context.startActivity(Intent(it.context, SubscribeActivity::class.java))
                    }
                } else {
                    userInfo.headImageUrl?.let { binding.ivPhoto.loadAvatar(it) }
                    viewMasker.unmask(binding.ivPhoto)
                    viewMasker.unmask(binding.tvNameAge)
                    viewMasker.unmask(binding.infos)
                    viewMasker.unmask(binding.summary)
                    itemView.setOnClickListener { onUserClick(userInfo) }
                }
            }
        }

        override fun onBindViewHolder(holder: LinkViewHolder, position: Int) {
            holder.bind(items[position], position)
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): LinkViewHolder {
            val itemView = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_links, viewGroup, false)
            return LinkViewHolder(itemView)
        }

        override fun getItemCount() = items.size
    }

    /**
     * Opens UserDetailActivity with the tapped user's uid as the "uid" extra.
     */
    private val onUserClick: (UserInfoBean) -> Unit = {
        val intent = Intent(context, UserDetailActivity::class.java)
        intent.putExtra("uid", it.uid)
        startActivity(intent)
    }

    companion object Factory {
        /**
         * The shown way to put the "linkType" argument that createView reads.
         */
        fun newInstance(linkType: Int): LinksFragment {
            val bundle = Bundle()
            bundle.putInt("linkType", linkType)
            val fragment = LinksFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
