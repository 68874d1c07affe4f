// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;

/** Keeps its text; nothing is drawn. */
public class ChangeableText extends Entity {
    private String text;

    /**
     * Unlike AndEngine, which sizes its text buffers by maxLength, this stub ignores maxLength and
     * keeps text of any length.
     */
    public ChangeableText(float x, float y, Font font, String text, int maxLength) {
        super(x, y);
        this.text = text;
    }

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }

    /** GL blending; nothing to blend here. */
    public void setBlendFunction(int sourceFactor, int destinationFactor) {
    }
}
