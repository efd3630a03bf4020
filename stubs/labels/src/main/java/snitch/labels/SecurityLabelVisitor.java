// Stand-in for snitch.labels.SecurityLabelVisitor of the module snitch.labels.dynamic.
package snitch.labels;

/**
 * Visits a label by its kind; E is an extra argument handed through, R the result.
 */
public interface SecurityLabelVisitor<R, E> {
    R visitLabel(RuntimeLabel l, E extra);
    R visitDependentLabel(DependentLabel l, E extra);
    R visitArrayLabel(ArrayLabel l, E extra);
    R visitProxyLabel(ProxyLabel l, E extra);
}
