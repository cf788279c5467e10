/*
 * Describes one purchasable membership item and carries it across Android Parcel boundaries.
 * writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel reads them
 * back in that same order, so any change to one must be mirrored in the other.
 */
package com.filter.camera.lite.utils

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class VipGoods(
    val equityId: String,
    val goodsId: String,
    val goodsName: String,
    val price: String,
    val oriPrice: String,
    val disPrice: String,
    val days: Int,
    val flags: List<String>,
    val images: List<String>,
    val extra: GoodsExtra?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<VipGoods> {
            // The non-null assertions mean a missing string or list in the parcel throws a
            // NullPointerException instead of producing a partial object.
            override fun createFromParcel(src: Parcel): VipGoods{
                return VipGoods(
                    src.readString()!!,
                    src.readString()!!,
                    src.readString()!!,
                    src.readString()!!,
                    src.readString()!!,
                    src.readString()!!,
                    src.readInt(),
                    src.createStringArrayList()!!,
                    src.createStringArrayList()!!,
                    if (src.readInt() == 0) null else GoodsExtra.CREATOR.createFromParcel(src))
            }

            override fun newArray(size: Int): Array<VipGoods?>{
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(equityId)
        dest.writeString(goodsId)
        dest.writeString(goodsName)
        dest.writeString(price)
        dest.writeString(oriPrice)
        dest.writeString(disPrice)
        dest.writeInt(days)
        dest.writeStringList(this.flags)
        dest.writeStringList(images)
        // An int marker precedes the optional extra: 0 means absent, and the reader treats any
        // other value as present before calling GoodsExtra.CREATOR.
        if (extra == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            extra.writeToParcel(dest, flags)
        }
    }
}
