/*
 * Non-strict ordering test: true when the left label's security class is above or equal to the
 * right's. When the classes coincide and the right label is dependent, the labels' own comparison
 * refines the result.
 */
package snitch.monitor.language.labels;

import snitch.labels.ComparableLabel;
import snitch.labels.DependentLabel;
import snitch.labels.RuntimeLabel;
import snitch.labels.SecurityLattice;
import snitch.monitor.language.Expression;

public class GreaterEqual extends LabelComparisonOperator{

    public GreaterEqual(Expression<RuntimeLabel> n0, Expression<RuntimeLabel> n1) {
        super(n0, n1);
    }

    @Override
    protected boolean latticeComparison(SecurityLattice sl, RuntimeLabel l0, RuntimeLabel l1) {
        Class<? extends RuntimeLabel> sc0 = l0.getSecurityClass();
        Class<? extends RuntimeLabel> sc1 = l1.getSecurityClass();

        // Either check is enough; identical classes are equal but not greater, so they give true.
        return sl.isGreater(sc0, sc1) || sl.isEqual(sc0, sc1);
    }

    @Override
    protected boolean dependentComparison(SecurityLattice sl, RuntimeLabel l0, DependentLabel l1) {
        Class<? extends RuntimeLabel> sc0 = l0.getSecurityClass();
        Class<? extends RuntimeLabel> sc1 = l1.getSecurityClass();
        // A shared class leaves the lattice unable to separate the labels, so compareTo decides:
        // GREATER or EQUAL passes, LOWER or INCOMPARABLE fails.
        if (sl.isEqual(sc0, sc1)) {
            var c = ((DependentLabel) l0).compareTo(l1);
            return c == ComparableLabel.Comparison.GREATER || c == ComparableLabel.Comparison.EQUAL;
        }
        // The classes are known to differ here, so only a strictly greater class qualifies.
        return sl.isGreater(sc0, sc1);
    }
}
