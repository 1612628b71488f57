package app.data.resource

import android.content.Context
import android.location.Geocoder
import android.location.Location
import app.ui.common.PreferenceUtils
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.App
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.UserInfoHelper
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.db.AppDatabase
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.BaseResponse
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.City
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ImageData
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ListBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ProfileOptionsItem
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.RechargeItemBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.SearchPreferenceBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.SelectResultBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UploadImageResponse
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserTokenBean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import network.NetworkModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.Locale
import kotlin.coroutines.CoroutineContext

/**
 * Every operation of the app on the backend or on this device's database. Each answers with a
 * cold Flow that, when collected, runs the operation in [coroutineContext] and emits one Success
 * with its data or one Error with the exception it threw (an ApiException for a refusal of the
 * backend).
 */
class DataRepository(
    private val network: NetworkModule,
    private val coroutineContext: CoroutineContext
) {
    private val context: Context
        get() = App.instance

    private val ownUid: Int
        get() = PreferenceUtils.getInt(context, "shared_uid")

    // Account

    /** Signs in with the password's MD5; keeps the token, the uid and the email for the session. */
    fun login(email: String, password: String): Flow<Resource<UserTokenBean>> = load {
        val token = network.userApi.login(email, password).data!!
        PreferenceUtils.putString(context, "shared_token", token.token)
        PreferenceUtils.putInt(context, "shared_uid", token.uid)
        PreferenceUtils.putString(context, "shared_email", email)
        token
    }

    /** Registers with the sign-up answers keyed by field id, and the photo. */
    fun register(fields: MutableMap<Int, Any>, photo: File): Flow<Resource<String>> {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            fields.forEach { (id, value) -> addFormDataPart(id.toString(), value.toString()) }
            addFormDataPart("image", photo.name, photo.asRequestBody("image/*".toMediaType()))
        }.build()
        return StringResourceFlow(request { network.userApi.register(body) })
    }

    /** Deletes the account; the backend checks the password's MD5. */
    fun deleteAccount(password: String): Flow<Resource<Any>> =
        request { network.userApi.deleteAccount(password) }

    // Profiles

    /** A user's profile. The signed-in user's also goes to UserInfoHelper. */
    fun getUserInfo(uid: Int): Flow<Resource<UserInfoBean>> = load {
        network.userApi.getUserProfile(uid).data!!.also {
            if (it.uid == ownUid) UserInfoHelper.userInfoLiveData.postValue(it)
        }
    }

    /** The profile questions with their answers, also stored for the screens to look up. */
    fun getProfileOptions(): Flow<Resource<List<ProfileOptionsItem>>> = load {
        val items = network.userApi.getProfileEditOptions("").data.orEmpty()
        val options = items.flatMap { it.options.orEmpty() }
        val database = AppDatabase.getInstance()
        database.runInTransaction {
            database.interestDao().insertItems(items)
            database.interestDao().insertOptions(options)
            database.interestDao().insertConfigs(options.flatMap { it.configs.orEmpty() })
        }
        items
    }

    /** Saves profile answers, given as a JSON array of {id, content}. */
    fun saveOptions(json: String): Flow<Resource<Any>> =
        JsonResultFlow(request { network.userApi.submitEdit(json) }, json)

    fun uploadImage(field: String, fileName: String, file: File): Flow<Resource<UploadImageResponse>> {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(field, fileName, file.asRequestBody("image/*".toMediaType()))
            .build()
        return request { network.userApi.uploadImage(body) }
    }

    /** Saves the user's photos, given as a JSON array; answers them as stored. */
    fun saveImages(json: String): Flow<Resource<MutableList<ImageData>>> =
        ImageListFlow(load { network.userApi.updateImage(json).data.orEmpty().toMutableList() })

    fun deleteImage(id: Int): Flow<Resource<Any>> = request { network.userApi.deleteImage(id) }

    /** Hands in the uploaded verification photo. */
    fun verify(imageUrl: String): Flow<Resource<Any>> =
        request { network.userApi.updateVerifyImage(imageUrl) }

    // Other users

    /** The match candidates. */
    fun getUsers(): Flow<Resource<List<UserInfoBean>>> = request { network.matchApi.getMatchList(0) }

    /** A page (from 1) of a link list: the users of the given type. */
    fun getUsers(type: Int, page: Int): Flow<Resource<ListBean<UserInfoBean>>> =
        request { network.matchApi.getChatUserList(type, page) }

    /** A page (from 1) of the search, in the given order. */
    fun searchUsers(page: Int, sortType: Int): Flow<Resource<ListBean<UserInfoBean>>> =
        request { network.matchApi.getSearchList(page, sortType) }

    /** Likes (1), passes or unblocks (2), or blocks (3) a user. */
    fun requestAction(type: Int, uid: Int): Flow<Resource<SelectResultBean>> =
        SelectResultFlow(request { network.matchApi.selectMatch(type, uid) }, type, uid)

    /** Records a visit to a user's profile; answers how this user stands with them. */
    fun getViewedUser(uid: Int): Flow<Resource<Int>> =
        UserTypeFlow(request { network.matchApi.getViewedUser(uid) })

    /** Reports a user, or sends feedback with uid -1. */
    fun reportUser(reason: String, detail: String, uid: Int): Flow<Resource<Any>> =
        request { network.matchApi.submitReport(reason, detail, uid) }

    /** A user's search preferences; null for the signed-in user's. */
    fun loadPreference(uid: Int?): Flow<Resource<SearchPreferenceBean>> =
        request { network.matchApi.getPreferences(uid ?: ownUid) }

    fun savePreference(json: String): Flow<Resource<Any>> =
        EmptyResourceFlow(request { network.matchApi.updatePreferences(json) })

    // Favourites, kept on this device

    fun getFavorites(): Flow<Resource<ListBean<UserInfoBean>>> =
        flow { UserListLoader()(this) }.flowOn(coroutineContext)

    fun addFavorite(user: UserInfoBean): Flow<Resource<Int>> = load {
        AppDatabase.getInstance().favUserDao().save(user)
        user.uid
    }

    fun removeFavorite(uid: Int): Flow<Resource<Int>> = load {
        AppDatabase.getInstance().favUserDao().delete(uid)
        uid
    }

    // Chat

    /** The token the chat service is connected with. */
    fun getChatToken(): Flow<Resource<String>> = request { network.chatTokenApi.getToken(ownUid) }

    fun refreshChatToken(): Flow<Resource<String>> = request { network.chatTokenApi.refreshToken(ownUid) }

    // Plans

    fun getPayList(): Flow<Resource<List<RechargeItemBean>>> = request { network.rechargeApi.getPayList(0) }

    /** Creates an order for a plan; answers the order's id. */
    fun createOrder(pid: Int, price: Double): Flow<Resource<Int>> =
        request { network.rechargeApi.createRechargeOrder(pid, price) }

    /** Hands a store purchase (its id and receipt) to the backend for the order [oid]. */
    fun sendData(oid: Int, tid: String, data: String): Flow<Resource<Any>> =
        request { network.rechargeApi.paySuccess(oid, tid, data) }

    fun reportPayResult(oid: Int, status: Int): Flow<Resource<Any>> =
        request { network.rechargeApi.reportPayResult(oid, status) }

    // Location

    /** The place a location lies in; Success with null data when it can't be told. */
    @Suppress("UNCHECKED_CAST")
    fun fetchCities(context: Context, location: Location): Flow<Resource<City>> = load<City?> {
        val address = Geocoder(context, Locale.getDefault())
            .getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        val name = address?.locality ?: address?.subAdminArea ?: address?.adminArea
        name?.let { City(it, location.latitude, location.longitude) }
    } as Flow<Resource<City>>

    @Suppress("UNCHECKED_CAST")
    private fun <T> request(call: suspend () -> BaseResponse<T>): Flow<Resource<T>> =
        load { call().data as T }

    private fun <T> load(block: suspend () -> T): Flow<Resource<T>> = flow {
        val result: Resource<T> = try {
            Resource.Success(block())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Resource.Error(e)
        }
        emit(result)
    }.flowOn(coroutineContext)
}
