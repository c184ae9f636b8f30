package co.belvirex.datamodel.helpers

object RawIdHelper {
    private const val PRODUCT_ID_PREFIX = "gid://shopify/Product/"

    /**
     * The Shopify product id for the raw id of a product.
     */
    fun toProductId(rawId: String): String = PRODUCT_ID_PREFIX + rawId
}
