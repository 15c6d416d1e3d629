package formstate;

/**
 * Listener type of the form fields' valueChangeListener property; no field keeps one.
 */
public interface ValueChangeListener {
}
