/*
 * Holds one shadow setting: a style type, a size and per-style values (blur angle, centre, radius,
 * angle), read from and written to JSON under short keys. parse, toJson, copy and reset move these
 * style values between instances and JSON, while x and y travel only through copy. equals compares
 * only the fields the current type uses, and notifyChanged lets an editor react to a change.
 */
package app.shadow.model;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 阴影模式
 */
public class ShadowParams {

  public int type = 0; //支持的样式 0 直接关闭
  public int size = 10; //大小



  public int blurAngle;//模糊角度

  public int centerX;//中心 x

  public int centerY;//中心 y



  public int radius;//半径

  public float angle;//角度
  /** The centre in the background picture's pixels, as the shadow edit (app/editor/layers/core/shadow/loader/ShadowEditHelper) sets it. */
  public int x;
  public int y;

  /** Told when the studio editor changes what the shadow is drawn over. */
  public Runnable changeListener;

  public void notifyChanged() {
    if (changeListener != null) {
      changeListener.run();
    }
  }

  /**
   * Missing keys fall back to 0, except size, which takes defaultSize (10); a missing angle comes
   * back from optDouble as NaN.
   */
  public static ShadowParams parse(JSONObject json) {
    if(json == null) return null;
    ShadowParams value = new ShadowParams();
    value.type = json.optInt("type", 0);
    value.size = json.optInt("size", value.defaultSize);
    value.blurAngle = json.optInt("blur_angle");
    value.centerX = json.optInt("c_x");
    value.centerY = json.optInt("c_y");
    value.radius = json.optInt("radius");
    value.angle = (float)json.optDouble("angle");
    return value;
  }

  @Override public boolean equals(Object o) {
    if(this == o) return true;
    // A type-0 setting counts as equal to null, so a shadow that is switched off matches having no
    // shadow at all.
    if(this.type == 0 && o == null) return true;
    if(o == null || ShadowParams.class != o.getClass()) return false;
    ShadowParams that = (ShadowParams)o;
    // Type 2 also compares blurAngle, and types 101 and 102 also compare centre, radius and angle,
    // where Float.compare treats two NaN angles as equal; any other type ignores those fields, so
    // two type-5 settings with different radii still count as equal.
    switch(type){
      case 2:
        return  this.type == that.type &&
            this.size == that.size && this.blurAngle == that.blurAngle;
      case 101:
      case 102:
        return this.size == that.size && this.type == that.type
            && this.centerX == that.centerX && this.centerY == that.centerY
            && this.radius == that.radius  && Float.compare(angle,that.angle) == 0;
      default:
        // 判断类型和大小是否一样
        return this.type == that.type &&
            this.size == that.size;
    }
  }

  @Override public int hashCode() {
    return Objects.hash(size, type, centerX, centerY, radius, angle);
  }

  @Override public String toString() {
    return super.toString();
  }

  public ShadowParams copy(){
    ShadowParams params = new ShadowParams();
    params.size = size;
    params.type = type;
    params.blurAngle =blurAngle;
    params.centerX = centerX;
    params.centerY = centerY;
    params.radius = radius;
    params.angle = angle;
    params.x = x;
    params.y = y;
    return params;
  }

  /**
   * A null target switches the shadow off at the default size but leaves blurAngle, centre, radius
   * and angle as they were; x and y are not touched in either branch.
   */
  public void reset(ShadowParams target){
    if (target == null){
      size= defaultSize;
      type = 0;
    }else {
      size = target.size;
      type = target.type;
      blurAngle = target.blurAngle;
      centerX = target.centerX;
      centerY = target.centerY;
      radius = target.radius;
      angle = target.angle;
    }
  }

  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    // A put that throws is swallowed, so the keys written before it stay in the result; x and y
    // are not written.
    try {
      json.put("type", type);
      json.put("size", size);
      json.put("blur_angle", blurAngle);
      json.put("c_x", centerX);
      json.put("c_y", centerY);
      json.put("radius", radius);
      json.put("angle", angle);
    } catch (JSONException ignored) {
    }
    return json;
  }


  public int defaultSize = 10;
}
