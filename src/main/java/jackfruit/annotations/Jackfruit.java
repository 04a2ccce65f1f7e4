package jackfruit.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a type as a configuration to be processed.
 *
 * @see Key
 * @see ParserClass
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE})
public @interface Jackfruit
{
    // Defaults to empty. SOURCE retention means only annotation processors ever read it.
    String prefix() default "";
}
