/*
 * Shows each Config as a row in which only rows whose id equals selectedId are marked, and reports
 * taps through an optional listener. A tap stores the row's id, redraws every row so the old mark
 * clears, then passes the id to the listener.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.Config

class SingleSelectAdapter(private val configs: List<Config>) :
    RecyclerView.Adapter<SingleSelectAdapter.SingleSelectViewHolder>() {
    /**
     * This is 0 until set. If no config has that id, no row is marked.
     */
    private var selectedId: Int = 0

    private var listener: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: SingleSelectViewHolder, position: Int) {
        holder.bind(configs[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleSelectViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_single_option, parent, false)
        return SingleSelectViewHolder(itemView)
    }

    override fun getItemCount(): Int = configs.size

    fun getListener(): ((Int) -> Unit)? = listener

    fun setListener(listener: ((Int) -> Unit)?) {
        this.listener = listener
    }

    inner class SingleSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(R.id.text)
        fun bind(config: Config) {
            textView.text = config.content
            textView.isSelected = selectedId == config.id
            itemView.setOnClickListener {
                selectedId = config.id
                // Every row is redrawn because the previously marked row's position is not kept.
                // For example, with id 2 marked, tapping id 7 clears the row for id 2 and marks
                // the row for id 7, and then the listener receives 7.
                notifyDataSetChanged()
                listener?.invoke(selectedId)
            }
        }
    }

    fun getSelectedId(): Int = selectedId
    /**
     * This does not notify. Call it before the list is bound, or rows show the new choice only
     * when they are next rebound.
     */
    fun setSelectedId(value: Int) {
        selectedId = value
    }

}
