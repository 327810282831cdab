/*
 * Presents a TransformSource as a MatrixProvider, forwarding start time, source state and payload
 * application to the wrapped delegate.
 */
package app.graphics.matrix;

import android.graphics.Matrix;

import app.graphics.render.MatrixProvider;
import app.graphics.render.model.MatrixState;
import app.graphics.render.model.TransformSource;
import app.graphics.render.model.event.EventRecord;

public final class MatrixWrapper implements MatrixProvider {
    public final TransformSource delegate;
    
    public MatrixWrapper(TransformSource source) {
        this.delegate = source;
    }
    
    @Override
    public Matrix createMatrix() {
        return new Matrix();
    }
    
    @Override
    public long getStartTime() {
        return delegate.getStartTime();
    }
    
    @Override
    public MatrixState getSource() {
        return delegate.getSource();
    }
    
    @Override
    public void applyParams(EventRecord.Payload payload) {
        delegate.applyParams(payload);
    }
    
    @Override
    public int getMode() {
        return 0;
    }
}
