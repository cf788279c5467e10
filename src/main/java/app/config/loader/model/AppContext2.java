package app.config.loader.model;

import app.config9.Option;

public final class AppContext2 implements Option {

  public static final AppContext2 INSTANCE = new AppContext2();

  private AppContext2() {}

}
