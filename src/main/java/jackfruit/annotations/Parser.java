package jackfruit.annotations;

/**
 * Converts between a value of type T and its string form.
 *
 * <p><b>toString:</b> serializes a value into a string.
 *
 * <p><b>fromString:</b> creates a value from a string.
 *
 * @see ParserClass
 */
public interface Parser<T>
{
    /**
     * Creates an object of type T from a String.
     */
    T fromString(String source);

    /**
     * Returns the String representation of an object of type T.
     */
    String toString(T source);
}
