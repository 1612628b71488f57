/*
 * Shows a dialog that lists eight fixed quick-reply strings in a vertical RecyclerView. Tapping a
 * row passes that row's displayed text to onReplyPicked and dismisses the dialog. The close icon
 * dismisses the dialog and then calls onClose. The adapter and holder are inner classes so rows
 * can reach the dialog's callback and dismiss it.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.chat

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R

/**
 * 快捷回复的弹框
 */
class FlirtDialog(
    context: Context,
    private val onReplyPicked: (String) -> Unit,
    private val onClose: () -> Unit
) : Dialog(context, R.style.dialog_flirt), View.OnClickListener {

    override fun onClick(v: View) {
        // Treats the clicked view as a TextView and sends its text, the same way a row tap does.
        val text = (v as TextView).text.toString()
        onReplyPicked(text)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_flirt)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = FlirtAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context)

        findViewById<View>(R.id.ivClose).setOnClickListener { onCloseClicked(it) }
    }

    /**
     * Only the close button calls onClose here. Choosing a reply dismisses without it.
     */
    private fun onCloseClicked(view: View) {
        dismiss()
        onClose()
    }

    inner class FlirtAdapter : RecyclerView.Adapter<FlirtViewHolder>() {
        private val flirtIds = listOf(
            R.string.flirt_1,
            R.string.flirt_2,
            R.string.flirt_3,
            R.string.flirt_4,
            R.string.flirt_5,
            R.string.flirt_6,
            R.string.flirt_7,
            R.string.flirt_8
        )

        override fun onBindViewHolder(holder: FlirtViewHolder, position: Int) {
            // position indexes flirtIds directly. It stays in range because getItemCount returns
            // the list size.
            holder.bind(flirtIds[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlirtViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_wink, parent, false)
            return FlirtViewHolder(view)
        }

        override fun getItemCount(): Int {
            return flirtIds.size
        }
    }

    inner class FlirtViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.text)

        fun bind(id: Int) {
            // The listener is set on every bind and replaces the one from the view's previous
            // position, so a recycled row sends its current text. The resolved string, not the
            // resource id, is passed to onReplyPicked.
            textView.setText(id)
            textView.setOnClickListener {
                val text = textView.text.toString()
                onReplyPicked(text)
                // this@FlirtDialog names the outer dialog, because the holder has no dismiss of
                // its own.
                this@FlirtDialog.dismiss()
            }
        }
    }
}
