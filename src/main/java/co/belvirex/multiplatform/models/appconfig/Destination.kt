package co.belvirex.multiplatform.models.appconfig

/**
 * Where a link leads: a web page, or a route inside the app.
 */
data class Destination(
    val type: Type? = null,
    val url: String? = null,
) {
    /**
     * WEB opens the url in the web view; INTERNAL resolves it as a route.
     */
    enum class Type {
        WEB,
        INTERNAL
    }
}
