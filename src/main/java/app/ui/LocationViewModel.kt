/*
 * Base view model that turns a device location into a city lookup and publishes it as
 * Resource<City> on cities. loadCity marks Loading, checks that location services are on, then
 * hands a consumer to LocationHelper. Each location the consumer receives launches
 * repository.fetchCities, and CityCollector writes the fetch's emissions to the same LiveData. An
 * exception such as a disabled location service becomes a Resource.Error.
 */
package app.ui

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.resource.DataRepository
import app.data.resource.Resource
import app.ui.common.LocationHelper
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.City
import kotlinx.coroutines.launch
import util.LocationConsumer
import repository.ErrorMappingRepository

abstract class LocationViewModel : ViewModel() {
		/**
		 * The repository must be assigned before loadCity runs, or access throws
		 * UninitializedPropertyAccessException.
		 */
		lateinit var repository: DataRepository
		lateinit var errorMappingRepository: ErrorMappingRepository

		private val cityLiveData = MutableLiveData<Resource<City>>()
		/**
		 * Same object as cityLiveData, not a read-only view, so CityCollector can write to it.
		 */
		val cities = cityLiveData

		private suspend fun requestLocation(
				context: Context,
				consumer: LocationConsumer<Location>
		) {
				val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
				if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
						throw Exception(
								context.getString(R.string.location_not_enable)
						)
				}
				LocationHelper.requestUpdates(
						context, consumer
				)
		}

	   fun loadCity(context: Context) {
			   // Uses setValue, so loadCity must be called on the main thread.
			   cityLiveData.value = Resource.Loading()
			   viewModelScope.launch {
					   try {
							   requestLocation(context) { location ->
									   viewModelScope.launch {
											   repository.fetchCities(context, location)
													   .collect(CityCollector(this@LocationViewModel))
									   }
							   }
					   } catch (e: Exception) {
							   // Covers the disabled-location exception from requestLocation and
							   // anything LocationHelper.requestUpdates throws.
							   cityLiveData.postValue(
									   Resource.Error(e)
							   )
					   }
			   }
	   }

}
