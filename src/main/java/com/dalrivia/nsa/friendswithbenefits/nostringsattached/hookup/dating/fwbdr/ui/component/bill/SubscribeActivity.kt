/*
 * Shows a bottom sheet of recharge items above a rotating privilege banner, and runs a Play
 * Billing purchase through SubscribeViewModel. Tapping an item passes it to the view model. The
 * activity then reacts to LiveData results: a created order goes to startPay together with the
 * billing client, SKU details launch the billing flow, and purchases reported to the listener are
 * saved through saveOrder. Each watcher shows a dialog while loading, sends errors to handleError
 * and schedules the dialog's dismissal on success. billingClient is built in setupViews, so those
 * results must not arrive before it, and it is closed in onDestroy.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.bill

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.AnalyticsTracker
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import app.data.resource.ConnectionEvent
import app.data.resource.Resource
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.RechargeItemBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import app.databinding.ActivitySubscribeBinding
import app.ui.common.showConfirmDialog
import app.ui.common.observeNonNull
import app.ui.common.showToast

class SubscribeActivity : SubscribeActivityBase() {
    private lateinit var binding: ActivitySubscribeBinding
    private val viewModel by viewModels<SubscribeViewModel>()
    private val adapter = RechargeAdapter()
    private lateinit var billingClient: BillingClient
    /**
     * On OK with a non-null list, every purchase goes to handlePurchase. Any other outcome is
     * logged, and pay state 3 is set unless the user cancelled, so a cancel is only logged.
     */
    private val purchaseListener: PurchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, list ->
            val productId = list?.get(0)?.skus?.get(0) ?: "unknown"
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                && list != null
            ) {
                for (purchase in list) {
                    handlePurchase(purchase)
                }
            } else {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
                    viewModel.setPayState(3)
                }
                AnalyticsTracker.logRechargeError(this, productId, billingResult)
            }
        }

    override fun setupViews() {
        // The window becomes a full-width sheet pinned to the bottom, and any failure here is only
        // printed so the rest of setup still runs.
        try {
            val screenHeight = resources.displayMetrics.heightPixels
            val screenWidth = resources.displayMetrics.widthPixels
            val p = window.attributes
            // The multiply comes before the divide so integer math keeps precision, for example
            // 2340 * 9 / 10 = 2106 px.
            p.height = screenHeight * 9 / 10
            p.width = screenWidth
            p.gravity = Gravity.BOTTOM
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding = ActivitySubscribeBinding.inflate(layoutInflater)
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(this@SubscribeActivity).apply {
                // reverseLayout draws items from the bottom up, so the first item in the data sits
                // at the bottom of the list.
                reverseLayout = true
            }
            recyclerView.adapter = adapter
            backButton.setOnClickListener { onBackPressed() }
            setupBanner();
        }
        adapter.setOnItemClick { startRecharge(it) }

        setContentView(binding.root)

        // The client is built last, and every later billing call relies on this lateinit field,
        // including skuDetailWatcher, processCreatedOrder and onDestroy.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchaseListener)
            .enablePendingPurchases()
            .build()
    }

    override fun onDestroy() {
        super.onDestroy()
        billingClient.endConnection()
    }

    /**
     * Only records the selection and logs the request; any follow-up arrives through the observers
     * registered in loadData.
     */
    private fun startRecharge(item: RechargeItemBean) {
        viewModel.setSelectedItem(item);
        AnalyticsTracker.logRechargeRequest(this, item.product_id)
    }

    override fun loadData() {
        // All five streams follow the same pattern: Loading shows the dialog, Error goes to
        // handleError, and Success schedules the dialog's dismissal before acting on the data.
        observeNonNull(viewModel.rechargeList, this::rechargeListWatcher)
        observeNonNull(viewModel.createOrderResult, this::createOrderWatcher)
        observeNonNull(viewModel.skuDetailResult, this::skuDetailWatcher)
        observeNonNull(viewModel.paySuccessResult, this::paySuccessWatcher)
        observeNonNull(viewModel.payErrorResult, this::payErrorWatcher)
    }

    private fun payErrorWatcher(res: Resource<Any>) {
        if (res is Resource.Loading) {
            showDialog()
        } else if (res is Resource.Error) {
            handleError(res.throwable)
        } else if (res is Resource.Success<*>) {
            // For the error stream, a Success result only closes the dialog.
            scheduleDismissDialog()
        }
    }

    private fun paySuccessWatcher(res: Resource<Any>) {
        if (res is Resource.Loading) {
            showDialog()
        } else if (res is Resource.Error) {
            handleError(res.throwable)
        } else if (res is Resource.Success) {
            scheduleDismissDialog()
            // Posts a ConnectionEvent so other LiveEventBus subscribers of that class are
            // notified. The success log has no product id here, so it records "unknown".
            // Confirming the dialog finishes the activity.
            LiveEventBus.get(ConnectionEvent::class.java).post(ConnectionEvent())
            AnalyticsTracker.logRechargeSuccess(this, "unknown")
            val message = getString(R.string.recharge_success)
            showConfirmDialog(message, { finish() })
        }
    }

    private fun rechargeListWatcher(res: Resource<List<RechargeItemBean>>) {
        if (res is Resource.Loading) {
            showDialog()
        } else if (res is Resource.Error) {
            handleError(res.throwable)
        } else if (res is Resource.Success) {
            scheduleDismissDialog()
            updateRechargeList(res.data)
        }
    }

    private fun updateRechargeList(data: List<RechargeItemBean>?) {
        // Null data keeps the adapter's current list unchanged.
        data ?: return
        adapter.setData(data)
        // The whole list is redrawn, since no item-level change is computed.
        adapter.notifyDataSetChanged()
    }

    private fun createOrderWatcher(res: Resource<Pair<Int, RechargeItemBean>>) {
        if (res is Resource.Loading) {
            showDialog()
        } else if (res is Resource.Error) {
            handleError(res.throwable)
        } else if (res is Resource.Success) {
            scheduleDismissDialog()
            processCreatedOrder(res.data)
        }
    }

    private fun skuDetailWatcher(res: Resource<SkuDetailsResult>) {
        if (res is Resource.Loading) {
            showDialog()
        } else if (res is Resource.Error) {
            handleError(res.throwable)
        } else if (res is Resource.Success) {
            scheduleDismissDialog()
            // Only the first SkuDetails is used; a null or empty list ends here silently, after
            // the dialog has already been scheduled to close.
            val skuDetails = res.data?.skuDetailsList?.getOrNull(0) ?: return
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()
            // Launch the billing flow
            val billingResult = billingClient.launchBillingFlow(this, billingFlowParams)
            // launchBillingFlow's result covers only the launch; the purchase outcome arrives
            // later through purchaseListener.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                showToast(billingResult.debugMessage)
                AnalyticsTracker.logRechargeError(this, skuDetails.sku, billingResult)
            }
        }
    }

    private fun processCreatedOrder(pair: Pair<Int, RechargeItemBean>?) {
        // The Int in the pair is passed to startPay without change; a null pair does nothing.
        pair ?: return
        viewModel.startPay(billingClient, pair)
        AnalyticsTracker.logRechargeLaunch(this, pair.second.product_id)
    }

    private fun handlePurchase(purchase: Purchase?) {
        purchase ?: return
        // orderId and the raw purchase JSON are handed to the view model; the sku used for the log
        // falls back to "unknown" when the purchase has no skus.
        viewModel.saveOrder(purchase.orderId, purchase.originalJson)
        AnalyticsTracker.logRechargePaySuccess(this, purchase.skus.getOrNull(0) ?: "unknown")
    }

    private fun setupBanner() {
        // Four fixed privilege pages, each holding an image, a title and a description as resource
        // ids.
        val banners = mutableListOf(
            RechargeBannerBean(
                R.mipmap.ic_recharge_filter,
                R.string.vip_privilege_title_filters,
                R.string.vip_privilege_desc_filter
            ),
            RechargeBannerBean(
                R.mipmap.ic_recharge_instant,
                R.string.vip_privilege_title_instant,
                R.string.vip_privilege_desc_instant
            ),
            RechargeBannerBean(
                R.mipmap.ic_recharge_unlimited_like,
                R.string.vip_privilege_title_unlimit_like,
                R.string.vip_privilege_desc_unlimit_likes
            ),
            RechargeBannerBean(
                R.mipmap.ic_recharge_message,
                R.string.vip_privilege_title_message,
                R.string.vip_privilege_desc_message
            )
        )

        // addBannerLifecycleObserver ties the banner to this activity's lifecycle, and a circle
        // indicator marks the current page.
        binding.bannerView
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(this))
            .adapter = object : BannerAdapter<RechargeBannerBean, BannerViewHolder>(banners) {
            override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
                val view =
                    layoutInflater.inflate(R.layout.item_recharge_tip, parent, false)
                return BannerViewHolder(view)
            }

            override fun onBindView(
                holder: BannerViewHolder?,
                data: RechargeBannerBean?,
                position: Int,
                size: Int
            ) {
                // Binds the item from the captured banners list by position and ignores the data
                // argument, so position must index that list.
                holder?.bind(banners[position])
            }
        }
    }

    /**
     * Looks up the three child views once at construction and reuses them on every bind.
     */
    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val image = itemView.findViewById<ImageView>(R.id.image)
        private val title = itemView.findViewById<TextView>(R.id.title)
        private val text = itemView.findViewById<TextView>(R.id.text)

        fun bind(bean: RechargeBannerBean) {
            title.setText(bean.title);
            image.setImageResource(bean.icon);
            text.setText(bean.text);
        }
    }

    /**
     * All fields are Android resource ids; bg defaults to null, and bind does not read it.
     */
    data class RechargeBannerBean(
        val icon: Int,
        val title: Int,
        val text: Int,
        val bg: Int? = null
    )

}
