/*
 * Carries no data; posted on EventBus after ConfigurationRequest or FtConfigurationRequest
 * finishes its writes.
 */
package me.melritec.app.event;

public class ConfigSynced {

}
