/*
 * Single-operand node whose operand and result are both Boolean; Not is its subclass.
 */
package snitch.monitor.language.bool;

import snitch.monitor.language.Expression;
import snitch.monitor.language.internal.UnaryOperator;

public abstract class BooleanUnaryOperator extends UnaryOperator<Boolean, Boolean> {

    public BooleanUnaryOperator(Expression<Boolean> exp) {
        super(exp);
    }

}
