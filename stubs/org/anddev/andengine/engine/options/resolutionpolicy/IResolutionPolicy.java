// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.engine.options.resolutionpolicy;

/** Sizes the GL surface; nothing to size here. */
public interface IResolutionPolicy {
}
