/*
 * Lists the message names a custom block posts and ties each to the CustomBlockAction subclass
 * that the message's data is read into; a PostMessage carries one of these as its name.
 */
package co.belvirex.commondomain.customblock

import java.lang.reflect.Type

/**
 * The names of the messages a custom block posts; [dataType] is the action its data is read into.
 */
enum class MessageName(val dataType: Type) {
    AnalyticsTrack(CustomBlockAction.AnalyticsTrack::class.java),
    OpenAuthenticationFlow(CustomBlockAction.OpenAuthenticationFlow::class.java),
    VaultClear(CustomBlockAction.VaultClear::class.java),
    VaultGet(CustomBlockAction.VaultGet::class.java),
    VaultInitialize(CustomBlockAction.VaultInitialize::class.java),
    VaultKeys(CustomBlockAction.VaultKeys::class.java),
    VaultObserve(CustomBlockAction.VaultObserve::class.java),
    VaultRemove(CustomBlockAction.VaultRemove::class.java),
    VaultSet(CustomBlockAction.VaultSet::class.java),
    WishlistCreate(CustomBlockAction.WishlistCreate::class.java),
    WishlistItemAdd(CustomBlockAction.WishlistItemAdd::class.java),
    WishlistItemRemove(CustomBlockAction.WishlistItemRemove::class.java),
    LoginMultipass(CustomBlockAction.LoginMultipass::class.java),
    LoginStorefront(CustomBlockAction.LoginStorefront::class.java),
    Logout(CustomBlockAction.Logout::class.java),
    CustomerIdentity(CustomBlockAction.CustomerIdentity::class.java),
    WishlistsGet(CustomBlockAction.WishlistsGet::class.java);
}
