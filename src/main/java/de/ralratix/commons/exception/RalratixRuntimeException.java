package de.ralratix.commons.exception;

import de.ralratix.commons.resources.MessageResources;

/**
 * Base-class for RuntimeExceptions with {@link ErrorCode}s. Throw an implementation of this class, if you need to be
 * informed about problems.
 *
 */
public abstract class RalratixRuntimeException extends RuntimeException implements LocalizedThrowable {

	private static final long serialVersionUID = -8729856759794904150L;

	private ExceptionMessageLocalizer localizer;

	public RalratixRuntimeException(ErrorCode errorCode) {
		// The raw message key becomes the plain message, so getMessage returns the key while
		// getLocalizedMessage returns the formatted text.
		super(errorCode.getErrorMessageKey());
		// Passing this from the constructor only stores the reference; getMessageResources is
		// first called from getLocalizedMessage, after subclass fields are set.
		this.localizer = new ExceptionMessageLocalizer(this, errorCode);
	}

	/**
	 * A call with only an error code binds to the one-argument constructor, so arguments here are
	 * never null unless passed explicitly.
	 */
	public RalratixRuntimeException(ErrorCode errorCode, Object... errorMessageArguments) {
		super(errorCode.getErrorMessageKey());
		this.localizer = new ExceptionMessageLocalizer(this, errorCode, errorMessageArguments);
	}

	public RalratixRuntimeException(ErrorCode errorCode, Throwable cause) {
		super(errorCode.getErrorMessageKey(), cause);
		this.localizer = new ExceptionMessageLocalizer(this, errorCode);
	}

	public RalratixRuntimeException(ErrorCode errorCode, Throwable cause, Object... errorMessageArguments) {
		super(errorCode.getErrorMessageKey(), cause);
		this.localizer = new ExceptionMessageLocalizer(this, errorCode, errorMessageArguments);
	}

	/**
	 * This is the the {@link MessageResources}-implementation used by this library (client) to get the actual,
	 * localized messages. You MUST implement this method by returning an appropriate {@link MessageResources} object.
	 * Lazily instantiate it, if necessary. A reference to the {@link MessageResources} object is NOT kept by this
	 * library.
	 */
	@Override
	public abstract MessageResources getMessageResources();

	/**
	 * <strong>This is the the method you are looking for...</strong>
	 * 
	 * Calling this method returns a properly localized message {@link String}.
	 * 
	 * @return The localized message <strong>with(!)</strong> the {@link ErrorCode}
	 */
	@Override
	public String getLocalizedMessage() {
		// Throwable.toString and printed stack traces use this method, so printing the exception
		// triggers a resource lookup.
		return localizer.getLocalizedMessage();
	}

	@Override
	public ErrorCode getErrorCode() {
		return localizer.getErrorCode();
	}

}
