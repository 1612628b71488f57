/*
 * Creates each of the four API services once, when the module is built, all from the one ApiClient
 * it is given.
 */
package network

import api.ChatTokenApi
import api.MatchApi
import api.RechargeApi
import api.UserApi

/** The backend's services, made by the app's one [ApiClient]. */
class NetworkModule(apiClient: ApiClient) {
    val userApi: UserApi = apiClient.createService(UserApi::class.java)
    val matchApi: MatchApi = apiClient.createService(MatchApi::class.java)
    val rechargeApi: RechargeApi = apiClient.createService(RechargeApi::class.java)
    val chatTokenApi: ChatTokenApi = apiClient.createService(ChatTokenApi::class.java)
}
