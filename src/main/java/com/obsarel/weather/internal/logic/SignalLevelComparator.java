/*
 * Orders Wi-Fi scan results by signal level so LocationRequestBuilder can sort its access point
 * list before truncating it.
 */
package com.obsarel.weather.internal.logic;

import android.net.wifi.ScanResult;

import java.util.Comparator;

class SignalLevelComparator implements Comparator {

    final LocationRequestBuilder owner;

    SignalLevelComparator(LocationRequestBuilder parent) {
        this.owner = parent;
    }

    public int compareLevel(android.net.wifi.ScanResult lhs,
                            android.net.wifi.ScanResult rhs) {
        // Subtraction makes the order ascending: levels -80 and -50 give -30, so -80 sorts first.
        return lhs.level - rhs.level;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return this.compareLevel((ScanResult) lhs, (ScanResult) rhs);
    }
};
