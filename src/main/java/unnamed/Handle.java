package unnamed;

/** A library internal that could not be identified: only RequestState's field type. */
public interface Handle {
}
