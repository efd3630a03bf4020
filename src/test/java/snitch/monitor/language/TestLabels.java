/*
 * Shared fixtures: six plain label classes, the dependent class U, the lattice they sit on and an
 * environment that returns it. U is the single class between the lower pair C, D and the upper
 * pair A, B. So the join of C and D and the meet of A and B both land in U.
 */
package snitch.monitor.language;

import java.util.Map;
import java.util.Set;

import snitch.labels.DependentLabel;
import snitch.labels.RuntimeLabel;
import snitch.labels.SecurityLattice;

/**
 * A caller's label classes for the tests, on this lattice (U is dependent):
 * <pre>
 *      Top
 *     /   \
 *    A     B
 *     \   /
 *       U
 *     /   \
 *    C     D
 *     \   /
 *      Low
 * </pre>
 */
public final class TestLabels {
    public static class Top extends RuntimeLabel { }
    public static class A extends RuntimeLabel { }
    public static class B extends RuntimeLabel { }
    public static class C extends RuntimeLabel { }
    public static class D extends RuntimeLabel { }
    public static class Low extends RuntimeLabel { }

    /**
     * A set of two flags, ordered by inclusion: 0 is the bottom, 3 the top, -1 not yet set.
     */
    public static class U extends DependentLabel {
        /**
         * Labels made by the no-argument constructor hold -1 until initTop or initBottom sets
         * them.
         */
        public int bits = -1;

        public U() {
        }

        public U(int bits) {
            this.bits = bits;
        }

        @Override
        public Comparison compareTo(DependentLabel other) {
            int o = ((U) other).bits;
            if (bits == o) {
                return Comparison.EQUAL;
            }
            // Bits that are a subset of the other's give LOWER: with 1 and 3, 1 & 3 is 1. Bits 0
            // is LOWER than any other set.
            if ((bits & o) == bits) {
                return Comparison.LOWER;
            }
            // With 3 against 1 the intersection is 1, equal to the other, so GREATER. With 1 and 2
            // it is 0, equal to neither, so INCOMPARABLE.
            return (bits & o) == o ? Comparison.GREATER : Comparison.INCOMPARABLE;
        }

        @Override
        public DependentLabel initTop() {
            bits = 3;
            return this;
        }

        @Override
        public DependentLabel initBottom() {
            bits = 0;
            return this;
        }
    }

    public static final SecurityLattice LATTICE = new SecurityLattice(Map.of(
            Low.class, Set.of(C.class, D.class),
            C.class, Set.of(U.class),
            D.class, Set.of(U.class),
            U.class, Set.of(A.class, B.class),
            A.class, Set.of(Top.class),
            B.class, Set.of(Top.class)));

    public static final EvaluationEnvironment ENV = () -> LATTICE;

    private TestLabels() {
    }
}
