/*
 * Holds a start and end offset, a mode that starts as Optim1 and a block that starts null, and
 * formats them as text.
 */
package app.sensor;

class BlockRange implements Segment {

    private enum Mode {
        Basic,
        Optim1
    }

    @Override
    public String toString() {
        // Prints "null" while block is still null.
        return String.format("startOffset=%d, endOffset=%d, blocks=%s", startOffset, endOffset, block);
    }

    interface Block {
    }

    static LogSink table = new LogSink();
    private Mode mode = Mode.Optim1;
    private Block block = null;
    private int startOffset=0, endOffset=0;

}
