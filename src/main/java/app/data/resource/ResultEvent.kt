package app.data.resource

import com.jeremyliao.liveeventbus.core.LiveEvent

/** Posted when the location-settings resolution came back with RESULT_OK. */
class ResultEvent : LiveEvent
