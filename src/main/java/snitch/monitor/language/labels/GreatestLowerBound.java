/*
 * Meet of two labels. The inherited calc evaluates both operands and takes the lattice's greatest
 * lower bound of their classes. It then builds a plain label of that class, returns the operand
 * whose class it is, or sets up a new dependent label through one of the two hooks here.
 */
package snitch.monitor.language.labels;

import snitch.labels.DependentLabel;
import snitch.labels.RuntimeLabel;
import snitch.labels.SecurityLattice;
import snitch.monitor.language.Expression;

public class GreatestLowerBound extends LabelCombinationOperator {

    public GreatestLowerBound(Expression<RuntimeLabel> l, Expression<RuntimeLabel> r) {
        super(l, r);
    }

    @Override
    protected Class<? extends RuntimeLabel> combineSecurityClasses(SecurityLattice lattice,
                                                                   Class<? extends RuntimeLabel> l,
                                                                   Class<? extends RuntimeLabel> r) {
        return lattice.greatestLowerBound(l, r);
    }

    @Override
    protected DependentLabel initializeInterLabelCombinedLabel(DependentLabel combinedLabel) {
        // Used when the bound is a dependent class that differs from both operands' classes; the
        // new label starts from initTop.
        return combinedLabel.initTop();
    }

    @Override
    protected DependentLabel initializeIntraLabelCombinedLabel(DependentLabel l, DependentLabel r,
                                                               DependentLabel combinedLabel) {
        // Both operands have the bound's class, so the lower one is kept: r when r is below or
        // equal to l, l when l is lower. Incomparable labels give the new label set to bottom.
        return switch (l.compareTo(r)) {
            case GREATER, EQUAL -> r;
            case LOWER -> l;
            case INCOMPARABLE -> combinedLabel.initBottom();
        };
    }
}
