/*
 * Holds an immutable relative line offset, dx and dy, and passes 3 to the PathCommand constructor.
 * Equality, hashing and text form are based on these two values.
 */
package unnamed;

public final class RelativeLineTo extends PathCommand {
    public final float dx;
    public final float dy;

    public RelativeLineTo(float dx, float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof RelativeLineTo))
            return false;
        RelativeLineTo relativeLineTo = (RelativeLineTo) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(this.dx, relativeLineTo.dx) == 0
                && Float.compare(this.dy, relativeLineTo.dy) == 0;
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(this.dx) * 31)
                + Float.hashCode(this.dy);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RelativeLineTo(dx=");
        sb.append(this.dx);
        sb.append(", dy=");
        sb.append(this.dy);
        sb.append(')');
        return sb.toString();
    }
}
