package de.ralratix.commons.exception;

import de.ralratix.commons.resources.MessageResources;

/**
 * Interface that enables localized {@link Throwable}s.
 *
 */
public interface LocalizedThrowable {

	/**
	 * Called on every message lookup, so it may build the instance lazily.
	 */
	MessageResources getMessageResources();

	ErrorCode getErrorCode();

}
