/*
 * Checks the local database queries through the DAOs that AppDatabase hands out: profile option
 * lookups, saved favourite users and wink records. open initialises AppDatabase with the
 * Robolectric application before each test and keeps its instance, and each test works with a
 * single DAO from it. Rows are inserted and read back through the same DAO, so the tests pin down
 * both what it stores and how it filters and orders.
 */
package dao

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.db.AppDatabase
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.Config
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ImageData
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.Option
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ProfileOptionsItem
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.WinkRecordBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The queries the screens make on the local database, through the hand-written DAO classes. */
@RunWith(RobolectricTestRunner::class)
class DaoQueriesTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // init runs before getInstance, using the application Robolectric makes for this test.
        AppDatabase.init(RuntimeEnvironment.getApplication())
        db = AppDatabase.getInstance()
    }

    @Test
    fun profileOptionsAreLookedUpByQuestionAndAnswerIds() {
        val dao = db.interestDao()
        dao.insertItems(listOf(ProfileOptionsItem(2, "Appearance", 1)))
        // Questions 3 and 21 belong to item 2; the configs below point at them by that id in their
        // fourth value.
        dao.insertOptions(listOf(Option(1, 3, "Body type", null, 2, 1), Option(1, 21, "Gender", null, 2, 2)))
        dao.insertConfigs(listOf(
            Config("Athletic", 32, null, 3, 2), Config("Slim", 31, null, 3, 1),
            Config("Man", 156, null, 21, 1), Config("Woman", 157, null, 21, 2)
        ))
        // Loading the options again replaces the rows instead of failing or doubling them.
        dao.insertConfigs(listOf(Config("Slim", 31, "slim", 3, 1)))

        // Slim, inserted second, comes back first.
        assertEquals(listOf(31, 32), dao.getConfigsByOptionId(3).map { it.id })
        // The replacing insert changed Slim's view_content from null to slim.
        assertEquals("slim", dao.getConfigsByOptionId(3)[0].view_content)
        assertEquals("Woman", dao.getInterestName(157))
        // An unknown answer id gives null instead of throwing.
        assertNull(dao.getInterestName(999))
        // Ids come as text split from "157, 156": they match as numbers, in the answers' order.
        assertEquals(listOf("Man", "Woman"), dao.getNamesByIds("157, 156".split(",")))
        assertEquals("Gender", dao.getOptionById(21)?.name)
        assertNull(dao.getOptionById(22))
    }

    @Test
    fun favouritesAreSavedOncePerUserAndRemoved() {
        val dao = db.favUserDao()
        val user = UserInfoBean().apply {
            uid = 7
            alias = "Ann"
            // Epoch seconds as a Long, which must come back unchanged after save and load.
            birthday = 631152000L
            latitude = 48.85
            imageArray = mutableListOf(ImageData(id = 3, sort = 1, uid = 7, url = "img/3.png"))
        }
        // Saving the same uid twice keeps one row with the later alias.
        dao.save(user)
        user.alias = "Anna"
        dao.save(user)
        dao.save(UserInfoBean().apply { uid = 8; alias = "Bea" })

        val saved = dao.getAll().single { it.uid == 7 }
        assertEquals(2, dao.getAll().size)
        assertEquals("Anna", saved.alias)
        assertEquals(631152000L, saved.birthday)
        assertEquals(48.85, saved.latitude!!, 0.0)
        // gender was never set, so it is still null after the round trip.
        assertNull(saved.gender)
        // The nested image list is kept as well.
        assertEquals("img/3.png", saved.imageArray!!.single().url)
        assertTrue(dao.contains(7))

        dao.delete(7)
        assertFalse(dao.contains(7))
        assertEquals(listOf(8), dao.getAll().map { it.uid })
    }

    @Test
    fun winkRecordsAreFoundByUserSinceATime() {
        val dao = db.winkRecordDao()
        // Times 1000 and 5000 for user 7, and 6000 for user 8.
        dao.insert(WinkRecordBean(1_000L, 7, "Hi"))
        dao.insert(WinkRecordBean(5_000L, 7, "Hello again"))
        dao.insert(WinkRecordBean(6_000L, 8, "Hey"))

        // Only user 7's records from 2000 on come back: the 1000 record is too old, and the 6000
        // record belongs to user 8.
        val recent = dao.getRecords(7, 2_000L)
        assertEquals(listOf("Hello again"), recent.map { it.msg })
        assertEquals(2, dao.getRecords(7, 0L).size)
        // id is not passed to the constructor, yet it is above zero when read back, so the insert
        // assigns it.
        assertTrue(recent[0].id > 0)
    }
}
