/*
 * A state class with no members, returned by getSource of TransformSource and MatrixProvider.
 */
package app.graphics.render.model;

public class MatrixState {
}
