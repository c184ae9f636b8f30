package co.belvirex.commondomain.pokos

import co.belvirex.utilities.models.QueryParameters

/**
 * Query parameters handed on with a destination.
 */
data class WebViewQueryParams(val queryParameters: QueryParameters = QueryParameters(emptyList())) {

    /**
     * One value for each key: its first; a key without a value is left out.
     */
    fun asMap(): Map<String, String> = queryParameters.params
        .mapNotNull { (key, values) -> values.firstOrNull()?.let { key to it } }
        .toMap()
}
