/*
 * Runs a Wizard built from TestController, a two-step localized controller, and checks navigation,
 * button enabling, the finish and cancel callbacks, and how a rejected value is shown. Step one
 * holds a mandatory text field, a dropdown and a code field whose setValue always throws, and step
 * two holds a checkbox. Titles, labels and the error text come from the TestWizard bundle through
 * the keys given to each step and field. Fields are found by their component name, which equals
 * their key, and values are committed by firing focusLost, as when a user leaves the field.
 */
package de.ralratix.commons.ui.swing.wizard;

import static de.ralratix.commons.ui.swing.SwingTestSupport.edt;
import static de.ralratix.commons.ui.swing.SwingTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import de.ralratix.commons.exception.ErrorCode;
import de.ralratix.commons.exception.RalratixRuntimeException;
import de.ralratix.commons.resources.MessageResources;
import de.ralratix.commons.ui.swing.SwingTestSupport;

public class WizardTest {

	private static final String BUNDLE = "de.ralratix.commons.ui.swing.wizard.TestWizard";

	/**
	 * Passes the rejected value as the message argument, so input xyz is shown as "ErrorCode: 3 |
	 * Code xyz is not valid".
	 */
	static class InvalidCodeException extends RalratixRuntimeException {
		private static final long serialVersionUID = 1L;

		private static final ErrorCode INVALID_CODE = new ErrorCode() {
			@Override
			public int getErrorCode() {
				return 3;
			}

			@Override
			public String getErrorMessageKey() {
				return "error.invalidCode";
			}
		};

		InvalidCodeException(Object code) {
			super(INVALID_CODE, code);
		}

		@Override
		public MessageResources getMessageResources() {
			return new MessageResources(BUNDLE);
		}
	}

	static class TestController extends AbstractLocalizedWizardController {
		/**
		 * Set by the controller's finish and cancel callbacks, so a test can see which of them
		 * ran.
		 */
		boolean finished;
		boolean cancelled;
		/**
		 * Kept as a field so that a test can read the value the checkbox stored.
		 */
		LocalizedWizardStepField agree;

		TestController() {
			super(new MessageResources(BUNDLE));
			MessageResources resources = getMessageResources();
			LocalizedWizardStepField name = new LocalizedWizardStepField("one.name", resources, FieldType.TEXT);
			// Next stays disabled while this field has no value.
			name.setMandatory(true);
			LocalizedWizardStepField color = new LocalizedWizardStepField("one.color", resources, FieldType.DROPDOWN);
			color.setPossibleValues(new Object[] { "red", "green" });
			// Rejects every value by throwing, which lets a test check how the wizard shows a
			// RalratixRuntimeException.
			LocalizedWizardStepField code = new LocalizedWizardStepField("one.code", resources, FieldType.TEXT) {
				@Override
				public void setValue(Object value) {
					throw new InvalidCodeException(value);
				}
			};
			agree = new LocalizedWizardStepField("two.agree", resources, FieldType.CHECKBOX);
			setSteps(new WizardStep[] { new LocalizedWizardStep("one", resources, new WizardStepField[] { name, color, code }),
					new LocalizedWizardStep("two", resources, new WizardStepField[] { agree }) });
		}

		@Override
		public void finish() {
			finished = true;
		}

		@Override
		public void cancel() {
			cancelled = true;
		}

		@Override
		protected String getKey() {
			return "TestWizard";
		}
	}

	/**
	 * A fresh controller for each test, since JUnit creates a new instance of the class for every
	 * test method.
	 */
	private final TestController controller = new TestController();

	@After
	public void closeWindows() throws Exception {
		SwingTestSupport.disposeAllWindows();
	}

	private static AbstractButton button(Wizard wizard, String label) {
		return find(wizard, AbstractButton.class, b -> label.equals(b.getText()));
	}

	private static <T extends Component> T field(Wizard wizard, Class<T> type, String key) {
		return find(wizard, type, c -> key.equals(c.getName()));
	}

	/** Enters a value as the user does: the field takes it when it loses the focus. */
	private static void enter(Component component) {
		for (FocusListener listener : component.getFocusListeners()) {
			// Calls the listeners directly, so no real change of focus between windows is needed.
			listener.focusLost(new FocusEvent(component, FocusEvent.FOCUS_LOST));
		}
	}

	private static boolean shows(Wizard wizard, String text) {
		JLabel label = find(wizard, JLabel.class, l -> text.equals(l.getText()));
		// A label can be present in the component tree while its step is hidden, so it must also
		// be showing to count.
		return label != null && label.isShowing();
	}

	private static void type(Wizard wizard, String key, String text) throws Exception {
		edt(() -> {
			JTextField textField = field(wizard, JTextField.class, key);
			textField.setText(text);
			enter(textField);
			return null;
		});
	}

	private static void click(Wizard wizard, String... labels) throws Exception {
		edt(() -> {
			for (String label : labels) {
				// All the clicks run in one event dispatch task, in the order given.
				button(wizard, label).doClick();
			}
			return null;
		});
	}

	private Wizard openAtStepTwo() throws Exception {
		// The wizard is constructed on the event dispatch thread; the helpers then drive the
		// returned window.
		Wizard wizard = edt(() -> new Wizard(controller));
		type(wizard, "one.name", "Ann");
		click(wizard, "Next");
		return wizard;
	}

	@Test
	public void nextWaitsForTheMandatoryFieldThenStepsMoveAndFinishCloses() throws Exception {
		Wizard wizard = edt(() -> new Wizard(controller));
		assertEquals("Test Wizard", wizard.getTitle());
		// Next starts disabled because the mandatory name is still empty.
		assertFalse(edt(() -> button(wizard, "Next").isEnabled()));

		type(wizard, "one.name", "Ann");
		assertTrue(edt(() -> button(wizard, "Next").isEnabled()));
		// Finish stays disabled on step one, which is not the last step.
		assertFalse(edt(() -> button(wizard, "Finish").isEnabled()));

		click(wizard, "Next");
		assertTrue(edt(() -> shows(wizard, "Terms") && !shows(wizard, "Personal data")));

		click(wizard, "Previous");
		assertTrue(edt(() -> shows(wizard, "Personal data")));
		// Going back keeps the text that was entered earlier.
		assertEquals("Ann", edt(() -> field(wizard, JTextField.class, "one.name").getText()));

		click(wizard, "Next", "Finish");
		assertTrue(controller.finished);
		assertFalse(controller.cancelled);
		// Finish disposes the window, so it is no longer displayable.
		assertFalse(wizard.isDisplayable());
	}

	@Test
	public void cancelCallsTheControllerAndCloses() throws Exception {
		Wizard wizard = edt(() -> new Wizard(controller));

		click(wizard, "Cancel");

		assertTrue(controller.cancelled);
		assertFalse(controller.finished);
		assertFalse(wizard.isDisplayable());
	}

	@Test
	public void tickedCheckboxStoresTrue() throws Exception {
		Wizard wizard = openAtStepTwo();

		edt(() -> {
			JCheckBox agree = field(wizard, JCheckBox.class, "two.agree");
			// doClick ticks the box, and the following focusLost stores its state, which the field
			// holds as the string "true".
			agree.doClick();
			enter(agree);
			return null;
		});

		assertEquals("true", controller.agree.getValue());
	}

	@Test
	public void rejectedValueShowsTheLocalizedMessage() throws Exception {
		Wizard wizard = edt(() -> new Wizard(controller));

		type(wizard, "one.code", "xyz");

		// The exception's localized message, with the code 3 in front, appears as a showing label
		// of the wizard.
		assertTrue(edt(() -> shows(wizard, "ErrorCode: 3 | Code xyz is not valid")));
	}
}
