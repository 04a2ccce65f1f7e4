/*
 * Gives the processor one parameter of each kind the tests check: a renamed key, plain and boxed
 * scalars, converted and empty lists, and parsed values both alone and in lists.
 */
package jackfruit.processor;

import java.time.LocalDate;
import java.util.List;

import jackfruit.annotations.Comment;
import jackfruit.annotations.DefaultValue;
import jackfruit.annotations.Include;
import jackfruit.annotations.Jackfruit;
import jackfruit.annotations.Key;
import jackfruit.annotations.Parser;
import jackfruit.annotations.ParserClass;

/**
 * Test configuration that Maven's test compile passes through {@link ConfigProcessor}.
 */
@Jackfruit(prefix = "test")
public interface TestConfig
{
	@Key("title")
	@Comment("The title")
	@DefaultValue("Jackfruit")
	String name();

	@DefaultValue("7")
	int count();

	/**
	 * The embedded newline is saved as two comment lines.
	 */
	@Comment("Two lines\nof comment")
	@DefaultValue("true")
	Boolean enabled();

	@DefaultValue("1.5")
	double ratio();

	@DefaultValue("1, 2,3")
	List<Long> ids();

	@Include
	List<Short> none();

	@DefaultValue("2024-01-02")
	@ParserClass(DateParser.class)
	LocalDate date();

	@DefaultValue("2024-01-02, 2025-03-04")
	@ParserClass(DateParser.class)
	List<LocalDate> dates();

	default String notAParameter()
	{
		return "left as it is";
	}

	/**
	 * Parses and prints LocalDate's ISO form, so saved values read back unchanged.
	 */
	class DateParser implements Parser<LocalDate>
	{
		@Override
		public LocalDate fromString(String source)
		{
			return LocalDate.parse(source);
		}

		@Override
		public String toString(LocalDate source)
		{
			return source.toString();
		}
	}
}
