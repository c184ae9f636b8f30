/*
 * Checks the String and Uri extensions that build navigation routes and read query parameters into
 * QueryParameters. It also checks removing a key from QueryParameters and its Parcelable round
 * trip.
 */
package co.belvirex.utilities

import android.net.Uri
import android.os.Parcel
import co.belvirex.utilities.extensions.kotlin.strings.appendParams
import co.belvirex.utilities.extensions.kotlin.strings.createRoute
import co.belvirex.utilities.extensions.kotlin.strings.toQueryParameters
import co.belvirex.utilities.extensions.kotlin.strings.toUrl
import co.belvirex.utilities.models.QueryParameters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UrlHelpersTest {

    @Test
    fun buildsARouteWithEncodedParameters() {
        // The route gets the navigation deep-link scheme and host. A space is encoded as %20 and
        // an & as %26, and a key with two values is written once per value.
        val url = "page".createRoute().appendParams(QueryParameters(listOf("q" to listOf("red shoes&co"), "tag" to listOf("a", "b"))))

        assertEquals("android-app://androidx.navigation/page?q=red%20shoes%26co&tag=a&tag=b", url.toString())
        // A null receiver yields an empty string, not a route.
        assertEquals("", null.createRoute())
    }

    @Test
    fun readsQueryParametersFromUrls() {
        val url = "https://shop.example/collections/all?sort=price&tag=a&tag=b".toUrl()

        assertEquals(listOf("sort" to listOf("price"), "tag" to listOf("a", "b")), url.toQueryParameters().params)
        assertEquals(emptyList<Any>(), null.toQueryParameters().params)
        // A port that isn't a number makes the url unparsable, so toUrl gives null.
        assertNull("http://shop.example:port/".toUrl())
    }

    @Test
    fun readsOneTrimmedValueForEachKeyOfAUri() {
        // From a Uri only the first value of each key is kept (tag=a&tag=b gives just a), and
        // brackets and quotes are trimmed: ["7"] gives 7.
        val params = Uri.parse("app://x?ids=[\"7\"]&tag=a&tag=b").toQueryParameters()

        assertEquals(listOf("ids" to listOf("7"), "tag" to listOf("a")), params.params)
    }

    @Test
    fun removesEveryPairOfAKeyAndSurvivesAParcel() {
        val params = QueryParameters(listOf("a" to listOf("1"), "b" to listOf("2"), "a" to listOf("3")))
        // remove drops every pair with the key, both "a" entries here, and keeps the order of the
        // rest.
        assertEquals(listOf("b" to listOf("2")), params.remove("a").params)

        val parcel = Parcel.obtain()
        parcel.writeParcelable(params, 0)
        parcel.setDataPosition(0)
        // The read-back object must equal the one written, so equality goes by its params.
        assertEquals(params, parcel.readParcelable(QueryParameters::class.java.classLoader, QueryParameters::class.java))
        parcel.recycle()
    }
}
