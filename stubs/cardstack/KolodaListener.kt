// Stands in for Koloda's KolodaListener: what the card deck (Koloda) tells its host. As in Koloda,
// a position is one less than the adapter index of the card concerned.
package cardstack

import android.view.View

interface KolodaListener {
    fun onNewTopCard(position: Int)
    fun onCardDrag(position: Int, cardView: View, progress: Float)
    fun onCardSwipedLeft(position: Int)
    fun onCardSwipedRight(position: Int)
    fun onClickLeft(position: Int)
    fun onClickRight(position: Int)
    fun onCardSingleTap(position: Int)
    fun onCardDoubleTap(position: Int)
    fun onCardLongPress(position: Int)
    fun onEmptyDeck()
}
