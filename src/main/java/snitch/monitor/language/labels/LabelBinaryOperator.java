/*
 * Binary node over label operands; the result type R is Boolean for comparisons and RuntimeLabel
 * for combinations.
 */
package snitch.monitor.language.labels;

import snitch.labels.RuntimeLabel;
import snitch.monitor.language.Expression;
import snitch.monitor.language.internal.BinaryOperator;

public abstract class LabelBinaryOperator<R> extends BinaryOperator<RuntimeLabel, R> {
    public LabelBinaryOperator(Expression<RuntimeLabel> l, Expression<RuntimeLabel> r) {
        super(l, r);
    }

}
