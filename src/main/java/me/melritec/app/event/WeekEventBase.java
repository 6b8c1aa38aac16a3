package me.melritec.app.event;

/**
 * Base class for week-related events.
 */
public class WeekEventBase {
}
