/*
 * Groups goods under one equity and parcels them. The equity id and name are written first, then
 * the goods count, then each VipGoods through its own writeToParcel. createFromParcel reads the
 * count before the items and rebuilds exactly that many.
 */
package com.filter.camera.lite.utils

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class VipGoodsGroup(
    val equityId: String,
    val equityName: String,
    val goods: List<VipGoods>
) : Parcelable{

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<VipGoodsGroup> {
            override fun createFromParcel(src: Parcel): VipGoodsGroup {
                val id = src.readString()!!
                val name = src.readString()!!
                val len = src.readInt()
                // The list is presized to the stored count, and a count of 0 yields an empty list.
                val arr = ArrayList<VipGoods>(len)
                for (i in 0 until len){
                    arr.add(VipGoods.CREATOR.createFromParcel(src))
                }
                return VipGoodsGroup(id, name, arr)
            }

            override fun newArray(size: Int): Array<VipGoodsGroup?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(equityId)
        dest.writeString(equityName)
        dest.writeInt(goods.size)
        val it = goods.iterator()
        // The loop ends once the iterator is exhausted, so an empty list writes only the count.
        do{
            if (!it.hasNext()) break
            it.next().writeToParcel(dest, flags)
        } while (true)
    }

}
