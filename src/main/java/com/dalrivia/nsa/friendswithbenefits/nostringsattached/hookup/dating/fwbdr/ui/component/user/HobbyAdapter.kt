/*
 * Shows hobby options as tappable text rows and tracks which ones are selected, up to 8 at a time.
 * addHobbies fills the option list, and selectedHobbies holds the chosen Config objects. The
 * selection changes when a row is tapped or when selectByIds is called with a comma-separated id
 * string. Each change reports the new count through onSelectionChanged.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.Config

class HobbyAdapter : RecyclerView.Adapter<HobbyAdapter.HobbyViewHolder>() {
        /**
         * Public read, private write; lookups use `in`, so matching relies on Config equality.
         */
        var selectedHobbies: MutableList<Config> = mutableListOf()
                private set
        private val hobbies = mutableListOf<Config>()

        inner class HobbyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
                private val textView = itemView.findViewById<TextView>(R.id.text)

                fun bind(hobby: Config) = textView.run {
                        isActivated = true
                        text = hobby.content
                        // The row's activated state mirrors whether this hobby is currently in the
                        // selection.
                        isActivated = hobby in this@HobbyAdapter.selectedHobbies
                        setToggleListener(hobby)
                }

                private fun View.setToggleListener(hobby: Config) = setOnClickListener {
                        this@HobbyAdapter.run {
                                // 最多选择8个
                                if (hobby in selectedHobbies) {
                                        // Tapping a selected hobby always deselects it, even when
                                        // the cap is reached.
                                        selectedHobbies.remove(hobby)
                                } else if (selectedHobbies.size < 8) {
                                        // A tap past 8 adds nothing, but the callback below still
                                        // fires with 8.
                                        selectedHobbies.add(hobby)
                                }

                                // 选择数量改变回调
                                onSelectionChanged?.invoke(selectedHobbies.size)
                                // A full rebind refreshes the activated state of every visible
                                // row, not only the tapped one.
                                notifyDataSetChanged()
                        }
                }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HobbyViewHolder {
                return HobbyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_hobby_edit, parent, false))
        }

        override fun getItemCount(): Int = hobbies.size

        override fun onBindViewHolder(holder: HobbyViewHolder, position: Int) {
                holder.bind(hobbies[position])
        }

        /**
         * A null list is ignored, and items are appended, so two calls with the same list give
         * duplicate rows.
         */
        fun addHobbies(list: List<Config>?) {
                list?.let {
                        hobbies.addAll(it)
                        notifyDataSetChanged()
                }
        }

        /**
         * Each hobby id, as a string, is compared with the trimmed tokens, so "3, 7" selects ids 3
         * and 7. Ids with no matching hobby are dropped, so addHobbies must run first. Rows are
         * not rebound here.
         */
        fun selectByIds(ids: String?) {
                ids?.split(",")?.map { it.trim() }?.let {
                        // 只选择存在的
                        selectedHobbies.addAll(hobbies.filter { hobby -> hobby.id.toString() in it })
                        // 选择数量改变回调
                        onSelectionChanged?.invoke(selectedHobbies.size)
                }
        }

        // 选择数量改变回调
        var onSelectionChanged: ((Int) -> Unit)? = null
    }
