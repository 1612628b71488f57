/*
 * Activity helpers for location settings, toasts and the app's system details page.
 * requestEnableLocationService builds a low-power location request and asks the settings client
 * whether the device settings satisfy it. When they do not, it starts the platform's resolution
 * dialog, and the outcome comes back to the activity's onActivityResult with request code 988.
 */
package app.ui.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.ToastUtils
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient

/**
 * 启用定位服务
 */
fun Activity.requestEnableLocationService() {
    // The settings check is judged against this request, so only what a low-power request needs is
    // required.
    val locationRequest: LocationRequest = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_LOW_POWER
    }

    val builder = LocationSettingsRequest.Builder().addLocationRequest(
        locationRequest
    )
    // 检查定位开关是否开启
    val client: SettingsClient = LocationServices.getSettingsClient(this)
    val locationSettingsResponse = client.checkLocationSettings(builder.build())

    locationSettingsResponse.addOnCompleteListener { task ->
        try {
            // Reading the result of a failed task throws with the failure as its cause, which is
            // how unmet settings reach the catch block.
            val response: LocationSettingsResponse =
                task.result as LocationSettingsResponse
            response.locationSettingsStates
        } catch (ex: Exception) {
            // Both the exception and its cause are checked, so a wrapped ResolvableApiException still gets started
            // with request code 988. If both match, it runs twice. Anything else is only
            // printed.
            if (ex is ResolvableApiException) {
                // 如果定位开关未开启，弹出dialog
                ex.startResolutionForResult(this, 988)
            }
            if (ex.cause is ResolvableApiException) {
                // 如果定位开关未开启，弹出dialog
                (ex.cause as ResolvableApiException).startResolutionForResult(this, 988,)
            }
            ex.printStackTrace()
        }
    }
}

/**
 * 显示短消息
 */
fun Activity.showToast(msg: String?) {
    // A null message shows nothing.
    msg ?: return
    ToastUtils.showToast(this@showToast, msg)
}

/**
 * 打开系统信息页面
 */
fun Activity.openAppSettings() {
    // A package named com.x.y gives package:com.x.y, the form the details screen takes.
    val packageUri: Uri = Uri.parse("package:$packageName")
    val settingsIntent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri)
    // NEW_TASK starts the settings page in its own task.
    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    this.startActivity(settingsIntent)
}
