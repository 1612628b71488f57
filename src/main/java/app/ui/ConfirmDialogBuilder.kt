package app.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Builds the app's message and confirm dialogs: a message with a positive and, where given, a
 * negative button.
 */
class ConfirmDialogBuilder(context: Context) : AlertDialog.Builder(context)
