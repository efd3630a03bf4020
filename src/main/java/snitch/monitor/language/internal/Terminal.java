/*
 * Leaf that holds a value fixed at construction; eval ignores the environment and returns that
 * same value each time, null included.
 */
package snitch.monitor.language.internal;

import snitch.monitor.language.EvaluationEnvironment;
import snitch.monitor.language.Expression;

public class Terminal<T> implements Expression<T> {
    private final T value;

    public Terminal(T value) {
        this.value = value;
    }

    @Override
    public T eval(EvaluationEnvironment e) {
        return value;
    }
}
