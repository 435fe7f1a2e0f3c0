/*
 * Holds an optional non-null value: one shared EMPTY instance stands for absence, and every other
 * instance wraps a value checked non-null by its private constructor. of rejects null, ofNullable
 * routes null to empty, and map, orElse, orElseGet and get branch on whether a value is present.
 */
package j$.util;

import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;

public final class Optional<T> {
    private final T value;
    private static final Optional<?> EMPTY = new Optional<>();

    public static <T> Optional<T> empty() {
        // The cast lets one instance serve every T because EMPTY holds no value.
        return (Optional<T>) EMPTY;
    }

    public static <T> Optional<T> of(T value) {
        return new Optional<>(value);
    }

    public static <T> Optional<T> ofNullable(T value) {
        return (value == null) ? empty() : of(value);
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Optional))
            return false;
        Optional<?> optional = (Optional)other;
        // Two empties are equal, as are two optionals whose values are equal.
        return Objects.equals(this.value, optional.value);
    }

    public T get() {
        if (this.value == null)
            throw new NoSuchElementException("No value present"); 
        return this.value;
    }

    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    public boolean isPresent() {
        return (this.value != null);
    }

    public <U> Optional<U> map(Function<? super T, ? extends U> mapper) {
        Objects.requireNonNull(mapper);
        return !isPresent()
                ? empty()
                : ofNullable(mapper.apply(this.value));
    }

    public T orElse(T other) {
        return (this.value != null) ? this.value : other;
    }

    public T orElseGet(Supplier<? extends T> supplier) {
        // The supplier is called only when no value is present.
        return (this.value != null) ? this.value : supplier.get();
    }

    public String toString() {
        return (this.value != null)
                ? String.format("Optional[%s]", new Object[]{this.value})
                : "Optional.empty";
    }

    private Optional() {
        this.value = null;
    }

    private Optional(T value) {
        this.value = Objects.<T>requireNonNull(value);
    }
}
