package jackfruit.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the {@link Parser} class used for a parameter's method.
 *
 * @see Parser
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD})
public @interface ParserClass
{
    /**
     * The {@link Parser} class.
     *
     * @return The parser class.
     */
    Class<?> value();
}
