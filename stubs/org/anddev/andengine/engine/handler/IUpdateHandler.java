// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.engine.handler;

/**
 * Lacks the reset() that AndEngine's IUpdateHandler also declares.
 */
public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);
}
