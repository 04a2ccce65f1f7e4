package jackfruit.processor;

import org.apache.commons.configuration2.Configuration;
import org.apache.commons.configuration2.PropertiesConfiguration;
import org.apache.commons.configuration2.PropertiesConfigurationLayout;

/**
 * Creates configuration objects of type T and converts them to and from
 * a {@link Configuration}.
 */
public interface ConfigFactory<T>
{
		T getTemplate();

		T fromConfig(Configuration source);

		PropertiesConfiguration toConfig(T template, PropertiesConfigurationLayout layout);

		/**
		 * Uses a fresh, empty layout, so no comments or key order from an existing layout carry
		 * over.
		 */
		default PropertiesConfiguration toConfig(T template) {
			return toConfig(template, new PropertiesConfigurationLayout());
		}
}
