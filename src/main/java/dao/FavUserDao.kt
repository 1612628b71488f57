package dao

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean

/** The users this user saved as favourites (fav_user). */
interface FavUserDao {
    fun getAll(): List<UserInfoBean>

    fun save(user: UserInfoBean)

    fun delete(uid: Int)

    fun contains(uid: Int): Boolean
}
