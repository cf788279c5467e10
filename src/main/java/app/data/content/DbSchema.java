package app.data.content;

public final class DbSchema {
  public static final DbSchema INSTANCE = new DbSchema();

  public final void onPageIdle(int value) {
  }

  public final void onPageSelected(int value) {
  }

  public final void onPageScrollStateChanged(int value) {
  }

  /** The most rows the content store keeps; set by DiscoveryPageFactory.trim. */
  public int maxSize;

  public final void trim(int maxSize) {
    this.maxSize = maxSize;
  }
}
