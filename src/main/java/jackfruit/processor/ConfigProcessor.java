/*
 * Generates a factory class for each interface marked Jackfruit, all of whose methods share one
 * description of every parameter method. process gathers an AnnotationBundle per annotated method,
 * keeping their order; factory turns each bundle into a default-returning override for the
 * template, a reading override for fromConfig and a setProperty statement for toConfig. convert
 * builds the conversions they share, and methods without parameter annotations are left to the
 * interface.
 */
package jackfruit.processor;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiPredicate;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.MirroredTypeException;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.ElementFilter;
import javax.tools.Diagnostic;

import org.apache.commons.configuration2.Configuration;
import org.apache.commons.configuration2.PropertiesConfiguration;
import org.apache.commons.configuration2.PropertiesConfigurationLayout;

import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.CodeBlock;
import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.ParameterizedTypeName;
import com.squareup.javapoet.TypeName;
import com.squareup.javapoet.TypeSpec;

import jackfruit.JackfruitVersion;
import jackfruit.annotations.Comment;
import jackfruit.annotations.DefaultValue;
import jackfruit.annotations.Include;
import jackfruit.annotations.Jackfruit;
import jackfruit.annotations.Key;
import jackfruit.annotations.ParserClass;

/**
 * Writes a {@code <Name>Factory} implementing {@link ConfigFactory} for each interface marked
 * {@link Jackfruit}, from an {@link AnnotationBundle} for each of its parameter methods.
 */
@SupportedAnnotationTypes("jackfruit.annotations.Jackfruit")
public class ConfigProcessor extends AbstractProcessor
{
	/** Any one of these marks a method as a configuration parameter. */
	private static final List<Class<? extends Annotation>> PARAMETER_ANNOTATIONS =
		List.of(Include.class, Key.class, Comment.class, DefaultValue.class, ParserClass.class);

	/** The supported types without a parser, by the java.lang class that converts them. */
	private static final Map<String, BiPredicate<TypeMirror, ProcessingEnvironment>> TYPES =
		Map.of("Boolean", ConfigProcessorUtils::isBoolean, "Byte", ConfigProcessorUtils::isByte,
			"Short", ConfigProcessorUtils::isShort, "Integer", ConfigProcessorUtils::isInteger,
			"Long", ConfigProcessorUtils::isLong, "Float", ConfigProcessorUtils::isFloat,
			"Double", ConfigProcessorUtils::isDouble, "String", ConfigProcessorUtils::isString);

	/**
	 * Claims the newest source version the running compiler knows, rather than AbstractProcessor's
	 * older default.
	 */
	@Override
	public SourceVersion getSupportedSourceVersion()
	{
		return SourceVersion.latestSupported();
	}

	/**
	 * Returning true claims the Jackfruit annotation, so no later processor is asked about it.
	 */
	@Override
	public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv)
	{
		for (Element element : roundEnv.getElementsAnnotatedWith(Jackfruit.class)) {
			TypeElement type = (TypeElement) element;
			String prefix = type.getAnnotation(Jackfruit.class).prefix();
			// LinkedHashMap keeps the methods in the order the compiler lists them, which fixes
			// the order of properties in toConfig's output.
			Map<ExecutableElement, AnnotationBundle> bundles = new LinkedHashMap<>();
			for (ExecutableElement method : ElementFilter.methodsIn(type.getEnclosedElements())) {
				// Only methods with at least one parameter annotation become parameters;
				// TestConfig's notAParameter has none, so the generated classes inherit its
				// default body.
				if (PARAMETER_ANNOTATIONS.stream().anyMatch(a -> method.getAnnotation(a) != null)) {
					bundles.put(method, bundle(method, prefix));
				}
			}
			try {
				TypeSpec factory = factory(type, bundles);
				// A null factory means errors were already reported on the methods, so no source
				// is written for this type.
				if (factory != null) {
					String packageName = processingEnv.getElementUtils().getPackageOf(type).getQualifiedName().toString();
					JavaFile.builder(packageName, factory).build().writeTo(processingEnv.getFiler());
				}
			} catch (IOException e) {
				// A failed write becomes a compile error reported on the interface.
				processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR, e.toString(), type);
			}
		}
		return true;
	}

	private AnnotationBundle bundle(ExecutableElement method, String prefix)
	{
		TypeMirror returnType = method.getReturnType();
		Comment comment = method.getAnnotation(Comment.class);
		DefaultValue defaultValue = method.getAnnotation(DefaultValue.class);
		Key key = method.getAnnotation(Key.class);
		// An absent or empty @Key falls back to the method name; with prefix test, @Key("title")
		// gives test.title, and PlainConfig's @Key("") with no prefix gives count.
		String name = key == null || key.value().isEmpty() ? method.getSimpleName().toString() : key.value();
		ImmutableAnnotationBundle.Builder builder = ImmutableAnnotationBundle.builder()
			.erasure(processingEnv.getTypeUtils().erasure(returnType))
			.comment(comment == null ? "" : comment.value())
			.defaultValue(defaultValue == null ? "" : defaultValue.value())
			.key(prefix.isEmpty() ? name : prefix + "." + name);
		// Type arguments are kept separately because erasure drops them: List<Long> erases to
		// List, while Long is kept for the item type.
		if (returnType instanceof DeclaredType declared) {
			builder.addAllTypeArgs(declared.getTypeArguments());
		}
		ParserClass parserClass = method.getAnnotation(ParserClass.class);
		if (parserClass != null) {
			try {
				// Reading a Class member during compilation throws MirroredTypeException, and its
				// mirror is the parser type that the generated code names.
				parserClass.value();
			} catch (MirroredTypeException e) {
				builder.parserClass(e.getTypeMirror());
			}
		}
		return builder.build();
	}

	/**
	 * Returns null, after an error on each unsupported parameter, when a parameter's type (or list
	 * item type) has neither a parser nor a conversion.
	 */
	private TypeSpec factory(TypeElement type, Map<ExecutableElement, AnnotationBundle> bundles)
	{
		// The template and fromConfig implementations are anonymous classes of the interface that
		// collect one override per parameter.
		TypeName name = TypeName.get(type.asType());
		TypeSpec.Builder template = TypeSpec.anonymousClassBuilder("").addSuperinterface(name);
		TypeSpec.Builder fromConfig = TypeSpec.anonymousClassBuilder("").addSuperinterface(name);
		CodeBlock.Builder toConfig = CodeBlock.builder()
			.addStatement("$T config = new $T()", PropertiesConfiguration.class, PropertiesConfiguration.class)
			.addStatement("config.setLayout(layout)");
		// The loop continues past an unsupported parameter, so every one gets its own error before
		// null is returned.
		boolean supported = true;
		for (Map.Entry<ExecutableElement, AnnotationBundle> entry : bundles.entrySet()) {
			ExecutableElement method = entry.getKey();
			AnnotationBundle bundle = entry.getValue();
			boolean list = ConfigProcessorUtils.isList(bundle.erasure(), processingEnv);
			// For a list the item is its first type argument, or null for a raw List; otherwise
			// the item is the erased type itself.
			TypeMirror item = list ? (bundle.typeArgs().isEmpty() ? null : bundle.typeArgs().get(0)) : bundle.erasure();
			TypeName parser = bundle.parserClass().map(TypeName::get).orElse(null);
			// The converter is the java.lang class whose predicate accepts the item, for example
			// Long for List<Long>; when a parser is given, it is used in place of the converter.
			ClassName converter = item == null ? null : TYPES.entrySet().stream()
				.filter(t -> t.getValue().test(item, processingEnv))
				.map(t -> ClassName.get("java.lang", t.getKey())).findFirst().orElse(null);
			// This covers a raw List and any item with neither a parser nor a converter, such as
			// Date or List<Character>.
			if (item == null || parser == null && converter == null) {
				processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR,
					"Unsupported type " + method.getReturnType() + ": add a @ParserClass", method);
				supported = false;
				continue;
			}
			String key = bundle.key();
			CodeBlock value;
			CodeBlock read;
			// By default toConfig stores the template's value as it is, so a list without a parser
			// is set as a list and saved as one line per item.
			CodeBlock write = CodeBlock.of("template.$N()", method.getSimpleName());
			if (list) {
				// A default of "1, 2,3" becomes 1, 2 and 3 after trimming, each passed through
				// Long.valueOf; an empty default gives an empty List.of().
				List<String> items = bundle.defaultValue().isEmpty() ? List.of() : List.of(bundle.defaultValue().split(","));
				value = CodeBlock.of("$T.of($L)", List.class,
					CodeBlock.join(items.stream().map(s -> convert(parser, converter, s.trim())).toList(), ", "));
				// With a parser the key is checked first, so a missing key reads as null and each
				// string is parsed on its own; without one, getList converts the items to the
				// converter type.
				read = parser == null ? CodeBlock.of("source.getList($T.class, $S)", converter, key)
					: CodeBlock.of("source.containsKey($S) ? source.getList($T.class, $S).stream().map(new $T()::fromString).toList() : null",
						key, String.class, key, parser);
				write = parser == null ? write : CodeBlock.of("$L.stream().map(new $T()::toString).toList()", write, parser);
			} else {
				value = convert(parser, converter, bundle.defaultValue());
				// The getter name comes from the converter: Integer maps to getInt, Long to
				// getLong and String to getString.
				read = parser == null ? CodeBlock.of("source.get$L($S)", converter.simpleName().replace("Integer", "Int"), key)
					: CodeBlock.of("new $T().fromString(source.getString($S))", parser, key);
				write = parser == null ? write : CodeBlock.of("new $T().toString($L)", parser, write);
			}
			template.addMethod(MethodSpec.overriding(method).addStatement("return $L", value).build());
			fromConfig.addMethod(MethodSpec.overriding(method).addStatement("return $L", read).build());
			toConfig.addStatement("config.setProperty($S, $L)", key, write);
			// Only non-empty comments go to the layout; a multi-line comment is saved as one #
			// line per line.
			if (!bundle.comment().isEmpty()) {
				toConfig.addStatement("layout.setComment($S, $S)", key, bundle.comment());
			}
		}
		if (!supported) {
			return null;
		}
		// Each getTemplate or fromConfig call returns a new anonymous instance; the fromConfig
		// instance keeps source and reads it on every accessor call instead of copying the values.
		return TypeSpec.classBuilder(type.getSimpleName() + "Factory")
			.addJavadoc("Created by $L $L.\n", JackfruitVersion.packageName, JackfruitVersion.version)
			.addModifiers(Modifier.PUBLIC)
			.addSuperinterface(ParameterizedTypeName.get(ClassName.get(ConfigFactory.class), name))
			.addMethod(MethodSpec.constructorBuilder().addModifiers(Modifier.PUBLIC).build())
			.addMethod(MethodSpec.methodBuilder("getTemplate").addAnnotation(Override.class)
				.addModifiers(Modifier.PUBLIC).returns(name)
				.addStatement("return $L", template.build()).build())
			.addMethod(MethodSpec.methodBuilder("fromConfig").addAnnotation(Override.class)
				.addModifiers(Modifier.PUBLIC).returns(name).addParameter(Configuration.class, "source")
				.addStatement("return $L", fromConfig.build()).build())
			.addMethod(MethodSpec.methodBuilder("toConfig").addAnnotation(Override.class)
				.addModifiers(Modifier.PUBLIC).returns(PropertiesConfiguration.class)
				.addParameter(name, "template").addParameter(PropertiesConfigurationLayout.class, "layout")
				.addCode(toConfig.addStatement("return config").build()).build())
			.build();
	}

	/**
	 * A value from its string form: through the parser where there is one, else with the
	 * converter's valueOf (String.valueOf gives the string itself).
	 */
	private static CodeBlock convert(TypeName parser, ClassName converter, String source)
	{
		// The string goes in as a literal, so the conversion runs each time the generated accessor
		// runs; port's default emits Integer.valueOf("8080").
		return parser == null ? CodeBlock.of("$T.valueOf($S)", converter, source)
			: CodeBlock.of("new $T().fromString($S)", parser, source);
	}
}
