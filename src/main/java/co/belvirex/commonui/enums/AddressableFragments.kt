package co.belvirex.commonui.enums

/**
 * Fragments of the feature modules, addressed by class name.
 */
enum class AddressableFragments(val pathToClass: String) {
    /**
     * Renaming a fragment class breaks this only at runtime.
     */
    WEB_BRIDGE_PAGE("co.belvirex.webbridgepages.ui.WebBridgePageFragment"),
    WEB_BRIDGE_MULTI_PAGE("co.belvirex.webbridgepages.ui.WebBridgeMultiPageFragment")
}
