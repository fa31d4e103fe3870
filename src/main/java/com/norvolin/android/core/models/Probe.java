/*
 * Immutable value model for a probe with an identifier, name, serial number and integer type.
 * Instances come only through the Factory, built either from an app.sensor Device or from an
 * Android BluetoothDevice. equals and hashCode both cover all four fields, so they stay consistent
 * for use in sets and as map keys.
 */
package com.norvolin.android.core.models;

import android.bluetooth.BluetoothDevice;

import app.sensor.Device;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class Probe {
   private final String identifier;
   private final String name;
   private final String serialNumber;
   private final int type;
   public static final Probe.Factory Factory = new Probe.Factory();

   public final String getIdentifier() {
      return this.identifier;
   }

   public final String getName() {
      return this.name;
   }

   public final String getSerialNumber() {
      return this.serialNumber;
   }

   public final int getType() {
      return this.type;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Probe)) {
         return false;
      } else {
         Probe probe = (Probe)other;
         if (!Intrinsics.areEqual((Object)this.identifier, (Object)probe.identifier)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)this.name, (Object)probe.name)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)this.serialNumber, (Object)probe.serialNumber)) {
            return false;
         } else {
            return this.type == probe.type;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the same four fields that equals compares, using the usual multiplier of 31.
      int result = this.identifier.hashCode();
      result = result * 31 + this.name.hashCode();
      result = result * 31 + this.serialNumber.hashCode();
      result = result * 31 + this.type;
      return result;
   }

   public final String getFullName() {
      // For example, name "Probe" with identifier "AA:BB" gives "Probe (AA:BB)".
      return this.name + " (" + this.identifier + ")";
   }

   /**
    * Private, so the Factory methods are the only way to build a Probe.
    */
   private Probe(String identifier, String name, String serialNumber, int type) {
      this.identifier = identifier;
      this.name = name;
      this.serialNumber = serialNumber;
      this.type = type;
   }

    public static final class Factory {
      public final Probe fromThermalibDevice(Device device) {
         String identifier = device.getAddress();
         String deviceName = device.getName();
         String serialNumber = device.getSerial();
         // Every probe built from this source gets type 2.
         return new Probe(identifier, deviceName, serialNumber, 2);
      }

      public final Probe fromBluetoothDevice(BluetoothDevice device) {
         String address = device.getAddress();
         String deviceName = device.getName();
         // The serial number is a random UUID made on each call, so two Probes built from the same
         // BluetoothDevice will not compare equal.
         String serialNumber = UUID.randomUUID().toString();
         // The type is taken from the BluetoothDevice's own getType value.
         return new Probe(address, deviceName, serialNumber, device.getType());
      }

      private Factory() {
      }
   }
}
