/*
 * Binds a list of UserInfoBean to like cards in a RecyclerView and forwards taps to the three
 * callbacks supplied by the caller. The adapter owns the list: callers refresh it with clear and
 * addItems, and each change redraws the whole list. Each bound row reads its liked state from
 * LocationHelper, so that helper and the like and pass callbacks together decide which heart icon
 * a row shows.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.LocationUtils
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import app.databinding.ItemLikeBinding
import app.ui.common.LocationHelper
import app.ui.common.loadAvatar

@SuppressLint("NotifyDataSetChanged")
class UserListAdapter(
    private val itemClick: (UserInfoBean) -> Unit,
    private val itemLike: (UserInfoBean) -> Unit,
    private val itemPass: (UserInfoBean) -> Unit,
    private val needVip: Boolean
) :
    RecyclerView.Adapter<UserListAdapter.UserViewHolder>() {

    private val items = ArrayList<UserInfoBean>()

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends rather than replaces, and a null list leaves the adapter unchanged, so call clear
     * first to swap in a new set of users.
     */
    fun addItems(list: List<UserInfoBean>?) {
        if (list == null) return
        items.addAll(list)
        notifyDataSetChanged()
    }

    inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: ItemLikeBinding = ItemLikeBinding.bind(itemView)
        fun bind(userInfo: UserInfoBean, pos: Int) {
            // Resets the photo to the default first so a recycled row never keeps the previous
            // user's avatar when headImageUrl is null.
            binding.ivPhoto.setImageResource(R.drawable.default_head_img)
            itemView.setOnClickListener {
                itemClick(userInfo)
            }
            if (LocationHelper.isLiked(userInfo.uid)) {
                binding.ivLike.setImageResource(R.mipmap.ic_like_red)
                // Tapping a red heart reports a pass and shows the white icon at once, then asks
                // for a rebind of this row, which re-reads isLiked and redraws the icon from that.
                binding.ivLike.setOnClickListener {
                    itemPass(userInfo)
                    binding.ivLike.setImageResource(R.mipmap.ic_like_white)
                    notifyItemChanged(pos)
                }
            } else {
                binding.ivLike.setImageResource(R.mipmap.ic_like_white)
                binding.ivLike.setOnClickListener {
                    itemLike(userInfo)
                    binding.ivLike.setImageResource(R.mipmap.ic_like_red)
                    notifyItemChanged(pos)
                }
            }
            userInfo.headImageUrl?.let {
                binding.ivPhoto.loadAvatar(it)
            }
            binding.tvName.text = userInfo.alias + ", " + userInfo.age
            binding.tvLocation.text =
                LocationUtils.buildLocationText(userInfo)
        }

    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): UserViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_search, viewGroup, false)
        return UserViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
