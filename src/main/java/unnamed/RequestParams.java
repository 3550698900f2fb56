/*
 * Joins key=value pairs with '&' into one query string, values appended as given.
 */
package unnamed;

public final class RequestParams {
	private final StringBuffer query = new StringBuffer();

	void put(String key, String value) {
		if (query.length() > 0) {
			query.append('&');
		}
		query.append(key).append('=').append(value);
	}

	String toQueryString() {
		return query.toString();
	}
}
