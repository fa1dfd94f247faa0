// NeoForge stand-in.
package net.neoforged.neoforge.common.util;
import java.util.List;
import java.util.function.Predicate;
public final class RecipeMatcher {
    public static <T> int[] findMatches(List<T> inputs, List<? extends Predicate<T>> tests) {
        int[] result = new int[inputs.size()];
        return inputs.size() == tests.size() && match(0, inputs, tests, result, new boolean[tests.size()]) ? result : null;
    }
    private static <T> boolean match(int input, List<T> inputs, List<? extends Predicate<T>> tests, int[] result, boolean[] used) {
        if (input == inputs.size()) return true;
        for (int test = 0; test < tests.size(); test++) {
            if (used[test] || !tests.get(test).test(inputs.get(input))) continue;
            used[test] = true;
            result[input] = test;
            if (match(input + 1, inputs, tests, result, used)) return true;
            used[test] = false;
        }
        return false;
    }
}
