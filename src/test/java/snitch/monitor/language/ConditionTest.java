/*
 * Checks the boolean expressions (the true and false constants, and, or, not, xor) and which of
 * their operands get evaluated.
 */
package snitch.monitor.language;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static snitch.monitor.language.TestLabels.ENV;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ConditionTest {
    private final ExpressionEmitter em = new ExpressionEmitter();
    /**
     * Fails the test if evaluated, so it can only sit where short-circuiting must skip it.
     */
    private final Expression<Boolean> unreachable = e -> {
        throw new AssertionError("evaluated");
    };

    @Test
    void constantsAndConnectives() {
        assertTrue(em.emitTrue().eval(ENV));
        assertFalse(em.emitFalse().eval(ENV));
        assertTrue(em.emitAnd(em.emitTrue(), em.emitTrue()).eval(ENV));
        assertFalse(em.emitAnd(em.emitTrue(), em.emitFalse()).eval(ENV));
        assertTrue(em.emitOr(em.emitFalse(), em.emitTrue()).eval(ENV));
        assertFalse(em.emitOr(em.emitFalse(), em.emitFalse()).eval(ENV));
        assertFalse(em.emitNot(em.emitTrue()).eval(ENV));
        assertTrue(em.emitNot(em.emitFalse()).eval(ENV));
        assertTrue(em.emitXor(em.emitTrue(), em.emitFalse()).eval(ENV));
        assertFalse(em.emitXor(em.emitTrue(), em.emitTrue()).eval(ENV));
    }

    @Test
    void andAndOrShortCircuitButXorEvaluatesBothSides() {
        // A false left side decides and, and a true left side decides or, so the right side is
        // never run.
        assertFalse(em.emitAnd(em.emitFalse(), unreachable).eval(ENV));
        assertTrue(em.emitOr(em.emitTrue(), unreachable).eval(ENV));

        List<String> evaluated = new ArrayList<>();
        Expression<Boolean> left = e -> evaluated.add("left");
        // List.add returns true, so left gives true and right gives false, and their xor is true.
        Expression<Boolean> right = e -> !evaluated.add("right");
        assertTrue(em.emitXor(left, right).eval(ENV));
        // Both sides ran, left before right.
        assertEquals(List.of("left", "right"), evaluated);
    }
}
