package app.ui.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.ToastUtils
import com.google.android.gms.location.LocationRequest

/**
 * 启用定位服务
 */
fun Activity.requestEnableLocationService() {
    // Low-power priority is enough here because this request only checks the location setting; it
    // does not ask for position updates.
    val mLocationRequest: LocationRequest = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_LOW_POWER
    }

    val builder = s5.d_2.a_2().a(
        mLocationRequest
    )
    // 检查定位开关是否开启
    val client: s5.i_2 = s5.c_2.a(this)
    val locationSettingsResponse = client.k(builder.b())

    locationSettingsResponse.c { task ->
        try {
            val response: s5.e_2 =
                task.j() as s5.e_2
            response.b()
        } catch (ex: Exception) {
            // Both the exception and its cause are checked, so a wrapped y4.i_2 still gets ex.b
            // with request code 988. If both match, ex.b runs twice. Anything else is only
            // printed.
            if (ex is y4.i_2) {
                // 如果定位开关未开启，弹出dialog
                ex.b(this, 988)
            }
            if (ex.cause is y4.i_2) {
                // 如果定位开关未开启，弹出dialog
                (ex.cause as y4.i_2).b(this, 988,)
            }
            ex.printStackTrace()
        }
    }
}

/**
 * 显示短消息
 */
fun Activity.showToast(msg: String?) {
    // A null message is dropped silently, and no toast is shown.
    msg ?: return
    ToastUtils.showToast(this@showToast, msg)
}

/**
 * 打开系统信息页面
 */
fun Activity.openAppSettings() {
    // The "package:" URI points the details screen at this app's own package.
    val packageUri: Uri = Uri.parse("package:$packageName")
    val settingsIntent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri)
    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    this.startActivity(settingsIntent)
}
