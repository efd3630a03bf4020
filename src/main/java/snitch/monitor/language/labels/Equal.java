/*
 * Tests two labels for equality. Plain labels match when the lattice treats their security classes
 * as equal; a dependent right label also needs the two labels to compare EQUAL.
 */
package snitch.monitor.language.labels;

import snitch.labels.ComparableLabel;
import snitch.labels.DependentLabel;
import snitch.labels.RuntimeLabel;
import snitch.labels.SecurityLattice;
import snitch.monitor.language.Expression;

public class Equal extends LabelComparisonOperator {

    public Equal(Expression<RuntimeLabel> n0, Expression<RuntimeLabel> n1) {
        super(n0, n1);
    }

    @Override
    protected boolean latticeComparison(SecurityLattice sl, RuntimeLabel l0, RuntimeLabel l1) {
        return sl.isEqual(l0.getSecurityClass(), l1.getSecurityClass());
    }

    @Override
    protected boolean dependentComparison(SecurityLattice sl, RuntimeLabel l0, DependentLabel l1) {
        // Classes that differ return false before any cast. The cast assumes that a left label
        // sharing the class is itself a DependentLabel.
        if (latticeComparison(sl, l0, l1)) {
            return ((DependentLabel) l0).compareTo(l1) == ComparableLabel.Comparison.EQUAL;
        }
        return false;
    }
}
