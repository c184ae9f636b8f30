/*
 * Identity fields handed to a custom block, all nullable.
 */
package co.belvirex.commondomain.pokos.customblock

data class CustomBlockCustomerIdentity(
    val email: String?,
    val firstName: String?,
    val shopifyID: String?,
    val customerAccessToken: String?
)
