/*
 * Converts a history entry's status between a long bit mask and an EnumSet. Each constant owns one
 * bit: getStatusFlags decodes a mask, toLong encodes a set, fromLong maps one exact value, and
 * contains tests two sets for overlap.
 */
package de.dravirix.app.qrscan.utils;

import java.util.EnumSet;

public enum HistoryStatus {
    None(1 << 0), // Handles as 00000001
    InScan(1 << 1), //                00000010
    OutScan(1 << 2), //               00000100
    TransferError(1 << 3) //          00001000
    ;

    private final long flagValue;

    HistoryStatus(long flagValue) {
        this.flagValue = flagValue;
    }

    public long getFlagValue() {
        return flagValue;
    }

    /**
     * Decoding 6 (binary 0110) gives InScan and OutScan; None is a real bit here, so it appears
     * only when bit 0 is set.
     */
    public static EnumSet<HistoryStatus> getStatusFlags(long binaryFloat) {
        EnumSet enumSet = EnumSet.noneOf(HistoryStatus.class);
        for (HistoryStatus flag : EnumSet.allOf(HistoryStatus.class)) {
            long value = flag.getFlagValue();
            if ((value & binaryFloat) == value)
                enumSet.add(flag);
        }

        return enumSet;
    }

    /**
     * Unknown or combined values, such as 6, fall back to None.
     */
    public static HistoryStatus fromLong(long flagValue){
        HistoryStatus historyStatus = None;
        for (HistoryStatus ev : EnumSet.allOf(HistoryStatus.class)){
            if (ev.flagValue == flagValue){
                return ev;
            }
        }
        return historyStatus;
    }

    public static long toLong(EnumSet<HistoryStatus> historyStatusEnumSet){
        long binaryFloat = 0;

        for (HistoryStatus e : historyStatusEnumSet){
            binaryFloat += e.flagValue;
        }
        return binaryFloat;
    }

    /**
     * True when at least one status of subset is in set; null inputs or an empty subset give
     * false.
     */
    public static boolean contains(EnumSet<HistoryStatus> set, EnumSet<HistoryStatus> subset){
        if ((set != null) && (subset != null)) {
            for (HistoryStatus historyStatus : subset) {
                if (set.contains(historyStatus))
                    return(true);
            }
        }
        return(false);
    }
}
