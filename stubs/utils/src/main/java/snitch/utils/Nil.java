// Stand-in for snitch.utils.Nil of the module snitch.utils.
package snitch.utils;

/**
 * The single "nothing" value, passed where an argument is required but carries no information.
 */
public final class Nil {
    private static final Nil NIL = new Nil();

    private Nil() {
    }

    public static Nil Nil() {
        return NIL;
    }
}
