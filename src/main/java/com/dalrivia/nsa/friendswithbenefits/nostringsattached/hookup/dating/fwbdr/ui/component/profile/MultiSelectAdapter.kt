/*
 * Shows each Config as a tappable row and keeps a list of chosen config ids that taps add to or
 * remove from. Each row's selected state is read from that list every time the row is bound. The
 * list is shared with callers: setSelectedIds adopts the caller's own list and redraws every row,
 * and getSelectedIds returns that same list, so later taps change it in place.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.Config

class MultiSelectAdapter(private val configs: List<Config>) :
    RecyclerView.Adapter<MultiSelectAdapter.MultiSelectViewHolder>() {
    private var selectedIds: MutableList<Int> = mutableListOf()

    override fun onBindViewHolder(holder: MultiSelectViewHolder, position: Int) {
        holder.bind(configs[position], position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MultiSelectViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_config_select, viewGroup, false)
        return MultiSelectViewHolder(view)
    }

    override fun getItemCount(): Int = configs.size

    fun getSelectedIds(): MutableList<Int> = selectedIds

    fun setSelectedIds(value: MutableList<Int>) {
        selectedIds = value
        notifyDataSetChanged()
    }

    inner class MultiSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(R.id.text)

        fun bind(config: Config, position: Int) {
            textView.text = config.content
            textView.isSelected = this@MultiSelectAdapter.selectedIds.contains(config.id)
            itemView.setOnClickListener {
                // Taps toggle membership. With [3] selected, tapping id 5 gives [3, 5], and
                // tapping id 3 again gives [5]. Here remove takes the value, not an index. Only
                // the tapped row is redrawn, at the position it was bound with.
                if (selectedIds.contains(config.id)) {
                    selectedIds.remove(config.id)
                } else {
                    selectedIds.add(config.id)
                }
                notifyItemChanged(position)
            }
        }
    }


}
