/*
 * Loads all favourite users from the local database and emits them as a single page wrapped in
 * Resource.Success. If the query throws, it emits Resource.Error instead.
 */
package app.data.resource

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.db.AppDatabase
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ListBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import kotlinx.coroutines.flow.FlowCollector

class UserListLoader() {

    suspend operator fun invoke(collector: FlowCollector<Resource<ListBean<UserInfoBean>>>) {
        val favUserDao = AppDatabase.getInstance().favUserDao()
        try {
            val data = favUserDao.getAll()
            val value = ListBean<UserInfoBean>()
            value.list = data.toMutableList()
            // The whole table is treated as one page: with 5 rows, page is 1 and both total and
            // pageSize are 5.
            value.page = 1
            value.total = data.size
            value.pageSize = data.size
            collector.emit(Resource.Success(value))
        } catch (e: Exception) {
            collector.emit(Resource.Error(e))
        }
    }
}
