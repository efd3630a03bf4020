/*
 * Leaf that evaluates to true whatever the environment.
 */
package snitch.monitor.language.bool;

public class True extends BooleanTerminal {

    public True() {
        super(true);
    }

}
