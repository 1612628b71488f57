/*
 * Connects the chat SDK to the repository's user profiles. Construction initializes the SDK and
 * registers a provider; for each user id the SDK asks about, the provider starts a background load
 * and refreshes the SDK's user cache when a successful result arrives. startPrivateChat opens a
 * private conversation whose target id is the numeric uid turned into a string.
 */
package app.ui.common

import android.content.Context
import android.net.Uri
import app.data.resource.DataRepository
import app.data.resource.Resource
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.App
import io.rong.imkit.RongIM
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ChatManager(
    var dataRepository: DataRepository
) {

    /**
     * Runs off the main thread; each provider lookup launches one repository collection here.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    init {
        RongIM.init(App.instance, "YOUR_RONGCLOUD_APP_KEY")
        RongIM.setUserInfoProvider(
            { userId ->
                loadUserInfo(userId)
                // Returning null gives the SDK no answer yet; the name and avatar appear once
                // refreshUserInfoCache runs after the load, and the true flag lets the SDK cache
                // the info it is given.
                return@setUserInfoProvider null
            }, true
        )
    }

    private fun loadUserInfo(userId: String) {
        scope.launch {
            // The SDK passes ids as strings, and they must parse as Int here. Every Success that
            // carries data refreshes the cache, so a flow that emits several successes updates it
            // several times.
            dataRepository.getUserInfo(userId.toInt()).collect {
                if (it is Resource.Success) {
                    // The avatar is the first image's url appended to a fixed media host, or null
                    // when there are no images; uid 42 becomes SDK user id "42".
                    it.data?.let { info ->
                        RongIM.getInstance().refreshUserInfoCache(
                            UserInfo(
                                info.uid.toString(),
                                info.alias,
                                info.imageArray?.getOrNull(0)?.url?.let { Uri.parse("https://media.example/$it") }
                            )
                        )
                    }
                }
            }
        }
    }

    fun startPrivateChat(context: Context, uid: Int, title: String) {
        RouteUtils.routeToConversationActivity(
            context, Conversation.ConversationType.PRIVATE, uid.toString()
        )

    }
}
