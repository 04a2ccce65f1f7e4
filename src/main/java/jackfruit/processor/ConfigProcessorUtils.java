/*
 * Answers type questions during annotation processing: whether a TypeMirror denotes a List, a
 * String, or a boxed or primitive boolean or numeric type. Each public check delegates to one
 * private helper, which resolves the comparison class through the processing environment's
 * Elements and Types utilities; the primitive checks also test the TypeKind.
 */
package jackfruit.processor;

import java.util.List;

import javax.annotation.processing.ProcessingEnvironment;
import javax.lang.model.type.TypeKind;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;

/**
 * This class consists exclusively of util methods that check the type of a
 * {@link TypeMirror}.
 */
public class ConfigProcessorUtils
{
	/**
	 * Any parameterized or implementing type matches, for example List<String> or
	 * ArrayList<Integer>.
	 */
	public static boolean isList(TypeMirror typeMirror, ProcessingEnvironment processingEnv) 
	{
		return isClass(typeMirror, processingEnv, List.class);
	}

	public static boolean isBoolean(TypeMirror typeMirror, ProcessingEnvironment processingEnv) 
	{
		// The subtype test only matches the wrapper Boolean, because primitive boolean is not a
		// subtype of it, so the kind test is needed.
		return (isClass(typeMirror, processingEnv, Boolean.class) ||
			typeMirror.getKind() == TypeKind.BOOLEAN);
	}

	public static boolean isByte(TypeMirror typeMirror, ProcessingEnvironment processingEnv) 
	{
		return (isClass(typeMirror, processingEnv, Byte.class) ||
			typeMirror.getKind() == TypeKind.BYTE);
	}

	public static boolean isDouble(TypeMirror typeMirror, ProcessingEnvironment processingEnv) 
	{
		return (isClass(typeMirror, processingEnv, Double.class) ||
			typeMirror.getKind() == TypeKind.DOUBLE);
	}

	public static boolean isFloat(TypeMirror typeMirror, ProcessingEnvironment processingEnv) 
	{
		return (isClass(typeMirror, processingEnv, Float.class) ||
			typeMirror.getKind() == TypeKind.FLOAT);
	}

	public static boolean isInteger(TypeMirror typeMirror, ProcessingEnvironment processingEnv) 
	{
		return (isClass(typeMirror, processingEnv, Integer.class) ||
			typeMirror.getKind() == TypeKind.INT);
	}

	public static boolean isLong(TypeMirror typeMirror, ProcessingEnvironment processingEnv) 
	{
		return (isClass(typeMirror, processingEnv, Long.class) ||
			typeMirror.getKind() == TypeKind.LONG);
	}

	public static boolean isShort(TypeMirror typeMirror, ProcessingEnvironment processingEnv) 
	{
		return (isClass(typeMirror, processingEnv, Short.class) ||
			typeMirror.getKind() == TypeKind.SHORT);
	}

	public static boolean isString(TypeMirror typeMirror, ProcessingEnvironment processingEnv) 
	{
		return isClass(typeMirror, processingEnv, String.class);
	}

	private static boolean isClass(TypeMirror typeMirror, ProcessingEnvironment processingEnv, Class<?> compareTo) 
	{
		Elements elements = processingEnv.getElementUtils();
		Types types = processingEnv.getTypeUtils();
		// Reports a compile error through the Messager when the class is not visible to this
		// compilation.
		if (elements.getTypeElement(compareTo.getCanonicalName()) == null) {
			processingEnv.getMessager().printMessage(
				Diagnostic.Kind.ERROR, 
				String.format("Cannot recognize %s\n", compareTo.getCanonicalName()));
		}
		// Erasing the declared type turns List<E> into raw List, so any parameterization of it
		// counts as a subtype.
		return types.isSubtype(typeMirror,
				types.erasure(elements.getTypeElement(compareTo.getCanonicalName()).asType()));
	}
}
