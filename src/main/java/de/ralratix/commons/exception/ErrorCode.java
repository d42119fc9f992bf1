package de.ralratix.commons.exception;

/**
 * Interface for the error codes of {@link RalratixException}s and {@link RalratixRuntimeException}s. Implement it in
 * your application, for instance with an enum.
 *
 */
public interface ErrorCode {

	/**
	 * The number that prefixes the localized message, e.g. "ErrorCode: 42 | ...".
	 */
	int getErrorCode();

	/**
	 * The key of the message in the {@link de.ralratix.commons.resources.MessageResources}.
	 */
	String getErrorMessageKey();

}
