package app.config.loader.model;

import app.config9.Option;
import app.ui.data.ScreenNode;

public final class TemplateListItem extends ScreenNode implements Option {

  public static final TemplateListItem INSTANCE = new TemplateListItem();

  private TemplateListItem() {
    super(0);
  }

  /** One template of the template list: its id, name, preview, type and where it is unpacked. */
  public String id = "0";
  public String name;
  public String preview;
  /** 3: not supported here (left out of the list); 4: kept out of the flat list. */
  public int type;
  public boolean downloaded;
  public String localPath;
  /** The template's zip in the editor's config format and its md5, as the list gives them. */
  public String downloadUrl;
  public String md5;

  /** A template as the guide screens see it: a screen node of the template's id. */
  public TemplateListItem(String id, String name, String preview, int type) {
    super(0);
    this.id = id;
    this.name = name;
    this.preview = preview;
    this.type = type;
  }

  public String getId() {
    return id;
  }

  @Override
  public String getTemplateId() {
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
