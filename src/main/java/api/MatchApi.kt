/*
 * Declares Retrofit suspend calls for listing, selecting, searching and reporting users and for
 * reading and writing search preferences. Each call posts form-encoded fields and returns a
 * BaseResponse wrapper. Paged lists arrive as ListBean of UserInfoBean, while match/getList
 * returns a plain List. The strings in @Field are the wire keys, so renaming a Kotlin parameter
 * alone leaves the request unchanged.
 */
package api

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.BaseResponse
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ListBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.SearchPreferenceBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.SelectResultBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserSelectType
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 配对 & 搜索相关接口
 */
interface MatchApi {
    /**
     * The Int argument goes out under the literal form key any.
     */
    @POST("match/getList")
    @FormUrlEncoded
    suspend fun getMatchList(@Field("any") any: Int): BaseResponse<List<UserInfoBean>>

    @POST("user/viewed")
    @FormUrlEncoded
    suspend fun getViewedUser(@Field("uid") uid: Int): BaseResponse<UserSelectType>

    /**
     * type and uid go out as two form fields, and the reply is parsed as SelectResultBean.
     */
    @POST("match/select")
    @FormUrlEncoded
    suspend fun selectMatch(
        @Field("type") type: Int,
        @Field("uid") uid: Int,
    ): BaseResponse<SelectResultBean>

    @POST("chat/getUserList")
    @FormUrlEncoded
    suspend fun getChatUserList(
        @Field("type") type: Int,
        @Field("start") start: Int,
    ): BaseResponse<ListBean<UserInfoBean>>

    /**
     * The page argument goes out under the key start, the same key getChatUserList uses.
     */
    @POST("search/getList")
    @FormUrlEncoded
    suspend fun getSearchList(
        @Field("start") page: Int,
        @Field("sortType") sortType: Int,
    ): BaseResponse<ListBean<UserInfoBean>>

    /**
     * The Kotlin parameter detail is sent under the key desc, not detail.
     */
    @POST("report/submit")
    @FormUrlEncoded
    suspend fun submitReport(
        @Field("reason") reason: String,
        @Field("desc") detail: String,
        @Field("uid") uid: Int,
    ): BaseResponse<Any>

    @POST("search/getPreferences")
    @FormUrlEncoded
    suspend fun getPreferences(@Field("uid") uid: Int): BaseResponse<SearchPreferenceBean>

    /**
     * The caller must pass already serialized JSON, which is form-encoded as one string.
     */
    @POST("search/updatePreferences")
    @FormUrlEncoded
    suspend fun updatePreferences(@Field("jsonData") jsonData: String): BaseResponse<Any>
}
