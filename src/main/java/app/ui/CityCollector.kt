/*
 * Copies each Resource<City> emitted by the city flow into the owning LocationViewModel's cities
 * LiveData.
 */
package app.ui

import app.data.resource.Resource
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.City
import kotlinx.coroutines.flow.FlowCollector

class CityCollector(
  private val viewModel: LocationViewModel
): FlowCollector<Resource<City>> {
  override suspend fun emit(value: Resource<City>) {
    viewModel.cities.value = value
    if (value.data == null) return

    viewModel.cities.value = value
  }

}
