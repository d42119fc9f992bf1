package de.ralratix.commons.exception;

import java.io.Serializable;

/**
 * This class localizes Exception messages. It is serialized with its exception.
 *
 */
class ExceptionMessageLocalizer implements Serializable {

	private static final long serialVersionUID = 4412360384722613829L;

	/**
	 * Holds the owning exception so the message resources are fetched only when the message is
	 * built, not when the exception is created.
	 */
	private LocalizedThrowable throwable;
	private ErrorCode errorCode;
	private Object[] errorMessageArguments;

	/**
	 * Creates a new Object of this {@link ExceptionMessageLocalizer}-class.
	 * 
	 * @param throwable
	 *            The associated {@link LocalizedThrowable}
	 * @param errorCode
	 *            An implementation of the {@link ErrorCode} interface
	 */
	protected ExceptionMessageLocalizer(LocalizedThrowable throwable, ErrorCode errorCode) {
		this.throwable = throwable;
		this.errorCode = errorCode;
	}

	/**
	 * Creates a new Object of this {@link ExceptionMessageLocalizer}-class.
	 * 
	 * @param throwable
	 *            The associated {@link LocalizedThrowable}
	 * @param errorCode
	 *            An implementation of the {@link ErrorCode} interface
	 * @param errorMessageArguments
	 *            An array of arguments used for formatting the message
	 */
	protected ExceptionMessageLocalizer(LocalizedThrowable throwable, ErrorCode errorCode, Object... errorMessageArguments) {
		this.throwable = throwable;
		this.errorCode = errorCode;
		this.errorMessageArguments = errorMessageArguments;
	}

	/**
	 * Returns a properly localized message String.
	 * 
	 * @return The message as a {@link String} in the correct locale
	 */
	protected String getLocalizedMessage() {
		StringBuilder builder = new StringBuilder();
		// The error code is always prefixed, e.g. "ErrorCode: 42 | " followed by the localized
		// text.
		builder.append("ErrorCode: ").append(errorCode.getErrorCode()).append(" | ");

		// Null only for the two-argument constructor; an empty varargs array still goes through
		// MessageFormat formatting.
		if (errorMessageArguments == null) {
			// Resources are requested anew on every call and never cached here.
			builder.append(throwable.getMessageResources().getString(errorCode.getErrorMessageKey()));
		} else {
			builder.append(throwable.getMessageResources().getString(errorCode.getErrorMessageKey(), errorMessageArguments));
		}

		return builder.toString();
	}

	protected ErrorCode getErrorCode() {
		return this.errorCode;
	}

}
