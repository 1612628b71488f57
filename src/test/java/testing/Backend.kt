package testing

import app.data.resource.DataRepository
import app.data.resource.Resource
import app.ui.common.CryptoUtils
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserTokenBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.ApiClient
import network.NetworkModule
import server.StubServer
import java.io.File

/**
 * The backend stand-in started in-process on a free port, with the app pointed at it, and members
 * made through the app's own DataRepository. Signing in keeps the session as the app does.
 */
class Backend {
    val server: StubServer = StubServer.start(0)
    init {
        System.setProperty("api.base.url", "http://127.0.0.1:${server.port()}/socialCom/api.php/")
    }
    val repository = DataRepository(NetworkModule(ApiClient()), Dispatchers.IO)
    private val photo by lazy { File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) } }

    fun register(email: String, gender: Int = WOMAN): Int = success(
        repository.register(
            mutableMapOf(-100 to email, -101 to CryptoUtils.MD5(PASSWORD), 16 to email.substringBefore('@'),
                21 to gender, 22 to BIRTHDAY.toString()), photo
        )
    ).toInt()

    fun signIn(email: String): UserTokenBean = success(repository.login(email, CryptoUtils.MD5(PASSWORD)))

    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    fun <T> success(flow: Flow<Resource<T>>): T {
        val result = runBlocking { flow.first() }
        if (result is Resource.Error) throw AssertionError("expected a success", result.throwable)
        return (result as Resource.Success).data
    }

    companion object {
        const val MAN = 156
        const val WOMAN = 157
        const val PASSWORD = "secret1"
        /** 1 January 1990, in seconds as the app keeps it. */
        const val BIRTHDAY = 631152000L
    }
}
