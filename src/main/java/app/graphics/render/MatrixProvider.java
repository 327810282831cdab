/*
 * Declares TransformSource's three methods again, plus createMatrix for a Matrix and getMode for
 * an int mode.
 */
package app.graphics.render;

import android.graphics.Matrix;

import app.graphics.render.model.MatrixState;
import app.graphics.render.model.event.EventRecord;

public interface MatrixProvider {
    Matrix createMatrix();

    long getStartTime();

    MatrixState getSource();

    void applyParams(EventRecord.Payload payload);

    int getMode();
}
