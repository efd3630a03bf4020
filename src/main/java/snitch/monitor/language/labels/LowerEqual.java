/*
 * Less-than-or-equal test between two label expressions, built like Lower but accepting equality
 * at both the lattice and dependent level.
 */
package snitch.monitor.language.labels;

import snitch.labels.ComparableLabel;
import snitch.labels.DependentLabel;
import snitch.labels.RuntimeLabel;
import snitch.labels.SecurityLattice;
import snitch.monitor.language.Expression;

public class LowerEqual extends LabelComparisonOperator {

    public LowerEqual(final Expression<RuntimeLabel> n0, final Expression<RuntimeLabel> n1) {

        super(n0, n1);
    }

    @Override
    protected boolean latticeComparison(final SecurityLattice sl, final RuntimeLabel l0, final RuntimeLabel l1) {

        final Class<? extends RuntimeLabel> sc0 = l0.getSecurityClass();
        final Class<? extends RuntimeLabel> sc1 = l1.getSecurityClass();
        // Equal security classes pass here no matter what their dependent parts hold.
        return sl.isLower(sc0, sc1) || sl.isEqual(sc0, sc1);
    }

    @Override
    protected boolean dependentComparison(final SecurityLattice sl, final RuntimeLabel l0, final DependentLabel l1) {

        final Class<? extends RuntimeLabel> sc0 = l0.getSecurityClass();
        final Class<? extends RuntimeLabel> sc1 = l1.getSecurityClass();
        // Within one class, compareTo decides and both LOWER and EQUAL pass; the cast requires l0
        // to be a DependentLabel.
        if (sl.isEqual(sc0, sc1)) {
            final ComparableLabel.Comparison c = ((DependentLabel) l0).compareTo(l1);
            return c == ComparableLabel.Comparison.LOWER || c == ComparableLabel.Comparison.EQUAL;
        }
        // The classes are known to differ, so only strict isLower can hold; latticeComparison
        // would give the same answer because its isEqual branch is already false.
        return sl.isLower(sc0, sc1);
    }
}
