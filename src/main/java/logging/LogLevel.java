/*
 * Log thresholds in rising order; Logger compares them by declaration order.
 */
package logging;

public enum LogLevel {
    DEBUG, INFO, ERROR, NONE
}
