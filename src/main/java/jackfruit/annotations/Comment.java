package jackfruit.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Attaches a comment to a configuration parameter's method.
 *
 * @see Key
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD})
public @interface Comment
{
    /**
     * The comment text.
     *
     * @return The comment.
     */
    String value() default "";
}
