/*
 * Bottom dialog showing a wheel of ages. When the done button is pressed, it reads the selected
 * item, closes itself and then hands the age to the optional callback. The nested adapter maps
 * wheel positions to ages by an offset of 18.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register

import android.content.Context
import android.os.Bundle
import android.view.View
import app.databinding.AgePickerBinding
import app.dialog.BottomDialog
import com.contrarywind.adapter.WheelAdapter

class AgePickerDialog(context: Context, private val callback: ((Int) -> Unit)?) :
    BottomDialog(context) {

    private lateinit var bindings: AgePickerBinding

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindings = AgePickerBinding.inflate(layoutInflater)
        setContentView(bindings.root)

        // With 100 passed in, the wheel shows 82 items, covering ages 18 to 99.
        bindings.wheelView.adapter = WheelNumberAdapter(100)
        // Position 5 preselects age 23.
        bindings.wheelView.currentItem = 5

        bindings.doneButton.setOnClickListener { onConfirmClick(it) }
    }

    private fun onConfirmClick(view: View) {
        // This adapter's getItem returns a boxed Int, so the cast holds.
        val age =
            bindings.wheelView.adapter.getItem(bindings.wheelView.currentItem) as Int
        // The dialog is dismissed before the callback runs; if the callback is null, the chosen
        // age is dropped.
        dismiss()
        callback?.invoke(age)
    }

    // Items are ages starting at 18
    class WheelNumberAdapter(private val count: Int) : WheelAdapter<Any> {
        override fun getItemsCount(): Int {
            return count - 18
        }

        override fun getItem(index: Int): Any {
            return index + 18
        }

        /**
         * Inverse of getItem: age 25 maps back to position 7. Throws if o is not a Number.
         */
        override fun indexOf(o: Any?): Int {
            return toIndex((o as Number).toInt())
        }

        fun toIndex(o: Int): Int {
            return o - 18
        }
    }

}
