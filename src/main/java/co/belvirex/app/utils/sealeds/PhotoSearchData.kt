package co.belvirex.app.utils.sealeds

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a photo search searches with.
 */
sealed class PhotoSearchData : Parcelable {
    /**
     * Parcelize writes the Uri into the parcel, so the data can travel in an intent or saved
     * state.
     */
    @Parcelize
    data class Image(val uri: Uri) : PhotoSearchData()
}
