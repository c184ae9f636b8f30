package co.belvirex.app.utils.repositories.checkout

import androidx.lifecycle.LiveData

import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.models.checkout.Discount
import co.belvirex.app.models.checkout.ShippingMethod
import co.belvirex.app.models.checkout.ShippingRate
import co.belvirex.app.models.settings.integrations.orderTracking.estimatedDelivery.EstimatedDelivery
import co.belvirex.app.utils.dataSources.checkout.CheckoutDataSourceInterface
import co.belvirex.app.utils.helpers.RealAndroidUri
import co.belvirex.app.utils.pokos.CreditCard
import co.belvirex.app.utils.pokos.ShippingFieldValidation
import co.belvirex.app.utils.pokos.UserException
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface
import co.belvirex.app.utils.repositories.giftcard.GiftCardRepository
import co.belvirex.app.utils.sealeds.CheckoutLoadingState
import co.belvirex.app.utils.sealeds.exceptions.AsyncException
import co.belvirex.commondomain.commerce.BelvirexAddress
import co.belvirex.commondomain.enums.payment.PaymentType
import co.belvirex.commondomain.utils.SingleLiveEvent
import co.belvirex.utilities.helpers.AndroidUriProvider

import com.shopify.buy3.GraphError

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Holds the state and operations of one checkout for either Shopify or Big Commerce. Which one is
 * used is set by initCheckout, so the other members depend on that call having run first.
 */
interface CheckoutRepositoryInterface {

    /**
     * Read-only use goes through creditCardLiveData; updateCreditCard also pushes the card to the
     * back end.
     */
    var creditCard: CreditCard

    val creditCardLiveData: LiveData<CreditCard>
    /**
     * SingleLiveEvent values are delivered once, so a screen that subscribes late does not get an
     * event that has already fired.
     */
    val currencyChangedLiveEvent: SingleLiveEvent<Unit>
    val checkoutFinishedLiveEvent: SingleLiveEvent<Unit>
    val checkoutCreatedEvent: SingleLiveEvent<Unit>
    /**
     * Null until a checkout has been created or fetched, and again after clear.
     */
    val checkout: Checkout?
    val checkoutNote: String
    val noteUpdated: SingleLiveEvent<Unit>
    val attributesUpdated: SingleLiveEvent<Unit>
    val checkoutWarningMessage: SingleLiveEvent<String>
    val appliedDiscounts: List<Discount>
    val checkoutAttributes: List<Pair<String, String>>
    val giftCardMessageLiveData: LiveData<String>
    val hasDiscountLiveData: LiveData<Boolean>
    val checkoutCompletedLiveEvent: SingleLiveEvent<Checkout>
    val checkoutUpdateErrorLiveEvent: SingleLiveEvent<UserException>
    val checkoutLoadingLiveData: LiveData<CheckoutLoadingState>
    val shippingRatesLiveData: LiveData<List<ShippingRate>>
    val billingAddressLiveData: LiveData<BelvirexAddress?>
    val shippingAddressLiveData: LiveData<BelvirexAddress?>
    val isCheckoutBeingThrottledLiveData: LiveData<Boolean>
    val showSecurePaymentChallengeLiveData: LiveData<String>
    /**
     * Null when no cart-based data source is in use.
     */
    val cartId: String?
    val discountCodesLiveData: LiveData<List<String>>
    val supportsFreeGift : Boolean

    /**
     * We need to know if we're working with Shopify Cart data source
     */
    val isShopifyCartDataSource: Boolean

    /**
     * Replaced by initCheckout based on the cart repository, so callers should not keep a
     * reference across that call.
     */
    var checkoutDataSource: CheckoutDataSourceInterface
    /**
     * Is it a Shopify Checkout API integration?
     */
    val isShopifyCheckoutDataSource: Boolean

    val thanksMessage: String
    val isBillingEqualsShipping: Boolean

    /**
     * Set [checkoutDataSource] based on [cartRepository]
     */
    fun initCheckout(cartRepository: CartRepositoryInterface)

    /**
     * @return `true` if discounts are supported
     */
    fun supportsDiscounts(anyShopifySubscriptionProductsInCart: Boolean): Boolean

    fun supportsGiftCards(anyShopifySubscriptionProductsInCart: Boolean): Boolean

    fun saveLocalCheckout(paymentType: PaymentType)

    suspend fun pollCheckoutForCompletion()

    /**
     * Attempts to log the Login.FirstPurchaseStart complete event, but only if there are no skipped discrepancy statuses in `Checkout`
     */
    fun attemptToLogFirstPurchase(completedCheckout: Checkout)

    /**
     * Fetch the checkout from backend.
     *
     * @param id Checkout ID. When null, it retrieves a Persisted or Temp checkout.
     * @return Checkout
     */
    suspend fun fetchCheckout(id: String?): Checkout?

    /**
     * Fetch the checkout from backend, using Persisted or Temp checkout.
     *
     * @return Checkout
     */
    suspend fun fetchCheckout(): Checkout?

    var totalDiscountCodeDiscount: BigDecimal
    /**
     * Together with totalDiscountCodeDiscount, holds running totals that are kept outside the
     * checkout object.
     */
    var totalGiftCard: BigDecimal

    /**
     * By default the creation runs in a new scope on the main dispatcher, so it is not tied to the
     * caller's lifecycle. cancelCheckoutCreation is the way to stop it.
     */
    suspend fun checkout(checkoutCreateScope: CoroutineScope = CoroutineScope(Job() + Dispatchers.Main)): Checkout?

    /**
     * Sends billing address with provided contact information. Used for purchases with Smart Pixel enabled.
     *
     * For Big Commerce, creates an empty checkout
     */
    suspend fun updateCheckoutForCustomer(address: BelvirexAddress, userToken: String? = null): Checkout?

    /**
     * Allows updating the credit card on the back end
     */
    fun updateCreditCard(card: CreditCard)

    /**
     * This validates input during the checkout flow
     */
    fun validateShippingCountry(countryCode: String): ShippingFieldValidation

    /**
     * Updates checkout note
     *
     * Add/overwrite the checkout note:
     * Shopify - Checkout note
     * Big Commerce - Order note
     *
     * @return The checkout with the updated note field, or null
     */
    suspend fun updateCheckoutNote(note: String): Checkout?

    suspend fun updateCheckoutNoteWithEDD(shippingMethod: ShippingMethod)

    /**
     * Updates checkout attributes
     *
     * Customer notes in Big Commerce
     * Custom attributes in Shopify
     *
     * @return The checkout with the updated attributes list, or null
     */
    suspend fun updateCheckoutAttributes(attributes: List<Pair<String, String>>): Checkout?

    suspend fun updateEmail(email: String):Checkout?

    suspend fun updateBillingAddress(address: BelvirexAddress): Checkout?

    /**
     * Update the checkout with items
     *
     * @param cartItems The new cart items to update the checkout with
     */
    suspend fun updateCheckoutItems(checkout: Checkout, cartItems: List<CartItem>)

    /**
     * Update the checkout if there are differences between local checkout and cart items
     * Can be called freely to keep the checkout in sync with the cart list
     *
     * @param cartItems The new cart items to update the checkout with
     */
    suspend fun updateCheckoutItemsIfNeeded(cartItems: List<CartItem>)

    /**
     * Update the checkout in the background to have the same contents as the passed list of cart items
     */
    fun updateCheckoutItemsInBackground(cartItems: List<CartItem>)

    /**
     * Fetch the shipping rates of the checkout
     *
     * @return List of client shipping rates
     */
    @Throws(AsyncException.FetchFailedException::class)
    suspend fun getEstimatedDeliveryDates(): List<ShippingMethod>

    /**
     * Fetch the estimated delivery date of a shipping method
     *
     * @param shippingRate A shipping rate of the current checkout
     * @return Estimated delivery object with a date range
     */
    @Throws(AsyncException.FetchFailedException::class)
    suspend fun getEstimatedDeliveryForShippingRate(shippingRate: ShippingRate): EstimatedDelivery

    /**
     * Throws UserException when the rate cannot be applied, instead of returning null.
     */
    @Throws(UserException::class)
    suspend fun updateShippingRate(shippingRate: ShippingRate): Checkout?

    // Map a Shipping rate to a Shipping method
    fun mapShippingRateToShippingMethod(shippingRate: ShippingRate, estimatedDelivery: String? = null): ShippingMethod

    /**
     * Adds discount codes to Checkout
     */
    suspend fun applyDiscount(discountCodes: List<String>)

    /**
     * Removes discount codes from Checkout
     */
    @Throws(UserException::class)
    suspend fun removeDiscount(codeToRemove: String)

    /**
     * Applies gift card to Checkout
     *
     * Shopify
     *  - Calls GiftCardsAppliedEvent which adds gift card payments to the checkout and updates the checkout liveData
     */
    @Throws(UserException::class)
    suspend fun applyGiftCard(
        giftCardNumber: String,
        giftCardPin: String? = null,
        giftCardRepository: GiftCardRepository = GiftCardRepository()
    )

    // Complete native checkout
    @Throws(UserException::class, GraphError.Unknown::class)
    suspend fun completeNativeCheckout()

    // Will simply clear all variables in the checkout repository
    fun clear()
    /**
     * Stops checkout creation that is still running, such as one started by checkout.
     */
    fun cancelCheckoutCreation()

    /**
     * Called after the WebView flow finishes, to bring local state up to date.
     */
    suspend fun webCheckoutCompleted()
    /**
     * With WebCheckout, the paymentType can be CreditCard or PayPal.
     * In both cases, the goal is to complete checkout in a WebView.
     *
     * @param paymentType Bottom nav will specify payment type to open checkout URL
     */
    suspend fun completeWebCheckout(paymentType: PaymentType, androidUriProvider: AndroidUriProvider = RealAndroidUri()): String
    /**
     * For orders with nothing to pay, which skip the payment steps.
     */
    suspend fun completeFreeCheckout()
    /**
     * Null when the amount due is not yet known.
     */
    var paymentDue: Double?
    val paymentDueCurrencyLiveData: LiveData<String>
    /**
     * When true, the next incoming checkout update is skipped, so local changes are not
     * overwritten by a stale response.
     */
    var ignoreNextCheckoutUpdate: Boolean
}
