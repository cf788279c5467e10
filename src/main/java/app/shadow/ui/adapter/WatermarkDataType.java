/*
 * Kinds of watermark entry; an entry's group name is its constant's name.
 */
package app.shadow.ui.adapter;

public enum WatermarkDataType {
   CUSTOM_IMAGE,
   OFFICIAL,
   NAME,
   SOCIAL
}
