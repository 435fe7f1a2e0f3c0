/*
 * Maps a long bitmask to a set of scan states and back. getStatusFlags collects every non-zero
 * state whose bit is set in the mask and falls back to None when none is. toLong adds up the
 * values in a set, so getStatusFlags(toLong(s)) returns s for any non-empty set of non-zero
 * states.
 */
package de.dravirix.app.qrscan.utils;

import java.util.EnumSet;

public enum ScanStatus {
  None(0L),
  HasAddress(1L),
  IsChecked(2L),
  IsSend(4L);

  private final long flagValue;

  private ScanStatus(long flagValue) {
    this.flagValue = flagValue;
  }

  public long getFlagValue() {
    return flagValue;
  }

  public static EnumSet<ScanStatus> getStatusFlags(long flags) {

    EnumSet<ScanStatus> statusFlags = EnumSet.noneOf(ScanStatus.class);

    for (ScanStatus status : EnumSet.allOf(ScanStatus.class)) {
      long statusValue = status.getFlagValue();
      // None would match every mask because its value is 0, so it is excluded here. Example: 5
      // gives {HasAddress, IsSend}, while 8 sets no known bit and gives {None}.
      if ((statusValue & flags) == statusValue && !status.equals(None))
        statusFlags.add(status);
    }

    if (statusFlags.isEmpty())
      statusFlags.add(None);

    return statusFlags;
  }

  public static long toLong(EnumSet<ScanStatus> myEnumSet) {
    long value = 0L;
    if (myEnumSet.isEmpty())
      return value;
    for (ScanStatus element : myEnumSet) {
      // Addition equals bitwise OR because each value is a distinct bit; None adds 0.
      value += element.getFlagValue();
    }
    return value;
  }
}
