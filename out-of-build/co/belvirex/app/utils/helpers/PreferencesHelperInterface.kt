/*
 * Declares the contract for a store of app-wide preferences: the signed-in user and country, cart
 * and checkout state, keys and enable flags for several third-party services, attribution and
 * launch data, and one-time UI flags. Every value is a mutable property, so callers read and
 * assign directly. The only functions are logout() and the two observer calls. Observers receive a
 * nullable String key. Removal needs the same function instance that was registered, so a lambda
 * must be kept in a variable if it is ever to be removed.
 */
package co.belvirex.app.utils.helpers

import co.belvirex.app.analytics.enums.AdTrackingOptIn
import co.belvirex.app.analytics.enums.AppLauncherSourceType
import co.belvirex.app.analytics.models.UTMParams
import co.belvirex.app.models.RecentlyViewedItem
import co.belvirex.app.models.app.StoreLocation
import co.belvirex.app.models.cart.PersistableCartItem
import co.belvirex.app.models.checkout.LocalCheckout
import co.belvirex.commondomain.commerce.BelvirexCountry
import co.belvirex.commondomain.commerce.UserToken
import co.belvirex.datamodel.models.wishlist.Wishlist

/**
 * Defines the contract for reading, writing and observing application-wide preferences.
 */
interface PreferencesHelperInterface {
    /**
     * Nullable types let a missing stored value come back as null, while the Boolean flags and the
     * list-typed properties must always yield a non-null value.
     */
    var userToken: UserToken?
    var belvirexCountry: BelvirexCountry?
    var belvirexWishlist: Wishlist?
    var syncNumber: Int?
    var cartItems: MutableList<PersistableCartItem>
    /**
     * Kept as a list of pairs rather than a map, so the type allows the same attribute key to
     * appear more than once and keeps insertion order.
     */
    var cartCustomAttributes: MutableList<Pair<String, String>>
    /**
     * Held separately from cartItems; nothing in this contract requires the selected item to be
     * one of the entries in cartItems.
     */
    var selectedCartItem: PersistableCartItem?
    var belvirexAuthToken: String?
    var cordialAnonymousId: String?
    var cordialChannelKey: String?
    var cordialAccountKey: String?
    var cordialEventsStreamUrl: String?
    var cordialMessageHubUrl: String?
    var appId: String?
    var brazeApiKey: String?
    var brazeDomain: String?
    var iterableApiKey: String?
    var ometriaApiKey: String?
    var klaviyoApiKey: String?
    var utmParams: UTMParams?
    var registrationToken: String?
    var userEmail: String?
    var iterableEmail: String?
    var hasAutoPresentedContactSharing: Boolean
    /**
     * Dates here and below are plain strings, so any parsing or formatting is left to whoever
     * reads or writes them.
     */
    var flexibleUpdateCancelledDate: String?
    var unclaimedRewardsJsons: Map<String, List<String>>
    var hasSyncedCartInSession: Boolean
    var hasAlreadyOptedInToSMS: Boolean
    var smsOptInCloseDate: String?
    var ctkHash: String?
    var adTrackingOptIn: AdTrackingOptIn?
    var appLauncherSourceType: AppLauncherSourceType?
    var isFirstLaunch: Boolean
    var isBranchEnabled: Boolean
    /**
     * Which of these preferences logout() clears is decided by the implementation, not by this
     * contract.
     */
    fun logout()
    /**
     * Each enable flag is a non-null Boolean, so an implementation must supply a default when
     * nothing has been stored.
     */
    var isCordialEnabled: Boolean
    var isCordialSendPurchaseEventEnabled: Boolean
    var isOmetriaEnabled: Boolean
    var isBrazeEnabled: Boolean
    var isIterableEnabled: Boolean
    var isKlaviyoEnabled: Boolean
    var hasIdentifiedUserToDevice: Boolean
    var hasIterableDeviceToken: Boolean
    /**
     * Null means no decline time has been recorded, and lastPushNotificationsEnabled is likewise
     * tri-state: true, false, or not yet known.
     */
    var lastPushDeclinedMillis: Long?
    var lastPushNotificationsEnabled: Boolean?
    var cartNote: String?
    var localCheckout: LocalCheckout?
    var hasMadeFirstPurchase: Boolean
    var hasSeenInAppReviewDialog: Boolean
    var appliedRewardId: Long?
    var featureFlagUserGroup: String?
    var isDefaultProtectionToggleStateChecked: Boolean

    var brazeCustomExternalId: String?
    var isOptedOutOfThirdPartyTracking: Boolean
    var isLaunchedFromPushNotification: Boolean
    var firstLaunchDate: String?
    var userAccountCreationTime: Long?
    var recentlyViewedItems: MutableList<RecentlyViewedItem>

    /**
     * The user's preferred store location.
     */
    var favoriteStore: StoreLocation?

    /**
     * Registers an observer to be notified of preference changes.
     *
     * @param observer A function invoked with a preference key as a [String].
     */
    fun registerObserver(observer: (String?) -> Unit)

    /**
     * Unregisters a previously registered observer.
     *
     * @param observer The observer function to remove. It should be the same instance
     * that was passed to [registerObserver].
     */
    fun removeObserver(observer: (String?) -> Unit)
}
