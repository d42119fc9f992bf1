/*
 * Checks that the timer of MemoryMonitorPanel fills its progress bar with a heap usage text, and
 * that clicking its button on the event dispatch thread completes without an exception.
 */
package de.ralratix.commons.ui.swing;

import static de.ralratix.commons.ui.swing.SwingTestSupport.edt;
import static de.ralratix.commons.ui.swing.SwingTestSupport.find;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JProgressBar;

import org.junit.Test;

public class MemoryMonitorPanelTest {

	@Test
	public void timerShowsTheHeapAndTheButtonRunsTheGarbageCollector() throws Exception {
		MemoryMonitorPanel panel = edt(MemoryMonitorPanel::new);
		JProgressBar bar = find(panel, JProgressBar.class, b -> true);

		// Matches a text such as "12.3 MB of 256.0 MB (4 %)"; the decimal separator may be a point
		// or a comma, depending on the default locale.
		String pattern = "\\d+[.,]\\d MB of \\d+[.,]\\d MB \\(\\d{1,3} %\\)";
		String text = null;
		// Polls up to 50 times at 100 ms, about five seconds, because the timer sets the text on
		// its own schedule.
		for (int i = 0; i < 50 && (text == null || !text.matches(pattern)); i++) {
			Thread.sleep(100);
			text = edt(bar::getString);
		}
		assertTrue(text, text.matches(pattern));

		edt(() -> {
			find(panel, JButton.class, b -> true).doClick();
			return null;
		});
	}
}
