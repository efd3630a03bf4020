/*
 * Checks what join and meet return on the TestLabels lattice: which class the result has, and
 * whether it is one of the operands or a new label. The helpers wrap each label in a label
 * expression and evaluate the combination against ENV. A plain result class yields a new instance,
 * while the dependent class U keeps an operand where one has the result class.
 */
package snitch.monitor.language;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrowsExactly;
import static snitch.monitor.language.TestLabels.ENV;

import org.junit.jupiter.api.Test;

import snitch.labels.ArrayLabel;
import snitch.labels.RuntimeLabel;
import snitch.monitor.language.TestLabels.A;
import snitch.monitor.language.TestLabels.B;
import snitch.monitor.language.TestLabels.C;
import snitch.monitor.language.TestLabels.D;
import snitch.monitor.language.TestLabels.Low;
import snitch.monitor.language.TestLabels.Top;
import snitch.monitor.language.TestLabels.U;

class CombinationTest {
    private final ExpressionEmitter em = new ExpressionEmitter();

    private RuntimeLabel join(RuntimeLabel l, RuntimeLabel r) {
        return em.emitLeastUpperBound(em.emitLabel(l), em.emitLabel(r)).eval(ENV);
    }

    private RuntimeLabel meet(RuntimeLabel l, RuntimeLabel r) {
        return em.emitGreatestLowerBound(em.emitLabel(l), em.emitLabel(r)).eval(ENV);
    }

    @Test
    void joinOfClasses() {
        assertInstanceOf(Top.class, join(new A(), new B()));
        A a = new A();
        // Low is below A, so the result class is A, yet a plain label comes back as a new A rather
        // than the operand. The dependent case tested last behaves differently.
        RuntimeLabel fresh = join(new Low(), a);
        assertInstanceOf(A.class, fresh);
        assertNotSame(a, fresh);
        // a dependent class above both starts at its bottom
        assertEquals(0, ((U) join(new C(), new D())).bits);
    }

    @Test
    void joinWithinOneDependentClass() {
        U u1 = new U(1);
        U u2 = new U(3);
        // Bits 3 includes bits 1, so the greater label is returned whichever side it is on.
        assertSame(u2, join(u2, u1));
        assertSame(u2, join(u1, u2));
        // On EQUAL a join keeps the left operand, whereas the meet below keeps the right one.
        assertSame(u1, join(u1, new U(1)));
        // Bits 1 and 2 are incomparable, so the join is bits 3, the top of U.
        assertEquals(3, ((U) join(u1, new U(2))).bits);
    }

    @Test
    void joinWithArrayLabels() {
        Top element = new Top();
        ArrayLabel array = new ArrayLabel(new A(), element);
        // The array label combines through its container: A joined with B gives Top, while the
        // element label is carried over as the same object.
        ArrayLabel result = assertInstanceOf(ArrayLabel.class, join(new B(), array));
        assertInstanceOf(Top.class, result.getContainerLabel());
        assertSame(element, result.getElementLabel());
        // Joining two array labels is expected to throw exactly Error, not a subclass of it.
        assertThrowsExactly(Error.class, () -> join(array, new ArrayLabel(new B(), element)));
    }

    @Test
    void meetOfClasses() {
        // C and D are incomparable, and Low is the only class below both.
        assertInstanceOf(Low.class, meet(new C(), new D()));
        // a dependent class below both starts at its top
        assertEquals(3, ((U) meet(new A(), new B())).bits);
    }

    @Test
    void meetWithinOneDependentClass() {
        U u1 = new U(1);
        U u2 = new U(3);
        U tie = new U(1);
        assertSame(u1, meet(u2, u1));
        assertSame(u1, meet(u1, u2));
        assertSame(tie, meet(u1, tie));
        // Bits 1 and 2 meet at bits 0, the bottom of U.
        assertEquals(0, ((U) meet(u1, new U(2))).bits);
    }

    @Test
    void combinationWithOnlyOneSideOfTheResultClassReturnsThatOperand() {
        U u = new U(1);
        // Low and C are both below U, so in each join only u has the result class and is returned
        // itself. In each meet, Top and A lie above U.
        assertSame(u, join(new Low(), u));
        assertSame(u, join(u, new C()));
        assertSame(u, meet(new Top(), u));
        assertSame(u, meet(u, new A()));
    }
}
