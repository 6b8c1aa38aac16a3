/*
 * Holds one SyncState, set once by the constructor that SyncStatusEvent calls.
 */
package me.melritec.app.event;

public class SyncEventBase {

    public final SyncState syncState;

    public SyncEventBase(SyncState syncState) {
        this.syncState = syncState;
    }
}
