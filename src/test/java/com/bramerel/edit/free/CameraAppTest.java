package com.bramerel.edit.free;

import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraAppTest {
    @Test
    public void manifestStartsTheApplication() {
        CameraApp app = (CameraApp) RuntimeEnvironment.getApplication();
        assertSame(app, CameraApp.getInstance());
    }
}
