/*
 * Turns a ktor Url or an Android Uri into QueryParameters of key-to-values pairs; a null Url gives
 * an empty list.
 */
package co.belvirex.utilities.extensions.kotlin.strings

import android.net.Uri
import co.belvirex.utilities.models.QueryParameters
import io.ktor.http.Url

internal fun Url?.toQueryParameters(): QueryParameters {
    return QueryParameters(this?.parameters?.entries()?.map { entry -> entry.key to entry.value }
        ?: emptyList())
}

internal fun Uri.toQueryParameters(): QueryParameters {
    return QueryParameters(queryParameterNames.map { paramKey ->
        val values = arrayListOf<String>()
        // Only the first value for each key is read, and brackets, quotes and spaces are trimmed
        // from its ends, so ["a"] becomes a.
        getQueryParameter(paramKey)?.let { value ->
            values.add(value.trim('[', ']', '"', ' '))
        }
        if (values.isNotEmpty()) {
            paramKey to values
        } else {
            null
        }
    }.filterNotNull())
}
