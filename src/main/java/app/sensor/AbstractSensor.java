package app.sensor;

/**
 * Base implementation of a sensor.
 */
abstract class AbstractSensor implements Sensor {

    private int index;
    private Segment model;

    @Override
    public int getIndex() {
        // Gives back the index given at construction; the device broadcasts use it as the sensor
        // index.
        return this.index;
    }

    @Override
    public Quantity getQuantity() {
        return this.getModel().getQuantity();
    }

    /**
     *  Constructor.
     */
    AbstractSensor(int index) {
        this.index = index;

        this.model = new BlockRange();
    }

    @Override
    public boolean equals(Object b) {
        boolean result = false;
        if (this == b) {
            result = true;
        }
        else if (b != null && b.getClass() == this.getClass()) {
            Sensor sensor = (Sensor)b;
            result = this.getInputType().equals(sensor.getInputType()) &&
                    this.getIndex() == sensor.getIndex();
        }
        return result;
    }

    public abstract Sensor.InputType getModel();

    /**
     * Sensor data reading with a sense of when it was taken.
     */
    static class TimedReading {
        /**
         * Placeholder reading with an out-of-range value, stamped with the
         * time this class was loaded.
         */
        static TimedReading INVALID = new TimedReading(-9999, System.currentTimeMillis());

        /** The quantities value. */
        private float value;

        /** Milliseconds since the epoch when the reading was taken. */
        private long timestamp;

        private int quality;

        TimedReading(
                float value,
                long timestamp) {
            this.value = value;
            this.timestamp = timestamp;
        }

        /**
         * The quality is not copied and starts at 0 in the copy.
         */
        TimedReading(TimedReading timedReading){
            this.value = timedReading.value;
            this.timestamp = timedReading.timestamp;
        }

        int getQuality() {
            return this.quality;
        }

        void setQuality(int quality) {
            this.quality = quality;
        }

        /**
         * The number of milliseconds since the epoch the sample was taken.
         *
         * @return The number of milliseconds since the epoch when the sample was taken.
         */
        public long getTimestamp() {
            return this.timestamp;
        }

        /**
         * The sampled value.
         * @return The value of the sample.
         */
        public float getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            return String.format("{v=%.1f,t=%d}", value, timestamp);
        }
    }
}
