package app.core.main.feature.watermark.list;

public class WatermarkItem {
}
