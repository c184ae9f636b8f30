/*
 * Parcelable list of query key-to-values pairs, where remove returns a new instance without every
 * pair for that key.
 */
package co.belvirex.utilities.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QueryParameters(val params: List<Pair<String, List<String>>>) : Parcelable {

    fun remove(key: String): QueryParameters {
        val params = this.params.filter { it.first != key }
        return QueryParameters(params)
    }
}
