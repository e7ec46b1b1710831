package com.cm.kinfoc;

/**
 * What a service hands on with its service report.
 */
public class ServiceInfo {
}
