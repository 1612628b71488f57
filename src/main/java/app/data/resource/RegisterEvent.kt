package app.data.resource

import com.jeremyliao.liveeventbus.core.LiveEvent

/** Posted when a registration was accepted. */
class RegisterEvent : LiveEvent
