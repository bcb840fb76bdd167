package app.queue;

import java.util.concurrent.atomic.AtomicReference;

import androidx.annotation.Nullable;

import app.stream.PollableQueue;

/**
 * LinkedQueue is an unbounded queue based on linked nodes.
 * This queue orders elements FIFO (first-in-first-out).
 * The <em>head</em> of the queue is that element that has been on the
 * queue the longest time.
 * The <em>tail</em> of the queue is that element that has been on the
 * queue the shortest time. New elements
 * are inserted at the tail of the queue, and the queue retrieval
 * operations obtain elements at the head of the queue.
 * A {@code LinkedQueue} is an appropriate choice when
 * many producers access a common collection.
 *
 * 基于链接节点的无界队列。
 * 先进先出的顺序。队列的 <em>head</em>是在队列中停留时间最长的元素。
 * 队列的 <em>队尾</em>是停留时间最短的元素。新元素插入到队列的尾部，队列检索操作从队列的头部获取元素。
 * 当多个生产者访问共同的集合时，{@code LinkedQueue}是一个合适的选择。
 *
 * @param <T> the type of elements held in this queue
 */
public final class LinkedQueue<T> implements PollableQueue<T> {

    //尾/头厅指向队列尾部头部
    public final AtomicReference<Node<T>> tail = new AtomicReference<Node<T>>();
    public final AtomicReference<Node<T>> head = new AtomicReference<Node<T>>();


    /**
     * Instantiate a new empty queue.
     */
    public LinkedQueue() {
        // Head and tail start on the same empty stub node, so head == tail means empty. Head
        // always points at a node whose value has already been taken.
        final Node<T> stub = new Node<T>();
        setHead(stub);
        swapTail(stub);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clear() {
        // Stops as soon as poll returns null or head meets tail. Elements offered during the loop
        // may stay queued.
        while (poll() != null && !isEmpty()) {
            // We should just poll until we see that the queue appears empty.
        }
    }

    /**
     * @return the head reference
     */
    public Node<T> getHead() {
        return head.get();
    }

    /**
     *
     * @return the head reference
     */
    public Node<T> peekHead() {
        return head.get();
    }

    public Node<T> getTail() {
        return tail.get();
    }

    /**
     * @param updVal the updValue to set to the head reference
     */
    public void setHead(final Node<T> updVal) {
        // Uses lazySet, an ordered store without a full fence. No compare-and-set guards head, so
        // poll assumes one polling thread at a time.
        head.lazySet(updVal);
    }

    /**
     * @param newVal the newValue to exchange with the current reference
     * @return the old (prior) reference that was swapped out of the region.
     */
    public Node<T> swapTail(final Node<T> newVal) {
        return tail.getAndSet(newVal);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEmpty() {
        // Compares references only. Right after an offer swaps the tail but before it links the
        // node, this already reports non-empty.
        return peekHead() == getTail();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean offer(final T newVal) {
        // Null is refused because poll returns null to mean empty.
        if (newVal == null) {
            throw new NullPointerException("Null is not a valid element");
        }

        final Node<T> node = new Node<T>(newVal);
        // The tail swap claims the slot atomically, but the old tail is linked afterwards. Between
        // the two steps the tail has moved while the chain is still broken.
        swapTail(node).setNext(node);
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nullable
    public T poll() {
        final Node<T> headNode = getHead();
        final Node<T> next = headNode.getNext();
        if (next != null) {
            // Taking the value clears it, because this node becomes the new stub head and must not
            // keep the element reachable.
            final T val = next.takeValue();
            setHead(next);
            return val;
        }

        // Tail has moved past head but the link is not yet visible. Spin until the producer's
        // setNext lands.
        if (headNode != getTail()) {
            Node<T> secondNode;
            do {
                secondNode = headNode.getNext();
            } while (secondNode == null);
            final T val = secondNode.takeValue();
            setHead(secondNode);
            return val;
        }

        return null;
    }

    /**
     * The two offers are separate tail swaps, so another producer's element can land between t1
     * and t2.
     */
    @Override
    public boolean offerPair(T t1, T t2) {
        offer(t1);
        offer(t2);
        return true;
    }


    /**
     * AtomicReference-linked Node implementation for the LinkedQueue.
     *
     * @param <E> the type of value held in this node for the queue.
     */
    public static final class Node<E> extends AtomicReference<Node<E>> {
        private static final long serialVersionUID = 2404266111789071508L;

        public E value;

        /**
         * Instantiates a new LinkedQueue node.
         *
         * @param val the value to hold in the queue.
         */
        public Node(final E val) {
            setValue(val);
        }

        /**
         * Instantiates a new LinkedQueue node.
         */
        public Node() {
        }

        /**
         * Take the element to this node.
         *
         * @return the element value.
         */
        public E takeValue() {
            final E val = getValue();
            setValue(null);
            return val;
        }

        /**
         * @return the value
         */
        public E getValue() {
            return value;
        }

        /**
         * @return the next node reference
         */
        public Node<E> getNext() {
            return get();
        }

        /**
         * @param newValue - the node to be set as the next reference
         */
        public void setNext(final Node<E> newValue) {
            lazySet(newValue);
        }

        /**
         * @param updVal the value to set
         */
        public void setValue(final E updVal) {
            value = updVal;
        }

    }
}
