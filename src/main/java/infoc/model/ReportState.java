/*
 * Two-value state: OPEN or CLOSED.
 */
package infoc.model;

public enum ReportState {
    OPEN, CLOSED
}
