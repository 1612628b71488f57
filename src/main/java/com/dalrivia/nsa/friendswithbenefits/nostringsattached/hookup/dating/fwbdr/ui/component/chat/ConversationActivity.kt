/*
 * Shows a one-to-one chat with the user named by the "targetId" extra. It hosts a ChatFragment and
 * keeps the title and avatar header in step with the chat library's user data. On resume it puts
 * any saved text draft back into the input box. loadData fills the header from cached data,
 * registers an observer for later changes and asks ConversationViewModel to refresh the user. The
 * resulting Resource states drive a progress dialog and the shared ChatStateHolder.isLoaded flag.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.chat

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details.UserDetailActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import conversation.ChatFragment
import conversation.ChatStateHolder
import app.data.resource.ConnectionEvent
import app.data.resource.Resource
import app.databinding.ActivityConversationBinding
import io.rong.imkit.conversation.ConversationFragment
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.GroupUserInfo
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Group
import io.rong.imlib.model.UserInfo
import app.ui.common.loadAvatar

class ConversationActivity : ConversationActivityBase() {
    /*------------------------------------model view string----------------------------------------------------*/
    private val viewModel by viewModels<ConversationViewModel>()

    /**
     * Loading opens the dialog, and Success and Error both schedule its dismissal. isLoaded ends
     * true on Success and false on Error.
     */
    private fun handleResource(resource: Resource<Any?>) {
        when (resource) {
            is Resource.Loading -> {
                showDialog()
            }

            is Resource.Success<Any?> -> {
                scheduleDismissDialog()
                ChatStateHolder.isLoaded = true
            }

            is Resource.Error -> {
                scheduleDismissDialog()
                ChatStateHolder.isLoaded = false
            }
        }
    }

    /**
     * Any connection event sets isLoaded to true, whatever the event holds and even after an Error
     * set it to false.
     */
    private fun onConnectionEvent(event: ConnectionEvent) {
        ChatStateHolder.isLoaded = true
    }
    /*------------------------------------model view end----------------------------------------------------*/

    private lateinit var targetId: String
    private lateinit var bindings: ActivityConversationBinding
    /**
     * Kept so onResume can reach this fragment's input box to restore the draft.
     */
    private lateinit var fragment: ConversationFragment
    /*------------------------------------view string----------------------------------------------------*/
    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onUserClicked(view: View) {
        val intent = Intent(this, UserDetailActivity::class.java)
        // targetId must be numeric, because toInt() throws NumberFormatException otherwise.
        // loadData relies on the same rule.
        intent.putExtra("uid", targetId.toInt())
        startActivity(intent)
    }
    /*------------------------------------view end----------------------------------------------------*/

    /*------------------------------------data string----------------------------------------------------*/
    private val userDataObserver = object : RongUserInfoManager.UserDataObserver {
        // A null info is ignored, and only the user whose userId equals targetId changes the
        // header. The view update is posted with runOnUiThread, so it runs on the main thread
        // whichever thread calls back.
        override fun onUserUpdate(info: UserInfo?) {
            info?.let {
                if (it.userId == targetId) {
                    runOnUiThread {
                        updateHeader(it)
                    }
                }
            }
        }

        private fun updateHeader(info: UserInfo) {
            bindings.titleText.text = info.name
            bindings.headImage.loadAvatar(info.portraitUri.toString())
        }

        // Group callbacks leave the header unchanged.
        override fun onGroupUserInfoUpdate(groupUserInfo: GroupUserInfo?) {
        }

        override fun onGroupUpdate(group: Group?) {
        }

    }
    /*------------------------------------data end----------------------------------------------------*/

    override fun setupViews() {
        // The intent must carry a "targetId" extra, or the !! throws. loadData and
        // onResume read targetId, bindings and fragment, so they need this to run first.
        targetId = intent.getStringExtra("targetId")!!
        bindings = ActivityConversationBinding.inflate(layoutInflater)
        setContentView(bindings.root)

        bindings.backButton.setOnClickListener {
            onBackClicked(it)
        }

        fragment = ChatFragment()
        // replace swaps out whatever the container holds, so this fragment is the one onResume
        // later uses.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()

        bindings.headImage.setOnClickListener(::onUserClicked)
    }

    override fun loadData() {
        // 更新头像
        RongUserInfoManager.getInstance().addUserDataObserver(userDataObserver)
        // 获取到数据时直接更新而不等到服务器相应再刷新
        RongUserInfoManager.getInstance().getUserInfo(targetId)?.let { u ->
            bindings.titleText.text = u.name
            bindings.headImage.loadAvatar(u.portraitUri.toString())
        }

        // 每次进入都刷新一次对方数据
        viewModel.loadUser(targetId.toInt())
        // observe is attached after loadUser has already set Loading. LiveData passes its latest
        // value to a new observer once the activity is active, so the dialog still opens.
        viewModel.resourceState.observe(this) { handleResource(it) }
        // This observer is tied to the activity's lifecycle, so it stops at destroy without an
        // explicit removal.
        LiveEventBus.get(ConnectionEvent::class.java).observe(this, ::onConnectionEvent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in loadData, so header updates stop once the
        // activity is destroyed.
        RongUserInfoManager.getInstance().removeUserDataObserver(userDataObserver)
    }


    // 将草稿恢复到输入框中
    override fun onResume() {
        super.onResume()
        RongIMClient.getInstance()
            .getTextMessageDraft(
                Conversation.ConversationType.PRIVATE,
                targetId,
                object : RongIMClient.ResultCallback<String>() {
                    override fun onSuccess(s: String?) {
                        fragment.rongExtension.inputEditText.setText(s)
                        try {
                            // Moves the cursor after the restored text. When s is null, the !!
                            // throws and the empty catch leaves the cursor where setText put it.
                            fragment.rongExtension.inputEditText.setSelection(s!!.length)
                        } catch (ignore: Exception) {
                        }
                    }

                    // A failed draft lookup leaves the input box as it was.
                    override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    }
                })
    }

}
