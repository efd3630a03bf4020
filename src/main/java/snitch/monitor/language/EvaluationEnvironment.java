/*
 * Gives expressions, when they are evaluated, the security lattice that the label operators
 * consult.
 */
package snitch.monitor.language;

import snitch.labels.SecurityLattice;

public interface EvaluationEnvironment {
    SecurityLattice getLattice();
}
