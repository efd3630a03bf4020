// Stand-in for snitch.labels.SecurityLattice of the module snitch.labels.dynamic.
package snitch.labels;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The order of label classes: each class maps to the classes directly above it, and "at or below"
 * is the reflexive, transitive closure of that.
 */
public class SecurityLattice {
    // For each class on the lattice, every class at or above it.
    private final Map<Class<? extends RuntimeLabel>, Set<Class<? extends RuntimeLabel>>> atOrAbove = new HashMap<>();

    public SecurityLattice(Map<Class<? extends RuntimeLabel>, Set<Class<? extends RuntimeLabel>>> directlyAbove) {
        Set<Class<? extends RuntimeLabel>> classes = new LinkedHashSet<>(directlyAbove.keySet());
        directlyAbove.values().forEach(classes::addAll);
        for (Class<? extends RuntimeLabel> c : classes) {
            Set<Class<? extends RuntimeLabel>> reached = new LinkedHashSet<>(List.of(c));
            Deque<Class<? extends RuntimeLabel>> todo = new ArrayDeque<>(reached);
            while (!todo.isEmpty()) {
                for (Class<? extends RuntimeLabel> up : directlyAbove.getOrDefault(todo.pop(), Set.of())) {
                    if (reached.add(up)) {
                        todo.push(up);
                    }
                }
            }
            atOrAbove.put(c, reached);
        }
    }

    private Set<Class<? extends RuntimeLabel>> above(Class<? extends RuntimeLabel> c) {
        Set<Class<? extends RuntimeLabel>> s = atOrAbove.get(c);
        if (s == null) {
            throw new IllegalArgumentException(c.getName() + " is not on the lattice");
        }
        return s;
    }

    private boolean atOrBelow(Class<? extends RuntimeLabel> a, Class<? extends RuntimeLabel> b) {
        return above(a).contains(b);
    }

    public boolean isEqual(Class<? extends RuntimeLabel> a, Class<? extends RuntimeLabel> b) {
        return atOrBelow(a, b) && atOrBelow(b, a);
    }

    public boolean isLower(Class<? extends RuntimeLabel> a, Class<? extends RuntimeLabel> b) {
        return atOrBelow(a, b) && !atOrBelow(b, a);
    }

    public boolean isGreater(Class<? extends RuntimeLabel> a, Class<? extends RuntimeLabel> b) {
        return isLower(b, a);
    }

    public boolean isIncomparable(Class<? extends RuntimeLabel> a, Class<? extends RuntimeLabel> b) {
        return !atOrBelow(a, b) && !atOrBelow(b, a);
    }

    public Class<? extends RuntimeLabel> leastUpperBound(Class<? extends RuntimeLabel> a, Class<? extends RuntimeLabel> b) {
        Set<Class<? extends RuntimeLabel>> upper = new LinkedHashSet<>(above(a));
        upper.retainAll(above(b));
        for (Class<? extends RuntimeLabel> c : upper) {
            if (above(c).containsAll(upper)) {
                return c;
            }
        }
        throw new IllegalArgumentException("no least upper bound of " + a.getName() + " and " + b.getName());
    }

    public Class<? extends RuntimeLabel> greatestLowerBound(Class<? extends RuntimeLabel> a, Class<? extends RuntimeLabel> b) {
        above(a); // both must be on the lattice
        above(b);
        List<Class<? extends RuntimeLabel>> lower = atOrAbove.keySet().stream()
                .filter(c -> atOrBelow(c, a) && atOrBelow(c, b)).toList();
        for (Class<? extends RuntimeLabel> c : lower) {
            if (lower.stream().allMatch(d -> atOrBelow(d, c))) {
                return c;
            }
        }
        throw new IllegalArgumentException("no greatest lower bound of " + a.getName() + " and " + b.getName());
    }
}
