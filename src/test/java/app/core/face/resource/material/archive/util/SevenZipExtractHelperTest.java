package app.core.face.resource.material.archive.util;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The folder a face pack is unpacked into is named after the pack without its extension. */
@RunWith(RobolectricTestRunner.class)
public class SevenZipExtractHelperTest {
    @Test
    public void aPackWithoutExtensionKeepsItsName() {
        assertEquals("pack.tar", SevenZipExtractHelper.INSTANCE.getBaseName(new File("/data/faces/pack.tar.7z")));
        assertEquals("pack", SevenZipExtractHelper.INSTANCE.getBaseName(new File("/data/faces/pack")));
    }
}
