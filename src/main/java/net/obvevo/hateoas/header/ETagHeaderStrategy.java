package net.obvevo.hateoas.header;

/**
 * Strategy for deriving an ETag from an entity.
 */
public interface ETagHeaderStrategy {

	/** Returns the unquoted ETag value of the entity. */
	String eTag(Object entity);

}
