/*
 * Declares a type-level annotation kept at run time, so reflection can read the one class it
 * carries.
 */
package net.obvevo.hateoas.representee;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Representee {
	/**
	 * Has no default, so each use must name a class.
	 */
	Class<?> value();
}
