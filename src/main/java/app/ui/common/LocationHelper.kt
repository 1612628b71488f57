package app.ui.common

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.db.AppDatabase
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.WinkRecordBean
import util.LocationConsumer

/**
 * The device's location (through the platform's LocationManager), and what this user did to
 * other users on this device: likes, winks and favourites.
 */
object LocationHelper {
    private val likedUids = mutableSetOf<Int>()

    /**
     * Hands the last known location to [consumer], or else the next one the device reports. Throws
     * a SecurityException without the location permission.
     */
    @SuppressLint("MissingPermission")
    fun requestUpdates(context: Context, consumer: LocationConsumer<Location>) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val provider = if (isGpsEnabled(context)) LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER
        val last = manager.getLastKnownLocation(provider)
        if (last != null) {
            consumer.accept(last)
        } else {
            manager.requestSingleUpdate(provider, { consumer.accept(it) }, Looper.getMainLooper())
        }
    }

    /** Asks for the location permission, then for a location, and calls [onLocated] with it known. */
    fun requestLocation(activity: Activity, onLocated: () -> Unit) {
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (permissions.any { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            requestUpdates(activity) { onLocated() }
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 0)
        }
    }

    fun isGpsEnabled(context: Context): Boolean =
        (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)

    fun isNetworkEnabled(context: Context): Boolean =
        (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    fun markSelected(uid: Int) {
        likedUids.add(uid)
    }

    fun markUnselected(uid: Int) {
        likedUids.remove(uid)
    }

    fun isLiked(uid: Int): Boolean = uid in likedUids

    fun saveWinkRecord(record: WinkRecordBean) = AppDatabase.getInstance().winkRecordDao().insert(record)

    fun isWinked(uid: Int): Boolean = AppDatabase.getInstance().winkRecordDao().getRecords(uid, 0).isNotEmpty()

    fun isFaved(uid: Int): Boolean = AppDatabase.getInstance().favUserDao().contains(uid)
}
