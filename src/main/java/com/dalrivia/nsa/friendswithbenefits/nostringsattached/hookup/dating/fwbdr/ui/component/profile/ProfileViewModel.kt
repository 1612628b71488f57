/*
 * Backs a profile editing screen. loadUserInfo fills userInfoLiveData, the setters change that
 * same bean in place and record each change in optionsMap, and saveOptions sends the recorded
 * changes as one JSON array. Image upload, add, delete and reorder follow one pattern: the
 * matching LiveData is set to Loading, then a coroutine collects the repository flow into an inner
 * collector that writes the results back. The setters and image edits return early until
 * userInfoLiveData holds data, so loadUserInfo must succeed first.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile

import android.os.Build
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.ui.LocationViewModel
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.App
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.City
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ImageData
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UploadImageResponse
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import app.data.resource.DataRepository
import app.data.resource.Resource
import app.ui.common.PreferenceUtils
import java.io.File
import java.util.function.Predicate

class ProfileViewModel(
    private val dataRepository: DataRepository
) : LocationViewModel() {

    /**
     * Set by updateCity and read only by saveOptions, which adds location entries while it is
     * non-null.
     */
    private var city: City? = null

    /**
     * The setters re-post the same mutated bean wrapped in a new Success, so observers see each
     * change.
     */
    val userInfoLiveData = MediatorLiveData<Resource<UserInfoBean>>()
    val uploadImageLiveData = MediatorLiveData<Resource<UploadImageResponse>>()
    val sortImagesLiveData = MediatorLiveData<Resource<MutableList<ImageData>>>()
    val deleteImageLiveData = MediatorLiveData<Resource<*>>()
    val saveOptionsLiveData = MediatorLiveData<Resource<*>>()
    val saveImagesLiveData = MediatorLiveData<Resource<MutableList<ImageData>>>()

    /**
     * LinkedHashMap keeps first-insertion order for the JSON, and a repeated optionId keeps only
     * its latest value. The map is not cleared after saving, so each save resends every option set
     * so far.
     */
    private var optionsMap: MutableMap<Int, String> = LinkedHashMap()

    /**
     * Only reports into uploadImageLiveData. Adding the uploaded image to the profile list is done
     * separately by addUploadedImage.
     */
    fun uploadImage(file: File) {
        uploadImageLiveData.value = Resource.Loading()
        viewModelScope.launch {
            dataRepository.uploadImage("image", "userImage.png", file)
                .collect(UploadResultCollector())
        }
    }

    fun addUploadedImage(image: UploadImageResponse?) {
        if (image == null) return
        val userInfoBean = userInfoLiveData.value?.data ?: return
        val imagesArray = userInfoBean.imageArray?:return
        // The new image gets id -1 and sort 0, so the ascending sort puts it before existing
        // images with positive sort values. Example: sorts 1,2,3 plus the new 0 sort to 0,1,2,3,
        // and the loop below renumbers them 1..4.
        imagesArray.add(ImageData("", -1, 0, PreferenceUtils.getInt(App.instance, "shared_uid"), image.image.toString()))
        imagesArray.sortWith { o1: ImageData, o2: ImageData -> o1.sort - o2.sort }
        // Renumbers sort to contiguous 1-based positions. This works because sortWith on a
        // MutableList is stable, so equal sorts keep their order.
        imagesArray.forEachIndexed { index, imageData ->
            imageData.sort = index + 1
        }
        saveImagesLiveData.value = Resource.Loading()
        viewModelScope.launch {
            // The list is edited in place before the request. The server's reply then replaces it
            // in ImageListCollector.
            dataRepository.saveImages(imagesJson(imagesArray))
                .collect(ImageListCollector(userInfoBean))
        }
    }

    /**
     * The image is removed from the local list only when RemoveImageCollector receives Success.
     */
    fun deleteImage(imageId: Int) {
        deleteImageLiveData.value = Resource.Loading<Any>()
        viewModelScope.launch {
            dataRepository.deleteImage(imageId)
                .collect(RemoveImageCollector(imageId))
        }
    }

    /**
     * Only option ids 1 and 6 change a bean field. Any other id is still recorded and sent by
     * saveOptions.
     */
    fun setIdsOption(optionId: Int, ids: String) {
        val userInfoBean = userInfoLiveData.value?.data ?: return
        if(optionId == 1) userInfoBean.interests_ids = ids
        if(optionId == 6) userInfoBean.languages_ids = ids
        optionsMap[optionId] = ids
        userInfoLiveData.value = Resource.Success(userInfoBean)
    }

    fun setStringOption(optionId: Int, value: String) {
        val userInfoBean = userInfoLiveData.value?.data ?: return
        // Ids 16, 17, 23 and 24 map to bean fields. Option 23 is also sent by saveOptions from
        // city when a city was chosen.
        if(optionId == 16) userInfoBean.alias = value
        if(optionId == 17) userInfoBean.summary = value
        if(optionId == 23) userInfoBean.city = value
        if(optionId == 24) userInfoBean.height = value
        optionsMap[optionId] = value
        userInfoLiveData.value = Resource.Success(userInfoBean)
    }

    fun setIdOption(optionId: Int, id: Int) {
        val userInfoBean = userInfoLiveData.value?.data ?: return
        if(optionId == 3) userInfoBean.bodytype_id = id
        if(optionId == 4) userInfoBean.relationship_id = id
        if(optionId == 5) userInfoBean.ethnicity_id = id
        if(optionId == 7) userInfoBean.religion_id = id
        if(optionId == 8) userInfoBean.education_id = id
        if(optionId == 9) userInfoBean.political_id = id
        if(optionId == 10) userInfoBean.smoking_id = id
        if(optionId == 11) userInfoBean.drinking_id = id
        if(optionId == 12) userInfoBean.exercise_id = id
        if(optionId == 13) userInfoBean.haskids_id = id
        if(optionId == 14) userInfoBean.wantskids_id = id
        if(optionId == 21) userInfoBean.gender = id
        if(optionId == 26) userInfoBean.occupation_id = id
        if(optionId == 27) userInfoBean.income_id = id
        // Stored as a string because every optionsMap value becomes a JSON "content" string.
        optionsMap[optionId] = id.toString()
        userInfoLiveData.value = Resource.Success(userInfoBean)
    }

    fun setBirthday(birthday: Long) {
        val userInfoBean = userInfoLiveData.value?.data ?: return
        userInfoBean.birthday = birthday
        // The birthday is recorded under option id 22.
        optionsMap[22] = birthday.toString()
        userInfoLiveData.value = Resource.Success(userInfoBean)
    }

    fun loadUserInfo() {
        // The uid comes from the "shared_uid" preference. addUploadedImage stamps new images with
        // the same value.
        val uid = PreferenceUtils.getInt(App.instance, "shared_uid")
        userInfoLiveData.value = Resource.Loading()
        viewModelScope.launch {
            dataRepository.getUserInfo(uid)
                .collect(UserInfoCollector())
        }
    }

    /**
     * Changes the bean without re-posting userInfoLiveData, so observers see the new city only on
     * a later update. A null value clears the three fields and the city sent by saveOptions.
     */
    fun updateCity(value: City?) {
        userInfoLiveData.value?.data?.city = value?.name
        userInfoLiveData.value?.data?.latitude = value?.lat
        userInfoLiveData.value?.data?.longitude = value?.lng
        city = value
    }

    fun saveOptions() {

        val jsonArray = JSONArray()
        // Location entries: -1 latitude, -2 longitude, -3 and 23 the city name
        city?.let {
            val latObject = JSONObject()
            latObject.put("id", -1)
            latObject.put("content", it.lat)
            jsonArray.put(latObject)

            val lngObject = JSONObject()
            lngObject.put("id", -2)
            lngObject.put("content", it.lng)
            jsonArray.put(lngObject)

            val cityNameObject = JSONObject()
            cityNameObject.put("id", -3)
            cityNameObject.put("content", it.name)

            val cityOptionObject = JSONObject()
            cityOptionObject.put("id", 23)
            cityOptionObject.put("content", it.name)

            // Order in the array: -1, -2, 23, -3, then the optionsMap entries. If option 23 was
            // also set through setStringOption, it is sent twice.
            jsonArray.put(cityOptionObject)
            jsonArray.put(cityNameObject)
        }

        // Entries come out in insertion order, each as {"id": key, "content": value}.
        for (entry in optionsMap) {
            var jsonObject = JSONObject()
            jsonObject.put("id", entry.key)
            jsonObject.put("content", entry.value)
            jsonArray.put(jsonObject)
        }

        saveOptionsLiveData.value = Resource.Loading<Any>()
        viewModelScope.launch {
            dataRepository.saveOptions(jsonArray.toString())
                .collect(OptionsSaveCollector())
        }
    }

    fun sortImages() {
        // Sends the current sort values unchanged. Unlike addUploadedImage, nothing is renumbered
        // here.
        val userInfoBean = userInfoLiveData.value?.data?: return
        val imagesArray = userInfoBean.imageArray?: return
        sortImagesLiveData.value = Resource.Loading()
        viewModelScope.launch {
            dataRepository.saveImages(imagesJson(imagesArray))
                .collect(ImageSortCollector(userInfoBean))
        }
    }

    // Serializes the images from the last to the first
    private fun imagesJson(imagesArray: List<ImageData>): String {
        val jsonArray = JSONArray()
        // With a list ascending by sort, the JSON lists the highest sort first. The image id goes
        // out as "pid" and uid as a string.
        for (i in imagesArray.indices.reversed()) {
            val jsonObject = JSONObject()
            val data = imagesArray[i]
            jsonObject.put("sort", data.sort)
            jsonObject.put("url", data.url)
            jsonObject.put("pid", data.id)
            jsonObject.put("uid", data.uid.toString())
            jsonArray.put(jsonObject)
        }
        return jsonArray.toString()
    }

    private inner class UploadResultCollector : FlowCollector<Resource<UploadImageResponse>> {
        override suspend fun emit(value: Resource<UploadImageResponse>) {
            uploadImageLiveData.value = value
        }
    }

    /**
     * Any emission that carries data replaces the bean's image list and re-posts user info before
     * saveImagesLiveData is updated. Observers of the save result therefore already see the new
     * list.
     */
    private inner class ImageListCollector(private val userInfoBean: UserInfoBean) : FlowCollector<Resource<MutableList<ImageData>>> {
        override suspend fun emit(value: Resource<MutableList<ImageData>>) {
            value.data?.let {
                userInfoBean.imageArray = it
                userInfoLiveData.value = Resource.Success(userInfoBean)
            }
            saveImagesLiveData.value = value
        }
    }

    /**
     * Matches images by id so removeIf drops every image with the deleted id.
     */
    private class ImageIdPredicate(private val imageId: Int) :
        Predicate<ImageData> {
        override fun test(imageData: ImageData): Boolean {
            return imageData.id == imageId
        }
    }

    private inner class RemoveImageCollector(private val imageId: Int) : FlowCollector<Resource<Any>> {
        override suspend fun emit(value: Resource<Any>) {
            // Forwarded first, so the delete result is posted before the image list changes.
            deleteImageLiveData.value = value
            if (value is Resource.Success) {
                userInfoLiveData.value?.data?.let {
                    // removeIf needs API level 24. On older devices the list is left as is, but
                    // user info is still re-posted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) it.imageArray?.removeIf(ImageIdPredicate(imageId))
                    userInfoLiveData.value = Resource.Success(it)
                }
            }
        }
    }

    private inner class UserInfoCollector : FlowCollector<Resource<UserInfoBean>> {
        override suspend fun emit(value: Resource<UserInfoBean>) {
            userInfoLiveData.value = value
        }
    }

    private inner class OptionsSaveCollector : FlowCollector<Resource<Any>> {
        override suspend fun emit(value: Resource<Any>) {
            saveOptionsLiveData.value = value
        }
    }

    /**
     * Orders by descending sort. Example: sorts 1,3,2 become 3,2,1.
     */
    private object ImageSortComparator : Comparator<ImageData> {
        override fun compare(o1: ImageData, o2: ImageData): Int {
            return o2.sort - o1.sort
        }
    }

    private inner class ImageSortCollector(private val userInfoBean: UserInfoBean) : FlowCollector<Resource<MutableList<ImageData>>> {
        override suspend fun emit(value: Resource<MutableList<ImageData>>) {
            value.data?.let {
                // The server's list is put into descending order before it replaces the bean's
                // list. addUploadedImage keeps ascending order instead.
                it.sortWith(ImageSortComparator)
                userInfoBean.imageArray = it
                userInfoLiveData.value = Resource.Success(userInfoBean)
            }
            // Set after user info, including for Loading or Error emissions without data.
            sortImagesLiveData.value = value
        }

    }
}
