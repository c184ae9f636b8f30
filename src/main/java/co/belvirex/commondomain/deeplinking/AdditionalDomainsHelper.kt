package co.belvirex.commondomain.deeplinking

import android.net.Uri
import co.belvirex.commondomain.sealeds.AdditionalDomain

class AdditionalDomainsHelper {

    /**
     * The store page that [url] leads to when its host is the store domain or an additional
     * domain: "/products/{handle}", "/collections/{handle}" or "/collections". Null otherwise.
     */
    fun handleAdditionalDomains(url: String, additionalDomains: List<String>, storeDomain: String): AdditionalDomain? {
        val uri = Uri.parse(url)
        // The store domain is matched like any additional domain. The host must equal one of them
        // exactly, so a subdomain doesn't match.
        if (uri.host !in additionalDomains + storeDomain) return null

        // Query and fragment aren't path segments, so "/collections/sale?page=2" still reads as
        // Collection("sale").
        val segments = uri.pathSegments
        return when {
            segments.size == 2 && segments[0] == "products" -> AdditionalDomain.Product(segments[1])
            segments.size == 2 && segments[0] == "collections" -> AdditionalDomain.Collection(segments[1])
            segments == listOf("collections") -> AdditionalDomain.Collections
            else -> null
        }
    }
}
