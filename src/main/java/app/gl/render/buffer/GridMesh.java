package app.gl.render.buffer;

import app.gl.render.filter.buffer.GLGeometryParameter;
import app.gl.render.filter.buffer.Mesh;
import app.graphics.transform.geometry.Point2;
import app.graphics.transform.geometry.Triangle;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A full-screen grid mesh whose vertices, texture coordinates and triangles come from the
 * companion's createGrid.
 */
public final class GridMesh extends Mesh {

    public static final DownloadTask Companion = new DownloadTask(null);

    public GridMesh(int columnCount, int rowCount) {
        super(DownloadTask.build(Companion, columnCount, rowCount));
    }

    public static final class DownloadTask {
        public DownloadTask() {
        }

        public DownloadTask(DefaultConstructorMarker marker) {
            this();
        }

        public static final GLGeometryParameter build(DownloadTask downloadTask, int columnCount, int rowCount) {
            return downloadTask.createGrid(columnCount, rowCount);
        }

        // Builds a grid of (columnCount + 1) x (rowCount + 1) vertices spanning clip space (-1..1),
        // with texture coordinates running 0..1 and v flipped.
        public final GLGeometryParameter createGrid(int columnCount, int rowCount) {
            // Vertex counts are one more than cell counts, so 2 x 1 cells give 3 x 2 = 6 vertices.
            int columns = columnCount + 1;
            int rows = rowCount + 1;
            int vertexCount = columns * rows;
            Point2[] vertices = new Point2[vertexCount];
            for (int index = 0; index < vertexCount; index++) {
                vertices[index] = new Point2(0.0f, 0.0f);
            }
            Point2[] textureCoordinates = new Point2[vertexCount];
            for (int index = 0; index < vertexCount; index++) {
                textureCoordinates[index] = new Point2(0.0f, 0.0f);
            }
            int lastColumn = columns - 1;
            int lastRow = rows - 1;
            // Two triangles per cell; 2 x 1 cells give 4 triangles. Zero columns or rows give an
            // empty triangle array.
            Triangle[] triangles = new Triangle[(lastColumn * lastRow) * 2];
            int length = triangles.length;
            for (int index = 0; index < length; index++) {
                triangles[index] = new Triangle(0, 0, 0);
            }
            float gridWidth = columns;
            float gridHeight = rows;
            if (rows > 0) {
                int row = 0;
                while (true) {
                    int nextRow = row + 1;
                    if (columns > 0) {
                        int column = 0;
                        while (true) {
                            int nextColumn = column + 1;
                            // Vertices are stored row-major, so index = row * columns + column.
                            int vertex = (row * columns) + column;
                            float y = row;
                            float x = column;
                            // With columnCount 0, maxX is 0 and the division yields non-finite
                            // positions; at least one column and row of cells are needed.
                            float maxX = gridWidth - 1.0f;
                            float maxY = gridHeight - 1.0f;
                            // For 3 columns, x = 0, 1, 2 maps to -1, 0, 1; y is negated so row 0
                            // sits at the top (+1).
                            vertices[vertex] = new Point2(2.0f / maxX * x + -1.0f, 1.0f - 2.0f / maxY * y);
                            // Texture v is flipped so row 0 samples v = 1, matching the top of
                            // clip space.
                            textureCoordinates[vertex] = new Point2(x / maxX, 1.0f - y / maxY);
                            if (nextColumn >= columns) {
                                break;
                            }
                            column = nextColumn;
                        }
                    }
                    if (nextRow >= rows) {
                        break;
                    }
                    row = nextRow;
                }
            }
            // Triangles are built per row of cells; with no cell rows the array stays empty.
            if (lastRow > 0) {
                int row = 0;
                int triangle = 0;
                while (true) {
                    int nextRow = row + 1;
                    if (columns > 0) {
                        int column = 0;
                        while (true) {
                            int nextColumn = column + 1;
                            // Even and odd rows emit the same pair in swapped order; only the
                            // sequence in the array differs.
                            if (row % 2 == 0) {
                                // The first column emits only the upper-left triangle of its cell;
                                // the lower-right half is emitted by the next column as "bottom -
                                // 1".
                                if (column == 0) {
                                    int top = (row * columns) + column;
                                    triangles[triangle] = new Triangle(top, top + 1, (nextRow * columns) + column);
                                } else if (column == lastColumn) {
                                    int bottom = (nextRow * columns) + column;
                                    triangles[triangle] = new Triangle((row * columns) + column, bottom, bottom - 1);
                                } else {
                                    int top = (row * columns) + column;
                                    int bottom = (nextRow * columns) + column;
                                    triangles[triangle] = new Triangle(top, top + 1, bottom);
                                    // Interior columns write two triangles, so the index advances
                                    // once here and again below.
                                    triangle++;
                                    triangles[triangle] = new Triangle(top, bottom, bottom - 1);
                                }
                            } else if (column == 0) {
                                int top = (row * columns) + column;
                                triangles[triangle] = new Triangle(top, top + 1, (nextRow * columns) + column);
                            } else if (column == lastColumn) {
                                int bottom = (nextRow * columns) + column;
                                triangles[triangle] = new Triangle((row * columns) + column, bottom, bottom - 1);
                            } else {
                                int top = (row * columns) + column;
                                int bottom = (nextRow * columns) + column;
                                triangles[triangle] = new Triangle(top, bottom, bottom - 1);
                                triangle++;
                                triangles[triangle] = new Triangle(top, top + 1, bottom);
                            }
                            triangle++;
                            if (nextColumn >= columns) {
                                break;
                            }
                            column = nextColumn;
                        }
                    }
                    // Stops before the last vertex row, since a row of cells needs a row below it.
                    if (nextRow >= lastRow) {
                        break;
                    }
                    row = nextRow;
                }
            }
            return new GLGeometryParameter(vertices, textureCoordinates, triangles);
        }
    }
}
