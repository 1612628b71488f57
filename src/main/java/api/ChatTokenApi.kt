/*
 * Declares Retrofit suspend calls that POST form-encoded fields to chat endpoints, each answer
 * wrapped in BaseResponse.
 */
package api

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 聊天身份（Token 获取/刷新）相关接口
 */
interface ChatTokenApi {
    /**
     * The token comes back as BaseResponse's String payload.
     */
    @POST("chat/getToken")
    @FormUrlEncoded
    suspend fun getToken(@Field("p") p: Int): BaseResponse<String>

    @POST("chat/refreshToken")
    @FormUrlEncoded
    suspend fun refreshToken(@Field("p") p: Int): BaseResponse<String>

    /**
     * Unlike the token calls, this sends a uid, not p.
     */
    @POST("chat/permission")
    @FormUrlEncoded
    suspend fun checkPermission(@Field("uid") uid: Int): BaseResponse<Any>
}
