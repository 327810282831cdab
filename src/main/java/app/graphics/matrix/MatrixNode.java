/*
 * Maps a mode and input parameters to resolved matrix parameters; MODE_DEFAULT is mode 0.
 */
package app.graphics.matrix;

import app.graphics.render.MatrixContext;

public interface MatrixNode {
    int MODE_DEFAULT = 0;

    MatrixContext.MatrixParams resolveMode(int mode, MatrixContext.MatrixParams params);
}
