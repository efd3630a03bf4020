// Stand-in for snitch.labels.ComparableLabel of the module snitch.labels.dynamic.
package snitch.labels;

/**
 * A label ordered against others of its kind, partially: two may be incomparable.
 */
public interface ComparableLabel<T> {
    enum Comparison { GREATER, EQUAL, LOWER, INCOMPARABLE }

    Comparison compareTo(T other);
}
