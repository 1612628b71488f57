/*
 * Shows a list of users from UserTypeViewModel alongside a ConversationListFragment placed in the
 * container view, and opens a private chat when a user row is tapped. createView inflates the
 * binding, installs the child conversation fragment, and wires up the adapter and the feedback
 * button. setupViews observes the view model's users and the RefreshEvent bus. loadData and every
 * RefreshEvent call loadUsers(4), and a Success result replaces the adapter's items. Loading and
 * error states go to dialog hooks that are empty in this class.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ListBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import app.data.resource.RefreshEvent
import app.data.resource.Resource
import app.databinding.FragmentMatchedUsersBinding
import app.ui.common.ChatManager
import app.ui.common.loadAvatar
import app.ui.common.loadImageRes
import app.ui.common.observeNonNull
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting.FeedbackActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.UserTypeViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import io.rong.imkit.conversationlist.ConversationListFragment

class MatchedUsersFragment : MatchedUsersFragmentBase() {
    /**
     * This must be assigned before any row is tapped, because startChat reads it, and reading a
     * lateinit property before assignment throws.
     */
    lateinit var imManager: ChatManager
    private lateinit var bindings: FragmentMatchedUsersBinding
    private val viewModel by viewModels<UserTypeViewModel>()
    private val adapter = MatchAdapter()
    private lateinit var conversationFragment: ConversationListFragment

    override fun createView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        bindings = FragmentMatchedUsersBinding.inflate(inflater)
        // A new ConversationListFragment is built on each createView, and replace() removes
        // whatever fragment the container already held, so recreating the view does not stack
        // copies.
        conversationFragment = ConversationListFragment()
        childFragmentManager.beginTransaction().replace(R.id.container, conversationFragment)
            .commit()
        bindings.feedbackButton.setOnClickListener(this::openFeedback)
        bindings.recyclerView.adapter = adapter
        return bindings.root
    }

    private fun openFeedback(view: View){
        startActivity(Intent(requireContext(), FeedbackActivity::class.java))
    }

    override fun showLoadingDialog() {
    }

    override fun scheduleDismissDialog() {
    }

    override fun setupViews() {
        // Only a Success result touches the list; Error leaves the previously shown items in place
        // because updateData is not called.
        observeNonNull(viewModel.getUsers()){
            when(it){
                is Resource.Loading -> showLoadingDialog()
                is Resource.Error -> scheduleDismissDialog()
                is Resource.Success -> {
                    scheduleDismissDialog()
                    // it.data may be null, in which case updateData leaves the list empty.
                    adapter.updateData(it.data)
                }
            }
        }
        // Passing the fragment as owner ties this subscription to its lifecycle.
        LiveEventBus.get(RefreshEvent::class.java).observe(this, this::onRefreshEvent)
    }

    override fun loadData() {
        viewModel.loadUsers(4)
    }

    private fun onRefreshEvent(event: RefreshEvent){
        // The event's contents are ignored; any RefreshEvent reloads with the same argument as
        // loadData.
        viewModel.loadUsers(4)
    }

    inner class MatchAdapter : RecyclerView.Adapter<MatchViewHolder>(){
        private val items = ArrayList<UserInfoBean>()

        override fun onBindViewHolder(holder: MatchViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_matched, parent, false)
            return MatchViewHolder(view)
        }

        /**
         * This replaces rather than merges: the list is cleared first, so a null bean or null list
         * leaves no rows. notifyDataSetChanged then redraws every row.
         */
        fun updateData(data: ListBean<UserInfoBean>?){
            items.clear()
            data?.list?.let { items.addAll(it) }
            notifyDataSetChanged()
        }
    }

    inner class MatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        private val imageView = itemView.findViewById<ImageView>(R.id.image)
        private val textView = itemView.findViewById<TextView>(R.id.text)

        fun bind(userInfoBean: UserInfoBean){
            // The default image is set first so a recycled holder does not keep the previous
            // user's avatar when headImageUrl is null; a non-null URL then loads over it.
            imageView.loadImageRes(R.drawable.default_head_img)
            userInfoBean.headImageUrl?.let { imageView.loadAvatar(it) }
            textView.text = userInfoBean.alias
            // The listener is reset on every bind so the click captures this row's user, not the
            // user the holder showed earlier.
            itemView.setOnClickListener { startChat(userInfoBean, it) }
        }

        private fun startChat(userInfoBean: UserInfoBean, view:View){
            imManager.startPrivateChat(view.context, userInfoBean.uid, userInfoBean.alias)
        }
    }
}
