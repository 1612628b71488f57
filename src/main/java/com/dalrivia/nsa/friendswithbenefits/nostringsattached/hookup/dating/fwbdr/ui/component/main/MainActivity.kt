package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import androidx.activity.viewModels
import androidx.core.view.children
import androidx.fragment.app.Fragment
import app.data.resource.FinishEvent
import app.data.resource.Resource
import app.databinding.MainActivityBinding
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.jeremyliao.liveeventbus.LiveEventBus
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient

/**
 * The home screen: four tabs (home, links, messages, me), the "page" extra picking the first one
 * shown. It signs in to the chat service with the token MainViewModel gets.
 */
class MainActivity : MainActivityBase() {
    private val viewModel: MainViewModel by viewModels()
    private lateinit var binding: MainActivityBinding
    private var tokenRefreshed = false

    override fun setupViews() {
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val menu = binding.navigation.menu
        binding.navigation.setOnItemSelectedListener {
            showPage(menu.children.indexOf(it))
            true
        }
        binding.navigation.selectedItemId = menu.getItem(intent.getIntExtra("page", 0)).itemId
    }

    override fun loadData() {
        // Creating the ViewModel loads the profile options and asks for the chat token.
        viewModel.chatToken.observe(this) {
            if (it is Resource.Success) connectChat(it.data)
        }
        LiveEventBus.get(FinishEvent::class.java).observe(this) {
            finish()
        }
    }

    /**
     * Adds each tab's page the first time it is picked and keeps it, hidden, while another tab is
     * shown.
     */
    private fun showPage(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        for (i in 0..3) {
            val page = supportFragmentManager.findFragmentByTag("page$i")
            when {
                i != index -> page?.let { transaction.hide(it) }
                page != null -> transaction.show(page)
                else -> transaction.add(R.id.container, newPage(i), "page$i")
            }
        }
        transaction.commit()
    }

    private fun newPage(index: Int): Fragment = when (index) {
        0 -> MainTabsFragment()
        1 -> MatchTabsFragment()
        2 -> MatchedUsersFragment()
        else -> ProfileFragment()
    }

    /**
     * A token the chat service refuses is renewed once; the renewed token comes back through
     * chatToken.
     */
    private fun connectChat(token: String) {
        RongIM.connect(token, object : RongIMClient.ConnectCallback() {
            override fun onSuccess(userId: String) {
            }

            override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
                val refused = errorCode == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT
                if (refused && !tokenRefreshed) {
                    tokenRefreshed = true
                    viewModel.refreshChatToken()
                }
            }
        })
    }
}
