/*
 * Pixelates part of a Bitmap. apply copies every pixel into an int array and walks the chosen area
 * in square tiles. fillBlockInArea paints each tile with its centre pixel's colour. A new
 * ARGB_4444 bitmap is built from the array, and the input bitmap's pixels are not written.
 * fillBlock is a public variant that clamps only to the bitmap edges and is not used by apply.
 */
package app.image.util;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * 马赛克填充
 */
public class MosaicFilter {
    /**
     * Both loops include end_x and end_y, so a tile spans block_size+1 pixels per side unless
     * clamped: start_x 0 with block_size 4 fills x 0..4. start_x and start_y must lie inside the
     * bitmap, or the array index fails.
     */
    public static void fillBlock(int[] data, int start_x, int start_y, int block_size, int w, int h) {
        int end_x = start_x + block_size;
        int end_y = start_y + block_size;
        int mid_x = start_x + block_size / 2;
        int mid_y = start_y + block_size / 2;

        // 避免越界
        end_x = end_x > w - 1 ? w - 1 : end_x;
        end_y = end_y > h - 1 ? h - 1 : end_y;

        mid_x = mid_x > w - 1 ? w - 1 : mid_x;
        mid_y = mid_y > h - 1 ? h - 1 : mid_y;

        // 取中间点的颜色作为块的颜色值
        int color_value = data[mid_y * w + mid_x];

        // 填充马赛克区域
        for (int i = start_y; i <= end_y; i++) {
            for (int j = start_x; j <= end_x; j++) {
                // Pixels are stored row-major, so (x=j, y=i) sits at j + i*w.
                data[j + i * w] = color_value;
            }
        }
    }

    /**
     * Same fill as fillBlock, but the block's far ends are also clamped to the given area.
     */
    private static void fillBlockInArea(int[] data, int start_x, int start_y, int block_size, int w, int h, Rect area) {
        // Rect right and bottom are exclusive, hence the -1: with area.right 10, start_x 8 and
        // block_size 4, end_x = min(12, 9) = 9.
        int end_x = Math.min(start_x + block_size, Math.min(area.right, w) - 1);
        int end_y = Math.min(start_y + block_size, Math.min(area.bottom, h) - 1);
        // The centre sample is clamped to the clipped tile; in the same case, 8+2=10 becomes 9.
        int color_value = data[Math.min(start_y + block_size / 2, end_y) * w + Math.min(start_x + block_size / 2, end_x)];
        for (int i = start_y; i <= end_y; i++) {
            for (int j = start_x; j <= end_x; j++) {
                data[j + i * w] = color_value;
            }
        }
    }

    /**
     * 对Bitmap做马赛克处理
     *
     * @param data_area 处理的区域范围
     * @param block_size  马赛克块的尺寸
     */
    public static Bitmap apply(Bitmap bitmap, Rect data_area, int block_size) throws OutOfMemoryError {

        // A null, zero-sized or recycled bitmap yields null rather than an exception.
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0 || bitmap.isRecycled()) {
            return null;
        }

        // 最小块为4x4
        if (block_size < 4) block_size = 4;


        if (data_area == null) {
            data_area = new Rect();
        }

        int bWidth = bitmap.getWidth();
        int bHeight = bitmap.getHeight();


        // An empty area means the whole bitmap; the caller's Rect is overwritten here.
        if (data_area.isEmpty()) {
            data_area.set(0, 0, bWidth, bHeight);
        }

        int width = data_area.width();
        int height = data_area.height();

        // 存储像素数据
        int[] data = new int[bWidth * bHeight];

        bitmap.getPixels(data, 0, bWidth, 0, 0, bWidth, bHeight);

        // 计算马赛克的列和行
        int rows = (int) Math.ceil(height / (float) block_size);
        // Rounding up counts a partial last tile: width 10, block 4 gives 3 columns starting at 0,
        // 4 and 8. Because each fill is inclusive, a tile's last column is repainted by the next
        // tile.
        int cols = (int) Math.ceil(width / (float) block_size);

        // 填充每个马赛克块
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // 计算每个块的起始位置
                int start_x = j * block_size + data_area.left;
                int start_y = i * block_size + data_area.top;
                // 越界由fillBlockInArea处理
                fillBlockInArea(data, start_x, start_y, block_size, bWidth, bHeight, data_area);
            }
        }

        // ARGB_4444 keeps 4 bits per channel, so the output has coarser colour than most source
        // formats.
        return Bitmap.createBitmap(data, bWidth, bHeight, Bitmap.Config.ARGB_4444);
    }
}
