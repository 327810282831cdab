/*
 * Nests MatrixParams, a class with no members, which MatrixNode.resolveMode takes and returns.
 */
package app.graphics.render;

public final class MatrixContext {
    public static class MatrixParams {
    }
}
