/*
 * Compares two evaluated labels by double dispatch: it unwraps the left label first, then the
 * right, and calls the subclass hook with the arguments in left-then-right order. Proxy labels are
 * followed to the label they proxy, and array labels are compared through their container label
 * only, ignoring element labels. The kind of the right label alone picks the hook: a plain label
 * selects latticeComparison, a dependent label selects dependentComparison.
 */
package snitch.monitor.language.labels;

import snitch.labels.ArrayLabel;
import snitch.labels.DependentLabel;
import snitch.labels.ProxyLabel;
import snitch.labels.RuntimeLabel;
import snitch.labels.SecurityLabelVisitor;
import snitch.labels.SecurityLattice;
import snitch.monitor.language.EvaluationEnvironment;
import snitch.monitor.language.Expression;

public abstract class LabelComparisonOperator extends LabelBinaryOperator<Boolean> {
    public LabelComparisonOperator(Expression<RuntimeLabel> l, Expression<RuntimeLabel> r) {
        super(l, r);
    }

    @Override
    public Boolean calc(EvaluationEnvironment e, Expression<RuntimeLabel> l, Expression<RuntimeLabel> r) {

        // Second stage: extra holds the unwrapped left label while this visitor unwraps the right
        // one. Both visitors are built on each call so that they capture e.
        SecurityLabelVisitor<Boolean, RuntimeLabel> oneResolved = new SecurityLabelVisitor<Boolean, RuntimeLabel>() {
            @Override
            public Boolean visitLabel(RuntimeLabel l, RuntimeLabel extra) {
                return latticeComparison(e.getLattice(), extra, l);
            }

            @Override
            public Boolean visitDependentLabel(DependentLabel l, RuntimeLabel extra) {
                return dependentComparison(e.getLattice(), extra, l);
            }

            @Override
            public Boolean visitArrayLabel(ArrayLabel l, RuntimeLabel extra) {
                return l.getContainerLabel().accept(this, extra);
            }

            @Override
            public Boolean visitProxyLabel(ProxyLabel l, RuntimeLabel extra) {
                return l.getProxiedLabel().accept(this, extra);
            }
        };

        // First stage: unwraps left proxies and array labels, down to the container's own label.
        SecurityLabelVisitor<Boolean, RuntimeLabel> noneResolved = new SecurityLabelVisitor<Boolean, RuntimeLabel>() {
            @Override
            public Boolean visitLabel(RuntimeLabel l, RuntimeLabel extra) {
                // The left label is fully unwrapped, so it is passed on as extra while the right
                // label is dispatched.
                return extra.accept(oneResolved, l);
            }

            @Override
            public Boolean visitDependentLabel(DependentLabel l, RuntimeLabel extra) {
                return extra.accept(oneResolved, l);
            }

            @Override
            public Boolean visitArrayLabel(ArrayLabel l, RuntimeLabel extra) {
                return l.getContainerLabel().accept(this, extra);
            }

            @Override
            public Boolean visitProxyLabel(ProxyLabel l, RuntimeLabel extra) {
                return l.getProxiedLabel().accept(this, extra);
            }
        };

        // Both operands are evaluated, the left before the right, because Java evaluates the
        // receiver before the argument.
        return l.eval(e).accept(noneResolved, r.eval(e));
    }

    /**
     * l0 is the unwrapped left label and l1 the unwrapped right one.
     */
    protected abstract boolean latticeComparison(SecurityLattice sl, RuntimeLabel l0, RuntimeLabel l1);
    /**
     * Called only when the right label resolves to a DependentLabel; l0 may be plain or dependent.
     */
    protected abstract boolean dependentComparison(SecurityLattice sl, RuntimeLabel l0, DependentLabel l1);

}
