/*
 * Three run statuses; as enum constants they can be compared with ==.
 */
package status;

/** Where a backup run or a counter job stands (OnTapListener's panel branch and onEvent compare it). */
public enum RunStatus {
    IDLE,
    RUNNING,
    DONE
}
