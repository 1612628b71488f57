package api

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.BaseResponse
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.RechargeItemBean
import uc.c_2
import uc.e_2
import uc.o_2

/**
 * 充值/支付相关接口
 */
interface RechargeApi {
    @o_2("recharge/getPayList")
    @e_2
    suspend fun getPayList(@c_2("p") p: Int): BaseResponse<List<RechargeItemBean>>

    /**
     * Returns an Int. paySuccess and reportPayResult both identify an order by an Int oid.
     */
    @o_2("recharge/createOrder")
    @e_2
    suspend fun createRechargeOrder(
        @c_2("pid") pid: Int,
        @c_2("price") price: Double
    ): BaseResponse<Int>

    /**
     * tid and tr are sent as plain strings alongside the Int oid.
     */
    @o_2("recharge/paySuccess")
    @e_2
    suspend fun paySuccess(
        @c_2("oid") oid: Int,
        @c_2("tid") tid: String,
        @c_2("tr") tr: String,
    ): BaseResponse<Any>

    @o_2("recharge/payResult")
    @e_2
    suspend fun reportPayResult(
        @c_2("oid") oid: Int,
        @c_2("status") status: Int,
    ): BaseResponse<Any>
}
