/*
 * Resolves matrix parameters for a node through its own resolveMode, always passing
 * MatrixNode.MODE_DEFAULT and a null second argument.
 */
package app.graphics.matrix;

import app.graphics.render.MatrixContext;

public final class TransformHelper {
    public static MatrixContext.MatrixParams resolve(MatrixNode node, 
                                                      MatrixContext.MatrixParams params) {
        return node.resolveMode(MatrixNode.MODE_DEFAULT, null);
    }
}
