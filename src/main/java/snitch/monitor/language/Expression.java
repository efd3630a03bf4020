/*
 * Common node type of every expression tree; evaluating a node against an environment yields its
 * value of type T.
 */
package snitch.monitor.language;

public interface Expression<T> {
    T eval(EvaluationEnvironment e);
}
