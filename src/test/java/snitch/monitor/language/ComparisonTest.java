/*
 * Checks the six comparison expressions on the TestLabels lattice. Plain labels are ordered by
 * class alone, U labels by their compareTo, and other labels through a proxy or an array label's
 * container. Each check builds the comparison from two label expressions and evaluates it against
 * ENV.
 */
package snitch.monitor.language;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static snitch.monitor.language.TestLabels.ENV;

import java.util.function.BiFunction;

import org.junit.jupiter.api.Test;

import snitch.labels.ArrayLabel;
import snitch.labels.ProxyLabel;
import snitch.labels.RuntimeLabel;
import snitch.monitor.language.TestLabels.A;
import snitch.monitor.language.TestLabels.B;
import snitch.monitor.language.TestLabels.Low;
import snitch.monitor.language.TestLabels.Top;
import snitch.monitor.language.TestLabels.U;

class ComparisonTest {
    private final ExpressionEmitter em = new ExpressionEmitter();

    /**
     * op is one of the emitter's comparison methods passed by reference, so one helper serves all
     * six operators.
     */
    private boolean holds(BiFunction<Expression<RuntimeLabel>, Expression<RuntimeLabel>, Expression<Boolean>> op,
                          RuntimeLabel l, RuntimeLabel r) {
        return op.apply(em.emitLabel(l), em.emitLabel(r)).eval(ENV);
    }

    @Test
    void plainLabelsOnTheLattice() {
        Low low = new Low();
        A a = new A();
        // Low is strictly below A, so of the six only lower-than and lower-or-equal hold.
        assertTrue(holds(em::emitLowerThan, low, a));
        assertTrue(holds(em::emitLowerOrEqualTo, low, a));
        assertFalse(holds(em::emitGreaterThan, low, a));
        assertFalse(holds(em::emitGreaterOrEqualTo, low, a));
        assertFalse(holds(em::emitEqualTo, low, a));
        assertFalse(holds(em::emitIncomparable, low, a));

        // Two distinct A instances compare as equal, since a plain label's place is its class.
        assertTrue(holds(em::emitEqualTo, a, new A()));
        assertTrue(holds(em::emitGreaterOrEqualTo, a, new A()));
        assertTrue(holds(em::emitLowerOrEqualTo, a, new A()));
        assertFalse(holds(em::emitGreaterThan, a, new A()));

        B b = new B();
        // A and B have no order on the lattice, so neither at-or-below direction holds.
        assertTrue(holds(em::emitIncomparable, a, b));
        assertFalse(holds(em::emitLowerOrEqualTo, a, b));
        assertFalse(holds(em::emitGreaterOrEqualTo, a, b));
    }

    @Test
    void dependentLabelsOfOneClass() {
        U u1 = new U(1);
        U u2 = new U(3);
        U u3 = new U(2);
        // Bits 1 is contained in bits 3, so U(1) is lower.
        assertTrue(holds(em::emitLowerThan, u1, u2));
        assertTrue(holds(em::emitGreaterThan, u2, u1));
        assertTrue(holds(em::emitEqualTo, u1, new U(1)));
        assertTrue(holds(em::emitGreaterOrEqualTo, u1, new U(1)));
        assertFalse(holds(em::emitLowerThan, u1, new U(1)));
        // Bits 1 and 2 share no flag, so compareTo answers INCOMPARABLE and neither label is at or
        // below the other.
        assertTrue(holds(em::emitIncomparable, u1, u3));
        assertFalse(holds(em::emitLowerOrEqualTo, u1, u3));
        // across classes the lattice decides
        assertTrue(holds(em::emitLowerThan, new Low(), u1));
        assertTrue(holds(em::emitGreaterThan, new Top(), u2));

        // either side through a proxy and an array label's container
        ArrayLabel array = new ArrayLabel(new ProxyLabel(u1), new Top());
        assertTrue(holds(em::emitLowerOrEqualTo, u1, new ProxyLabel(u2)));
        // The container proxies U(1), which lies within U(3), so both directions hold even though
        // the element label is Top.
        assertTrue(holds(em::emitGreaterOrEqualTo, u2, array));
        assertTrue(holds(em::emitLowerOrEqualTo, array, u2));
        // a join returns the array label wrapped again, container and all
        Expression<RuntimeLabel> join = em.emitLeastUpperBound(em.emitLabel(array), em.emitLabel(new Low()));
        // Low is below U, so the joined result stays strictly below U(3).
        assertTrue(em.emitLowerThan(join, em.emitLabel(u2)).eval(ENV));
    }
}
