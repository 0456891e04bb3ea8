package com.syberix.drug;

import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** The host's app cache dir in shared storage where a device has it (storage/Android/data/package/cache), as libraries expect. */
@Implements(Environment.class)
public class ShadowDeviceEnvironment extends ShadowEnvironment {
    @Implementation
    protected static File[] buildExternalStorageAppCacheDirs(String pkg) {
        File dir = new File(getExternalStorageDirectory(), "Android/data/" + pkg + "/cache");
        dir.mkdirs();
        return new File[]{dir};
    }
}
