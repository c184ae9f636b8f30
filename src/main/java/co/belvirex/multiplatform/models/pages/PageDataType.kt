/*
 * The page kinds a PageResponse can name in its pageType.
 */
package co.belvirex.multiplatform.models.pages

enum class PageDataType {
    PhoenixPage,
    PhoenixMultiPage
}
