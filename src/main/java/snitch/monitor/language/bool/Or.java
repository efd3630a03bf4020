/*
 * Boolean disjunction node.
 */
package snitch.monitor.language.bool;

import snitch.monitor.language.EvaluationEnvironment;
import snitch.monitor.language.Expression;

public class Or extends BooleanBinaryOperator {
    public Or(Expression<Boolean> l, Expression<Boolean> r) {
        super(l, r);
    }

    @Override
    protected Boolean calc(EvaluationEnvironment e, Expression<Boolean> l, Expression<Boolean> r) {
        // If l is true, r is never evaluated, so any side effects or failures in r are skipped.
        return l.eval(e) || r.eval(e);
    }

}
