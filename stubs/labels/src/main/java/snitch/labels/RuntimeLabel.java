// Stand-in for snitch.labels.RuntimeLabel of the module snitch.labels.dynamic.
package snitch.labels;

/**
 * A security label; its class is its place on the SecurityLattice. Subclasses need a public
 * no-argument constructor, since labels of a combined class are created by reflection.
 */
public abstract class RuntimeLabel {
    public Class<? extends RuntimeLabel> getSecurityClass() {
        return getClass();
    }

    public <R, E> R accept(SecurityLabelVisitor<R, E> v, E extra) {
        return v.visitLabel(this, extra);
    }
}
