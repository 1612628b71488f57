package app.data.resource

import com.jeremyliao.liveeventbus.core.LiveEvent

/** Asks the launch screen to close. */
class ExitEvent : LiveEvent
