// Stand-in for snitch.labels.ArrayLabel of the module snitch.labels.dynamic.
package snitch.labels;

/**
 * The label of an array: the container label (the array reference's), which it compares and
 * combines through, and the label of its elements.
 */
public class ArrayLabel extends ProxyLabel {
    private final RuntimeLabel element;

    public ArrayLabel(RuntimeLabel container, RuntimeLabel element) {
        super(container);
        this.element = element;
    }

    /**
     * A new container label for the elements of {@code from}.
     */
    public ArrayLabel(RuntimeLabel container, ArrayLabel from) {
        this(container, from.getElementLabel());
    }

    public RuntimeLabel getContainerLabel() {
        return getProxiedLabel();
    }

    public RuntimeLabel getElementLabel() {
        return element;
    }

    @Override
    public <R, E> R accept(SecurityLabelVisitor<R, E> v, E extra) {
        return v.visitArrayLabel(this, extra);
    }
}
