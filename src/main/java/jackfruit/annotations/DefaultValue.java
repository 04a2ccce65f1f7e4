package jackfruit.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the default value of a configuration parameter's method.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD})
public @interface DefaultValue
{
    /**
     * The default value, written as a string.
     *
     * @return The default formatted value.
     */
    String value() default "";
}
