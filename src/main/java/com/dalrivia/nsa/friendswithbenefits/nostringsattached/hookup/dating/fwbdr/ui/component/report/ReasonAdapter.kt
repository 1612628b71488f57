/*
 * Shows a fixed list of report reasons as a single-choice list. Each row displays a reason's text
 * and a selected or unselected icon, and tapping a row makes its text the current choice. The
 * choice is stored as the reason string itself in selectedReason, which the hosting screen reads
 * on submit. Each tap rebinds every row so the icons follow the new choice.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.report

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.App
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R

class ReasonAdapter : RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder>() {
    /**
     * Resource ids are turned into text once, when the adapter is built, so App.instance must
     * already be usable then; list order is the on-screen order.
     */
    private val reasons = mutableListOf(
        R.string.report_reason_scammer,
        R.string.report_reason_fake,
        R.string.report_reason_abusive,
        R.string.report_reason_porn,
        R.string.report_reason_underage,
        R.string.report_reason_wrong_gender,
        R.string.report_reason_other
    ).map {
        App.instance.getString(it)
    }
    /**
     * Starts on the first entry, so a submit without any tap sends the first reason.
     */
    var selectedReason = reasons[0]

    inner class ReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView = itemView.findViewById<TextView>(R.id.text)
        private val iconView = itemView.findViewById<ImageView>(R.id.icon)

        fun bind(reason: String) {
            textView.text = reason
            iconView.setImageResource(
                when (reason) {
                    // Matching is by text, not position: a row counts as selected when its string
                    // equals selectedReason.
                    selectedReason -> {
                        R.mipmap.ic_selected
                    }

                    else -> {
                        R.mipmap.ic_unselected
                    }
                }
            )
            // Set on every bind because recycled views are reused for other rows; the lambda
            // captures this row's string.
            itemView.setOnClickListener {
                selectedReason = reason
                // A full refresh is needed because both the previously selected row and the new
                // one must redraw their icons.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_reason, parent, false)
        return ReasonViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val reason = reasons[position]
        holder.bind(reason)
    }

    override fun getItemCount(): Int {
        return reasons.size
    }

}
