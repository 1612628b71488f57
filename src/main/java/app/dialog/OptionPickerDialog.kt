package app.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R

/**
 * Picks a height range on two wheels of the heights HeightPickerDialog offers, and hands on the
 * lower and the upper height as feet and inches, whichever wheel they were set on.
 */
class OptionPickerDialog(
    context: Context,
    private val onSelect: (String, String, String, String) -> Unit
) : BottomDialog(context) {

    private val adapter = HeightPickerDialog.HeightAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_option_picker)
        val from = findViewById<WheelView>(R.id.wheel1)!!
        val to = findViewById<WheelView>(R.id.wheel2)!!
        for (wheel in listOf(from, to)) {
            wheel.setAdapter(adapter)
            wheel.setCyclic(false)
        }
        to.currentItem = adapter.getItemsCount() - 1
        findViewById<TextView>(R.id.done)!!.setOnClickListener {
            // Index i of the wheel is 5′0″ plus i inches.
            val (low, high) = listOf(from.currentItem, to.currentItem).sorted()
            onSelect("${5 + low / 12}", "${low % 12}", "${5 + high / 12}", "${high % 12}")
            dismiss()
        }
    }
}
