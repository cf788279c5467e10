package app.data.content;

public final class DbSchema {
  public static final DbSchema INSTANCE = new DbSchema();

  public final void onPageIdle(int value) {
  }

  public final void onPageSelected(int value) {
  }

  public final void onPageScrollStateChanged(int value) {
  }
}
