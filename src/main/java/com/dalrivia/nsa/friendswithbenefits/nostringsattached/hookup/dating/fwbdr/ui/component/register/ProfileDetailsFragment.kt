/*
 * Second registration step, collecting height, age and location. The pickers write the height and
 * a birth timestamp into fields. Tapping location runs a chain: permission check, then
 * location-service check, then a city lookup through RegisterViewModel, whose observed result is
 * stored in city. submit checks all three values, copies them into the view model as string
 * options and moves to the next step. An empty lookup offers the app settings screen, and both the
 * permission result and the location-service event lead back into requestLocation.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.City
import com.jeremyliao.liveeventbus.LiveEventBus
import app.ui.common.LocationHelper
import app.ui.common.requestEnableLocationService
import app.ui.common.openAppSettings
import app.ui.common.showToast
import app.databinding.RegisterSecondFragmentBinding
import app.dialog.HeightPickerDialog
import app.data.resource.Resource
import app.data.resource.ResultEvent
import java.util.Calendar

class ProfileDetailsFragment : ProfileDetailsFragmentBase() {

    private val viewModel: RegisterViewModel by activityViewModels()

    /**
     * Seconds since the epoch, written by setAge; 0 means no age has been picked yet.
     */
    private var birthTimestamp: Long = 0
    private var city: City? = null
    /**
     * Stored as feet and inches joined by a comma; stays empty until a height is chosen.
     */
    private var height = ""

    /**
     * Click listeners are attached here, so they exist as soon as the binding does.
     */
    override fun createView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        binding = RegisterSecondFragmentBinding.inflate(inflater)
        binding.ageText.setOnClickListener(this::onAgeClicked)
        binding.locationText.setOnClickListener(this::onLocationClicked)

        binding.heightText.setOnClickListener(this::onHeightClicked)
        return binding.root
    }

    override fun setupViews() {
        // Uses the fragment itself as lifecycle owner, so LiveData stops delivering city results
        // once it is destroyed.
        viewModel.cities.observe(this, cityObserver)
    }

    override fun loadData() {

    }

    /**
     * Validation order is height, then age, then location. The first missing value shows a toast,
     * and nothing is stored.
     */
    override fun submit() {
        if (TextUtils.isEmpty(height)) {
            showToast(R.string.require_height)
            return
        }

        if (birthTimestamp == 0L) {
            showToast("The age is required")
            return
        }

        if (city == null) {
            showToast("The location is required")
            return
        }

        viewModel.putStringOption(22, birthTimestamp.toString())
        // The city name is written under two keys, -3 and 23, alongside its latitude and
        // longitude.
        city?.let {
            viewModel.putStringOption(-1, it.lat.toString())
            viewModel.putStringOption(-2, it.lng.toString())
            viewModel.putStringOption(-3, it.name)
            viewModel.putStringOption(23, it.name)
        }

        viewModel.putStringOption(24, height)
        viewModel.nextStep()
    }

    private lateinit var binding: RegisterSecondFragmentBinding

    private fun onAgeClicked(view: View) {
        AgePickerDialog(this.requireContext(), this::setAge).show()
    }

    private fun onHeightClicked(view: View) {
        HeightPickerDialog(this.requireContext(), this::setHeight).show()
    }

    private fun onLocationClicked(view: View) {
        requestLocation()
    }

    private val cityObserver: Observer<Resource<City>> =
        Observer<Resource<City>> { this.onCityResult(it) }

    /**
     * Loading shows a dialog. Error is passed to handleError. Success schedules the dialog's
     * dismissal, then either stores the city or, when data is null, offers an alert whose OK
     * button opens the app settings.
     */
    private fun onCityResult(result: Resource<City>) {
        when (result) {
            is Resource.Loading -> showLoadingDialog()
            is Resource.Error -> handleError(result.throwable)
            is Resource.Success -> {
                scheduleDismissDialog()

                if (result.data == null) {
                    // The city could not be resolved from the current location
                    AlertDialog.Builder(this@ProfileDetailsFragment.requireContext())
                        .setTitle(R.string.location_failed)
                        .setMessage(R.string.tip_turn_on_location_permission)
                        .setNegativeButton(
                            android.R.string.cancel
                        ) { di: DialogInterface, _: Int -> onLocationDialogCancelled(di) }
                        .setPositiveButton(
                            android.R.string.ok,
                            this::onOpenLocationSettings
                        )
                        .show()
                } else {
                    // Copied into city so that submit can check and read it; the label is filled
                    // from the same value.
                    city = result.data
                    binding.locationText.text = city!!.name
                }
            }
        }
    }

    private fun onLocationDialogCancelled(di: DialogInterface) {
        di.dismiss()
    }

    private fun onOpenLocationSettings(dialog: DialogInterface, _which: Int) {
        dialog.dismiss()
        this@ProfileDetailsFragment.requireActivity().openAppSettings()

    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the activity result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { this.onPermissionResult(it) }

    private val locationEventObserver = Observer { event: ResultEvent -> onLocationEvent(event) }

    /**
     * The event's contents are ignored: any ResultEvent posted after asking to enable location
     * triggers another attempt.
     */
    private fun onLocationEvent(event: ResultEvent) {
        requestLocation()
    }

    private fun onPermissionResult(results: Map<String, Boolean>) {
        val fineLocationGranted = results[ACCESS_FINE_LOCATION] ?: false
        val coarseLocationGranted = results[ACCESS_COARSE_LOCATION] ?: false
        // Either permission is enough to continue; if both are denied, nothing further happens.
        if (fineLocationGranted or coarseLocationGranted) {
            requestLocation()
        }
    }

    /**
     * Each call goes as far as it can. Missing permissions launch the request and return. Disabled
     * location providers prompt for them and return. Otherwise the city load begins. The callbacks
     * from both prompts call back into this method.
     */
    private fun requestLocation() {
        try {
            // The request is launched only when neither fine nor coarse permission is held.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                    requireContext(),
                    ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionLauncher.launch(
                    arrayOf(
                        ACCESS_FINE_LOCATION,
                        ACCESS_COARSE_LOCATION
                    )
                )
                return
            }

            // This branch is reached only when both the GPS and network providers are off.
            if (!LocationHelper.isGpsEnabled(requireContext())
                && !LocationHelper.isNetworkEnabled(
                    requireContext()
                )
            ) {
                this.requireActivity().requestEnableLocationService()
                // Observes with this fragment as owner, so the subscription ends with its
                // lifecycle.
                LiveEventBus.get(ResultEvent::class.java).observe(this, locationEventObserver)
                return
            }

            viewModel.cities.observe(this, cityObserver)
            viewModel.loadCity(requireContext())

        } catch (e: Exception) {
            // Any exception is printed and swallowed, so the tap ends with no message to the user.
            e.printStackTrace()
        }
    }

    /**
     * The birth time is derived as now minus the picked years. For example, picking 30 gives a
     * time 30 years before now, which is then divided by 1000 to store seconds.
     */
    private fun setAge(age: Int) {
        binding.ageText.text = age.toString()
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, age * -1)
        birthTimestamp = calendar.timeInMillis / 1000
    }

    /**
     * For example, feet 5 and inches 11 display as 5′11″ and are stored as "5,11".
     */
    private fun setHeight(feet: String, inches: String) {
        binding.heightText.text = "$feet′$inches″"
        height = "$feet,$inches"
    }
}
