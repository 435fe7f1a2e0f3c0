package j$.util;

import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;

public final class Optional<T> {
    private final T value;
    /**
     * Shared instance, so every empty() call returns the same object.
     */
    private static final Optional<?> EMPTY = new Optional<>();

    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    public static <T> Optional<T> of(T paramT) {
        return new Optional<>(paramT);
    }

    public static <T> Optional<T> ofNullable(T paramT) {
        return (paramT == null) ? empty() : of(paramT);
    }

    public boolean equals(Object paramObject) {
        if (this == paramObject)
            return true;
        if (!(paramObject instanceof Optional))
            return false;
        Optional<?> optional = (Optional)paramObject;
        // Compares contained values, so two empty instances are equal.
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

    public <U> Optional<U> map(Function<? super T, ? extends U> paramFunction) {
        Objects.requireNonNull(paramFunction);
        // The function is never called when empty. A null result also yields empty.
        return !isPresent()
                ? empty()
                : ofNullable(paramFunction.apply((T)this.value));
    }

    public T orElse(T paramT) {
        return (this.value != null) ? this.value : paramT;
    }

    /**
     * The supplier is called only when no value is present.
     */
    public T orElseGet(Supplier<? extends T> paramSupplier) {
        return (this.value != null) ? this.value : paramSupplier.get();
    }

    public String toString() {
        // For example, a value of 5 prints as "Optional[5]".
        return (this.value != null)
                ? String.format("Optional[%s]", new Object[]{this.value})
                : "Optional.empty";
    }

    private Optional() {
        this.value = (T)null;
    }

    private Optional(T paramT) {
        this.value = Objects.<T>requireNonNull(paramT);
    }
}
