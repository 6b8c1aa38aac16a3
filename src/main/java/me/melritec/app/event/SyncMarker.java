/*
 * Has no fields or methods, so any use depends on its type alone.
 */
package me.melritec.app.event;

public class SyncMarker {

}
