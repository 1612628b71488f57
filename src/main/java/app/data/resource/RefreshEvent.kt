package app.data.resource

import com.jeremyliao.liveeventbus.core.LiveEvent

/** Posted when the profile of [uid] changed, so the screens showing it reload. */
class RefreshEvent(val uid: Int) : LiveEvent
