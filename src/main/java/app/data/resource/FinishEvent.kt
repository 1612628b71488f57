package app.data.resource

import com.jeremyliao.liveeventbus.core.LiveEvent

/** Posted on sign-out and account deletion, so the screens of the session close. */
class FinishEvent : LiveEvent
