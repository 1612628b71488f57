/*
 * Wraps a Resource flow together with a JSON array string. On Success it scans the array for the
 * first object whose id is 17 and stores that object's content under a preference key made from
 * the current uid. It then posts a RefreshEvent with that uid and forwards the value.
 */
package app.data.resource

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.App
import app.ui.common.PreferenceUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray

class JsonResultFlow(
    private val flow: Flow<Resource<Any>>,
    private val json:String
    ) : Flow<Resource<Any>> {

    override suspend fun collect(collector: FlowCollector<Resource<Any>>) {
        flow.collect(SummaryParseCollector(collector,json))
    }

    class SummaryParseCollector(
        private val collector: FlowCollector<Resource<Any>>,
        private val json:String
    ) : FlowCollector<Resource<Any>> {

        override suspend fun emit(value: Resource<Any>) {
            // The json string is parsed only on Success, so a failed request saves no summary.
            // Malformed json throws JSONException out of collect.
            if (value is Resource.Success) {
                val jsonArray=JSONArray(json)
                val length=jsonArray.length()
                // 保存 id 为 17 的条目内容，按当前用户 uid 存储
                for (i in 0 until length){
                    val jsonObject=jsonArray.getJSONObject(i)
                    // optInt returns 0 when "id" is missing or not numeric, so such objects never
                    // match; getString below throws if the matching object has no "content".
                    if(jsonObject.optInt("id")==17){
                        // The key joins the prefix and the stored uid, so uid 42 gives
                        // "summary_42"; break keeps any later id-17 entries from overwriting it.
                        PreferenceUtils.putString(App.instance,"summary_"+ PreferenceUtils.getInt(App.instance,"shared_uid"),jsonObject.getString("content"))
                        break
                    }
                }
                // Posted even when no entry matched and nothing was saved.
                LiveEventBus.get(RefreshEvent::class.java).post(RefreshEvent(PreferenceUtils.getInt(App.instance, "shared_uid")))
            }
            collector.emit(value)
        }
    }
}
