package api

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.BaseResponse
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ListBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.SearchPreferenceBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.SelectResultBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserSelectType
import uc.c_2
import uc.e_2
import uc.o_2

/**
 * 配对 & 搜索相关接口
 */
interface MatchApi {
    @o_2("match/getList")
    @e_2
    suspend fun getMatchList(@c_2("any") any: Int): BaseResponse<List<UserInfoBean>>

    @o_2("user/viewed")
    @e_2
    suspend fun getViewedUser(@c_2("uid") uid: Int): BaseResponse<UserSelectType>

    @o_2("match/select")
    @e_2
    suspend fun selectMatch(
        @c_2("type") type: Int,
        @c_2("uid") uid: Int,
    ): BaseResponse<SelectResultBean>

    @o_2("chat/getUserList")
    @e_2
    suspend fun getChatUserList(
        @c_2("type") type: Int,
        @c_2("start") start: Int,
    ): BaseResponse<ListBean<UserInfoBean>>

    /**
     * The page argument goes out under the key start, the same key getChatUserList uses. Renaming
     * the Kotlin parameter does not change the key.
     */
    @o_2("search/getList")
    @e_2
    suspend fun getSearchList(
        @c_2("start") page: Int,
        @c_2("sortType") sortType: Int,
    ): BaseResponse<ListBean<UserInfoBean>>

    /**
     * detail is sent under the key desc, not detail.
     */
    @o_2("report/submit")
    @e_2
    suspend fun submitReport(
        @c_2("reason") reason: String,
        @c_2("desc") detail: String,
        @c_2("uid") uid: Int,
    ): BaseResponse<Any>

    /**
     * The Kotlin parameter p is sent under the key uid.
     */
    @o_2("search/getPreferences")
    @e_2
    suspend fun getPreferences(@c_2("uid") p: Int): BaseResponse<SearchPreferenceBean>

    /**
     * All preferences travel as one string field, jsonData, not as separate fields.
     */
    @o_2("search/updatePreferences")
    @e_2
    suspend fun updatePreferences(@c_2("jsonData") jsonData: String): BaseResponse<Any>
}
