/*
 * Base for two-operand nodes. The final eval passes the environment and both operand expressions,
 * still unevaluated, to calc. Each subclass therefore decides whether to evaluate an operand and
 * in which order.
 */
package snitch.monitor.language.internal;

import snitch.monitor.language.EvaluationEnvironment;
import snitch.monitor.language.Expression;

public abstract class BinaryOperator<T, R> implements Expression<R> {
    private final Expression<T> l;
    private final Expression<T> r;

    protected BinaryOperator(Expression<T> l, Expression<T> r) {
        this.l = l;
        this.r = r;
    }

    @Override
    public final R eval(EvaluationEnvironment e) {
        return calc(e, l, r);
    }

    /**
     * And and Or depend on receiving unevaluated operands so that they can skip the right side.
     */
    protected abstract R calc(EvaluationEnvironment e, Expression<T> l, Expression<T> r);
}
