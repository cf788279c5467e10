package app.cache.sparse.map.ids.remap;

/** Maps ids through fourteen id tables; each lookup answers the id an old id stands at now. */
public abstract class IdRemapper {
    public abstract int lookupMap1(int number);

    public abstract int lookupMap2(int number);

    public abstract int lookupMap3(int number);

    public abstract int lookupMap4(int number);

    public abstract int lookupMap5(int number);

    public abstract int lookupMap6(int number);

    public abstract int lookupMap7(int number);

    public abstract int lookupMap8(int number);

    public abstract int lookupMap9(int number);

    public abstract int lookupMap10(int number);

    public abstract int lookupMap11(int number);

    public abstract int lookupMap12(int number);

    public abstract int lookupMap13(int number);

    public abstract int lookupMap14(int number);
}
