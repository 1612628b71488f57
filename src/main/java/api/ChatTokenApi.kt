package api

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.BaseResponse
import uc.c_2
import uc.e_2
import uc.o_2

/**
 * 聊天身份（Token 获取/刷新）相关接口
 */
interface ChatTokenApi {
    /**
     * getToken and refreshToken take the same Int field p and both return a String.
     */
    @o_2("chat/getToken")
    @e_2
    suspend fun getToken(@c_2("p") p: Int): BaseResponse<String>

    @o_2("chat/refreshToken")
    @e_2
    suspend fun refreshToken(@c_2("p") p: Int): BaseResponse<String>

    @o_2("chat/permission")
    @e_2
    suspend fun checkPermission(@c_2("uid") uid: Int): BaseResponse<Any>
}
