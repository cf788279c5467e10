package app.feed.model2;

import app.context.core.base.data.promotion.PromotionInfo;

import kotlin.jvm.internal.Intrinsics;

public final class FeedBean {
  public int type;
  public Object data;

  public FeedBean(int type, Object data) {
    this.type = type;
    this.data = data;
  }

  public final int getType() {
    return this.type;
  }

  @Override
  public String toString() {
    return "FeedBean(type=" + this.type + ", data=" + this.data + ")";
  }


  /** The feed adapters' names: the item (getData), and the head card's topic. */
  public String topic;

  public final Object getContent() {
    return this.data;
  }

  public final void updateTopic(String topic) {
    this.topic = topic;
  }

  public final Object getData() {
    return this.data;
  }

  /** The item itself; same as getData. */
  public final Object getValue() {
    return this.data;
  }

  /** The item's cover: its data (a local image path for the cover card of app/feed/adapter). */
  public final Object getCover() {
    return this.data;
  }

  /** The item itself, as the camera home's feed page reads it; same as getData. */
  public final Object getItem() {
    return this.data;
  }

  public final void setData(Object data) {
    this.data = data;
  }

  public FeedBean(PromotionInfo info) {
    // promotion entries use feed type 1536
    this(1536, info);
    // The null check runs only after the delegated constructor has already stored info, so a null
    // still reaches the field before the exception is thrown.
    Intrinsics.checkNotNullParameter(info, "promotionInfo");
  }
}
