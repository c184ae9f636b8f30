package co.belvirex.commondomain.utils

import android.net.Uri
import co.belvirex.multiplatform.models.appconfig.Destination

class DestinationProcessor(private val destination: Destination) {

    /**
     * The destination's url as a bare route, first path segment first, such as "products?id=1":
     * a web url loses its scheme and host, another scheme only its "scheme://". Null when there
     * is no url, or nothing is left of it.
     */
    fun toRoute(): String? {
        val url = destination.url ?: return null
        val uri = Uri.parse(url)
        val route = when (uri.scheme) {
            // With no scheme, the url is already a route such as "products?id=1".
            null -> url
            "http", "https" -> uri.encodedPath.orEmpty() + (uri.encodedQuery?.let { "?$it" } ?: "")
            else -> url.substringAfter("://")
        }.trimStart('/')
        return route.ifEmpty { null }
    }
}
