// Stand-in for the tracker library's events, which no registry here serves: the screen sources that
// the navigators hand on to the screens they open, with the values the code names.
package com.belvirex.tracker.events

enum class CartViewSource

enum class CollectionViewSource { webview }

enum class ProductViewSource { webview }

enum class WishlistHomeViewSource { navigation }

enum class WishlistViewSource { navigation }
