/*
 * Checks that RalratixException and RalratixRuntimeException turn an ErrorCode into a localized
 * message. getLocalizedMessage prefixes the code number and fills the bundle text with the
 * arguments, while getMessage returns only the message key. Each test subclass answers
 * getMessageResources with the English bundle from englishResources. The third test writes a
 * checked exception through Java serialization and reads it back before localizing it.
 */
package de.ralratix.commons.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Locale;

import org.junit.Test;

import de.ralratix.commons.resources.MessageResources;

public class LocalizedExceptionTest {

	/**
	 * Two codes, each a number plus a message key in the TestMessages bundle; being an enum it is
	 * Serializable, as ErrorCode requires.
	 */
	enum TestErrorCode implements ErrorCode {
		FILE_NOT_FOUND(42, "error.fileNotFound"), UNKNOWN(7, "error.unknown");

		private final int code;
		private final String key;

		TestErrorCode(int code, String key) {
			this.code = code;
			this.key = key;
		}

		@Override
		public int getErrorCode() {
			return code;
		}

		@Override
		public String getErrorMessageKey() {
			return key;
		}
	}

	/**
	 * Built anew on each call with an explicit English locale, so the expected texts do not depend
	 * on the default locale of the machine.
	 */
	static MessageResources englishResources() {
		return new MessageResources("de.ralratix.commons.TestMessages", Locale.ENGLISH);
	}

	/**
	 * Supplies through getMessageResources the bundle that the localized message is built from.
	 */
	static class TestException extends RalratixException {
		private static final long serialVersionUID = 1L;

		TestException(ErrorCode errorCode, Object... arguments) {
			super(errorCode, arguments);
		}

		@Override
		public MessageResources getMessageResources() {
			return englishResources();
		}
	}

	static class TestRuntimeException extends RalratixRuntimeException {
		private static final long serialVersionUID = 1L;

		TestRuntimeException(ErrorCode errorCode, Throwable cause) {
			super(errorCode, cause);
		}

		@Override
		public MessageResources getMessageResources() {
			return englishResources();
		}
	}

	@Test
	public void checkedExceptionFormatsItsLocalizedMessageWithTheArguments() {
		TestException e = new TestException(TestErrorCode.FILE_NOT_FOUND, "a.txt");

		// 42 comes from FILE_NOT_FOUND, and a.txt fills the placeholder of the error.fileNotFound
		// text.
		assertEquals("ErrorCode: 42 | File a.txt was not found", e.getLocalizedMessage());
		assertEquals("error.fileNotFound", e.getMessage());
		assertSame(TestErrorCode.FILE_NOT_FOUND, e.getErrorCode());
	}

	@Test
	public void runtimeExceptionKeepsItsCauseAndLocalizesWithoutArguments() {
		IOException cause = new IOException("disk");
		TestRuntimeException e = new TestRuntimeException(TestErrorCode.UNKNOWN, cause);

		// No arguments are passed, so the error.unknown text appears as it stands after the code
		// prefix.
		assertEquals("ErrorCode: 7 | Something went wrong", e.getLocalizedMessage());
		assertEquals("error.unknown", e.getMessage());
		assertSame(TestErrorCode.UNKNOWN, e.getErrorCode());
		assertSame(cause, e.getCause());
	}

	@Test
	public void serializedExceptionStillLocalizesItsMessage() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(new TestException(TestErrorCode.FILE_NOT_FOUND, "a.txt"));
		out.close();

		// The copy is a different object from the one written, so the assertion shows that the
		// code and the arguments survive serialization and still localize afterwards.
		Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

		assertEquals("ErrorCode: 42 | File a.txt was not found", ((TestException) copy).getLocalizedMessage());
	}
}
