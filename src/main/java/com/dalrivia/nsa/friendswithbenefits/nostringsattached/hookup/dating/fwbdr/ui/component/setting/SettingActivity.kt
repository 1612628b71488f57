/*
 * Runs the settings screen: logout, two-step account deletion, restoring purchases, links to other
 * screens and to external policy pages. setupViews must run before anything touches the lateinit
 * bindings, and loadData subscribes to the view model's LiveData results and to the
 * ConnectionEvent bus. Restoring builds a BillingClient and hands it to the view model. Purchases
 * then return either through purchaseResult to observerPurchase or through the billing listener to
 * onPurchasesUpdated. Both paths end in handlePurchase, which passes each purchase's order id and
 * JSON to updateProfile.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.InputType
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import app.data.resource.ConnectionEvent
import app.data.resource.FinishEvent
import app.data.resource.Resource
import app.databinding.SettingActivityBinding
import app.dialog.ContentInputDialog
import app.ui.ConfirmDialogBuilder
import app.ui.common.showConfirmDialog
import app.ui.common.showMessage
import app.ui.common.PreferenceUtils
import app.ui.common.hideView
import app.ui.common.observeNonNull
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.UserInfoHelper
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.bill.SubscribeActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.splash.LaunchActivity
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user.UserActivity
import com.jeremyliao.liveeventbus.LiveEventBus

class SettingActivity : SettingActivityBase() {

    /**
     * Assigned only in setupViews, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bindings: SettingActivityBinding
    private val viewModel: SettingViewModel by viewModels()

    /**
     * Attached to every BillingClient that restorePurchase builds, so purchase updates reported by
     * the library reach onPurchasesUpdated.
     */
    private val purchaseListener =
        PurchasesUpdatedListener { billingResult, list ->
            onPurchasesUpdated(billingResult, list)
        }

    /**
     * Null purchases are dropped; otherwise only the order id and the raw JSON of the purchase
     * reach the view model.
     */
    private fun handlePurchase(purchase: Purchase?) {
        if (purchase == null) return

        val orderId = purchase.orderId
        val originalJson = purchase.originalJson
        viewModel.updateProfile(orderId, originalJson)
    }

    private fun onLogoutClick(view: View) {
        showLogoutDialog()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun showLogoutDialog() {
        ConfirmDialogBuilder(this)
            .setMessage(getString(R.string.msg_logout))
            .setNegativeButton(getString(R.string.cancel), ::onCancelLogout)
            .setPositiveButton(getString(R.string.confirm), ::onConfirmLogout)
            .show()
    }

    private fun onCancelLogout(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    /**
     * Dismiss the dialog, broadcast FinishEvent, clear stored user data, then restart at
     * LaunchActivity. NEW_TASK with CLEAR_TASK empties the current task, so Back cannot return to
     * screens left from the logged-in session.
     */
    private fun onConfirmLogout(di: DialogInterface, i: Int) {
        di.dismiss()
        LiveEventBus.get(FinishEvent::class.java).post(FinishEvent())
        UserInfoHelper.clearSharedPrefs()

        val intent = Intent(this, LaunchActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * Every ConnectionEvent hides the subscribe button, including the one that observerRestore
     * posts after a successful restore. It relies on bindings already being set.
     */
    private fun onConnectionEvent(event: ConnectionEvent) {
        bindings.subscribeButton.hideView()
    }

    /**
     * Loading shows the dialog and Error goes to handleError. Success schedules the dialog's
     * dismissal and sends each listed purchase to handlePurchase. Null data or a null list ends
     * with nothing handled.
     */
    private fun observerPurchase(resource: Resource<Purchase.PurchasesResult?>) {
        if (resource is Resource.Loading) {
            showDialog()
        } else if (resource is Resource.Error) {
            handleError(resource.throwable)
        } else if (resource is Resource.Success) {
            scheduleDismissDialog()
            resource.data?.purchasesList
                ?.forEach { handlePurchase(it) }
        }
    }

    private fun observerRestore(resource: Resource<Any?>) {
        if (resource is Resource.Loading) {
            showDialog()
        } else if (resource is Resource.Error) {
            handleError(resource.throwable)
        } else if (resource is Resource.Success) {
            scheduleDismissDialog()
            LiveEventBus.get(ConnectionEvent::class.java).post(ConnectionEvent())
            showMessage(getString(R.string.restore_success)) { }
        }
    }


    /**
     * Purchases are processed only when the response code is OK and the list is non-null. Any
     * other code, or OK with a null list, handles no purchase.
     */
    private fun onPurchasesUpdated(
        billingResult: BillingResult, list: List<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            list.forEach { handlePurchase(it) }
        } else {
            billingResult.responseCode
        }
    }

    fun deleteAccount(v: View) {
        val message = getString(R.string.tip_delete_account)
        // Deletion takes two steps: a confirm dialog, then a password prompt. Only the
        // passwordResult observer acts on the verified result.
        showConfirmDialog(message, {
            val hint = getString(R.string.enter_you_password);
            val dialog = ContentInputDialog(this, hint, "", "",
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            // The typed text goes to verifyPassword as entered, with no empty or length check
            // here.
            dialog.setOnConfirm { content ->
                viewModel.verifyPassword(content)
            }
            dialog.show()
        }, { })
    }

    override fun finish() {
        super.finish()
        // Passing 0 for both animations turns off the transition when this screen closes.
        overridePendingTransition(0, 0)
    }

    fun goBlocked(v: View) {
        // Opens the same UserActivity as goLiked, told apart only by the int extra "type": 5 here
        // and 2 there.
        val intent = Intent(this, UserActivity::class.java)
        intent.putExtra("type", 5)
        startActivity(intent)
    }

    fun goFeedback(v: View) {
        startActivity(Intent(this, FeedbackActivity::class.java))
    }

    fun goLiked(v: View) {
        val intent = Intent(this, UserActivity::class.java)
        intent.putExtra("type", 2)
        startActivity(intent)
    }

    fun goSubscribe(v: View) {
        val intent = Intent(this, SubscribeActivity::class.java)
        startActivity(intent)
    }

    override fun setupViews() {
        // Binding must be inflated here before loadData's observers or a ConnectionEvent can touch
        // bindings.subscribeButton.
        bindings = SettingActivityBinding.inflate(layoutInflater)
        setContentView(bindings.root)

        bindings.logoutButton.setOnClickListener(::onLogoutClick)

        // The title bar views are looked up by id through the root instead of through binding
        // fields.
        bindings.root.findViewById<View>(R.id.titleBack).setOnClickListener(::onBackClick)

        bindings.root.findViewById<TextView>(R.id.titleText).setText(R.string.title_setting)
    }

    override fun loadData() {
        observeNonNull(viewModel.passwordResult) { resource ->
            if (resource is Resource.Loading) {
                showDialog()
            } else if (resource is Resource.Error) {
                handleError(resource.throwable)
            } else if (resource is Resource.Success) {
                // After verification succeeds, this repeats the logout cleanup and also removes
                // the "shared_email" preference. Unlike logout, LaunchActivity is started without
                // the task-clearing flags.
                LiveEventBus.get(FinishEvent::class.java).post(FinishEvent())
                UserInfoHelper.clearSharedPrefs()
                PreferenceUtils.remove(this, "shared_email")
                val intent = Intent(this, LaunchActivity::class.java)
                startActivity(intent)
            }
        }

        observeNonNull(viewModel.purchaseResult, ::observerPurchase)
        observeNonNull(viewModel.updateResult, ::observerRestore)

        // Passing this activity as owner ties the bus subscription to its lifecycle.
        LiveEventBus.get(ConnectionEvent::class.java).observe(this, ::onConnectionEvent)
    }

    fun privacy(v: View) {
        // If no app handles ACTION_VIEW for the URI, startActivity throws
        // ActivityNotFoundException, and the catch hands it to handleError instead of crashing.
        try {
            val intent = Intent()
            intent.data = Uri.parse("http://www.policyhost.example/Privacy-Policy.html")
            intent.action = Intent.ACTION_VIEW
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            handleError(e)
        }
    }

    fun restorePurchase(v: View) {
        // Each tap builds a new client; queryPurchases reports back through purchaseResult, which
        // loadData wires to observerPurchase.
        val billingClient =
            BillingClient.newBuilder(this).setListener(purchaseListener).enablePendingPurchases().build()
        viewModel.queryPurchases(billingClient)
    }

    fun serviceAgreement(v: View) {
        // Same pattern as privacy, opening the terms page instead.
        try {
            val intent = Intent()
            intent.data = Uri.parse("http://www.policyhost.example/Terms.html")
            intent.action = Intent.ACTION_VIEW
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            handleError(e)
        }
    }
}
