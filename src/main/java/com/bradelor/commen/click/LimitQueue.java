package com.bradelor.commen.click;

import java.util.LinkedList;

/**
 * Queue that keeps only the newest limit elements: offering one more drops the oldest.
 */
public class LimitQueue<E> {
    public final int limit;
    public final LinkedList<E> queue = new LinkedList<>();

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    public boolean offer(E e) {
        if (queue.size() >= limit) queue.poll();
        return queue.offer(e);
    }

    public LinkedList<E> getArrayList() {
        return queue;
    }
}
