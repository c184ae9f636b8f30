/*
 * Caches one CustomBlockWebViewItem per block id so a block's web view can be rebound and moved
 * between containers. bind creates an item the first time it sees a block id, reuses it
 * afterwards, and moves that item's web view into the given container. attach and detach pass
 * listeners to an existing item. clear asks every cached item to clear itself but leaves the
 * entries in the map.
 */
package co.belvirex.commonui.helpers

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebView
import co.belvirex.commonui.customviews.CustomBlockWebView
import co.belvirex.commonui.listeners.CustomBlockListeners
import co.belvirex.commonui.listeners.CustomBlockWebViewCacheInterface
import kotlinx.coroutines.flow.StateFlow

class CustomBlockWebViewCache(
    private val storeDomains: Set<String>
) : CustomBlockWebViewCacheInterface {

    /**
     * Keyed by blockId; entries are only ever added, in bind.
     */
    private val customBlockWebViewItems = HashMap<String, CustomBlockWebViewItem>()

    override fun clear() {
        customBlockWebViewItems.values.forEach { it.clear() }
    }

    override fun bind(
        container: ViewGroup,
        blockId: String,
        url: String,
        variables: StateFlow<Map<String, Any?>>,
        listener: CustomBlockListeners?,
        webBridgeReady: Boolean,
        shouldInterceptVerticalScroll: Boolean,
        webBridgeEnabled: Boolean
    ) {
        val context = container.context
        val webView = CustomBlockWebView(context).apply {
            setVerticalWebScroll(shouldInterceptVerticalScroll)
        }

        // Only the first bind for a block id uses url, variables, webBridgeReady, webBridgeEnabled
        // and the newly created web view; later binds reuse the stored item and only hand over the
        // listener.
        val customBlockWebViewItem = customBlockWebViewItems[blockId]
            ?: CustomBlockWebViewItem(
                blockId = blockId,
                url = url,
                variables = variables,
                webView = webView,
                webBridgeReady = webBridgeReady,
                storeDomains = storeDomains,
                listener = listener,
                webBridgeEnabled = webBridgeEnabled,
            ).also {
                customBlockWebViewItems[blockId] = it
            }

        // Removes any WebView child with id 512 from the container before the cached web view is
        // added.
        val oldAlert = container.findViewById<WebView>(512)
        if (oldAlert != null) {
            container.removeView(oldAlert)
        }

        (customBlockWebViewItem.webView.parent as? ViewGroup)?.removeView(customBlockWebViewItem.webView)
        // Adding a view that still has a parent throws, so the web view is detached from its old
        // parent first. Index 0 puts it beneath the container's other children, filling it in both
        // directions.
        container.addView(customBlockWebViewItem.webView, 0, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        customBlockWebViewItem.bind(listener)
    }

    override fun detach(blockId: String, listener: CustomBlockListeners) {
        // Block ids with no cached item are ignored here and in attach.
        customBlockWebViewItems[blockId]?.detach(listener)
    }

    override fun attach(blockId: String, listener: CustomBlockListeners) {
        customBlockWebViewItems[blockId]?.attach(listener)
    }

    companion object {
        const val DEFAULT_MULTIPLIER: Float = 1f
    }
}
