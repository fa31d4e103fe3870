/*
 * Tallies the records in a received data buffer by sensor and reports the counts to an instrument.
 * countReadings reads the record count from the buffer and parses each record. A checkpoint record
 * becomes a type-7 notification carrying its timestamp. Other records are counted by the sensor
 * index held in their quality field, then one cache update goes out per sensor with records.
 */
package app.sensor;

import java.text.ParseException;

class ReadingParser {

    static void countReadings(byte[] dataInBytes, CachedInstrument instrument) {

        int countOfBlocksToRead = SensorClient.readShort(dataInBytes, 5);

        int[] recordsPerSubchannel = new int[instrument.getSensors().size()];

        for (int i = 0; i < countOfBlocksToRead; i++) {
            try {
                AbstractSensor.TimedReading parsedReading = SensorClient.parseRecord(dataInBytes, i, 61);

                if (parsedReading != null) {
                    // a value of 8888 on index 0 marks a checkpoint
                    if (parsedReading.getValue() == 8888 && parsedReading.getQuality() == 0) {
                        instrument.broadcastNotification(7, null, parsedReading.getTimestamp());
                        String str = "Checkpoint added for " + parsedReading.getTimestamp();
                    } else {
                        if (instrument.getSensor(parsedReading.getQuality()) != null) {
                            recordsPerSubchannel[parsedReading.getQuality()]++;
                        }
                    }
                }
            } catch (ParseException e) {
                // A record that fails to parse is printed and skipped, and the remaining records
                // are still counted.
                e.printStackTrace();
                continue;
            }
        }

        for (int i = 0; i < recordsPerSubchannel.length; i++) {
            if (recordsPerSubchannel[i] > 0) {
                // Update code 4 and the current wall-clock time are sent for each sensor whose
                // count is above zero.
                instrument.broadcastCacheUpdate(instrument.getSensor(i), (byte) 4, recordsPerSubchannel[i], System.currentTimeMillis());
            }
        }
    }
}
