package app.data.content;

public final class RawResIds {
  public static final int keep = 2131755017;
  public static final int activate_boot_hand_touch;

  static {
    activate_boot_hand_touch = 2131755008;
  }
}
