/*
 * Drives a DatePicker that is set to 15 January 2000 with a German locale and shown in a frame.
 * Its pick button opens a modal DatePickerDialog whose buttons change the month, pick a day, jump
 * to today or cancel, and the picker's value changes only when a day is picked. The frame is
 * rebuilt before each test and every window is disposed after it, so no dialog is left over
 * between tests. The last test checks where the dialog is placed relative to a caller on a second
 * screen.
 */
package de.ralratix.commons.ui.swing.datepicker;

import static de.ralratix.commons.ui.swing.SwingTestSupport.edt;
import static de.ralratix.commons.ui.swing.SwingTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.ColorModel;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import de.ralratix.commons.ui.swing.SwingTestSupport;

public class DatePickerTest {

	private DatePicker picker;

	@Before
	public void showPicker() throws Exception {
		// Built and shown on the event dispatch thread, where Swing components are meant to be
		// created.
		picker = edt(() -> {
			DatePicker datePicker = new DatePicker(new GregorianCalendar(2000, Calendar.JANUARY, 15), Locale.GERMANY);
			JFrame frame = new JFrame();
			frame.add(datePicker);
			frame.pack();
			frame.setVisible(true);
			return datePicker;
		});
	}

	@After
	public void closeWindows() throws Exception {
		SwingTestSupport.disposeAllWindows();
	}

	/** The dialog is modal, so the click that opens it returns only when it closes. */
	private DatePickerDialog openDialog() throws Exception {
		// Found by its action command rather than by a caption.
		AbstractButton pickButton = find(picker, AbstractButton.class, b -> "action.show.datepicker".equals(b.getActionCommand()));
		// invokeLater is used instead of edt because doClick blocks until the modal dialog closes;
		// waiting for the click here would stop the test.
		SwingUtilities.invokeLater(pickButton::doClick);
		return SwingTestSupport.waitForWindow(DatePickerDialog.class);
	}

	private static void click(DatePickerDialog dialog, String text) throws Exception {
		edt(() -> {
			find(dialog, AbstractButton.class, b -> text.equals(b.getText())).doClick();
			return null;
		});
	}

	private static JLabel monthLabel(DatePickerDialog dialog, String text) throws Exception {
		return edt(() -> find(dialog, JLabel.class, l -> text.equals(l.getText())));
	}

	private void assertPicked(int year, int month, int day) throws Exception {
		Calendar value = edt(picker::getDateValue);
		assertEquals(year, value.get(Calendar.YEAR));
		assertEquals(month, value.get(Calendar.MONTH));
		assertEquals(day, value.get(Calendar.DAY_OF_MONTH));
	}

	@Test
	public void dayInTheNextMonthIsPickedAndClosesTheDialog() throws Exception {
		DatePickerDialog dialog = openDialog();
		// Month names are German because of Locale.GERMANY, while the captions "Today" and
		// "Cancel" used below are English.
		assertNotNull(monthLabel(dialog, "Januar 2000"));

		click(dialog, ">");
		assertNotNull(monthLabel(dialog, "Februar 2000"));
		// 2000 is a leap year, so February shows a button for day 29, and picking it closes the
		// dialog.
		click(dialog, "29");

		assertFalse(edt(dialog::isShowing));
		assertPicked(2000, Calendar.FEBRUARY, 29);
	}

	@Test
	public void todayMovesTheViewAndCancelKeepsTheValue() throws Exception {
		DatePickerDialog dialog = openDialog();

		click(dialog, "Today");
		// Taken from the clock when the test runs, as the German month name and year that the
		// dialog's label shows.
		Calendar today = Calendar.getInstance(Locale.GERMANY);
		String month = today.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.GERMANY) + " " + today.get(Calendar.YEAR);
		assertNotNull(monthLabel(dialog, month));

		click(dialog, "Cancel");
		assertFalse(edt(dialog::isShowing));
		// Cancel leaves the date set at construction in place.
		assertPicked(2000, Calendar.JANUARY, 15);
	}

	@Test
	public void buttonIsMeasuredBeforeItIsShown() throws Exception {
		// A DayButton that has never been shown already reports the default dimension as its
		// preferred size.
		assertEquals(Constants.DEFAULT_DIMENSION, edt(() -> new DayButton(5).getPreferredSize()));
	}

	/** A caller at 1100,100, 20 px high, on a second screen of 1000 x 800 that starts at x 1000. */
	@Test
	public void dialogOpensBelowItsCallerOnASecondScreen() throws Exception {
		DatePickerDialog dialog = openDialog();
		GraphicsConfiguration screen = edt(picker::getGraphicsConfiguration);
		// Fakes a caller whose screen is 1000 x 800 and starts at x 1000; every other
		// configuration method delegates to the picker's real screen.
		JLabel caller = new JLabel() {
			private static final long serialVersionUID = 1L;

			@Override
			public Point getLocationOnScreen() {
				return new Point(1100, 100);
			}

			@Override
			public GraphicsConfiguration getGraphicsConfiguration() {
				return new GraphicsConfiguration() {
					@Override
					public GraphicsDevice getDevice() {
						return screen.getDevice();
					}

					@Override
					public ColorModel getColorModel() {
						return screen.getColorModel();
					}

					@Override
					public ColorModel getColorModel(int transparency) {
						return screen.getColorModel(transparency);
					}

					@Override
					public AffineTransform getDefaultTransform() {
						return screen.getDefaultTransform();
					}

					@Override
					public AffineTransform getNormalizingTransform() {
						return screen.getNormalizingTransform();
					}

					@Override
					public Rectangle getBounds() {
						return new Rectangle(1000, 0, 1000, 800);
					}
				};
			}
		};
		caller.setSize(100, 20);

		// x 1100 is the caller's left edge, and y 120 is its top at 100 plus its height of 20, so
		// the dialog opens directly below the caller and within the second screen.
		assertEquals(new Point(1100, 120), edt(() -> {
			dialog.setLocationRelativeTo(caller);
			return dialog.getLocation();
		}));
	}
}
