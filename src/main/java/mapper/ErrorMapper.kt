package mapper

import android.content.Context

/** Held by ErrorMappingRepository with the application context. */
class ErrorMapper(val context: Context)
