/*
 * Bottom-anchored wheel picker for a height in feet and inches, listing 5′0″ through 7′11″ in
 * one-inch steps. onCreate fills the non-cyclic wheel and starts it on the default index or on the
 * stored feet and inches pair. Done splits the chosen label into feet and inches strings for the
 * onSelect callback, then dismisses. setSelectedValues only takes effect if it is called before
 * the dialog is first created, because onCreate reads the preset.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.view.WheelView
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R

class HeightPickerDialog(
    context: Context,
    private val onSelect: (String, String) -> Unit
) : BottomDialog(context) {

    private lateinit var wheelView: WheelView
    var adapter: WheelAdapter<String> = HeightAdapter()
        private set
    private lateinit var doneButton: TextView

    private var defaultIndex: Int? = null
    /**
     * Holds feet, then inches. The default [5, 6] opens the wheel on 5′6″ and overrides the index
     * fallback below.
     */
    private var selectedValues: MutableList<Int>? = arrayListOf(5, 6)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_height_picker)

        wheelView = findViewById<WheelView>(R.id.wheel1).apply {
            setAdapter(this@HeightPickerDialog.adapter)
            currentItem = defaultIndex ?: 2
        }
        doneButton = findViewById<TextView>(R.id.done).apply {
            setOnClickListener(::onConfirmClicked)
        }
        wheelView.apply {
            setCyclic(false)
            setGravity(Gravity.CENTER)
        }
        selectedValues?.let {
            if (it.size >= 2) {
                // Builds the label exactly as the adapter stores it, e.g. [6, 1] gives "6′1″",
                // which is at index 13.
                wheelView.currentItem = adapter.indexOf("${it[0]}′${it[1]}″")
            }
        }

    }

    private fun onConfirmClicked(view: View) {
        // "5′6″" -> ["5", "6"] (feet, inches)
        val item = adapter.getItem(wheelView.currentItem).replace("′", ",").replace("″", "").split(
            ","
        )
        onSelect(item[0], item[1])
        dismiss()
    }

    fun setSelectedValues(value: MutableList<Int>?) {
        this.selectedValues = value
    }

    /**
     * Fixed list adapter with 12 entries per foot, so index = (feet − 5) × 12 + inches, e.g. 7′0″
     * sits at 24.
     */
    class HeightAdapter : WheelAdapter<String> {
        private val items : List<String> = listOf("5′0″","5′1″","5′2″","5′3″","5′4″","5′5″","5′6″","5′7″","5′8″","5′9″","5′10″","5′11″","6′0″","6′1″","6′2″","6′3″","6′4″","6′5″","6′6″","6′7″","6′8″","6′9″","6′10″","6′11″","7′0″","7′1″","7′2″","7′3″","7′4″","7′5″","7′6″","7′7″","7′8″","7′9″","7′10″","7′11″")

        override fun getItem(index: Int): String? {
            return items[index]
        }

        override fun getItemsCount(): Int {
            return items.size
        }

        override fun indexOf(o: String?): Int {
            return items.indexOf(o)
        }
    }

}
