package com.sydadex.xiashu;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;
import com.sydadex.xiashu.app.App;

/**
 * The host's part, not the app's: the Application that Robolectric creates (robolectric.properties).
 * Fresco's native libraries can't load on the JVM, so SoLoader runs in test mode and Fresco is
 * set up again with Java memory and its native code off.
 */
public class HostApp extends App {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
        Fresco.shutDown();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build());
    }
}
