/*
 * Constant Boolean leaf; each subclass picks the value, which eval returns unchanged.
 */
package snitch.monitor.language.bool;

import snitch.monitor.language.internal.Terminal;

public abstract class BooleanTerminal extends Terminal<Boolean> {

    public BooleanTerminal(Boolean b) {
        super(b);
    }
}
