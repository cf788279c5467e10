package app.filter.cache;

import org.jetbrains.annotations.Nullable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;

public class LutFileParser {
    /**
     * Returns null for a null or missing file, or when opening or reading it throws IOException;
     * the stream is closed in every case.
     */
    @Nullable
    public static DownloadTask decodeFile(@Nullable File file) {
        if (file != null && file.exists()) {
            InputStream inputStream = null;

            DownloadTask task;
            try {
                try {
                    inputStream = new FileInputStream(file);
                    task = parseLut(inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                    task = null;
                    return task;
                }

            } finally {

                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            return task;
        } else {
            return null;
        }
    }

    /**
     * Parses a text .cube-style LUT: lines are ignored until one equals "#LUT data points"
     * exactly, after which every line with three space-separated numbers adds an RGB triple. Lines
     * with any other count are skipped. A malformed number throws NumberFormatException out of
     * this method. On IOException the returned task keeps data null.
     */
    @Nullable
    public static DownloadTask parseLut(InputStream inputStream) {
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        DownloadTask task = null;

        try {
            task = new DownloadTask();
            boolean sectionDataBegun = false;
            int i = 0;

            reader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(reader);
            List<Float> list = new LinkedList<>();

            while(true) {
                String line = bufferedReader.readLine();
                if(line == null) {
                    // The LUT_3D_SIZE value parsed into i is overwritten here, so the output
                    // length comes only from the triples read, three bytes per triple.
                    i = list.size();
                    Float[] lutArray = new Float[i];
                    list.toArray(lutArray);
                    task.data = new byte[i];

                    // scale [0,1] values to bytes in [0,255]
                    for(int index = 0; index < i; ++index) {
                        // Values are expected in [0,1]; 1.0 becomes 255, which the byte cast
                        // stores as -1, so readers must treat the bytes as unsigned. 0.5 gives 127
                        // because the conversion truncates.
                        task.data[index] = (byte)((int)(lutArray[index] * (float)255));
                    }
                    break;
                }

                String[] params;
                if(sectionDataBegun) {
                    params = line.split(" ");
                    if(params != null && params.length == 3) {
                        list.add(Float.parseFloat(params[0]));
                        list.add(Float.parseFloat(params[1]));
                        list.add(Float.parseFloat(params[2]));
                    }

                } else {
                    if("#LUT data points".equals(line)) {
                        sectionDataBegun = true;
                    }

                    if(line.startsWith("LUT_3D_SIZE")) {
                        params = line.split(" ");
                        if(params != null && params.length == 2) {
                            i = Integer.parseInt(params[1]);
                        }
                    }
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return task;
    }

    public static class DownloadTask {
        public byte[] data;

        public byte[] getData() {
            return this.data;
        }
    }
}
