/*
 * Base for the app's activities: it fixes portrait orientation, builds a loading dialog, then
 * calls setupViews and loadData from onCreate. The dialog and a main-looper Handler are shared
 * state. showDialog shows the dialog and clears pending callbacks, while scheduleDismissDialog and
 * handleError queue a dismissal 300 ms later, so showing after a scheduled dismiss cancels that
 * dismiss. A result with request code 988 and RESULT_OK is rebroadcast as a ResultEvent on
 * LiveEventBus. Orientation requests go through a reflective translucency check on API 26.
 */
package app.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.core.view.ViewCompat
import androidx.appcompat.app.AppCompatActivity
import dialog.LoadingDialog
import app.data.resource.ResultEvent
import app.ui.common.showToast
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.jeremyliao.liveeventbus.LiveEventBus
import java.lang.reflect.Field

abstract class BaseActivity : AppCompatActivity() {

  companion object

  protected abstract fun setupViews()
  abstract fun loadData()

  private var loadingDialog: LoadingDialog? = null
  /**
   * Clears any earlier pending dismissal before queueing a new one, so a burst of calls closes the
   * dialog once, 300 ms after the last call.
   */
  open fun scheduleDismissDialog() {
    handler.removeCallbacksAndMessages(null)
    handler.postDelayed(dismissRunnable, 300)
  }

  private val dismissRunnable = Runnable {
    loadingDialog?.dismiss()
  }

  private val handler = Handler(Looper.getMainLooper())

  /**
   * Dismissal is scheduled even for a null error; only a non-null error is printed and toasted.
   */
  open fun handleError(error: Throwable?) {
    scheduleDismissDialog()
    error?.let {
      it.printStackTrace()
      showToast(it.message)
    }
  }

  /**
   * Before onCreate builds the dialog this shows nothing; removing callbacks stops an earlier
   * scheduled dismissal from closing this showing.
   */
  open fun showDialog() {
    loadingDialog?.show()
    handler.removeCallbacksAndMessages(null)
  }

  /**
   * The negative button is added only when cancel is given; each button dismisses the dialog
   * before running its callback.
   */
  open fun showMsg(
          msg: String,
          call: (() -> Unit)? = null,
          cancel: (() -> Unit)? = null
  ) {
    ConfirmDialogBuilder(this)
            .setMessage(msg)
            .setPositiveButton(getString(R.string.confirm)) { di, _ ->
              di.dismiss()
              call?.invoke()
            }
            .apply {
              if (cancel != null) {
                setNegativeButton(getString(R.string.cancel)) { di, _ ->
                  di.dismiss()
                  cancel()
                }
              }
            }.show()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == 988 && resultCode == RESULT_OK) {
      LiveEventBus.get(ResultEvent::class.java).post(ResultEvent())
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This assignment goes through the setRequestedOrientation override below.
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    ViewCompat.getWindowInsetsController(findViewById(android.R.id.content))?.setAppearanceLightStatusBars(true)
    // Built before setupViews and loadData so either can call showDialog.
    loadingDialog = LoadingDialog(this)
    setupViews()
    loadData()
  }


  override fun onDestroy() {
    super.onDestroy()
    loadingDialog?.dismiss()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Up navigation finishes the activity but still passes the item to super, whose value is
    // returned.
    if (item.itemId == android.R.id.home) {
      finish()
    }
    return super.onOptionsItemSelected(item)
  }


  /**
   * On API 26 the platform throws when a translucent or floating activity asks for a fixed
   * orientation, so the request is skipped there; other exceptions are printed and swallowed.
   */
  override fun setRequestedOrientation(requestedOrientation: Int) {
    try {
      if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isWindowTranslucent()) return
      super.setRequestedOrientation(requestedOrientation)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Reads the internal Window styleable array by reflection, resolves it against this theme and
   * passes it to ActivityInfo's hidden isTranslucentOrFloating; any failure leaves false.
   */
  private fun isWindowTranslucent(): Boolean {
    var result = false
    try {
      val cls: Class<*> = Class.forName("com.android.internal.R\$styleable")
      val windowStyleableField: Field = cls.getField("Window")
      val arr = windowStyleableField.get(null) as IntArray
      val a: TypedArray = obtainStyledAttributes(arr)
      val clsActInfo: Class<*> = ActivityInfo::class.java
      val method = clsActInfo.getMethod("isTranslucentOrFloating", TypedArray::class.java)
      method.isAccessible = true
      result = method.invoke(null, a) as Boolean
      a.recycle()
      method.isAccessible = false
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return result
  }

}
