package me.melritec.app.event;

public class SyncEventBase {

    private SyncState syncState;

    /**
     * The state is stored exactly as given; null is accepted.
     */
    public SyncEventBase(SyncState syncState) {
        this.syncState = syncState;
    }
}
