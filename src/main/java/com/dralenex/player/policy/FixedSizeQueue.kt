/*
 * Bounded FIFO queue on top of a Kotlin ArrayDeque: offer evicts the head once full, and poll and
 * peek read from the head. AbstractQueue then supplies add, remove and element on top of these.
 */
package com.dralenex.player.policy

import java.util.AbstractQueue

/**
 * 固定容量队列（达到容量时自动丢弃最旧元素）。
 *
 * - 保持 `Queue<T>` 的常用语义（offer/poll/peek/iterator）
 * - 通过 `AbstractQueue` 自动获得 `add/remove/element` 等常用 API
 */
class FixedSizeQueue<T>(private val maxSize: Int) :
    AbstractQueue<T>() {
    private val deque = ArrayDeque<T>()

    override val size: Int
        get() = deque.size

    override fun offer(element: T): Boolean {
        // A capacity of zero or less rejects every element, so the queue stays empty.
        if (maxSize <= 0) return false;

        // With maxSize 5 and five items held, a sixth offer drops the oldest, keeping size at 5.
        if (size >= maxSize) {
            deque.removeFirstOrNull()
        }
        deque.addLast(element)
        return true
    }

    override fun poll(): T? {
        return deque.removeFirstOrNull()
    }

    override fun peek(): T? {
        return deque.firstOrNull()
    }

    override fun iterator(): MutableIterator<T> {
        return deque.iterator()
    }
}
