package app.cache.sparse.map.ids.remap;

import app.cache.sparse.ids.map.IntFlagSet;
import app.cache.sparse.ids.map.IntSparseMap;

// Each lookup returns the value stored for an id, -1 if the id was released, or the id itself otherwise.
public class IdRemapTable extends IdRemapper {

	public final IntSparseMap map1 = new IntSparseMap();

	public final IntSparseMap map2 = new IntSparseMap();

	public final IntSparseMap map3 = new IntSparseMap();

	public final IntSparseMap map4 = new IntSparseMap();

	public final IntSparseMap map5 = new IntSparseMap();

	public final IntSparseMap map6 = new IntSparseMap();

	public final IntSparseMap map7 = new IntSparseMap();

	public final IntSparseMap map8 = new IntSparseMap();

	public final IntSparseMap map9 = new IntSparseMap();

	public final IntSparseMap map10 = new IntSparseMap();

	public final IntSparseMap map11 = new IntSparseMap();

	public final IntSparseMap map12 = new IntSparseMap();

	public final IntSparseMap map13 = new IntSparseMap();

	public final IntSparseMap map14 = new IntSparseMap();

	public final IntFlagSet slot1 = new IntFlagSet();

	public final IntFlagSet slot2 = new IntFlagSet();

	public final IntFlagSet slot3 = new IntFlagSet();

	public final IntFlagSet slot4 = new IntFlagSet();

	public final IntFlagSet slot5 = new IntFlagSet();

	public final IntFlagSet slot6 = new IntFlagSet();

	public final IntFlagSet slot7 = new IntFlagSet();

	public final IntFlagSet slot8 = new IntFlagSet();

	public final IntFlagSet slot9 = new IntFlagSet();

	public final IntFlagSet slot10 = new IntFlagSet();

	public final IntFlagSet slot11 = new IntFlagSet();

	public final IntFlagSet slot12 = new IntFlagSet();

	public final IntFlagSet slot13 = new IntFlagSet();

	public final IntFlagSet slot14 = new IntFlagSet();

	/**
	 * Each releaseSlotN only touches slotN. Any value stored in mapN for the same id stays in
	 * place and keeps being returned by lookupMapN.
	 */
	public void releaseSlot13(int number) {
		// Negative ids are skipped so slot13 only ever holds ids of zero or more. Lookups return
		// negative ids unchanged before checking the flag set.
		if (number < 0) {
			return;
		}
		slot13.delete(number, true);
	}

	@Override
	public int lookupMap6(int number) {
		// The stored value is checked first, so an id that has both a stored value and a release
		// flag returns the stored value. Releasing an id never hides a value already stored for
		// it.
		int index = map6.indexOfKey(number);
		if (index >= 0) {
			return map6.valueAt(index);
		}
		// Negative ids are never treated as released. The release methods ignore them, so they
		// always pass through unchanged unless map6 holds a value for them.
		if (number < 0 || !slot6.contains(number)) {
			return number;
		}
		// A stored value of -1 looks the same to the caller as a released id.
		return -1;
	}

	@Override
	public int lookupMap8(int number) {
		// For example, with map8 empty and no release: lookupMap8(7) returns 7. After
		// releaseSlot8(7) it returns -1. After releaseSlot8(-2), lookupMap8(-2) still returns -2.
		int index = map8.indexOfKey(number);
		if (index >= 0) {
			return map8.valueAt(index);
		}
		if (number < 0 || !slot8.contains(number)) {
			return number;
		}
		return -1;
	}

	/**
	 * A later store for the same id in map5 replaces the earlier value, as put does.
	 */
	public void storeMap5(int number, int value) {
		map5.put(number, value);
	}

	public void releaseSlot10(int number) {
		if (number < 0) {
			return;
		}
		slot10.delete(number, true);
	}

	/**
	 * This does not clear slot6, yet the new value still wins in lookupMap6. For example, after
	 * releaseSlot6(5) and then storeMap6(5, 9), lookupMap6(5) returns 9.
	 */
	public void storeMap6(int number, int value) {
		map6.put(number, value);
	}

	public void releaseSlot7(int number) {
		if (number < 0) {
			return;
		}
		slot7.delete(number, true);
	}

	public void releaseSlot1(int number) {
		if (number < 0) {
			return;
		}
		slot1.delete(number, true);
	}

	@Override
	public int lookupMap10(int number) {
		int index = map10.indexOfKey(number);
		if (index >= 0) {
			return map10.valueAt(index);
		}
		if (number < 0 || !slot10.contains(number)) {
			return number;
		}
		return -1;
	}

	public void storeMap9(int number, int value) {
		map9.put(number, value);
	}

	@Override
	public int lookupMap2(int number) {
		int index = map2.indexOfKey(number);
		if (index >= 0) {
			return map2.valueAt(index);
		}
		if (number < 0 || !slot2.contains(number)) {
			return number;
		}
		return -1;
	}

	public void storeMap12(int number, int value) {
		map12.put(number, value);
	}

	public void storeMap8(int number, int value) {
		map8.put(number, value);
	}

	public void releaseSlot12(int number) {
		if (number < 0) {
			return;
		}
		slot12.delete(number, true);
	}

	public void releaseSlot9(int number) {
		if (number < 0) {
			return;
		}
		slot9.delete(number, true);
	}

	public void storeMap2(int number, int value) {
		map2.put(number, value);
	}

	public void releaseSlot11(int number) {
		if (number < 0) {
			return;
		}
		slot11.delete(number, true);
	}

	public void releaseSlot14(int number) {
		if (number < 0) {
			return;
		}
		slot14.delete(number, true);
	}

	@Override
	public int lookupMap12(int number) {
		int index = map12.indexOfKey(number);
		if (index >= 0) {
			return map12.valueAt(index);
		}
		if (number < 0 || !slot12.contains(number)) {
			return number;
		}
		return -1;
	}

	public void storeMap1(int number, int value) {
		map1.put(number, value);
	}

	public void storeMap3(int number, int value) {
		map3.put(number, value);
	}

	public void releaseSlot6(int number) {
		if (number < 0) {
			return;
		}
		slot6.delete(number, true);
	}

	public void releaseSlot8(int number) {
		if (number < 0) {
			return;
		}
		slot8.delete(number, true);
	}

	public void releaseSlot2(int number) {
		if (number < 0) {
			return;
		}
		slot2.delete(number, true);
	}

	public void storeMap7(int number, int value) {
		map7.put(number, value);
	}

	public void releaseSlot5(int number) {
		if (number < 0) {
			return;
		}
		slot5.delete(number, true);
	}

	public void storeMap11(int number, int value) {
		map11.put(number, value);
	}

	@Override
	public int lookupMap11(int number) {
		int index = map11.indexOfKey(number);
		if (index >= 0) {
			return map11.valueAt(index);
		}
		if (number < 0 || !slot11.contains(number)) {
			return number;
		}
		return -1;
	}

	@Override
	public int lookupMap5(int number) {
		int index = map5.indexOfKey(number);
		if (index >= 0) {
			return map5.valueAt(index);
		}
		if (number < 0 || !slot5.contains(number)) {
			return number;
		}
		return -1;
	}

	@Override
	public int lookupMap9(int number) {
		int index = map9.indexOfKey(number);
		if (index >= 0) {
			return map9.valueAt(index);
		}
		if (number < 0 || !slot9.contains(number)) {
			return number;
		}
		return -1;
	}

	@Override
	public int lookupMap1(int number) {
		int index = map1.indexOfKey(number);
		if (index >= 0) {
			return map1.valueAt(index);
		}
		if (number < 0 || !slot1.contains(number)) {
			return number;
		}
		return -1;
	}

	public void releaseSlot3(int number) {
		if (number < 0) {
			return;
		}
		slot3.delete(number, true);
	}

	public void storeMap4(int number, int value) {
		map4.put(number, value);
	}

	public void releaseSlot4(int number) {
		if (number < 0) {
			return;
		}
		slot4.delete(number, true);
	}

	public void storeMap10(int number, int value) {
		map10.put(number, value);
	}

	@Override
	public int lookupMap3(int number) {
		int index = map3.indexOfKey(number);
		if (index >= 0) {
			return map3.valueAt(index);
		}
		if (number < 0 || !slot3.contains(number)) {
			return number;
		}
		return -1;
	}

	public void storeMap13(int number, int value) {
		map13.put(number, value);
	}

	public void storeMap14(int number, int value) {
		map14.put(number, value);
	}

	@Override
	public int lookupMap4(int number) {
		int index = map4.indexOfKey(number);
		if (index >= 0) {
			return map4.valueAt(index);
		}
		if (number < 0 || !slot4.contains(number)) {
			return number;
		}
		return -1;
	}

	@Override
	public int lookupMap7(int number) {
		int index = map7.indexOfKey(number);
		if (index >= 0) {
			return map7.valueAt(index);
		}
		if (number < 0 || !slot7.contains(number)) {
			return number;
		}
		return -1;
	}

	@Override
	public int lookupMap14(int number) {
		int index = map14.indexOfKey(number);
		if (index >= 0) {
			return map14.valueAt(index);
		}
		if (number < 0 || !slot14.contains(number)) {
			return number;
		}
		return -1;
	}

	@Override
	public int lookupMap13(int number) {
		int index = map13.indexOfKey(number);
		if (index >= 0) {
			return map13.valueAt(index);
		}
		if (number < 0 || !slot13.contains(number)) {
			return number;
		}
		return -1;
	}

}
