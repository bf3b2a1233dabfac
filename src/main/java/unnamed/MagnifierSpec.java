package unnamed;

/**
 * The magnifier settings that PlatformMagnifierFactory.create takes as separate parameters (text default, size,
 * corner radius, elevation, clipping, density, initial zoom), in one; the Android 9 factory reads none of them.
 */
public final class MagnifierSpec {
}
