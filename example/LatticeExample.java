/*
 * Builds four expressions with an ExpressionEmitter from label leaves and prints what each gives
 * when evaluated. The environment's only job is to return the lattice. Nothing is computed while
 * an expression is built; eval walks it and consults the lattice for each comparison or
 * combination.
 */
import java.util.Map;
import java.util.Set;

import snitch.labels.DependentLabel;
import snitch.labels.RuntimeLabel;
import snitch.labels.SecurityLattice;
import snitch.monitor.language.EvaluationEnvironment;
import snitch.monitor.language.Expression;
import snitch.monitor.language.ExpressionEmitter;

/**
 * A caller's part: label classes, their lattice (Public below Internal and Partner, both below
 * Secret, whose labels differ by a level), then expressions built and evaluated over them.
 */
public class LatticeExample {
    public static class Public extends RuntimeLabel { }
    public static class Internal extends RuntimeLabel { }
    public static class Partner extends RuntimeLabel { }

    /**
     * Secret labels are totally ordered by level, so compareTo never answers INCOMPARABLE. The
     * no-argument constructor leaves level at 0 until initTop or initBottom sets it.
     */
    public static class Secret extends DependentLabel {
        int level;

        public Secret() {
        }

        Secret(int level) {
            this.level = level;
        }

        @Override
        public Comparison compareTo(DependentLabel other) {
            // The cast assumes the other label is also a Secret. For levels 1 and 3,
            // Integer.compare is negative and the answer is LOWER.
            int c = Integer.compare(level, ((Secret) other).level);
            return c > 0 ? Comparison.GREATER : c < 0 ? Comparison.LOWER : Comparison.EQUAL;
        }

        @Override
        public DependentLabel initTop() {
            level = Integer.MAX_VALUE;
            return this;
        }

        @Override
        public DependentLabel initBottom() {
            level = 0;
            return this;
        }

        @Override
        public String toString() {
            return "Secret(" + level + ")";
        }
    }

    static String show(RuntimeLabel l) {
        // Plain labels carry no value, so only their class name is shown, while a Secret prints
        // its level through toString.
        return l instanceof Secret ? l.toString() : l.getClass().getSimpleName();
    }

    public static void main(String[] args) {
        SecurityLattice lattice = new SecurityLattice(Map.of(
                Public.class, Set.of(Internal.class, Partner.class),
                Internal.class, Set.of(Secret.class),
                Partner.class, Set.of(Secret.class)));
        EvaluationEnvironment env = () -> lattice;
        ExpressionEmitter em = new ExpressionEmitter();

        Expression<Boolean> incomparable = em.emitIncomparable(em.emitLabel(new Internal()), em.emitLabel(new Partner()));
        Expression<RuntimeLabel> join = em.emitLeastUpperBound(em.emitLabel(new Internal()), em.emitLabel(new Partner()));
        Expression<RuntimeLabel> meet = em.emitGreatestLowerBound(em.emitLabel(new Secret(1)), em.emitLabel(new Secret(3)));
        // Traced: Public is below Secret, the class of the join, so the left side holds. The meet
        // is Secret(1), the lower operand, which is LOWER than Secret(2). So the greater-than is
        // false, its negation true, and the whole condition true.
        Expression<Boolean> condition = em.emitAnd(em.emitLowerOrEqualTo(em.emitLabel(new Public()), join),
                em.emitNot(em.emitGreaterThan(meet, em.emitLabel(new Secret(2)))));

        System.out.println("Internal incomparable to Partner: " + incomparable.eval(env));
        // Neither operand is a Secret, so the join is a new Secret set to its bottom, printing
        // Secret(0).
        System.out.println("Internal join Partner: " + show(join.eval(env)));
        System.out.println("Secret(1) meet Secret(3): " + show(meet.eval(env)));
        System.out.println("Public <= that join and not (that meet > Secret(2)): " + condition.eval(env));
    }
}
