// Stand-in for snitch.labels.ProxyLabel of the module snitch.labels.dynamic.
package snitch.labels;

/**
 * Stands for another label and has its security class.
 */
public class ProxyLabel extends RuntimeLabel {
    private final RuntimeLabel proxied;

    public ProxyLabel(RuntimeLabel proxied) {
        this.proxied = proxied;
    }

    public RuntimeLabel getProxiedLabel() {
        return proxied;
    }

    @Override
    public Class<? extends RuntimeLabel> getSecurityClass() {
        return proxied.getSecurityClass();
    }

    @Override
    public <R, E> R accept(SecurityLabelVisitor<R, E> v, E extra) {
        return v.visitProxyLabel(this, extra);
    }
}
