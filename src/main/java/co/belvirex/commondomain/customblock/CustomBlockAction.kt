package co.belvirex.commondomain.customblock

/**
 * An action that a custom block asks the app to run, read from the data of a posted message; one
 * kind for each [MessageName].
 */
sealed class CustomBlockAction {
    /** The id of the message that asked for the action, so that a respond script reaches its caller. */
    var messageId: String? = null
    /**
     * Null when the message did not set it. Like messageId, it is set after construction.
     */
    var hapticFeedback: Boolean? = null

    /**
     * Classes rather than objects, so each message gets its own instance with its own messageId
     * and hapticFeedback.
     */
    class AnalyticsTrack : CustomBlockAction()
    class OpenAuthenticationFlow : CustomBlockAction()
    class VaultClear : CustomBlockAction()
    class VaultGet : CustomBlockAction()
    class VaultInitialize : CustomBlockAction()
    class VaultKeys : CustomBlockAction()
    class VaultObserve : CustomBlockAction()
    class VaultRemove : CustomBlockAction()
    class VaultSet : CustomBlockAction()
    class WishlistCreate : CustomBlockAction()
    class WishlistItemAdd : CustomBlockAction()
    class WishlistItemRemove : CustomBlockAction()
    class LoginMultipass : CustomBlockAction()
    class LoginStorefront : CustomBlockAction()
    class Logout : CustomBlockAction()
    class CustomerIdentity : CustomBlockAction()
    class WishlistsGet : CustomBlockAction()
}
