package app.sensor.queue;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Runs commands one at a time in order. A plain Command is done when execute() returns; a
 * QueuedAction that execute() started stays current until complete() is called, so the next
 * command waits for the answer to the previous one.
 */
public abstract class QueuedOperation {

    public enum ResultStatus {
        QUEUE_ACCEPTED,
        QUEUE_REJECTED,
        SUCCEEDED,
        FAILED
    }

    public interface Command {
        /**
         * @return false if the command could not be started.
         */
        boolean execute();

        void onResult(ResultStatus status);
    }

    /**
     * A command that completes later, through complete().
     */
    public abstract static class QueuedAction implements Command {

        public abstract void complete(ResultStatus status);

        @Override
        public void onResult(ResultStatus status) {
            // Every status, QUEUE_ACCEPTED included, is forwarded to complete.
            complete(status);
        }
    }

    private final Queue<Command> queue = new ArrayDeque<>();
    private Command current = null;

    public void enqueue(Command command) {
        synchronized (this) {
            queue.add(command);
        }
        // QUEUE_ACCEPTED is delivered after the lock is released and before the command may run.
        command.onResult(ResultStatus.QUEUE_ACCEPTED);
        runNext();
    }

    /**
     * Marks the current action as answered and starts the next command.
     */
    public void complete() {
        Command done;
        synchronized (this) {
            done = current;
            // Cleared under the lock so runNext can take the next command.
            current = null;
        }
        if (done != null) {
            // The finished action is always reported as SUCCEEDED.
            done.onResult(ResultStatus.SUCCEEDED);
        }
        runNext();
    }

    /**
     * Drops every waiting command and the current one.
     */
    public synchronized void cancel() {
        queue.clear();
        // The dropped commands receive no result.
        current = null;
    }

    public synchronized int getQueueSize() {
        return queue.size();
    }

    private void runNext() {
        // Loops rather than recursing, so a run of plain commands does not deepen the stack.
        while (true) {
            Command next;
            synchronized (this) {
                // Returns while an action waits for complete(), which keeps it to one command at a
                // time.
                if (current != null || queue.isEmpty()) {
                    return;
                }
                next = queue.poll();
                current = next;
            }
            // execute runs without the lock held, so other threads can enqueue while it runs.
            boolean started = next.execute();
            // A started QueuedAction stays current until complete(). One that fails to start falls
            // through and is reported as FAILED.
            if (started && next instanceof QueuedAction) {
                return;
            }
            synchronized (this) {
                // Checked because complete() or cancel() during execute may already have cleared
                // or replaced current.
                if (current == next) {
                    current = null;
                }
            }
            next.onResult(started ? ResultStatus.SUCCEEDED : ResultStatus.FAILED);
        }
    }
}
