/*
 * Callbacks a card stack reports to: a card being selected or appearing, drag progress along the
 * offset and side axes, and a card being swiped, removed, sent to the bottom, returned, undone,
 * rewound, completed or reset. Each callback passes the card's adapter position and its view, and
 * several add a boolean flag.
 */
package cardstack

import android.view.View

interface CardSwipeListener {
    fun onCardSelected(adapterPosition: Int, card: View)
    fun onCardAppeared(adapterPosition: Int, card: View)
    fun onOffsetProgress(adapterPosition: Int, card: View, offsetProgress: Float)
    fun onSideProgress(adapterPosition: Int, card: View, sideProgress: Float)
    fun onCardSwiped(adapterPosition: Int, card: View, notify: Boolean)
    fun onCardRemove(adapterPosition: Int, card: View, isCardRemove: Boolean)
    fun onCardBottom(adapterPosition: Int, card: View)
    fun onCardReturned(adapterPosition: Int, card: View)
    fun onCardUndo(adapterPosition: Int, card: View, notify: Boolean)
    fun onCardRewind(adapterPosition: Int, card: View, notify: Boolean)
    fun onCardSwipeComplete(adapterPosition: Int, card: View, notify: Boolean)
    fun onCardReset(adapterPosition: Int, card: View)
}
