package api

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.BaseResponse
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ImageData
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ProfileOptionsItem
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UploadImageResponse
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserTokenBean
import okhttp3.RequestBody
import uc.a_2
import uc.c_2
import uc.e_2
import uc.o_2

/**
 * 用户、资料、认证相关接口
 */
interface UserApi {
    @o_2("user/register")
    suspend fun register(@a_2 data: RequestBody): BaseResponse<String>

    /**
     * The response is a UserTokenBean rather than a plain String.
     */
    @o_2("user/login")
    @e_2
    suspend fun login(
        @c_2("email") email: String,
        @c_2("password") password: String,
    ): BaseResponse<UserTokenBean>

    @o_2("user/getUserProfile")
    @e_2
    suspend fun getUserProfile(
        @c_2("uid") uid: Int
    ): BaseResponse<UserInfoBean>

    @o_2("user/updateVerifyImage")
    @e_2
    suspend fun updateVerifyImage(
        @c_2("imageUrl") imageUrl: String
    ): BaseResponse<Any>

    /**
     * pwd is sent under the key password.
     */
    @o_2("user/deleteAccount")
    @e_2
    suspend fun deleteAccount(
        @c_2("password") pwd: String
    ): BaseResponse<Any>

    /**
     * Same pattern as register: the caller supplies the entire RequestBody.
     */
    @o_2("upload/image")
    suspend fun uploadImage(@a_2 body: RequestBody): BaseResponse<UploadImageResponse>

    /**
     * p is a String here, while the p fields in the other interfaces are Int.
     */
    @o_2("edit/getProfileEditOptions")
    @e_2
    suspend fun getProfileEditOptions(
        @c_2("p") p: String
    ): BaseResponse<List<ProfileOptionsItem>>

    @o_2("edit/submit")
    @e_2
    suspend fun submitEdit(@c_2("jsonData") jsonData: String): BaseResponse<Any>

    /**
     * Takes one jsonData string and returns a list of ImageData.
     */
    @o_2("edit/updateImage")
    @e_2
    suspend fun updateImage(@c_2("jsonData") jsonData: String):
            BaseResponse<List<ImageData>>

    @o_2("edit/deleteImage")
    @e_2
    suspend fun deleteImage(@c_2("id") id: Int): BaseResponse<Any>
}
