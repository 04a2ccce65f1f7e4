/*
 * Works as a small command-line tool: the first argument names a properties file, which is created
 * from the template's defaults when absent, or else loaded and printed through the interface's
 * accessors.
 */
package example;

import java.io.File;

import org.apache.commons.configuration2.PropertiesConfiguration;
import org.apache.commons.configuration2.ex.ConfigurationException;
import org.apache.commons.configuration2.io.FileHandler;

import jackfruit.processor.ConfigFactory;

/**
 * Writes the template to a missing .properties file, or prints the values read from an existing
 * one.
 */
public class Main
{
	public static void main(String[] args) throws ConfigurationException
	{
		File file = new File(args[0]);
		ConfigFactory<ExampleConfig> factory = new ExampleConfigFactory();
		// Returning right after the save means an existing file is never overwritten.
		if (!file.exists()) {
			new FileHandler(factory.toConfig(factory.getTemplate())).save(file);
			System.out.println("Wrote the template to " + file);
			return;
		}
		PropertiesConfiguration properties = new PropertiesConfiguration();
		new FileHandler(properties).load(file);
		// Each accessor reads its key from properties at the moment it is called.
		ExampleConfig config = factory.fromConfig(properties);
		System.out.println("serverName = " + config.serverName());
		System.out.println("port = " + config.port());
		System.out.println("verbose = " + config.verbose());
		System.out.println("hosts = " + config.hosts());
		System.out.println("timeout = " + config.timeout());
	}
}
