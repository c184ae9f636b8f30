/*
 * Presents GiftReggie registries as wishlists. Each registry the service returns for the logged-in
 * user becomes a Wishlist, whose items are built from that registry's products. The store id is
 * read from settings on every access, so each call uses the current integration configuration.
 * Item changes go out as product requests whose third Variant argument is 1 when adding and 0 when
 * removing; the list's products are then fetched again, so the returned Wishlist shows the remote
 * state. Failures are logged and rethrown as WishlistException subtypes.
 */
package co.belvirex.app.utils.dataSources.wishlist

import co.belvirex.app.R
import co.belvirex.app.models.settings.integrations.IntegrationHelper
import co.belvirex.app.models.wishlist.giftreggie.GiftReggieIntegration
import co.belvirex.app.utils.helpers.BuildConfigUtil
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.app.utils.sealeds.exceptions.WishlistException
import co.belvirex.commondomain.interfaces.UserRepositoryInterface
import co.belvirex.commondomain.utils.LogHelper
import co.belvirex.commondomain.utils.LogHelper.TAG
import co.belvirex.datamodel.models.wishlist.WishItem
import co.belvirex.datamodel.models.wishlist.Wishlist
import co.belvirex.multiplatform.models.giftreggie.Manager
import co.belvirex.multiplatform.models.giftreggie.ProductRequest
import co.belvirex.multiplatform.models.giftreggie.ProductResponse
import co.belvirex.multiplatform.models.giftreggie.ProductWithVariantId
import co.belvirex.multiplatform.models.giftreggie.Registry
import co.belvirex.multiplatform.models.giftreggie.Variant
import co.belvirex.multiplatform.services.giftreggie.GiftReggieService
import co.belvirex.utilities.LogHelperInterface
import co.belvirex.utilities.extensions.kotlin.isNotNull
import co.belvirex.utilities.extensions.kotlin.generics.suspendingSafeLet
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Every dependency has a default, so a no-argument construction uses the shared repositories and a
 * service built from the configured mobile base URL.
 */
class GiftReggieDataSource(
    private val logger: LogHelperInterface = LogHelper,
    private val giftReggieService: GiftReggieService = GiftReggieService(BuildConfigUtil().mobileBelvirexUrl),
    private val userRepository: UserRepositoryInterface = UserRepository,
    private val belvirexWishlistDataSource: BelvirexWishlistDataSource = BelvirexWishlistDataSource(),
    private val resourceRepository: ResourceRepositoryInterface = ResourceRepository
) : WishlistDataSourceInterface {

    override val supportsMultiWishlist = false

    override fun isEnabled(): Boolean = Companion.isEnabled()

    companion object {

        // Recomputed from settings on each read: it takes the first GiftReggie integration whose
        // enabled flag is set, or null when there is none.
        private val giftreggieIntegration: GiftReggieIntegration?
            get() = IntegrationHelper.getIntegrationsFromSettings()
                .filterIsInstance<GiftReggieIntegration>()
                .firstOrNull { it.enabled }

        fun isEnabled(): Boolean {
            // The getter above already filters on enabled, so this is true exactly when an enabled
            // GiftReggie integration exists.
            return giftreggieIntegration?.enabled == true
        }

        // With no enabled integration, Kotlin's toString on null yields the text "null" rather
        // than throwing, so this never returns a null reference.
        val storeId: String
            get() = giftreggieIntegration?.storeID.toString()

        val authToken: String
            get() = giftreggieIntegration?.storeAccessToken.toString()

        private const val EMPTY_SPACE_WISHLIST_NAME =
            "Wishlist name cannot be made only out of empty spaces."
        private const val WISHLIST_NAME_MIN_LENGTH =
            "Wishlist name cannot be less than 3 characters."
    }

    /**
     * A logged-out user gets an empty list without any network call. Otherwise this makes one
     * product request per registry, in sequence. Any failure, including one inside
     * getGiftReggieWishlists, surfaces as a FetchWishlistException without the original message.
     */
    override suspend fun fetchAllWishlists(): List<Wishlist> {
        return try {
            if (userRepository.isUserLoggedIn()) {
                // May create a default registry on the server when the user has none, so a first
                // fetch can have a side effect.
                val giftRegistries = getGiftReggieWishlists()
                return storeId.suspendingSafeLet { store ->
                    giftRegistries.map { registry ->
                        val products = giftReggieService.fetchRegistryProducts(
                            store,
                            registry.id.toString()
                        )
                        // Each product becomes WishItem(handle, product id, variant id), with both
                        // ids turned into strings.
                        val wishItems = products.products.map { product ->
                            WishItem(
                                product.handle,
                                product.product_id.toString(),
                                product.variant_id.toString()
                            )
                        }.toImmutableList()
                        Wishlist(wishItems, registry.id.toString(), registry.name)
                    }
                }.orEmpty()

            } else {
                emptyList()
            }
        } catch (e: Exception) {
            logger.logError(TAG, e.message, e)
            throw WishlistException.FetchWishlistException()
        }
    }

    override suspend fun addItemToWishlist(
        productRawId: String,
        productHandle: String,
        productOnlineStoreUrl: String,
        variantRawId: String,
        wishlist: Wishlist?
    ): Wishlist {
        return try {
            // A null wishlist or listId throws inside the try. It is caught below and rethrown as
            // a new AddToWishlistException carrying the same "wishlist is null" message.
            wishlist?.listId?.let {
                // The add must finish before the re-fetch so that the returned items include the
                // new variant.
                setUpItemsToAdd(productRawId, variantRawId, it)
                val items = getItemsForWishlist(it)
                Wishlist(
                    items,
                    listId = wishlist.listId,
                    listName = wishlist.listName,
                )
            } ?: throw WishlistException.AddToWishlistException("wishlist is null")
        } catch (e: Exception) {
            logger.logError(TAG, e.message, e)
            throw WishlistException.AddToWishlistException(e.message)
        }
    }

    override suspend fun removeVariantsFromWishlist(
        productRawId: String,
        productOnlineStoreUrl: String,
        variantsRawIds: List<String>,
        wishlist: Wishlist?
    ): Wishlist {
        return try {
            // Each variant id becomes its own removal request, sent one after another, and the
            // list is read again only after all of them.
            wishlist?.listId?.let {
                setUpItemsToDelete(productRawId, variantsRawIds, it)
                val items = getItemsForWishlist(it)
                Wishlist(items, wishlist.listId, wishlist.listName)
            } ?: throw WishlistException.RemoveFromWishlistException("wishlist is null")
        } catch (e: Exception) {
            logger.logError(TAG, e.message, e)
            throw WishlistException.RemoveFromWishlistException(e.message)
        }
    }

    override suspend fun updateVariantInWishlist(
        productRawId: String,
        productHandle: String,
        productOnlineStoreUrl: String,
        newVariantId: String,
        oldVariantId: String,
        wishlist: Wishlist?
    ): Wishlist {
        return try {
            wishlist?.listId?.let {
                // Adding comes before removing. If the add succeeds and a removal then fails, the
                // new variant stays in the registry and the caller gets
                // RemoveFromWishlistException. With equal ids, the second request sends 0 for the
                // same variant right after the first sent 1.
                setUpItemsToAdd(productRawId, newVariantId, it)
                setUpItemsToDelete(productRawId, listOf(oldVariantId), it)
                val items = getItemsForWishlist(it)
                Wishlist(items, wishlist.listId, wishlist.listName)
            } ?: throw WishlistException.RemoveFromWishlistException("wishlist is null")
        } catch (e: Exception) {
            logger.logError(TAG, e.message, e)
            throw WishlistException.RemoveFromWishlistException(e.message)
        }
    }

    override suspend fun updateWishlistName(newName: String, wishlist: Wishlist): Wishlist {
        return try {
            // Blank is checked first, so "   " reports the empty-space message rather than the
            // length one. count() includes spaces: "ab" fails, but " ab" (3 characters, not blank)
            // passes.
            if (newName.isBlank()) {
                throw WishlistException.UpdateWishlistNameException(EMPTY_SPACE_WISHLIST_NAME)
            } else if (newName.count() < 3) {
                throw WishlistException.UpdateWishlistNameException(WISHLIST_NAME_MIN_LENGTH)
            }

            // Read-modify-write: the whole registry is fetched, only its name is changed, and it
            // is sent back, so other fields stay as they were fetched. The returned Wishlist keeps
            // the caller's items without re-fetching.
            val registry = giftReggieService.fetchRegistry(storeId, wishlist.listId)
            registry.name = newName
            giftReggieService.updateRegistry(storeId, wishlist.listId, registry)
            Wishlist(wishlist.items, wishlist.listId, newName)
        } catch (e: Exception) {
            logger.logError(TAG, e.message, e)
            throw WishlistException.UpdateWishlistNameException(e.message)
        }
    }

    override suspend fun createNewWishlist(wishlistName: String): Wishlist {
        // Unlike the other operations, these checks sit outside any try, so the
        // CreateWishlistException reaches the caller directly.
        if (wishlistName.isBlank()) {
            throw WishlistException.CreateWishlistException(EMPTY_SPACE_WISHLIST_NAME)
        } else if (wishlistName.count() < 3) {
            throw WishlistException.CreateWishlistException(WISHLIST_NAME_MIN_LENGTH)
        }

        // Missing user data becomes empty strings. An empty userId then fails at toLong in
        // createNewRegistry and comes back as FetchWishlistException.
        val userEmail = userRepository.getUserEmail() ?: ""
        val firstName = userRepository.getUser()?.firstName ?: ""
        val lastName = userRepository.getUser()?.lastName ?: ""
        val userId = userRepository.getUser()?.id ?: ""

        return suspendingSafeLet(userEmail, firstName, lastName, userId) {
                email, name, lastName, id ->
            val registry = createNewRegistry(storeId, email, name, lastName, id, wishlistName)
            // The products are fetched immediately for the new registry. The title comes from
            // registry.name, which createNewRegistry fills with the user's full name; the
            // requested wishlist name is stored in its event field.
            Wishlist(getItemsForWishlist(registry.id.toString()), registry.id.toString(), registry.name)
        }!!


    }

    // A registry is never removed remotely; it is marked as expired and closed instead.
    override suspend fun deleteWishlist(wishlistId: String) {
        try {
            val registry = giftReggieService.fetchRegistry(storeId, wishlistId)
            // The close time is the device's local time in the pattern yyyy-MM-dd'T'HH:mm:ss, with
            // no zone suffix.
            val currentDate = Calendar.getInstance().time
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            val currentDateString = dateFormat.format(currentDate)
            // expired is a string field and gets the literal text "true".
            registry.expired = "true"
            registry.closed = currentDateString
            giftReggieService.updateRegistry(storeId, wishlistId, registry)
        } catch (e: Exception) {
            logger.logError(TAG, e.message, e)
            throw WishlistException.UpdateWishlistNameException(e.message)
        }
    }

    override suspend fun clearWishlists() {
        // Uses getGiftReggieWishlists, so a user with no registries first gets a default one,
        // which is then closed. Remote registries are closed one by one, and if any close throws,
        // the local clear below is skipped.
        getGiftReggieWishlists().forEach {
            deleteWishlist(it.id.toString())
        }
        // The local wishlist source is cleared only after every remote registry has been closed.
        belvirexWishlistDataSource.clearWishlists()
    }

    private suspend fun getGiftReggieWishlists(): List<Registry> {
        // Stays empty unless the block below runs and assigns it.
        var registries = emptyList<Registry>()
        try {
            val customer = userRepository.getUser()
            suspendingSafeLet(
                userRepository.getUserEmail(),
                customer?.firstName,
                customer?.lastName,
                customer?.id
            ) { email, name, lastName, id ->
                registries = giftReggieService.fetchRegistries(storeId, id.toLong())
                // A user without any registry gets a default one
                if (registries.isEmpty()) {
                    // The default registry takes its event name from the wishlist_default_name
                    // string resource.
                    registries = listOf(
                        createNewRegistry(
                            storeId, email, name, lastName, id
                        )
                    )
                }
            }

            return registries
        } catch (e: Exception) {
            logger.logError(TAG, e.localizedMessage, e)
            throw WishlistException.FetchWishlistException()
        }
    }

    /**
     * partnerId is the store id. The name parameter ends up in the registry's event field, not its
     * name, and defaults to the localized default wishlist name.
     */
    private suspend fun createNewRegistry(
        partnerId: String,
        email: String,
        firstName: String,
        lastName: String,
        userId: String,
        name: String = resourceRepository.getString(R.string.wishlist_default_name)
    ): Registry {
        return try {
            val currentDate = Calendar.getInstance().time
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            // client_id is filled with the creation time in the same local pattern used when
            // closing a registry.
            val currentDateString = dateFormat.format(currentDate)

            // With firstName "A" and lastName "B" this gives "A B". When both are empty it is a
            // single space.
            val fullName = "$firstName $lastName"
            val registry = Registry(
                client_id = currentDateString,
                name = fullName,
                expired = "",
                last_name = lastName,
                event = name,
                closed = "",
                first_name = firstName,
                partner_user_id = userId,
                event_date = "",
                event_type = "",
                privacy = "",
                managers = persistentListOf(
                    Manager(
                        email,
                        null,
                        firstName,
                        lastName,
                        userId.toLong()
                    )
                ),
                admin_email = email
            )

            // The registry returned by the service, not the local one, is passed back, so callers
            // get the id the server assigned.
            giftReggieService.createRegistry(partnerId, registry)
        } catch (e: Exception) {
            logger.logError(TAG, e.localizedMessage, e)
            throw WishlistException.FetchWishlistException()
        }
    }

    private suspend fun getItemsForWishlist(wishlistId: String): List<WishItem> {
        return try {
            val products = giftReggieService.fetchRegistryProducts(storeId, wishlistId)
            // Without a response object the wishlist is reported as having no items instead of
            // failing.
            if (!products.isNotNull()) return emptyList()
            products.products.map { product ->
                WishItem(
                    product.handle,
                    product.product_id.toString(),
                    product.variant_id.toString()
                )
            }.toImmutableList()
        } catch (e: Exception) {
            logger.logError(TAG, e.localizedMessage, e)
            throw WishlistException.FetchWishlistException(e.message)
        }
    }

    /**
     * Sends one product with a single variant. Both raw ids must be numeric strings. A
     * NumberFormatException from toLong is not caught here and reaches the calling method's catch.
     */
    private suspend fun setUpItemsToAdd(
        productRawId: String,
        variantRawId: String,
        wishlistId: String
    ): ProductResponse {
        val prodRequest = ProductRequest(
            products = listOf(
                ProductWithVariantId(
                    product_id = productRawId.toLong(),
                    variants = listOf(Variant(variantRawId.toLong(), 0, 1, emptyMap())).toImmutableList()
                )
            ).toImmutableList()
        )

        return giftReggieService.setRegistryProducts(storeId, wishlistId, prodRequest)
    }

    private suspend fun setUpItemsToDelete(
        productRawId: String,
        variantRawIds: List<String>,
        wishlistId: String
    ): List<ProductResponse> {
        // map runs each suspending call in turn, so requests go out in the order of variantRawIds.
        // An empty list sends nothing and returns an empty list.
        return variantRawIds.map {
            ProductRequest(
                products = listOf(
                    ProductWithVariantId(
                        product_id = productRawId.toLong(),
                        variants = listOf(Variant(it.toLong(), 0, 0, emptyMap())).toImmutableList()
                    )
                ).toImmutableList()
            )
        }.map { prodRequest ->
            giftReggieService.setRegistryProducts(storeId, wishlistId, prodRequest)
        }
    }
}
