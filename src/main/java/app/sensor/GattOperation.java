/*
 * Queues Bluetooth GATT work on one connection: characteristic reads arrive through enqueueRead
 * and descriptor writes through the onDescriptor listener callback, and each is wrapped in an
 * inner action that the inherited queue runs. An action's execute starts the call on the shared
 * BluetoothGatt, and its complete hook receives the outcome status, which goes through one logging
 * path that describes the characteristic or descriptor with the wrapper passed in. Each instance
 * carries its own sequence id, shown in that log text next to the current queue size.
 */
package app.sensor;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import app.sensor.queue.QueuedOperation;

class GattOperation extends QueuedOperation implements OperationListener {
    private final BluetoothGatt gatt;
    private final BluetoothDeviceWrapper formatter;
    /**
     * Taken from the class-wide counter at construction, so it tells instances apart in log text.
     */
    private final int id;
    private static int instanceCounter;

    /**
     * Synchronized on the class so that instances built on different threads never get the same
     * id; the first instance gets 0 and each later one gets the next integer.
     */
    private static synchronized int nextId() {
        return instanceCounter++;
    }

    GattOperation(BluetoothGatt gatt, BluetoothDeviceWrapper formatter) {
        this.gatt = gatt;
        this.formatter = formatter;
        this.id = nextId();
    }

    private String describeCharacteristic(BluetoothGattCharacteristic c) {
        return this.formatter.describeCharacteristic(c);
    }

    private String describeDescriptor(BluetoothGattDescriptor d) {
        return this.formatter.describeDescriptor(d);
    }

    private void logCharacteristic(String operation, BluetoothGattCharacteristic characteristic, ResultStatus status) {
        this.logStatus(
                "characteristic " + operation,
                this.describeCharacteristic(characteristic),
                status
        );
    }

    private void logDescriptor(String operation, BluetoothGattDescriptor descriptor, ResultStatus status) {
        this.logStatus(
                "descriptor " + operation,
                this.describeDescriptor(descriptor),
                status
        );
    }

    // Builds a status line for a queued operation when debug logging is enabled; the text is not used
    private void logStatus(String operation, String details, ResultStatus status) {
        // Everything below runs only while the global verbose flag is set, so without it no
        // describe or format work is done per completed action.
        if (DeviceManager.verbose) {
            String statusString;
            // Maps the queue outcome to a short tag; the default branch covers any status not
            // listed here, so statusString is always assigned.
            switch (status) {
                default:
                    statusString = "NONE STATUS";
                    break;
                case QUEUE_ACCEPTED:
                    statusString = "QUEUED";
                    break;
                case QUEUE_REJECTED:
                    statusString = "Q REJECTED";
                    break;
                case SUCCEEDED:
                    statusString = "ACCEPTED";
                    break;
                case FAILED:
                    statusString = "REJECTED";
                    break;
            }
            String.format(
                    "qid=%d, qsiz=%d, %s:%s:%s",
                    this.id,
                    this.getQueueSize(),
                    operation,
                    statusString,
                    details
            );
        }
    }

    /**
     * Holds the characteristic until the queue runs it, binding a read request to this operation's
     * connection.
     */
    private class CharacteristicReadAction extends QueuedAction {
        private final BluetoothGattCharacteristic characteristic;

        CharacteristicReadAction(final BluetoothGattCharacteristic characteristic) {
            this.characteristic = characteristic;
        }

        @Override
        public void complete(ResultStatus status) {
            GattOperation.this.logCharacteristic("read", this.characteristic, status);
        }

        @Override
        public boolean execute() {
            // Returns BluetoothGatt's answer on whether the read was started, not the read result
            // itself, which arrives later through the GATT callback.
            return GattOperation.this.gatt.readCharacteristic(this.characteristic);
        }
    }

    public void enqueueRead(final BluetoothGattCharacteristic characteristic) {
        this.enqueue(new CharacteristicReadAction(characteristic));
    }

    /**
     * Same shape as the read action, but starts a write of a descriptor whose value the caller has
     * already set.
     */
    private class DescriptorWriteAction extends QueuedAction {
        private final BluetoothGattDescriptor descriptor;

        DescriptorWriteAction(final BluetoothGattDescriptor descriptor) {
            this.descriptor = descriptor;
        }

        @Override
        public void complete(ResultStatus status) {
            GattOperation.this.logDescriptor("write", this.descriptor, status);
        }

        @Override
        public boolean execute() {
            return GattOperation.this.gatt.writeDescriptor(this.descriptor);
        }
    }

    @Override
    public void onDescriptor(final BluetoothGattDescriptor descriptor) {
        this.enqueue(new DescriptorWriteAction(descriptor));
    }
}
