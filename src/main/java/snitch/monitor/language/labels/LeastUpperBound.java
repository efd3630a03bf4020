/*
 * Joins two runtime-label expressions. The lattice supplies the least upper bound of their
 * security classes, and the hooks below tell the LabelCombinationOperator base how to seed the
 * combined dependent label.
 */
package snitch.monitor.language.labels;

import snitch.labels.DependentLabel;
import snitch.labels.RuntimeLabel;
import snitch.labels.SecurityLattice;
import snitch.monitor.language.Expression;

public class LeastUpperBound extends LabelCombinationOperator {

    public LeastUpperBound(final Expression<RuntimeLabel> l, final Expression<RuntimeLabel> r) {

        super(l, r);
    }

    /**
     * The class-level join is delegated entirely to the lattice's leastUpperBound for l and r.
     */
    @Override
    protected Class<? extends RuntimeLabel>
    combineSecurityClasses(final SecurityLattice lattice, final Class<? extends RuntimeLabel> l, final Class<? extends RuntimeLabel> r) {

        return lattice.leastUpperBound(l, r);
    }

    /**
     * Seeds the combined label at bottom, the neutral starting value for a join, and returns what
     * initBottom yields.
     */
    @Override
    protected DependentLabel initializeInterLabelCombinedLabel(final DependentLabel combinedLabel) {

        return combinedLabel.initBottom();
    }

    @Override
    protected DependentLabel initializeIntraLabelCombinedLabel(final DependentLabel l, final DependentLabel r, final DependentLabel combinedLabel) {

        // When the dependent order is defined, the larger label is already the join; on EQUAL
        // either one would do and l is returned.
        return switch (l.compareTo(r)) {
            case GREATER, EQUAL -> l;
            case LOWER -> r;
            // no common upper bound among the two, fall back to top
            case INCOMPARABLE -> combinedLabel.initTop();
        };
    }
}
