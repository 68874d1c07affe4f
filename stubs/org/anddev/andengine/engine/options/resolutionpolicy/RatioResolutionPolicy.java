// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
    /** The ratio would only shape the GL viewport, so it is not kept. */
    public RatioResolutionPolicy(float ratio) {
    }
}
