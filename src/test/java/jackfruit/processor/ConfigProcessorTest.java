/*
 * Checks the factories generated for TestConfig and PlainConfig against their annotations:
 * defaults in the template, keys and comments in toConfig's saved text, values read by fromConfig,
 * and a round trip between them. A last test runs the processor in a separate compile over an
 * unsupported interface, checking its errors and that no factory is written.
 */
package jackfruit.processor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import org.apache.commons.configuration2.PropertiesConfiguration;
import org.apache.commons.configuration2.io.FileHandler;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.common.collect.ImmutableList;

import jackfruit.annotations.Jackfruit;

class ConfigProcessorTest
{
	/**
	 * TestConfigFactory is generated when TestConfig is compiled with the tests.
	 */
	private final ConfigFactory<TestConfig> factory = new TestConfigFactory();

	/**
	 * Parses properties text into a fresh configuration, the same way a loaded file would be read.
	 */
	private static PropertiesConfiguration load(String text) throws Exception
	{
		PropertiesConfiguration config = new PropertiesConfiguration();
		new FileHandler(config).load(new StringReader(text));
		return config;
	}

	@Test
	void templateHoldsTheDefaults()
	{
		TestConfig template = factory.getTemplate();
		assertEquals("Jackfruit", template.name());
		assertEquals(7, template.count());
		assertEquals(true, template.enabled());
		assertEquals(1.5, template.ratio());
		// "1, 2,3" splits and trims into 1, 2 and 3; none has no default and so is an empty list.
		assertEquals(List.of(1L, 2L, 3L), template.ids());
		assertEquals(List.of(), template.none());
		assertEquals(LocalDate.of(2024, 1, 2), template.date());
		assertEquals(List.of(LocalDate.of(2024, 1, 2), LocalDate.of(2025, 3, 4)), template.dates());
		// notAParameter has no parameter annotation, so its default body survives in the template.
		assertEquals("left as it is", template.notAParameter());
	}

	@Test
	void toConfigWritesKeysCommentsAndListsThatReadBack() throws Exception
	{
		StringWriter text = new StringWriter();
		new FileHandler(factory.toConfig(factory.getTemplate())).save(text);
		// The empty none list writes no line, the two-line comment becomes two # lines, and each
		// list item gets its own line.
		assertEquals(String.join(System.lineSeparator(),
			"# The title", "test.title = Jackfruit",
			"test.count = 7",
			"# Two lines", "# of comment", "test.enabled = true",
			"test.ratio = 1.5",
			"test.ids = 1", "test.ids = 2", "test.ids = 3",
			"test.date = 2024-01-02",
			"test.dates = 2024-01-02", "test.dates = 2025-03-04", ""), text.toString());

		TestConfig template = factory.getTemplate();
		// Reading the saved text back must give the template's values again.
		TestConfig read = factory.fromConfig(load(text.toString()));
		assertEquals(List.of(template.name(), template.count(), template.enabled(), template.ratio(),
			template.ids(), template.date(), template.dates()),
			List.of(read.name(), read.count(), read.enabled(), read.ratio(), read.ids(), read.date(), read.dates()));
	}

	@Test
	void fromConfigReadsEachKey() throws Exception
	{
		TestConfig config = factory.fromConfig(load(String.join("\n", "test.title = Edited", "test.count = 42",
			"test.enabled = false", "test.ratio = 0.25", "test.ids = 9", "test.ids = 8", "test.none = 4",
			"test.date = 1999-12-31", "")));
		assertEquals("Edited", config.name());
		assertEquals(42, config.count());
		assertEquals(false, config.enabled());
		assertEquals(0.25, config.ratio());
		assertEquals(List.of(9L, 8L), config.ids());
		// A single value for a list key reads as a one-item list, converted to Short.
		assertEquals(List.of((short) 4), config.none());
		assertEquals(LocalDate.of(1999, 12, 31), config.date());
		// dates has a parser, so its missing key reads as null instead of failing.
		assertNull(config.dates());
	}

	@Test
	void keyIsTheMethodNameWithoutPrefixOrKey()
	{
		PlainConfigFactory plain = new PlainConfigFactory();
		// With no prefix and an empty @Key, the bare method name is the only key.
		assertEquals(List.of("count"), ImmutableList.copyOf(plain.toConfig(plain.getTemplate()).getKeys()));
	}

	@Test
	void unsupportedTypeFailsTheCompile(@TempDir Path dir) throws Exception
	{
		Path source = Files.writeString(dir.resolve("Bad.java"), String.join("\n",
			"@jackfruit.annotations.Jackfruit interface Bad {",
			"  @jackfruit.annotations.Include java.util.Date when();",
			"  @jackfruit.annotations.Include java.util.List<Character> letters();",
			"  @jackfruit.annotations.Include int fine();",
			"}"));
		JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
		DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
		StandardJavaFileManager files = compiler.getStandardFileManager(null, null, null);
		String classPath = Path.of(Jackfruit.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
		// -proc:only runs just the processor, -s sends any generated source to the temporary
		// directory, and the classpath points at where the annotations are loaded from.
		JavaCompiler.CompilationTask task = compiler.getTask(null, files, diagnostics,
			List.of("-proc:only", "-s", dir.toString(), "-classpath", classPath), null, files.getJavaFileObjects(source));
		task.setProcessors(List.of(new ConfigProcessor()));

		// Date has no converter and Character is not an accepted item type, so both fail, while
		// int fine passes.
		assertFalse(task.call());
		assertEquals(List.of("Unsupported type java.util.Date: add a @ParserClass",
			"Unsupported type java.util.List<java.lang.Character>: add a @ParserClass"),
			diagnostics.getDiagnostics().stream().filter(d -> d.getKind() == Diagnostic.Kind.ERROR)
				.map(d -> d.getMessage(null)).toList());
		assertFalse(Files.exists(dir.resolve("BadFactory.java")));
	}
}
