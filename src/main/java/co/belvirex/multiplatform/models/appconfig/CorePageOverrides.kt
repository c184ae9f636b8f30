package co.belvirex.multiplatform.models.appconfig

import co.belvirex.multiplatform.models.pages.PageResponse

/**
 * The pages that replace the app's own home, product, cart, search and account screens.
 */
data class CorePageOverrides(
    val home: PageResponse? = null,
    val pdp: PageResponse? = null,
    val cart: PageResponse? = null,
    val search: PageResponse? = null,
    val account: PageResponse? = null,
)
