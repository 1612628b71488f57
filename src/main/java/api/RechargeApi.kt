/*
 * Declares Retrofit suspend calls for recharge: fetching pay items, creating an order that returns
 * an Int, then posting a success or a status against an Int oid.
 */
package api

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.BaseResponse
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.RechargeItemBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 充值/支付相关接口
 */
interface RechargeApi {
    @POST("recharge/getPayList")
    @FormUrlEncoded
    suspend fun getPayList(@Field("p") p: Int): BaseResponse<List<RechargeItemBean>>

    /**
     * price travels as a Double form field, and the order call answers with an Int payload.
     */
    @POST("recharge/createOrder")
    @FormUrlEncoded
    suspend fun createRechargeOrder(
        @Field("pid") pid: Int,
        @Field("price") price: Double
    ): BaseResponse<Int>

    /**
     * tid and tr are posted as plain strings next to the oid.
     */
    @POST("recharge/paySuccess")
    @FormUrlEncoded
    suspend fun paySuccess(
        @Field("oid") oid: Int,
        @Field("tid") tid: String,
        @Field("tr") tr: String,
    ): BaseResponse<Any>

    @POST("recharge/payResult")
    @FormUrlEncoded
    suspend fun reportPayResult(
        @Field("oid") oid: Int,
        @Field("status") status: Int,
    ): BaseResponse<Any>
}
