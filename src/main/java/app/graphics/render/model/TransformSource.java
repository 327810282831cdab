/*
 * Gives a start time and a MatrixState source, and accepts EventRecord payloads.
 */
package app.graphics.render.model;

import app.graphics.render.model.event.EventRecord;

public interface TransformSource {
    long getStartTime();

    MatrixState getSource();

    void applyParams(EventRecord.Payload payload);
}
