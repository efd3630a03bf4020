/*
 * Strict less-than test between two label expressions. Security classes are compared through the
 * lattice, and labels of the same class are ordered by their own dependent comparison.
 */
package snitch.monitor.language.labels;

import snitch.labels.ComparableLabel;
import snitch.labels.DependentLabel;
import snitch.labels.RuntimeLabel;
import snitch.labels.SecurityLattice;
import snitch.monitor.language.Expression;

public class Lower extends LabelComparisonOperator {

    public Lower(final Expression<RuntimeLabel> n0, final Expression<RuntimeLabel> n1) {

        super(n0, n1);
    }

    @Override
    protected boolean latticeComparison(final SecurityLattice sl, final RuntimeLabel l0, final RuntimeLabel l1) {

        return sl.isLower(l0.getSecurityClass(), l1.getSecurityClass());
    }

    @Override
    protected boolean dependentComparison(final SecurityLattice sl, final RuntimeLabel l0, final DependentLabel l1) {

        // The lattice cannot order two labels of one class, so compareTo decides; only LOWER gives
        // true. The cast requires l0 to be a DependentLabel here.
        if (sl.isEqual(l0.getSecurityClass(), l1.getSecurityClass())) {
            return ((DependentLabel) l0).compareTo(l1) == ComparableLabel.Comparison.LOWER;
        }
        // The classes differ, so the plain lattice check applies.
        return latticeComparison(sl, l0, l1);
    }
}
