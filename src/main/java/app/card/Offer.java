package app.card;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ads.camera.module.StringDecryptor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Offer {
   public final float price;
   public final float score;
   public final int rank;
   public final int level;
   public final String name;
   public final String startTime;
   public final String endTime;
   public final int type;
   public final String target;
   public final String label;

   public Offer(float price, float score, int rank, int level, String name, String startTime, String endTime, int type, String target, String label) {
      super();
      Intrinsics.checkNotNullParameter(name, StringDecryptor.decode(""));
      Intrinsics.checkNotNullParameter(startTime, StringDecryptor.decode(""));
      Intrinsics.checkNotNullParameter(endTime, StringDecryptor.decode(""));
      Intrinsics.checkNotNullParameter(target, StringDecryptor.decode(""));
      Intrinsics.checkNotNullParameter(label, StringDecryptor.decode(""));
      this.price = price;
      this.score = score;
      this.rank = rank;
      this.level = level;
      this.name = name;
      this.startTime = startTime;
      this.endTime = endTime;
      this.type = type;
      this.target = target;
      this.label = label;
   }

   public final float getPrice() {
      return this.price;
   }

   public final float getScore() {
      return this.score;
   }

   public final int getRank() {
      return this.rank;
   }

   public final int getLevel() {
      return this.level;
   }

   public final String getName() {
      return this.name;
   }

   public final int getType() {
      return this.type;
   }

   public final String getTarget() {
      return this.target;
   }

   public final String getLabel() {
      return this.label;
   }

   // Valid only with a non-zero price, a known type with a matching target,
   // and a current time that lies between the start and end times.
   public final boolean isValid() {
      if ((this.price == 0.0F ? 1 : 0) != 0) {
         return false;
      } else if (this.type != 1 && this.type != 0) {
         return false;
      } else if (this.type == 1 && !StringsKt.contains(this.target, StringDecryptor.decode(""), false)) {
         return false;
      } else if (this.type == 0 && !StringsKt.contains(this.target, StringDecryptor.decode(""), false)) {
         return false;
      } else if (this.name.length() == 0 || !StringsKt.contains(this.name, StringDecryptor.decode(""), false)) {
         return false;
      } else {
         SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecryptor.decode(""), Locale.getDefault());
         long startTime = 0L;

         try {
            Date date = dateFormat.parse(StringsKt.replace(StringsKt.replace(StringsKt.replace(this.startTime, StringDecryptor.decode(""), StringDecryptor.decode(""), false), StringDecryptor.decode(""), StringDecryptor.decode(""), false), " ", " ", false), new ParsePosition(0));
            if (date != null) {
               startTime = date.getTime();
            }
         } catch (Exception e) {
         }

         long endTime = 0L;

         try {
            Date date = dateFormat.parse(StringsKt.replace(StringsKt.replace(StringsKt.replace(this.endTime, StringDecryptor.decode(""), StringDecryptor.decode(""), false), StringDecryptor.decode(""), StringDecryptor.decode(""), false), " ", " ", false), new ParsePosition(0));
            if (date != null) {
               endTime = date.getTime();
            }
         } catch (Exception e) {
         }

         long now = System.currentTimeMillis();
         return startTime + 1L <= now && now < endTime;
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Offer)) {
         return false;
      } else {
         Offer offer = (Offer)other;
         if (!Intrinsics.areEqual(Float.valueOf(this.price), offer.price)) {
            return false;
         } else if (!Intrinsics.areEqual(Float.valueOf(this.score), offer.score)) {
            return false;
         } else if (this.rank != offer.rank) {
            return false;
         } else if (this.level != offer.level) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, offer.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.startTime, offer.startTime)) {
            return false;
         } else if (!Intrinsics.areEqual(this.endTime, offer.endTime)) {
            return false;
         } else if (this.type != offer.type) {
            return false;
         } else if (!Intrinsics.areEqual(this.target, offer.target)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.label, offer.label);
         }
      }
   }

   @Override
   public int hashCode() {
      int result = Float.floatToIntBits(this.price);
      int prime = 31;
      int hash = (result * prime + Float.floatToIntBits(this.score)) * prime + this.rank;
      hash = (hash * prime + this.level) * prime + this.name.hashCode();
      hash = (hash * prime + this.startTime.hashCode()) * prime + this.endTime.hashCode();
      return ((hash * prime + this.type) * prime + this.target.hashCode()) * prime + this.label.hashCode();
   }

   @Override
   public String toString() {
      return StringDecryptor.decode("") + this.price + StringDecryptor.decode("") + this.score + StringDecryptor.decode("") + this.rank + StringDecryptor.decode("") + this.level + StringDecryptor.decode("") + this.name + StringDecryptor.decode("") + this.startTime + StringDecryptor.decode("") + this.endTime + StringDecryptor.decode("") + this.type + StringDecryptor.decode("") + this.target + StringDecryptor.decode("") + this.label + ')';
   }
}
