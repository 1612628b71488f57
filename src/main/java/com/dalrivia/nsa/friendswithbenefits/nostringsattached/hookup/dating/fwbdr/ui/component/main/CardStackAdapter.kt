/*
 * Feeds a list of user profiles to a card-stack view as a BaseAdapter. setCards replaces the whole
 * list and triggers a refresh. getView inflates or reuses a card layout and binds one profile
 * through the inner holder. Each card's chat button and menu dialog call back into the CardActions
 * given to the constructor.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.db.AppDatabase
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import dao.InterestDao
import app.databinding.ItemCardBinding
import app.ui.common.loadAvatar
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class CardStackAdapter(private val actions: CardStackAdapter.CardActions?) : BaseAdapter() {
    /**
     * Changed only through setCards; positions passed to getItem must lie within 0 until its size.
     */
    private val cards: MutableList<UserInfoBean> = ArrayList()

    override fun getCount(): Int {
        return cards.size
    }

    override fun getItem(position: Int): UserInfoBean {
        return cards[position]
    }

    /**
     * The row id is the profile's uid, so two entries with the same uid report the same id.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).uid.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var cacheView = convertView
        var holder: CardStackHolder
        // A new view keeps its holder in the view tag, and a recycled view gets that holder back,
        // so inflation and binding lookup happen once per view.
        if (cacheView == null) {
            cacheView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_card_stack, parent, false)
            holder = CardStackHolder(cacheView)
            cacheView.tag = holder
        } else {
            holder = cacheView.tag as CardStackHolder
        }

        holder.bind(getItem(position), actions)

        return cacheView
    }

    /**
     * Clears and refills rather than appending, so passing an empty list leaves no cards.
     */
    fun setCards(data: List<UserInfoBean>) {
        cards.clear()
        cards.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Callbacks for the card controls; if the adapter was built with null, chat, block and report
     * taps do nothing.
     */
    interface CardActions {
        fun startChat(bean: UserInfoBean)
        fun blockUser(bean: UserInfoBean)
        fun reportUser(bean: UserInfoBean)
    }

    inner class CardStackHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val dao: InterestDao by lazy { AppDatabase.getInstance().interestDao() }

        private val binding: ItemCardBinding = ItemCardBinding.bind(itemView)

        private fun onChatClick(
            actions: CardActions?,
            userInfo: UserInfoBean,
            view: View
        ) {
            actions?.startChat(userInfo)
        }

        private fun onMoreClick(
            actions: CardActions?,
            userInfo: UserInfoBean,
            view: View
        ) {
            AlertDialog.Builder(view.getContext())
                .setItems(
                    arrayOf<CharSequence?>("block", "report and block"),
                    DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                        onMoreItemSelected(actions, userInfo, dialog, which)
                    })
                .show()
        }

        private fun onMoreItemSelected(
            actions: CardActions?,
            userInfo: UserInfoBean,
            dialog: DialogInterface,
            which: Int
        ) {
            // Index 0 is "block"; any other index, here only "report and block", calls reportUser
            // alone, so that receiver has to do the blocking as well.
            if (which == 0) {
                actions?.blockUser(userInfo)
            } else {
                // report and block
                actions?.reportUser(userInfo)
            }
            dialog.dismiss()
        }

        @SuppressLint("SetTextI18n")
        fun bind(
            userInfo: UserInfoBean,
            action: CardActions?
        ) {
            // The placeholder is set first so a recycled view does not keep the previous profile's
            // picture when headImageUrl is null.
            binding.banner.setImageResource(R.mipmap.img_head_img)
            userInfo.headImageUrl?.let {
                binding.banner.loadAvatar(it)
            }

            // Birthday is held in seconds and scaled to milliseconds; a null birthday becomes 0,
            // the 1970 epoch.
            val now = Calendar.getInstance()
            val calendar = Calendar.getInstance().apply {
                time = Date((userInfo.birthday ?: 0L) * 1000)
            }

            // Age is the difference of calendar years only, e.g. a birthday in 1990 shown in 2024
            // gives 34.
            binding.tvNameAge.text =
                "${userInfo.alias} (${now.get(Calendar.YEAR)- calendar.get(Calendar.YEAR)})"
            binding.distance.text = userInfo.city

            binding.summary.text = userInfo.summary

            // Listeners are set again on every bind so a reused view acts on the profile it
            // currently shows.
            binding.btnChat.setOnClickListener { onChatClick(action, userInfo, it) }
            binding.menu.setOnClickListener { onMoreClick(action, userInfo, it) }
        }

    }

}
