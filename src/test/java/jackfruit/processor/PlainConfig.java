/*
 * Has no prefix and an empty key, so the factory's only property key is the bare count.
 */
package jackfruit.processor;

import jackfruit.annotations.DefaultValue;
import jackfruit.annotations.Jackfruit;
import jackfruit.annotations.Key;

/**
 * Test configuration without a prefix, whose empty key falls back to the method's name.
 */
@Jackfruit
public interface PlainConfig
{
	@Key("")
	@DefaultValue("5")
	int count();
}
