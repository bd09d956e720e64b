/*
 * Names the three states a Resource can be in: loading, success, error.
 */
package app.resource;

public enum ResourceState {
    STATE_LOADING,
    STATE_SUCCESS,
    STATE_ERROR
}
