package de.ralratix.commons.exception;

import java.io.Serializable;

/**
 * Interface for the error codes of {@link RalratixException}s and {@link RalratixRuntimeException}s. Implement it in
 * your application, for instance with an enum. It is serialized with the exception that holds it.
 *
 */
public interface ErrorCode extends Serializable {

	/**
	 * The number that prefixes the localized message, e.g. "ErrorCode: 42 | ...".
	 */
	int getErrorCode();

	/**
	 * The key of the message in the {@link de.ralratix.commons.resources.MessageResources}.
	 */
	String getErrorMessageKey();

}
