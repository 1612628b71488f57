/*
 * Declares Retrofit suspend calls for account, profile and image endpoints, all posted and
 * answered in BaseResponse. Most send form-encoded fields, but register and uploadImage take a raw
 * okhttp RequestBody, so the caller sets that body's content and media type. Profile edits,
 * preferences-style updates and image changes travel as one pre-serialized JSON string under
 * jsonData.
 */
package api

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.BaseResponse
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ImageData
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ProfileOptionsItem
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UploadImageResponse
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserTokenBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 用户、资料、认证相关接口
 */
interface UserApi {
    @POST("user/register")
    suspend fun register(@Body data: RequestBody): BaseResponse<String>

    /**
     * Email and password go out as plain form fields, and a UserTokenBean is returned.
     */
    @POST("user/login")
    @FormUrlEncoded
    suspend fun login(
        @Field("email") email: String,
        @Field("password") password: String,
    ): BaseResponse<UserTokenBean>

    @POST("user/getUserProfile")
    @FormUrlEncoded
    suspend fun getUserProfile(
        @Field("uid") uid: Int
    ): BaseResponse<UserInfoBean>

    @POST("user/updateVerifyImage")
    @FormUrlEncoded
    suspend fun updateVerifyImage(
        @Field("imageUrl") imageUrl: String
    ): BaseResponse<Any>

    /**
     * The Kotlin parameter pwd is sent under the form key password.
     */
    @POST("user/deleteAccount")
    @FormUrlEncoded
    suspend fun deleteAccount(
        @Field("password") pwd: String
    ): BaseResponse<Any>

    /**
     * The body is sent exactly as the caller built it, and the reply is parsed as
     * UploadImageResponse.
     */
    @POST("upload/image")
    suspend fun uploadImage(@Body body: RequestBody): BaseResponse<UploadImageResponse>

    /**
     * Unlike the Int p fields in the chat and recharge interfaces, this p is a String.
     */
    @POST("edit/getProfileEditOptions")
    @FormUrlEncoded
    suspend fun getProfileEditOptions(
        @Field("p") p: String
    ): BaseResponse<List<ProfileOptionsItem>>

    /**
     * jsonData must already be serialized JSON, which Retrofit form-encodes as a single string.
     */
    @POST("edit/submit")
    @FormUrlEncoded
    suspend fun submitEdit(@Field("jsonData") jsonData: String): BaseResponse<Any>

    /**
     * Returns a list of ImageData rather than the bare Any acknowledgement that submitEdit gives.
     */
    @POST("edit/updateImage")
    @FormUrlEncoded
    suspend fun updateImage(@Field("jsonData") jsonData: String):
            BaseResponse<List<ImageData>>

    @POST("edit/deleteImage")
    @FormUrlEncoded
    suspend fun deleteImage(@Field("id") id: Int): BaseResponse<Any>
}
