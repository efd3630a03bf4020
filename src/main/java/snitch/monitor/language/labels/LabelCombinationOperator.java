package snitch.monitor.language.labels;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

import snitch.labels.ArrayLabel;
import snitch.labels.DependentLabel;
import snitch.labels.ProxyLabel;
import snitch.labels.RuntimeLabel;
import snitch.labels.SecurityLabelVisitor;
import snitch.labels.SecurityLattice;
import snitch.monitor.language.EvaluationEnvironment;
import snitch.monitor.language.Expression;
import snitch.utils.Nil;

/**
 * Combines the security classes on the lattice first, then the dependent values when needed; any
 * array wrapper is reattached afterwards.
 */
public abstract class LabelCombinationOperator extends LabelBinaryOperator<RuntimeLabel> {

    public LabelCombinationOperator(Expression<RuntimeLabel> n0, Expression<RuntimeLabel> n1) {
        super(n0, n1);
    }

    /**
     * Finds an ArrayLabel through any number of proxy layers; plain and dependent labels yield
     * null.
     */
    private final SecurityLabelVisitor<ArrayLabel, Nil> arrayLabelExtractor = new SecurityLabelVisitor<>() {
        @Override
        public ArrayLabel visitLabel(RuntimeLabel l, Nil extra) {
            return null;
        }

        @Override
        public ArrayLabel visitDependentLabel(DependentLabel l, Nil extra) {
            return null;
        }

        @Override
        public ArrayLabel visitArrayLabel(ArrayLabel l, Nil extra) {
            return l;
        }

        @Override
        public ArrayLabel visitProxyLabel(ProxyLabel l, Nil extra) {
            return l.getProxiedLabel().accept(this, extra);
        }
    };

    /**
     * Given a class implementing a label, construct a label
     * @param lbl label class of the label to be constructed
     * @return label of the class {@code lbl} with default parameters
     * @param <T> type that reflects information about the label
     */
    protected static <T extends RuntimeLabel> T ConstructLabel(Class<T> lbl) {
        // Needs a public no-argument constructor; any reflective failure is rethrown as an
        // unchecked Error.
        try {
            return lbl.getConstructor().newInstance();
        }
        catch (InstantiationException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new Error(e);
        }
    }

    @Override
    protected RuntimeLabel calc(EvaluationEnvironment e, Expression<RuntimeLabel> lExp, Expression<RuntimeLabel> rExp) {
        RuntimeLabel lLabel = lExp.eval(e);
        RuntimeLabel rLabel = rExp.eval(e);
        // The array check runs on the original operands, not on the combined result.
        return wrapIfAnyIsArrayLabel(lLabel, rLabel, combineLabels(e.getLattice(), lLabel, rLabel));
    }

    private boolean isDependentLabel(Class<? extends RuntimeLabel> securityClass) {
        return DependentLabel.class.isAssignableFrom(securityClass);
    }

    /**
     * Strips every proxy layer; the cast throws ClassCastException if the innermost label is not
     * dependent.
     */
    private DependentLabel extractFromProxy(RuntimeLabel label) {
        RuntimeLabel dependentLabel = label;
        while (dependentLabel instanceof ProxyLabel proxy) {
            dependentLabel = proxy.getProxiedLabel();
        }
        return (DependentLabel) dependentLabel;
    }

    private RuntimeLabel combineLabels(SecurityLattice lattice, RuntimeLabel l, RuntimeLabel r) {
        Class<? extends RuntimeLabel> lSecurityClass = l.getSecurityClass();
        Class<? extends RuntimeLabel> rSecurityClass = r.getSecurityClass();
        var combinedSecurityClass = combineSecurityClasses(lattice, lSecurityClass, rSecurityClass);
        // For a non-dependent result class, the result is always a fresh default label, whatever
        // the operands hold.
        if (!isDependentLabel(combinedSecurityClass)) {
            return ConstructLabel(combinedSecurityClass);
        }
        // Both operands already have the result class, so their dependent values decide through
        // the subclass.
        if (combinedSecurityClass.equals(lSecurityClass) && combinedSecurityClass.equals(rSecurityClass)) {
            return initializeIntraLabelCombinedLabel(extractFromProxy(l), extractFromProxy(r), (DependentLabel) ConstructLabel(combinedSecurityClass));
        }
        // Only one side has the result class: that operand object itself is returned.
        if (combinedSecurityClass.equals(lSecurityClass)) {
            return l;
        }
        if (combinedSecurityClass.equals(rSecurityClass)) {
            return r;
        }
        // Neither side has the result class: a fresh label is initialized by the subclass.
        return initializeInterLabelCombinedLabel((DependentLabel) ConstructLabel(combinedSecurityClass));
    }

    private RuntimeLabel wrapIfAnyIsArrayLabel(RuntimeLabel l0, RuntimeLabel l1, RuntimeLabel result) {
        ArrayLabel al0 = l0.accept(arrayLabelExtractor, Nil.Nil());
        ArrayLabel al1 = l1.accept(arrayLabelExtractor, Nil.Nil());

        // No array label: result unchanged. Two: an Error. Exactly one: a new ArrayLabel built
        // from the result and that label.
        if (al0 == null && al1 == null) {
            return result;
        }
        if (al0 != null && al1 != null) {
            throw new Error("I do not know how to combine two array labels");
        }
        return new ArrayLabel(result, Objects.requireNonNullElse(al0, al1));

    }
    /**
     * Given two classes of label and a security lattice they are a part of, return the class that is the combination
     * of the two provided classes on the given security lattice
     * @param lattice security lattice to be used for combining the labels
     * @param l class of the left parameter of the combining function
     * @param r class of the right parameter of the combining function
     * @return a class defining the combination of class {@code l} and {@code r} over {@code lattice}
     */
    protected abstract Class<? extends RuntimeLabel> combineSecurityClasses(SecurityLattice lattice,
                                                                                  Class<? extends RuntimeLabel> l,
                                                                                  Class<? extends RuntimeLabel> r);

    /**
     * Given a freshly constructed dependent label whose security class differs from the classes of both combined
     * labels, initialize the label to behave appropriately on inter label comparisons.
     * @param combinedLabel the combined label to be initialized
     * @return a label initialized appropriately for inter label comparisons
     */
    protected abstract DependentLabel initializeInterLabelCombinedLabel(DependentLabel combinedLabel);

    /**
     * Given two dependent labels of the same security class and an (uninitialized) label of that class that is
     * a combination of the other two, initialize the combined label according to how {@code l} and {@code r}
     * compare to each other.
     *
     * @param l first dependent label
     * @param r second dependent label
     * @param combinedLabel an uninitialized dependent label that is the combination of {@code l} and {@code r}
     * @return the label representing the combination of {@code l} and {@code r}
     */
    protected abstract DependentLabel initializeIntraLabelCombinedLabel(DependentLabel l, DependentLabel r,
                                                                        DependentLabel combinedLabel);
}
