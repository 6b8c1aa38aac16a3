/*
 * EventsRequest posts SYNC before fetching a week and NOT_SYNC after saving it.
 */
package me.melritec.app.event;

public enum SyncState {
    SYNC, NOT_SYNC
}
