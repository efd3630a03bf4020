/*
 * Negation node that evaluates its operand and inverts the result.
 */
package snitch.monitor.language.bool;

import snitch.monitor.language.EvaluationEnvironment;
import snitch.monitor.language.Expression;

public class Not extends BooleanUnaryOperator {
    public Not(Expression<Boolean> exp) {
        super(exp);
    }

    @Override
    public Boolean calc(EvaluationEnvironment e, Expression<Boolean> exp) {
        return !exp.eval(e);
    }


}
