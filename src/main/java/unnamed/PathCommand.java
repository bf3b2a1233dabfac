/*
 * Serves as the base of relative line commands, and its constructor accepts the defaults mask but
 * stores nothing.
 */
package unnamed;

/**
 * Compose's sealed vector PathNode, which Java cannot extend: the base of RelativeLineTo. The
 * argument is the Kotlin defaults mask of PathNode(isCurve = false, isQuad = false); a relative
 * line is neither a curve nor a quad.
 */
public abstract class PathCommand {
    protected PathCommand(int defaultsMask) {
    }
}
