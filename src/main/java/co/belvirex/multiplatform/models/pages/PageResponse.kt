/*
 * An override page: where it leads and which page type it is.
 */
package co.belvirex.multiplatform.models.pages

import co.belvirex.multiplatform.models.appconfig.Destination

data class PageResponse(
    val destination: Destination? = null,
    val pageType: PageDataType? = null,
)
