package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The JSON name of a field, with alternate names accepted when reading: Gson's SerializedName,
 * read by the naming strategy of ApiClient's Gson.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface i71 {
    String value();

    String[] alternate() default {};
}
