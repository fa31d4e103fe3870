/*
 * Marker interface with no members; BlockRange implements it.
 */
package app.sensor;

interface Segment {
}
