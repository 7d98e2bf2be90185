package net.obvevo.hateoas.conditional.etag;

/**
 * Repository for paths and {@link PathETagMap}. A path typically represents the
 * context of the user request.
 */
public interface PathETagRepository {
	
	/**
	 * Gets all ETag values for a path.
	 * 
	 * @param path
	 * @return
	 */
	PathETagMap get(String path);
	
	/**
	 * Stores the ETag values for a path.
	 *  
	 * @param path
	 * @param eTags
	 */
	void store(String path, PathETagMap eTags);
	
	/**
	 * Removes all ETag values for a path.
	 * 
	 * @param path
	 */
	void remove(String path);

}
