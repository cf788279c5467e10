/*
 * Holds an id, a name, an optional list of AppEntry items and two int counters, and moves them
 * between Android components through Parcel. writeToParcel and the nested creator must agree on
 * field order: id, name, a presence flag, then size and each item, then count and total. equals
 * and hashCode use the same five fields, so instances that are equal under one also agree under
 * the other.
 */
package app.config.loader.model.label;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.ads.camera.module.StringDecryptor;
import app.ads.camera.module.data.remote.bean.model.AppEntry;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppContext2 implements Parcelable {

  public long id;
  public String name;
  /**
   * May be null; the parcel code and hashCode both handle a null list explicitly.
   */
  public List<? extends AppEntry> items;
  public int count;
  public int total;

  public AppContext2(long j, String str,
      List<? extends AppEntry> list, int i, int i2) {
    // Rejects a null name up front, which hashCode depends on because it calls name.hashCode()
    // with no null check.
    Intrinsics.checkNotNull(str, StringDecryptor.decode("AgtNMAoOGEAbDAwP"));
    this.id = j;
    this.name = str;
    this.items = list;
    this.count = i;
    this.total = i2;
  }

  public final long getId() {
    return this.id;
  }

  public final int getCount() {
    return this.count;
  }

  public final int getTotal() {
    return this.total;
  }

  public final String getName() {
    return this.name;
  }

  public final List<AppEntry> getItems() {
    return (List<AppEntry>) this.items;
  }

  // Default-arguments constructor: each set bit in i3 replaces that argument with its default.
  public AppContext2(long j, String str, List list, int i, int i2, int i3,
      DefaultConstructorMarker marker) {
    // For example a mask of 3 (bits 1 and 2) yields id 0 and an empty name, while list, count and
    // total pass through unchanged.
    this((i3 & 1) != 0 ? 0 : j, (i3 & 2) != 0
        ? "" : str, list, (i3 & 8) != 0 ? 0 : i, (i3 & 16) != 0 ? 0
        : i2);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AppContext2)) {
      return false;
    }
    AppContext2 appContext2 = (AppContext2) other;
    if (this.id != appContext2.id) {
      return false;
    }
    if (!Intrinsics.areEqual(this.name, appContext2.name)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.items, appContext2.items)) {
      return false;
    }
    if (this.count != appContext2.count) {
      return false;
    }
    return this.total == appContext2.total;
  }

  @Override
  public int hashCode() {
    int defaultHash = Long.hashCode(this.id);
    // Folds the fields with the usual 31 multiplier, and a null item list counts as 0; with an id
    // hash of 5 and a name hash of 2 this step gives 2 + 5*31 = 157.
    int index = this.name.hashCode() + defaultHash * 31;
    int result = index * 31;
    List<? extends AppEntry> appsList = this.items;
    int hashCode = appsList == null ? 0 : appsList.hashCode();
    int result2 = (hashCode + result) * 31;
    return (result2 + this.count) * 31 + this.total;
  }

  @Override
  public String toString() {
    return StringDecryptor.decode("NQ9UJQEAHlwWDBUPXjofGEJaNBkEDVYnFCgOBA==")
        + this.id
        + StringDecryptor.decode("TUpaNBkEDVYnFC8LVDBQ")
        + this.name
        + StringDecryptor.decode("TUpNMAARBlghCBJX")
        + this.items
        + StringDecryptor.decode("TUpQIQgMLFAhOggOTT1Q")
        + this.count
        + StringDecryptor.decode("TUpQIQgMLFAhJQQDXj0ZXA==")
        + this.total
        + ")";
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    Intrinsics.checkNotNull(parcel, StringDecryptor.decode("Dh9N"));
    parcel.writeLong(this.id);
    parcel.writeString(this.name);
    List<? extends AppEntry> list = this.items;
    // The leading int flag lets the reader tell a null list (0) from an empty one (1 followed by
    // size 0).
    if (list == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(list.size());
      // Each entry goes through Java serialization in list order, right after the size that tells
      // the reader how many to expect.
      for (Serializable serializable : list) {
        parcel.writeSerializable(serializable);
      }
    }
    parcel.writeInt(this.count);
    parcel.writeInt(this.total);
  }

  public static final Creator<AppContext2> CREATOR = new AppContext2Creator();

  private static final class AppContext2Creator implements Creator<AppContext2> {

    @Override
    public final AppContext2 createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNull(parcel, StringDecryptor.decode("EQtLNggN"));
      long readLong = parcel.readLong();
      String readString = parcel.readString();
      ArrayList arrayList = null;
      if (parcel.readInt() != 0) {
        int readInt = parcel.readInt();
        arrayList = new ArrayList(readInt);
        // Reads exactly the count written before the items. The two trailing readInt calls run
        // left to right, so count is read before total, matching the write order.
        for (int index = 0; index != readInt; index++) {
          arrayList.add(parcel.readSerializable());
        }
      }
      return new AppContext2(readLong, readString,
          arrayList, parcel.readInt(), parcel.readInt());
    }

    @Override
    public final AppContext2[] newArray(int i) {
      return new AppContext2[i];
    }
  }
}
