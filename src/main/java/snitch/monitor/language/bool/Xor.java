/*
 * Exclusive-or node for Boolean expressions.
 */
package snitch.monitor.language.bool;

import snitch.monitor.language.EvaluationEnvironment;
import snitch.monitor.language.Expression;

public class Xor extends BooleanBinaryOperator {
    public Xor(Expression<Boolean> l, Expression<Boolean> r) {
        super(l, r);
    }

    @Override
    protected Boolean calc(EvaluationEnvironment e, Expression<Boolean> l, Expression<Boolean> r) {
        // Unlike && and ||, ^ always evaluates both operands; for example, true ^ true gives
        // false.
        return l.eval(e) ^ r.eval(e);
    }

}
