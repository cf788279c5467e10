package app.config.loader.model;

import app.config9.Option;

public final class AppContext2 implements Option {

  public static final AppContext2 INSTANCE = new AppContext2();

  private AppContext2() {}

  /** One template of the template list: its id, name, preview, type and where it is unpacked. */
  public String id = "0";
  public String name;
  public String preview;
  /** 3: not supported here (left out of the list); 4: kept out of the flat list. */
  public int type;
  public boolean downloaded;
  public String localPath;

  public AppContext2(String id, String name, String preview, int type) {
    this.id = id;
    this.name = name;
    this.preview = preview;
    this.type = type;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public int getType() {
    return type;
  }

  public boolean isDownloaded() {
    return downloaded;
  }

  public String getLocalPath() {
    return localPath;
  }

  public void setLocalPath(String localPath) {
    this.localPath = localPath;
  }
}
