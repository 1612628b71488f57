package api

import java.io.IOException

/**
 * An answer of the backend whose code is not 200. It is an IOException, so OkHttp hands it back
 * to the caller of the request instead of throwing it on its own thread.
 */
class ApiException(val code: Int, msg: String) : IOException(msg)
