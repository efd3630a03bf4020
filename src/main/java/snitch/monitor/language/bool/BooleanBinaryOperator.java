/*
 * Fixes both the operand and result types of BinaryOperator to Boolean; it is the shared base of
 * And, Or and Xor.
 */
package snitch.monitor.language.bool;

import snitch.monitor.language.Expression;
import snitch.monitor.language.internal.BinaryOperator;

public abstract class BooleanBinaryOperator extends BinaryOperator<Boolean, Boolean> {

    public BooleanBinaryOperator(Expression<Boolean> l, Expression<Boolean> r) {
        super(l, r);
    }
}
