/*
 * Shows a single-field edit screen and returns the entered text through a callback. Callers use
 * start, which packs the title, hint, initial value, icon, line mode and length limit into Intent
 * extras and stores the callback in a static companion field before launching. setupViews reads
 * those extras back to build the view. Confirm passes the text to the stored callback once, clears
 * it and finishes. Cancel only finishes, and onDestroy drops the callback once the screen is
 * finishing. Because the callback is shared, starting a second screen before the first returns
 * replaces the first callback.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component

import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import app.databinding.EditOptionBinding
import io.rong.imkit.picture.tools.ScreenUtils

/**
 * 编辑各种设置信息弹出框
 */
class ContentInputActivity : ContentInputActivityBase() {
    private lateinit var binding: EditOptionBinding
    /**
     * Nothing to load here, since all input arrives through the intent extras.
     */
    override fun loadData() {
    }

    override fun setupViews() {
        binding = EditOptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnConfirm.setOnClickListener(this::onConfirm)
        val title = intent.getStringExtra("title")
        val hint = intent.getStringExtra("hint")
        val value = intent.getStringExtra("value")
        val isMultiLine = intent.getBooleanExtra("isMultiLine", false)
        // These defaults apply only when extras are missing: a 100-character limit, and resId 0,
        // which draws no icon.
        val maxLength = intent.getIntExtra("maxLength", 100)
        val resId = intent.getIntExtra("resId", 0)
        binding.tvOptionName.text = title
        // The icon goes above the title text, in the top drawable slot.
        binding.tvOptionName.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0)
        if (isMultiLine) {
            val layoutParams = binding.etInput.layoutParams
            layoutParams.height = ScreenUtils.dip2px(this, 160F)
            // Multi-line mode enlarges the field and allows up to 10 visible lines.
            binding.etInput.maxLines = 10
            binding.etInput.gravity = Gravity.NO_GRAVITY
        }
        // The filter is set before setText, so an overlong initial value is truncated too; with
        // maxLength 5, "abcdefg" shows as "abcde".
        binding.etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        binding.tvTitle.text = title
        binding.etInput.hint = hint
        binding.etInput.setText(value)
        binding.btnCancel.setOnClickListener(this::onCancel)

    }

    override fun onDestroy() {
        super.onDestroy()
        // A cancel or back leaves the callback unused; it goes with the screen.
        if (isFinishing) doneCallback = null
    }

    /**
     * 确定按钮点击
     */
    private fun onConfirm(view: View) {
        doneCallback?.invoke(binding.etInput.text.toString())
        // Clearing the callback right after invoking it means each start delivers at most one
        // result.
        doneCallback = null
        finish()
    }


    /**
     * 取消按钮点击
     */
    private fun onCancel(view: View) {
        finish()
    }

    companion object {
        /**
         * One slot is shared by every instance, holding only the most recently set callback.
         */
        private var doneCallback: ((value: String) -> Unit)? = null

        fun setCallback(function: (value: String) -> Unit) {
            doneCallback = function
        }

        fun start(
            title: String,
            hint: String,
            value: String,
            maxLength: Int,
            context: Context,
            iconRes: Int,
            isMultiLine: Boolean,
            done: (value: String) -> Unit,
        ) {
            val intent = Intent(context, ContentInputActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("hint", hint)
            intent.putExtra("value", value)
            intent.putExtra("resId", iconRes)
            intent.putExtra("isMultiLine", isMultiLine)
            intent.putExtra("maxLength", maxLength)
            // The callback is stored before launching, so it is already in place when the screen
            // can confirm.
            setCallback(done)
            context.startActivity(intent)
        }
    }
}
