/*
 * Holds display and pricing strings for a product entry and writes them to a Parcel by hand.
 * writeToParcel and GoodsExtraCreator.createFromParcel must handle the thirteen fields in the same
 * order, because Parcel strings carry no names.
 */
package com.filter.camera.lite.utils

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GoodsExtra(
    val position: String, val tag: String?, val bottom: String?, val unitPrice: String?, val newUnitPrice: String?, val underLine: String?,
    val leftPrice: String?, val rightPrice: String?, val unitSuffix: String?, val isHidden: String?, val payMode: String?,
    val bindGoodsId: String?, val everyPrice: String?
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when it rebuilds the
         * object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsExtra> = GoodsExtraCreator()
    }

    override fun describeContents(): Int {
        // Zero, because no file descriptors are written.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(position)
        dest.writeString(tag)
        dest.writeString(bottom)
        dest.writeString(unitPrice)
        dest.writeString(newUnitPrice)
        dest.writeString(underLine)
        dest.writeString(leftPrice)
        dest.writeString(rightPrice)
        dest.writeString(unitSuffix)
        dest.writeString(isHidden)
        dest.writeString(payMode)
        dest.writeString(bindGoodsId)
        dest.writeString(everyPrice)
    }
}

private class GoodsExtraCreator : Parcelable.Creator<GoodsExtra> {
    override fun createFromParcel(source: Parcel): GoodsExtra {
        return GoodsExtra(
            source.readString()!!, source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(),
            source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString()
        )
    }

    override fun newArray(size: Int): Array<GoodsExtra?> {
        return arrayOfNulls(size)
    }
}
