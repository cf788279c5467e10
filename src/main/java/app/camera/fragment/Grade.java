/*
 * Holds one selectable grade: five strings and a gender flag fixed at construction, plus a mutable
 * selected flag. Getters expose the fields, with getType returning value and getName returning
 * title, so each is reachable under two names. equals, hashCode and toString cover only the six
 * constructor fields, so toggling selection never changes a grade's identity.
 */
package app.camera.fragment;

import kotlin.jvm.internal.Intrinsics;

public final class Grade {

   public final String id;

   public final String value;

   public final String title;

   public final String icon;

   public final String desc;

   public final boolean isMale;

   public Grade(String id, String value, String title,
                String icon, String desc, boolean isMale) {
      this.id = id;
      this.value = value;
      this.title = title;
      this.icon = icon;
      this.desc = desc;
      this.isMale = isMale;
   }

   /** Whether the grade list shows this grade as chosen; not part of equality. */
   public boolean selected;

   public final boolean isSelected() {
      return selected;
   }

   public final void setSelected(boolean selected) {
      this.selected = selected;
   }

   /** The grade's step (its value, e.g. "2"), which picks its bundled icon. */
   public final String getType() {
      return value;
   }

   /** The grade's shown name, its title. */
   public final String getName() {
      return title;
   }

   public final String getDesc() {
      return desc;
   }

   public final String getId() {
      return id;
   }

   public final String getValue() {
      return value;
   }

   public final boolean isMale() {
      return isMale;
   }

   public final String getIcon() {
      return icon;
   }

   public final String getTitle() {
      return title;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Grade)) {
         return false;
      } else {
         Grade grade = (Grade)other;
         if (!Intrinsics.areEqual(this.id, grade.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.value, grade.value)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, grade.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.icon, grade.icon)) {
            return false;
         } else if (!Intrinsics.areEqual(this.desc, grade.desc)) {
            return false;
         } else {
            return this.isMale == grade.isMale;
         }
      }
   }

   @Override
   public int hashCode() {
      // The flag enters the hash as 1 for true and 0 for false.
      int maleHash = this.isMale ? 1 : 0;
      // Folds the same six fields that equals compares, multiplying by 31 at each step, so equal
      // grades always hash alike; for example, isMale true adds 1 to the final sum.
      return ((((this.id.hashCode() * 31 + this.value.hashCode()) * 31 + this.title.hashCode()) * 31 + this.icon.hashCode()) * 31 + this.desc.hashCode()) * 31 + maleHash;
   }

   @Override
   public String toString() {
      // The selected flag is left out, as it is in equality.
      return "Grade(id=" + id + ", value=" + value + ", title=" + title + ", icon=" + icon
              + ", desc=" + desc + ", isMale=" + isMale + ")";
   }

}
