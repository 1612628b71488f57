/*
 * Shows user summary rows with avatar, alias, gender icon, age with city, and last update time.
 * Tapping a row opens UserDetailActivity with the user's uid in the "uid" extra. Rows are added
 * only through addUsers and removed only through clear, and both trigger a full rebind. Every
 * timestamp in UserInfoBean is read as seconds and multiplied by 1000 before it becomes a Date.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details.UserDetailActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import app.ui.common.loadAvatar

class UserListAdapter : RecyclerView.Adapter<UserListAdapter.UserViewHolder>() {
        /**
         * Formats update times as month-day hour:minute in the default time zone.
         */
        private val timeFormat = SimpleDateFormat("MM-dd HH:mm")
        private val users = mutableListOf<UserInfoBean>()

        inner class UserViewHolder(
                itemView: View,
        ) : RecyclerView.ViewHolder(itemView) {
                private val headImage = itemView.findViewById<ImageView>(R.id.headImg)
                private val nameText = itemView.findViewById<TextView>(R.id.tvUsername)
                private val genderIcon = itemView.findViewById<ImageView>(R.id.ivSex)
                private val timeText = itemView.findViewById<TextView>(R.id.tvTime)
                private val infoText = itemView.findViewById<TextView>(R.id.infos)

                // The click listener is reset on every bind, so a recycled row always opens the
                // user it currently shows.
                fun bind(userInfoBean: UserInfoBean) = itemView.run {
                        setOnClickListener { view -> openUserDetail(userInfoBean, view) }

                        // 头像
                        userInfoBean.faceImageUrl?.let {
                                // The stored path is appended to a fixed media host. A null path
                                // leaves the image view untouched.
                                headImage.loadAvatar("https://media.example/${it}")
                        }

                        // 名字
                        nameText.text = userInfoBean.alias
                        // 性别
                        genderIcon.setImageResource(userInfoBean.gender?.let {
                                // Only a gender value of exactly 156 picks the man icon; any other
                                // value, or null, picks the woman icon.
                                if (it == 156)
                                        R.mipmap.icon_user_man
                                else R.mipmap.icon_user_woman
                        } ?: R.mipmap.icon_user_woman)

                        // 计算年龄
                        val today = Calendar.getInstance()
                        val birth = Calendar.getInstance()
                        // A null birthday falls back to the epoch itself.
                        birth.time = userInfoBean.birthday?.let { Date(it * 1000) } ?: Date(0L)
                        // Age is only the difference in calendar years, so a birthday later this
                        // year still counts the full year.
                        infoText.text = "${today[Calendar.YEAR] - birth[Calendar.YEAR]} · ${userInfoBean.city}"

                        // A null update_time is shown as the epoch, formatted in local time.
                        timeText.text = timeFormat.format(Date((userInfoBean.update_time ?: 0L) * 1000))
                }

                private fun openUserDetail(userInfoBean: UserInfoBean, view: View) {
                        val intent = Intent(view.context, UserDetailActivity::class.java)
                        intent.putExtra("uid", userInfoBean.uid)
                        view.context.startActivity(intent)
                }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
                return UserViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_user_list, parent, false))
        }

        override fun getItemCount(): Int = users.size

        override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
                holder.bind(users[position])
        }

        /**
         * A null list is ignored; new users are appended after the existing ones.
         */
        fun addUsers(list: List<UserInfoBean>?) {
                list?.let {
                        users.addAll(it)
                        notifyDataSetChanged()
                }
        }

        /**
         * Used before reloading from scratch, since addUsers only appends.
         */
        fun clear() {
                users.clear()
                notifyDataSetChanged()
        }
}
