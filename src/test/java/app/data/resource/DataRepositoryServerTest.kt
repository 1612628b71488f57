/*
 * Each test starts its own StubServer, points api.base.url at it and builds a DataRepository over
 * NetworkModule and ApiClient on Dispatchers.IO. Tests read the repository's flows through success
 * and refusal, then check both the backend's answers and what gets written to PreferenceUtils and
 * LocationHelper. Accounts are made with register, all with PASSWORD, and switched with signIn.
 */
package app.data.resource

import api.ApiException
import app.ui.common.CryptoUtils
import app.ui.common.LocationHelper
import app.ui.common.PreferenceUtils
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ListBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import json.JsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.ApiClient
import network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StubServer
import java.io.File

/**
 * The rules the screens rest on, through ApiClient, NetworkModule and DataRepository as the app
 * joins them, against the backend stand-in started in-process.
 */
@RunWith(RobolectricTestRunner::class)
class DataRepositoryServerTest {
    private lateinit var server: StubServer
    private lateinit var repository: DataRepository
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * A three-byte temporary file sent as the photo with each registration; lazy, so it is only
     * made if a test registers.
     */
    private val photo by lazy { File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) } }

    @Before
    fun start() {
        server = StubServer.start(0)
        // Set before ApiClient is constructed on the next line, so calls go to this test's port;
        // stop clears it, so no later test inherits it.
        System.setProperty("api.base.url", "http://127.0.0.1:${server.port()}/socialCom/api.php/")
        repository = DataRepository(NetworkModule(ApiClient()), Dispatchers.IO)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun signInChecksThePasswordAndKeepsTheSession() {
        register("ann@example.com", WOMAN)
        // Registering the same address a second time is refused with 409, taken from the Error's
        // ApiException.
        assertEquals(409, refusal(repository.register(fields("ann@example.com", WOMAN), photo)).code)
        // A non-200 answer reaches the collector as an ApiException with the backend's code and text.
        assertEquals(401, refusal(repository.getUserInfo(1)).code)
        // Right address, wrong password hash: 403, the backend's text as the message, and no token
        // stored.
        val wrong = refusal(repository.login("ann@example.com", CryptoUtils.MD5("not-her-password")))
        assertEquals(403, wrong.code)
        assertEquals("Wrong email or password", wrong.message)
        assertNull(PreferenceUtils.getString(context, "shared_token"))

        // A successful login stores token, uid and address under the shared_ keys, and
        // getUserInfo, refused with 401 above, now passes.
        val session = signIn("ann@example.com")
        assertEquals(session.token, PreferenceUtils.getString(context, "shared_token"))
        assertEquals(session.uid, PreferenceUtils.getInt(context, "shared_uid"))
        assertEquals("ann@example.com", PreferenceUtils.getString(context, "shared_email"))
        assertEquals("ann", success(repository.getUserInfo(session.uid)).alias)
    }

    @Test
    fun aMutualLikeMatchesAndABlockHidesBothSides() {
        val ann = register("ann@example.com", WOMAN)
        val bob = register("bob@example.com", MAN)
        val cid = register("cid@example.com", MAN)
        signIn("bob@example.com")
        // Bob's like of Ann gives no match yet (matched 0), and the like is recorded on the device
        // through LocationHelper.
        assertEquals(0, success(repository.requestAction(1, ann)).matched)
        assertTrue(LocationHelper.isLiked(ann))
        signIn("ann@example.com")
        // Ann liking Bob back gives matched 1, and Bob is then the only member in her list of type
        // 4.
        assertEquals(1, success(repository.requestAction(1, bob)).matched)
        assertEquals(listOf(bob), uids(success(repository.getUsers(4, 1))))

        assertTrue(cid in uids(success(repository.searchUsers(1, 2))))
        // Ann blocks cid with action 3; getViewedUser then reports 3 for him, and he drops out of
        // her search.
        success(repository.requestAction(3, cid))
        assertEquals(3, success(repository.getViewedUser(cid)))
        assertFalse(cid in uids(success(repository.searchUsers(1, 2))))
        // The block hides both sides: signed in as cid, Ann is in neither his search nor his
        // getUsers() list.
        signIn("cid@example.com")
        assertFalse(ann in uids(success(repository.searchUsers(1, 2))))
        assertFalse(success(repository.getUsers()).any { it.uid == ann })
    }

    @Test
    fun searchPagesEndAndFollowThePreferences() {
        // Members 0, 3, 6, 9, 12, 15 and 18 are women, 7 of the 21; the other 14 are men.
        repeat(21) { register("member$it@example.com", if (it % 3 == 0) WOMAN else MAN) }
        register("zoe@example.com", MAN)
        signIn("zoe@example.com")
        // Zoe is left out of her own search, so the total is the 21 others; with 20 to a page,
        // page 2 holds the 1 left over and page 3 is empty.
        val first = success(repository.searchUsers(1, 2))
        assertEquals(21, first.total)
        assertEquals(20, first.list!!.size)
        assertEquals(1, success(repository.searchUsers(2, 2)).list!!.size)
        assertEquals(0, success(repository.searchUsers(3, 2)).list!!.size)

        // The preference is loaded, given seek_gender WOMAN as a string, written back as JSON and
        // loaded again to see it kept; the search then returns only the 7 women.
        val preference = success(repository.loadPreference(null))
        preference.seek_gender = WOMAN.toString()
        success(repository.savePreference(JsonBuilder().configure().build().toJson(preference)))
        assertEquals(WOMAN.toString(), success(repository.loadPreference(null)).seek_gender)
        val women = success(repository.searchUsers(1, 2))
        assertEquals(7, women.total)
        assertTrue(women.list!!.all { it.gender == WOMAN })
    }

    @Test
    fun aProfileEditKeepsItsSummaryOnlyOnceTheBackendTakesIt() {
        register("ann@example.com", WOMAN)
        val uid = signIn("ann@example.com").uid
        val edit = """[{"id":17,"content":"Hi"}]"""
        PreferenceUtils.putString(context, "shared_token", "stale")
        refusal(repository.saveOptions(edit))
        // A token the backend doesn't know gets the save refused, and no summary is kept under
        // summary_<uid>.
        assertNull(PreferenceUtils.getString(context, "summary_$uid"))
        signIn("ann@example.com")
        success(repository.saveOptions(edit))
        assertEquals("Hi", PreferenceUtils.getString(context, "summary_$uid"))
    }

    private fun fields(email: String, gender: Int) = mutableMapOf<Int, Any>(
        -100 to email, -101 to CryptoUtils.MD5(PASSWORD), 16 to email.substringBefore('@'),
        21 to gender, 22 to BIRTHDAY.toString()
    )

    private fun register(email: String, gender: Int): Int =
        success(repository.register(fields(email, gender), photo)).toInt()

    private fun signIn(email: String) = success(repository.login(email, CryptoUtils.MD5(PASSWORD)))

    private fun uids(page: ListBean<UserInfoBean>) = page.list!!.map { it.uid }

    /**
     * Reads only the first value the flow emits, so that value must already be the outcome; an
     * Error fails the test with its throwable as the cause.
     */
    private fun <T> success(flow: Flow<Resource<T>>): T {
        val result = runBlocking { flow.first() }
        if (result is Resource.Error) throw AssertionError("expected a success", result.throwable)
        return (result as Resource.Success).data
    }

    /**
     * The first value must be an Error carrying an ApiException, whose code and message the tests
     * check; anything else fails the casts.
     */
    private fun refusal(flow: Flow<Resource<*>>): ApiException =
        (runBlocking { flow.first() } as Resource.Error).throwable as ApiException

    private companion object {
        const val MAN = 156
        const val WOMAN = 157
        const val PASSWORD = "secret1"
        /** 1 January 1990, in seconds as the app keeps it. */
        const val BIRTHDAY = 631152000L
    }
}
