/*
 * Marker annotation with no members, kept at runtime and applicable only to type declarations.
 */
package g.o.a.a.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface CalendarEvent {
}
