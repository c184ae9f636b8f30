/*
 * A search query, Parcelable so that it can ride in an intent extra.
 */
package co.belvirex.commondomain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchInfo(val searchQuery: String? = null) : Parcelable
