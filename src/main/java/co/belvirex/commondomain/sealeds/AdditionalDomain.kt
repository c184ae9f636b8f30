package co.belvirex.commondomain.sealeds

/**
 * A store page that a link on one of the store's domains leads to.
 */
sealed class AdditionalDomain {
    data class Product(val handle: String) : AdditionalDomain()
    data class Collection(val handle: String) : AdditionalDomain()
    /**
     * Collections carries no handle, so one object serves every such link.
     */
    object Collections : AdditionalDomain()
}
