package co.belvirex.utilities.extensions.kotlin.strings

import co.belvirex.utilities.models.QueryParameters
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.encodeURLParameter
import io.ktor.util.StringValues
import io.ktor.util.StringValuesBuilderImpl

// Null value represents this route was not set, leave this empty.
internal fun String?.createRoute(): String {
    return if (this != null) {
        "android-app://androidx.navigation/$this"
    } else {
        ""
    }
}

/**
 * Appends the query params to [this] as already URL-encoded parameters.
 */
fun String.appendParams(queryParams: QueryParameters): Url {
    val urlBuilder = URLBuilder(this)
    val values = StringValuesBuilderImpl(false)
    // Each value is encoded once here, so input must be raw text; already-encoded input would be
    // encoded twice.
    queryParams.params.map { param ->
        param.second.map { values.append(param.first, it.encodeURLParameter()) }
    }

    val builtValues: StringValues = values.build()
    // The encoded values go into encodedParameters so URLBuilder does not encode them again.
    urlBuilder.encodedParameters.appendAll(builtValues)

    return urlBuilder.build()
}

internal fun String.toUrl(): Url? {
    return try {
        // A string that cannot be parsed as a Url yields null instead of an exception.
        Url(this)
    } catch (e: Exception) {
        null
    }
}
