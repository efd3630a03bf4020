/*
 * Base for one-operand nodes: eval passes the environment and the unevaluated operand to calc.
 * Unlike BinaryOperator, eval here is not final, so a subclass may override it.
 */
package snitch.monitor.language.internal;

import snitch.monitor.language.EvaluationEnvironment;
import snitch.monitor.language.Expression;

public abstract class UnaryOperator<T, R> implements Expression<R> {
    private final Expression<T> exp;

    protected UnaryOperator(Expression<T> exp) {
        this.exp = exp;
    }

    @Override
    public R eval(EvaluationEnvironment e) {
        return calc(e, exp);
    }

    protected abstract R calc(EvaluationEnvironment e, Expression<T> exp);

}
