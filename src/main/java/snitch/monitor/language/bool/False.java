/*
 * Leaf that evaluates to false whatever the environment.
 */
package snitch.monitor.language.bool;

public class False extends BooleanTerminal {

    public False() {
        super(false);
    }

}
