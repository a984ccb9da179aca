// Stand-in for kotlin's CoroutineContext: the elements (job, dispatcher) a coroutine runs with.
package context;

import java.util.ArrayList;
import java.util.List;

public interface ExecutionContext {
    /** The context without elements. */
    ExecutionContext EMPTY = new Combined(List.of());

    List<Element> elements();

    /** The element stored under key, or null. */
    default <E extends Element> E get(Class<E> key) {
        for (Element element : elements()) {
            if (element.key() == key) {
                return key.cast(element);
            }
        }
        return null;
    }

    /** This context's elements and other's; other's replace those with the same key. */
    default ExecutionContext plus(ExecutionContext other) {
        List<Element> elements = new ArrayList<>();
        for (Element element : elements()) {
            if (other.get(element.key()) == null) {
                elements.add(element);
            }
        }
        elements.addAll(other.elements());
        return new Combined(elements);
    }

    /** One entry of a context, itself a context of one element. */
    interface Element extends ExecutionContext {
        Class<? extends Element> key();

        @Override
        default List<Element> elements() {
            return List.of(this);
        }

        final class Defaults {
            private Defaults() {
            }

            public static ExecutionContext plus(Element element, ExecutionContext other) {
                return element.plus(other);
            }
        }
    }

    record Combined(List<Element> elements) implements ExecutionContext {
    }
}
