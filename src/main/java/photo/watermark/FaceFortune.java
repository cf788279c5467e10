/*
 * Holds one face fortune reading as eight nullable strings fixed at construction. Each string can
 * be read as a public final field or through its getter. Equality, hashing and the text form all
 * use every field in the same order, so two readings with equal strings behave the same as map
 * keys or set members.
 */
package photo.watermark;

import kotlin.jvm.internal.Intrinsics;

public final class FaceFortune {
    public final String compositeIndex;
    public final String loveIndex;
    public final String workIndex;
    public final String financialIndex;
    public final String healthIndex;
    public final String luckyColor;
    public final String luckyNumber;
    public final String todayOverview;

    /**
     * Takes the values positionally in field order. Nothing is checked, and null is accepted for
     * any field.
     */
    public FaceFortune(String compositeIndex, String loveIndex, String workIndex, String financialIndex, String healthIndex, String luckyColor, String luckyNumber, String todayOverview) {
        this.compositeIndex = compositeIndex;
        this.loveIndex = loveIndex;
        this.workIndex = workIndex;
        this.financialIndex = financialIndex;
        this.healthIndex = healthIndex;
        this.luckyColor = luckyColor;
        this.luckyNumber = luckyNumber;
        this.todayOverview = todayOverview;
    }

    public String getCompositeIndex() {
        return this.compositeIndex;
    }

    public String getLoveIndex() {
        return this.loveIndex;
    }

    public String getWorkIndex() {
        return this.workIndex;
    }

    public String getFinancialIndex() {
        return this.financialIndex;
    }

    public String getHealthIndex() {
        return this.healthIndex;
    }

    public String getLuckyColor() {
        return this.luckyColor;
    }

    public String getLuckyNumber() {
        return this.luckyNumber;
    }

    public String getTodayOverview() {
        return this.todayOverview;
    }

    /**
     * True only when all eight fields are null or of zero length; a single non-empty value, even a
     * space, makes it false.
     */
    public boolean isAllEmpty() {
        return (compositeIndex == null || compositeIndex.length() == 0) &&
                (loveIndex == null || loveIndex.length() == 0) &&
                (workIndex == null || workIndex.length() == 0) &&
                (financialIndex == null || financialIndex.length() == 0) &&
                (healthIndex == null || healthIndex.length() == 0) &&
                (luckyColor == null || luckyColor.length() == 0) &&
                (luckyNumber == null || luckyNumber.length() == 0) &&
                (todayOverview == null || todayOverview.length() == 0)
                ;
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut before the field-by-field comparison.
        if (this == o) {
            return true;
        }
        // instanceof also rejects null here.
        if (!(o instanceof FaceFortune)) {
            return false;
        }
        FaceFortune other = (FaceFortune) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses String.equals, so the
        // comparison is case-sensitive.
        return Intrinsics.areEqual(compositeIndex, other.compositeIndex) &&
                Intrinsics.areEqual(loveIndex, other.loveIndex) &&
                Intrinsics.areEqual(workIndex, other.workIndex) &&
                Intrinsics.areEqual(financialIndex, other.financialIndex) &&
                Intrinsics.areEqual(healthIndex, other.healthIndex) &&
                Intrinsics.areEqual(luckyColor, other.luckyColor) &&
                Intrinsics.areEqual(luckyNumber, other.luckyNumber) &&
                Intrinsics.areEqual(todayOverview, other.todayOverview);
    }

    @Override
    public int hashCode() {
        // Folds the same fields that equals compares, multiplying by 31 and counting null as 0.
        // For example, when only todayOverview is "a", every earlier term is 0 and the result is
        // 97.
        int result = compositeIndex == null ? 0 : compositeIndex.hashCode();
        result = result * 31 + (loveIndex == null ? 0 : loveIndex.hashCode());
        result = result * 31 + (workIndex == null ? 0 : workIndex.hashCode());
        result = result * 31 + (financialIndex == null ? 0 : financialIndex.hashCode());
        result = result * 31 + (healthIndex == null ? 0 : healthIndex.hashCode());
        result = result * 31 + (luckyColor == null ? 0 : luckyColor.hashCode());
        result = result * 31 + (luckyNumber == null ? 0 : luckyNumber.hashCode());
        result = result * 31 + (todayOverview == null ? 0 : todayOverview.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the word null.
        return "FaceFortune(compositeIndex=" + compositeIndex + ", loveIndex=" + loveIndex
                + ", workIndex=" + workIndex + ", financialIndex=" + financialIndex
                + ", healthIndex=" + healthIndex + ", luckyColor=" + luckyColor + ", luckyNumber="
                + luckyNumber + ", todayOverview=" + todayOverview + ")";
    }
}
