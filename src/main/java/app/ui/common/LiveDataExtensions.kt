/*
 * Observes a LiveData for this owner's lifecycle and runs the action only for non-null values,
 * silently skipping nulls.
 */
package app.ui.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LifecycleOwner.observeNonNull(liveData: LiveData<T>, action: (T) -> Unit) {
    liveData.observe(this) {
        it?.run(action)
    }
}
