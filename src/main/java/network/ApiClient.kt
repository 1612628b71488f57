/*
 * Builds one OkHttp client and one Retrofit instance for the app's JSON API and hands out service
 * proxies from them. Every request passes through four interceptors in the order they are added.
 * The first adds a JSON baseparam header with the client version, device id and platform, and the
 * second adds common fields and a signature to form bodies. The third logs, and the last reads the
 * response envelope, reports it to analytics and throws ApiException unless the code is 200.
 */
package network

import android.annotation.SuppressLint
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import api.ApiException
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.AnalyticsTracker
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.App
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import json.JsonConfig
import json.ResponseConverterFactory
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.BufferedSource
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import app.ui.common.CryptoUtils
import app.ui.common.PreferenceUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.TreeMap
import java.util.concurrent.TimeUnit

class ApiClient {

    private val retrofit: Retrofit

    private val clientBuilder = OkHttpClient.Builder()

    /**
     * Sets up the analytics SDK on the first request if it is not yet initialised. It then copies
     * the request with the same method and body. header replaces any existing Content-Type, while
     * addHeader appends baseparam as a JSON string.
     */
    @SuppressLint("HardwareIds")
    private var headerInterceptor = Interceptor { chain: Interceptor.Chain ->
        if (!UMConfigure.isInit) {
            UMConfigure.init(App.instance, UMConfigure.DEVICE_TYPE_PHONE, "")
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        }

        val origin = chain.request()
        val params = JSONObject()
        params.put("clientVersion", "1.0.2")
        // ANDROID_ID can come back null, and orEmpty then sends an empty deviceId.
        params.put(
            "deviceId",
            Settings.Secure.getString(App.instance.contentResolver, Settings.Secure.ANDROID_ID)
                .orEmpty()
        )
        params.put("platform", "android")

        val request = origin.newBuilder()
            .header("Content-Type", "application/json")
            .addHeader("baseparam", params.toString())
            .method(origin.method, origin.body)
            .build()
        chain.proceed(request)
    }

    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(App.instance)

    // Adds the common parameters and a signature computed over the sorted, URL-encoded form.
    @Throws(UnsupportedEncodingException::class)
    private fun signForm(source: FormBody): RequestBody {
        // Repeated field names collapse to their last value here, and the appId, time and token
        // entries overwrite any caller field with the same name.
        val nameValues = mutableMapOf<String, String>()
        for (i in 0 until source.size) {
            nameValues[source.name(i)] = source.value(i)
        }
        nameValues["appId"] = "app1"

        // Whole seconds since the epoch, e.g. 1700000000123 ms becomes 1700000000.
        val timeInS = System.currentTimeMillis() / 1000
        nameValues["time"] = timeInS.toString()
        // The token is added only when a stored value exists and is non-empty.
        val token = PreferenceUtils.getString(App.instance, "shared_token")
        if (!TextUtils.isEmpty(token)){
            nameValues["token"] = token!!
        }

        val builder = StringBuilder()
        // TreeMap sorts keys in natural String order, so the signed string does not depend on the
        // order fields were added, e.g. time, appId, name sign as appId=…&name=…&time=….
        val sortMap: Map<String, String> = TreeMap(nameValues)
        val set = sortMap.entries
        for ((key, value) in set) {
            builder.append(URLEncoder.encode(key, "utf-8") + "=" + URLEncoder.encode(value, "utf-8") + "&")
        }
        // Drops the trailing '&'. The map always holds appId and time, so the builder is never
        // empty here.
        builder.delete(builder.length - 1, builder.length)

        val origin: String = builder.toString()
        // The form-encoded string is converted by percentEncode, given a fixed suffix and hashed
        // with CryptoUtils.hash.
        val encodeOrigin: String = percentEncode(origin) + "SIGN_SECRET_PLACEHOLDER"
        val sum = CryptoUtils.hash(encodeOrigin)

        // The rebuilt body carries the same sorted raw values, which FormBody encodes itself, with
        // sign added as the last field.
        val formBuilder = FormBody.Builder()
        for ((key, value) in set) {
            formBuilder.add(key, value)
        }
        formBuilder.add("sign", sum)

        return formBuilder.build()
    }

    /**
     * Only form bodies are signed, and a signed body is always sent as POST whatever the original
     * method was. Other bodies and requests without a body pass through unchanged.
     */
    private var signingInterceptor = Interceptor { chain: Interceptor.Chain ->
        var request = chain.request()
        if (request.body is FormBody) {
            val body = signForm(request.body as FormBody)
            request = request.newBuilder()
                .post(body)
                .build()
        }
        chain.proceed(request)
    }

    // Checks the result code of the API response and reports it to analytics.
    private var responseInterceptor = Interceptor { chain: Interceptor.Chain ->
        val logger = HttpLoggingInterceptor.Logger.DEFAULT
        val response = chain.proceed(chain.request())
        val responseBody: ResponseBody = response.body!!

        val source: BufferedSource = responseBody.source()
        // Buffers the whole body and reads a clone of the buffer, so the original body stays
        // unread for Retrofit's converter when the response is returned.
        source.request(Long.MAX_VALUE)
        val clonedBody = source.buffer.clone()
        val json: String = clonedBody.use { it.readUtf8() }

        val url = try {
            // Turns the path into an analytics event name, e.g. /socialCom/api.php/user/login
            // becomes user_login.
            chain.request().url.encodedPath.replace("/socialCom/api.php/", "").replace("/", "_")
        } catch (e : Exception) {
            "unknow"
        }
        val jsonObject: JSONObject
        // A body that is not a JSON object is logged and reported with code -1, and then
        // ApiException is thrown.
        try {
            jsonObject = JSONObject(json)
        } catch (e: JSONException) {
            logger.log(json)
            Log.e("http", "errorCode = -1")
            analytics.logEvent(url, Bundle().apply {
                putString("error_code", "-1")
                putString("error_msg", e.message)
            })
            AnalyticsTracker.logApiError(App.instance, url, e.message.toString())
            throw ApiException(-1, e.message.toString())
        }
        // A missing or non-numeric code defaults to -1 and so falls into the error branch.
        val code = jsonObject.optInt("code", -1)
        val msg: String = jsonObject.optString("msg")
        if (code == 200) {
            analytics.logEvent(url, Bundle().apply {
                putString("error_code", "200")
                putString("error_msg", msg)
            })
            AnalyticsTracker.logApiError(App.instance, url, "${response.code} ${response.message}")

            // Only code 200 lets the response through to the caller.
            response
        } else {
            AnalyticsTracker.logApiError(App.instance, url, msg)
            logger.log(json)
            Log.e("http", "errorCode = $code, errorMsg = $msg")
            analytics.logEvent(url, Bundle().apply {
                putString("error_code", code.toString())
                putString("error_msg", msg)
            })
            // Any other code becomes an ApiException carrying the server's code and msg.
            throw ApiException(code, msg)
        }
    }

    /**
     * Application interceptors run in the order they are added. The header and signing steps
     * change the request before logging sees it, and the response check sits closest to the
     * network, so its exception travels back out through the others.
     */
    init {
        clientBuilder.addInterceptor(headerInterceptor)
        clientBuilder.addInterceptor(signingInterceptor)
        clientBuilder.addInterceptor(createLoggingInterceptor())
        clientBuilder.addInterceptor(responseInterceptor)
        clientBuilder.connectTimeout(30, TimeUnit.SECONDS)
        clientBuilder.readTimeout(30, TimeUnit.SECONDS)
        val client = clientBuilder.build()

        // The api.base.url system property overrides the default base URL, and Retrofit needs the
        // value to end with '/' so relative service paths resolve.
        retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url") ?: "http://203.0.113.10/socialCom/api.php/")
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(createJsonConverterFactory()))
            .build()
    }

    /**
     * Applied to URLEncoder output, where a space becomes '+', '*' is left as is and '~' is
     * escaped. For example, 'a b*~' encodes to 'a+b*%7E' and ends up as 'a%20b%2A~'. A literal '+'
     * is already %2B, so the first replace only touches spaces.
     */
    private fun percentEncode(source: String): String {
        return source
            .replace("+", "%20")
            .replace("*", "%2A")
            .replace("%7E", "~")
    }

    private fun createLoggingInterceptor(): HttpLoggingInterceptor {

        // Return loggingInterceptor
        return HttpLoggingInterceptor()
    }

    /**
     * Moshi consults factories in the order they are added, so ResponseConverterFactory gets the
     * first chance to supply an adapter, then JsonConfig.FACTORY, then the built-in ones.
     */
    private fun createJsonConverterFactory() : Moshi {
        return Moshi.Builder().add(ResponseConverterFactory()).add(JsonConfig.FACTORY).build()
    }

    /**
     * Every service created here shares the one client, so all of its calls go through the
     * interceptors above.
     */
    fun <S> createService(serviceClass: Class<S>): S {
        return retrofit.create(serviceClass)
    }
}
