/*
 * A two-argument function over untyped values whose apply may throw any checked exception.
 */
package app.capture.codec;

@FunctionalInterface
public interface ThrowingBiFunction {

    Object apply(Object t, Object u) throws Exception;
}
