package com.androidnetworking.common;

/**
 * Stands in for Fast Android Networking's request priority (library served by no registry). The
 * code asks only for MEDIUM; priority.PriorityThreadPool orders queued requests by it.
 */
public enum Priority {
    MEDIUM
}
