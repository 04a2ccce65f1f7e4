/*
 * Declares the example's settings as annotated accessors, from which the processor builds a
 * factory that supplies defaults, reads values from a configuration and writes them back with
 * comments.
 */
package example;

import java.time.Duration;
import java.util.List;

import jackfruit.annotations.Comment;
import jackfruit.annotations.DefaultValue;
import jackfruit.annotations.Include;
import jackfruit.annotations.Jackfruit;
import jackfruit.annotations.Key;
import jackfruit.annotations.Parser;
import jackfruit.annotations.ParserClass;

/**
 * A user's configuration: javac's run of the processor writes {@code ExampleConfigFactory}.
 */
@Jackfruit(prefix = "server")
public interface ExampleConfig
{
	/**
	 * With the prefix server, this setting reads and writes the key server.name.
	 */
	@Key("name")
	@Comment("The name that the server shows")
	@DefaultValue("example")
	String serverName();

	@Comment("The port to listen on")
	@DefaultValue("8080")
	int port();

	@DefaultValue("false")
	boolean verbose();

	/**
	 * The default splits on commas and each piece is trimmed, giving the list alpha, beta.
	 */
	@Include
	@DefaultValue("alpha, beta")
	List<String> hosts();

	@Comment("How long to wait, as an ISO-8601 duration")
	@DefaultValue("PT30S")
	@ParserClass(DurationParser.class)
	Duration timeout();

	/**
	 * Reads and writes a {@link Duration} in its ISO-8601 form.
	 */
	class DurationParser implements Parser<Duration>
	{
		@Override
		public Duration fromString(String source)
		{
			return Duration.parse(source);
		}

		@Override
		public String toString(Duration source)
		{
			return source.toString();
		}
	}
}
