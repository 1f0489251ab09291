package app.capture.codec;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * A bounded, thread-safe pool of reusable buffers.
 */
public class BufferPool {

    public final ArrayBlockingQueue<Object> free;

    public BufferPool(int capacity) {
        // Capacity bounds how many idle buffers are kept; ArrayBlockingQueue rejects a capacity
        // below 1.
        free = new ArrayBlockingQueue<>(capacity);
    }

    /** Hands out a released buffer, or null when none is free. */
    public Object acquire(Object[] args) {
        return free.poll();
    }

    public void release(Object[] args) {
        // offer drops the buffer when the pool is already full, so surplus buffers are left to the
        // garbage collector.
        free.offer(args[0]);
    }
}
