package app.data.resource

import com.jeremyliao.liveeventbus.core.LiveEvent

/** Posted when the account's state changed on the server (a purchase or a restore), so screens reload. */
class ConnectionEvent : LiveEvent
