/*
 * Builds expression trees. Each emit method wraps its arguments in a new node, so callers build
 * nested trees from the leaves up and later call eval with an EvaluationEnvironment. Label-valued
 * nodes, such as terminals and bounds, feed the label comparisons, which yield Boolean nodes that
 * the boolean builders combine. Nothing is evaluated or checked while building: a null operand is
 * stored as given and fails only if evaluation reaches it.
 */
package snitch.monitor.language;

import snitch.labels.RuntimeLabel;
import snitch.monitor.language.bool.And;
import snitch.monitor.language.bool.False;
import snitch.monitor.language.bool.Not;
import snitch.monitor.language.bool.Or;
import snitch.monitor.language.bool.True;
import snitch.monitor.language.bool.Xor;
import snitch.monitor.language.labels.Equal;
import snitch.monitor.language.labels.Greater;
import snitch.monitor.language.labels.GreaterEqual;
import snitch.monitor.language.labels.GreatestLowerBound;
import snitch.monitor.language.labels.Incomparable;
import snitch.monitor.language.labels.LabelTerminal;
import snitch.monitor.language.labels.LeastUpperBound;
import snitch.monitor.language.labels.Lower;
import snitch.monitor.language.labels.LowerEqual;

public class ExpressionEmitter {
    /**
     * The node returns this same label object on every evaluation and ignores the environment.
     */
    public Expression<RuntimeLabel> emitLabel(RuntimeLabel l) {
        return new LabelTerminal(l);
    }

    public Expression<RuntimeLabel> emitLeastUpperBound(Expression<RuntimeLabel> n0, Expression<RuntimeLabel> n1) {
        return new LeastUpperBound(n0, n1);
    }
    /**
     * On evaluation, this node takes the lattice's greatest lower bound of both operands' security
     * classes. It returns an operand itself when the bound is that operand's class alone.
     */
    public Expression<RuntimeLabel> emitGreatestLowerBound(Expression<RuntimeLabel> n0, Expression<RuntimeLabel> n1) { return new GreatestLowerBound(n0, n1); }


    /**
     * Greater, GreaterEqual, Equal and Incomparable evaluate both operands and strip proxy and
     * array wrappers. They then compare security classes in the lattice, or compare the dependent
     * labels themselves when the classes coincide.
     */
    public Expression<Boolean> emitGreaterThan(Expression<RuntimeLabel> n0, Expression<RuntimeLabel> n1) { return new Greater(n0, n1); }
    public Expression<Boolean> emitGreaterOrEqualTo(Expression<RuntimeLabel> n0, Expression<RuntimeLabel> n1) { return new GreaterEqual(n0, n1); }
    public Expression<Boolean> emitEqualTo(Expression<RuntimeLabel> n0, Expression<RuntimeLabel> n1) { return new Equal(n0, n1); }
    public Expression<Boolean> emitLowerOrEqualTo(Expression<RuntimeLabel> n0, Expression<RuntimeLabel> n1) { return new LowerEqual(n0, n1); }
    public Expression<Boolean> emitLowerThan(Expression<RuntimeLabel> n0, Expression<RuntimeLabel> n1) { return new Lower(n0, n1); }
    public Expression<Boolean> emitIncomparable(Expression<RuntimeLabel> n0, Expression<RuntimeLabel> n1) { return new Incomparable(n0, n1); }

    /**
     * Each call allocates a new node that holds a fixed Boolean.
     */
    public Expression<Boolean> emitTrue() {return new True(); }
    public Expression<Boolean> emitFalse() {return new False(); }
    /**
     * And and Or short-circuit, so n1 may never be evaluated; Xor always evaluates both operands.
     */
    public Expression<Boolean> emitAnd(Expression<Boolean> n0, Expression<Boolean> n1) { return new And(n0, n1); }
    public Expression<Boolean> emitOr(Expression<Boolean> n0, Expression<Boolean> n1) { return new Or(n0, n1); }
    public Expression<Boolean> emitXor(Expression<Boolean> n0, Expression<Boolean> n1) { return new Xor(n0, n1); }
    public Expression<Boolean> emitNot(Expression<Boolean> n) { return new Not(n); }
}
