package jackfruit.processor;

import java.util.List;
import java.util.Optional;

import javax.lang.model.type.TypeMirror;

import org.immutables.value.Value;

/**
 * Bundle of {@code @Jackfruit} annotations for a method found in the
 * configuration class.
 */
@Value.Immutable
public abstract class AnnotationBundle
{
    public abstract TypeMirror erasure();

    public abstract List<TypeMirror> typeArgs();

    public abstract String comment();

    public abstract String defaultValue();

    public abstract String key();

    /**
     * Only this and typeArgs may be omitted when building; every other attribute must be set or
     * build() throws.
     */
    public abstract Optional<TypeMirror> parserClass();
}
