package com.example.administrator.xzysoftv;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;

/**
 * The host's part of the start on the JVM: Fresco's native loader in test mode, then the app's own
 * start-up, then Fresco again with downloads buffered in Java memory, as the JVM lacks the native
 * memory that Fresco buffers them in by default.
 */
public class TestMainApplication extends MainApplication {

    @Override
    public void onCreate() {
        // Set first, before super.onCreate() can reach SoLoader.
        SoLoader.setInTestMode();
        super.onCreate();
        // Last, so this Java-memory configuration wins over any set during super.onCreate().
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
    }
}
