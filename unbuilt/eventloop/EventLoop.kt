package eventloop

import kotlinx.coroutines.internal.ArrayQueue

/**
 * Each user of the loop weighs 1, except unconfined users who weigh 0x1_0000_0000. One dispatched
 * user plus two unconfined gives 2 * 0x1_0000_0000 + 1.
 */
abstract class EventLoop : EventLoopBase() {

    var useCount = ZERO.toLong() // unconfined users count 0x1_0000_0000 each, all others 1
    var shutdownPending = false // set once a user that is not unconfined was added
    var queue: ArrayQueue<Task>? = null // tasks waiting to run on this loop

    fun decrementUseCount(unconfined: Boolean) {
        useCount -= (if (unconfined) 0x1_0000_0000L else 1L)
        // shutdown() runs only when the count reaches zero or below and a non-unconfined user was
        // registered before.
        if (useCount > 0) return
        if (shutdownPending) shutdown()
    }

    /** Adds task to the queue of awaiting tasks, doubling the ring buffer once it is full. */
    fun enqueue(task: Task) {
        var q = queue
        if (q == null) {
            q = ArrayQueue()
            queue = q
        }
        val elements = q.elements
        val tail = q.tail
        elements[tail] = task
        // The mask wraps the index, which relies on the array length being a power of two;
        // doubling keeps that. With length 16, tail 15 wraps to 0.
        q.tail = (elements.size - 1) and (tail + 1)
        val head = q.head
        // Empty and full both look like tail == head, so a full buffer is grown at once.
        if (q.tail == head) {
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            // Copies head..end to the front, then 0..head after it, keeping FIFO order. With
            // length 16 and head 5: 5..15 go to 0..10, 0..4 go to 11..15, and tail becomes 16.
            elements.copyInto(newElements, 0, head, elements.size)
            val current = q.elements
            val currentHead = q.head
            current.copyInto(newElements, current.size - currentHead, 0, currentHead)
            q.elements = newElements
            q.head = 0
            q.tail = size
        }
    }

    fun incrementUseCount(unconfined: Boolean) {
        useCount += (if (unconfined) 0x1_0000_0000L else 1L)
        if (unconfined == false) shutdownPending = true
    }

    abstract fun processNextEvent(): Long

    /** Called when the use count drops to zero or below while a shutdown is pending. */
    abstract fun shutdown()

    fun processNextTask(): Boolean {
        val q = queue
        val task = if (q == null || q.head == q.tail) null else {
            val elements = q.elements
            val head = q.head
            val element = elements[head]
            // Clears the slot so the queue does not keep the task reachable.
            elements[head] = null
            q.head = (head + 1) and (elements.size - 1)
            if (element == null) {
                throw NullPointerException("null cannot be cast to non-null type T of kotlinx.coroutines.internal.ArrayQueue")
            }
            element as Task
        }
        // Runs only after removal, so a task that enqueues more work sees a consistent queue.
        task ?. run()
        return task != null
    }

    open fun scheduleResumeAfterDelay(timeMillis: Long, task: TaskContext) {
        DefaultExecutor.scheduleResumeAfterDelay(timeMillis, task)
    }

    abstract val thread: Thread

    companion object {
        const val ZERO = 0
    }

}
