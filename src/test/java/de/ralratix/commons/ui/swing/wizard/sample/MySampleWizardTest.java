/*
 * Starts the sample through its main method, waits up to ten seconds for the Wizard window it
 * opens, and checks that a label exists for each of the three sample steps. Every window is
 * disposed after the test.
 */
package de.ralratix.commons.ui.swing.wizard.sample;

import static de.ralratix.commons.ui.swing.SwingTestSupport.edt;
import static de.ralratix.commons.ui.swing.SwingTestSupport.find;
import static org.junit.Assert.assertNotNull;

import javax.swing.JLabel;

import org.junit.After;
import org.junit.Test;

import de.ralratix.commons.ui.swing.SwingTestSupport;
import de.ralratix.commons.ui.swing.wizard.Wizard;

public class MySampleWizardTest {

	@After
	public void closeWindows() throws Exception {
		SwingTestSupport.disposeAllWindows();
	}

	@Test
	public void mainOpensTheWizardWithTheSampleSteps() throws Exception {
		// main keeps no reference to the wizard, so the test looks the window up among the open
		// windows.
		MySampleWizard.main(new String[0]);

		Wizard wizard = SwingTestSupport.waitForWindow(Wizard.class);
		for (String step : new String[] { "1. Choose a file", "2. Options", "3. Summary" }) {
			// Each step title must match a whole label text, and the missing step's title becomes
			// the assertion message.
			assertNotNull(step, edt(() -> find(wizard, JLabel.class, label -> step.equals(label.getText()))));
		}
	}
}
