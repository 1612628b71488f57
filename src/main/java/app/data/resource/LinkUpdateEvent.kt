package app.data.resource

import com.jeremyliao.liveeventbus.core.LiveEvent

/** Asks the link lists to reload. */
class LinkUpdateEvent : LiveEvent
