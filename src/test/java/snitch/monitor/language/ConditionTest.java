package snitch.monitor.language;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static snitch.monitor.language.TestLabels.ENV;

import org.junit.jupiter.api.Test;

class ConditionTest {
    private final ExpressionEmitter em = new ExpressionEmitter();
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
    }

    @Test
    void andAndOrShortCircuit() {
        assertFalse(em.emitAnd(em.emitFalse(), unreachable).eval(ENV));
        assertTrue(em.emitOr(em.emitTrue(), unreachable).eval(ENV));
    }
}
