/*
 * Boolean conjunction node.
 */
package snitch.monitor.language.bool;

import snitch.monitor.language.EvaluationEnvironment;
import snitch.monitor.language.Expression;

public class And extends BooleanBinaryOperator {
    public And(Expression<Boolean> n0, Expression<Boolean> n1) {
        super(n0, n1);
    }

    @Override
    protected Boolean calc(EvaluationEnvironment e, Expression<Boolean> l, Expression<Boolean> r) {
        // If l is false, && returns without evaluating r. A null Boolean from an evaluated side
        // throws NullPointerException when it is unboxed.
        return l.eval(e) && r.eval(e);
    }
}
