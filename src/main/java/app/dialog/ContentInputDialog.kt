/*
 * Modal dialog for editing one text value: it shows a title, fills an input field with the given
 * value, hint and input type, and passes the entered text to the callback set through setOnConfirm
 * when Done is tapped. Showing the dialog focuses the field and raises the keyboard; each
 * dismissal, including Cancel, hides the keyboard again.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import app.ui.common.hideKeyboard
import app.ui.common.showKeyboard

class ContentInputDialog(
    context: Context,
    private val title: String,
    private val hint: String?,
    private val value: String?,
    private val inputType: Int
) : Dialog(context, R.style.content_input_dialog) {

    /**
     * Stays null until setOnConfirm is called; Done then only dismisses the dialog.
     */
    private var onConfirm: ((String) -> Unit)? = null

    private lateinit var editText: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_content_input)

        editText = findViewById(R.id.edit)

        findViewById<TextView>(R.id.done).setOnClickListener(::onDoneClicked)
        findViewById<TextView>(R.id.cancel).setOnClickListener(::onCancelClicked)
        findViewById<TextView>(R.id.tvTitle).text = title

        editText.apply {
            inputType = this@ContentInputDialog.inputType
            hint = this@ContentInputDialog.hint
            setText(this@ContentInputDialog.value)
        }
    }

    private fun onDoneClicked(view: View) {
        // The text is read before dismiss, so the callback receives the field's final content.
        onConfirm?.invoke(editText.text.toString())
        this.dismiss()
    }

    private fun onCancelClicked(view: View) {
        this.dismiss()
    }

    override fun dismiss() {
        super.dismiss()
        editText.hideKeyboard()
    }

    override fun show() {
        super.show()
        // Focus is requested after super.show, so the field is part of a showing window when the
        // keyboard is asked for.
        editText.requestFocus()
        editText.showKeyboard()
    }

    /**
     * Returns this so the call can be chained between the constructor and show().
     */
    fun setOnConfirm(call: (String) -> Unit): ContentInputDialog {
        this.onConfirm = call
        return this
    }
}
