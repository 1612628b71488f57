/*
 * Base for the app's fragments: onCreateView builds the view through createView and runs
 * setupViews on it, and loadData runs only on the first onResume. A lazily created loading dialog
 * and a main-looper Handler work together. Showing the dialog clears pending callbacks,
 * scheduleDismissDialog and handleError dismiss it 300 ms later, and onDestroyView dismisses it.
 * Each lifecycle callback is logged at error level with the fragment instance.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dialog.LoadingDialog
import app.ui.common.showToast

abstract class BaseFragment : Fragment() {

  private var loadingDialog: LoadingDialog? = null

  /**
   * Never reset, so recreating the view or resuming again does not repeat loadData; only a new
   * fragment instance starts false.
   */
  private var hasLoaded = false
  open fun scheduleDismissDialog() {
    handler.removeCallbacksAndMessages(null)
    handler.postDelayed(dismissRunnable, 300)
  }

  private val dismissRunnable = Runnable {
    loadingDialog?.dismiss()
  }

  private val handler = Handler(Looper.getMainLooper())

  abstract fun setupViews()
  abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View

  abstract fun loadData()

  open fun handleError(error: Throwable?) {
    scheduleDismissDialog()
    error?.let {
      it.printStackTrace()
      // toString turns a null message into the text "null".
      showToast(it.message.toString())
    }
  }

  open fun showLoadingDialog() {
    // Built on first show with requireContext, which throws if the fragment is not attached.
    loadingDialog = loadingDialog ?: LoadingDialog(requireContext())
    loadingDialog?.show()
    handler.removeCallbacksAndMessages(null)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    Log.e("BaseFragment", "onCreateView $this")
    // setupViews runs before the view is returned, while the fragment's own view is still null, so
    // it must reach views through what createView kept.
    return createView(inflater, container).apply {
      setupViews()
    }
  }

  override fun onResume() {
    super.onResume()
    if (!hasLoaded) {
      loadData()
      hasLoaded = true
    }
    Log.e("BaseFragment", "onResume $this")
  }

  override fun onPause() {
    super.onPause()
    Log.e("BaseFragment", "onPause $this")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    Log.e("BaseFragment", "onDestroyView $this")
    loadingDialog?.dismiss()
  }

  override fun onDetach() {
    super.onDetach()
    Log.e("BaseFragment", "onDetach $this")
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    Log.e("BaseFragment", "onAttach $this")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Log.e("BaseFragment", "onCreate $this")
  }

  override fun onDestroy() {
    super.onDestroy()
    Log.e("BaseFragment", "onDestroy $this")
  }

  override fun onStart() {
    super.onStart()
    Log.e("BaseFragment", "onStart $this")
  }

  open fun showMsg(msg: String, callback: (() -> Unit)? = null) {
    // Offers only an Ok button; the callback runs after the dialog is dismissed.
    ConfirmDialogBuilder(requireActivity())
            .setMessage(msg)
            .setPositiveButton("Ok") { di, _ ->
              di.dismiss()
              callback?.invoke()
            }.show()
  }

}
