package me.melritec.app;

public final class AppConstants {

	/**
	 * The instance ids this build asks the server for, sent comma-joined as instance_id.
	 */
	public static final String[] INSTANCE_IDS = { "i1", "i2" };
}
