package app.ui.common

import app.ui.BaseActivity

/**
 * Asks [msg] with a confirm button, and a cancel button when [cancel] is given.
 */
fun BaseActivity.showConfirmDialog(msg: String, ok: () -> Unit, cancel: (() -> Unit)? = null) =
    showMsg(msg, ok, cancel)

/**
 * Tells [msg]; [ok] runs once it is acknowledged.
 */
fun BaseActivity.showMessageDialog(msg: String, ok: (() -> Unit)? = null) = showMsg(msg, ok)

fun BaseActivity.showMessage(msg: String, ok: () -> Unit) = showMsg(msg, ok)
