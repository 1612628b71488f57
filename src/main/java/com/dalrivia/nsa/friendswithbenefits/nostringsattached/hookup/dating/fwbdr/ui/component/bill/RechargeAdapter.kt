/*
 * Shows plan beans as plain TextView rows built in code, with no layout file. setData fills the
 * list that onBindViewHolder and getItemCount read. setOnItemClick stores one listener, and each
 * row's click forwards its plan to it. The listener is read at click time, so rows bound before it
 * was set still reach it.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.bill

import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.RechargeItemBean

/**
 * The VIP plans on sale, one row each with its title and price; tapping a row picks the plan.
 */
class RechargeAdapter : RecyclerView.Adapter<RechargeAdapter.PlanViewHolder>() {
    private val items = mutableListOf<RechargeItemBean>()
    /**
     * Null until setOnItemClick is called, so clicks before then do nothing.
     */
    private var onItemClick: ((RechargeItemBean) -> Unit)? = null

    fun setOnItemClick(onItemClick: (RechargeItemBean) -> Unit) {
        this.onItemClick = onItemClick
    }

    /**
     * Replaces the plans; the caller notifies the change.
     */
    fun setData(data: List<RechargeItemBean>) {
        items.clear()
        items.addAll(data)
    }

    class PlanViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        /**
         * Converts 16 dp to whole pixels; for example, a density of 2.0 gives 32 px of padding on
         * each side.
         */
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        val text = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
            gravity = Gravity.CENTER
            textSize = 18f
        }
        return PlanViewHolder(text)
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val item = items[position]
        // A null title falls back to product_id, and the price prints with two decimals, so 9.9
        // becomes $9.90.
        holder.text.text = String.format("%s  $%.2f", item.title ?: item.product_id, item.price)
        holder.text.setOnClickListener { onItemClick?.invoke(item) }
    }

    override fun getItemCount() = items.size
}
