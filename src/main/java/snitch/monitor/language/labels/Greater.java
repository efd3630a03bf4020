/*
 * Strict ordering test between two labels. The lattice order of the security classes decides,
 * unless the right label is dependent and shares the left label's class; then the labels' own
 * comparison decides.
 */
package snitch.monitor.language.labels;

import snitch.labels.ComparableLabel;
import snitch.labels.DependentLabel;
import snitch.labels.RuntimeLabel;
import snitch.labels.SecurityLattice;
import snitch.monitor.language.Expression;

public class Greater extends LabelComparisonOperator {

    public Greater(Expression<RuntimeLabel> n0, Expression<RuntimeLabel> n1) {
        super(n0, n1);
    }

    @Override
    protected boolean latticeComparison(SecurityLattice sl, RuntimeLabel l0, RuntimeLabel l1) {
        return sl.isGreater(l0.getSecurityClass(), l1.getSecurityClass());
    }

    @Override
    protected boolean dependentComparison(SecurityLattice sl, RuntimeLabel l0, DependentLabel l1) {
        // With a shared class, only GREATER counts, so EQUAL or INCOMPARABLE gives false; with
        // different classes, the lattice's strict order decides.
        if (sl.isEqual(l0.getSecurityClass(), l1.getSecurityClass())) {
            return ((DependentLabel) l0).compareTo(l1) == ComparableLabel.Comparison.GREATER;
        }
        else {
            return latticeComparison(sl, l0, l1);
        }
    }
}
