// Stand-in for snitch.labels.DependentLabel of the module snitch.labels.dynamic.
package snitch.labels;

/**
 * Labels of one security class that differ by a runtime value and order among themselves by
 * compareTo.
 */
public abstract class DependentLabel extends RuntimeLabel implements ComparableLabel<DependentLabel> {
    /**
     * Sets this freshly constructed label to the top of its class and returns it.
     */
    public abstract DependentLabel initTop();

    /**
     * Sets this freshly constructed label to the bottom of its class and returns it.
     */
    public abstract DependentLabel initBottom();

    @Override
    public <R, E> R accept(SecurityLabelVisitor<R, E> v, E extra) {
        return v.visitDependentLabel(this, extra);
    }
}
