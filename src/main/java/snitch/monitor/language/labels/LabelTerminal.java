/*
 * Leaf that returns one fixed RuntimeLabel, the node that ExpressionEmitter.emitLabel creates.
 */
package snitch.monitor.language.labels;

import snitch.labels.RuntimeLabel;
import snitch.monitor.language.internal.Terminal;

public class LabelTerminal extends Terminal<RuntimeLabel> {
    public LabelTerminal(RuntimeLabel rl) {
        super(rl);
    }
}
