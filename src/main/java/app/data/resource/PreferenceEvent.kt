package app.data.resource

import com.jeremyliao.liveeventbus.core.LiveEvent

/** Posted when the search preferences were saved. */
class PreferenceEvent : LiveEvent
