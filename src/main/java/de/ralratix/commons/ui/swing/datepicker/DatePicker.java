package de.ralratix.commons.ui.swing.datepicker;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * A swing widget to visualize a {@link Date} {@link JTextField} and provide a simple DatePicker window.
 * <p>
 * If you needed more freedom you coul take a look at {@link DatePickerDialog} and {@link DatePickerActionPanel}.
 * 
 */
public class DatePicker extends JPanel {

	/** Generated serial version UID. */
	private static final long serialVersionUID = 1L;

	private JFormattedTextField dateField;
	private JButton pickButton;
	private DatePickerListener listener;

	public DatePicker(Locale locale) {
		this(DateFormat.getDateInstance(DateFormat.SHORT, locale), locale);
	}

	public DatePicker(DateFormat format, Locale locale) {
		this(format, Calendar.getInstance(locale), locale);
	}

	public DatePicker(Calendar theDate, Locale locale) {
		this(DateFormat.getDateInstance(DateFormat.SHORT, locale), theDate, locale);
	}

	/**
	 * All constructors end here. The field starts with the instant held by theDate, and the button
	 * icon is loaded from the classpath at construction.
	 */
	public DatePicker(DateFormat format, Calendar theDate, Locale locale) {
		super();

		this.setLocale(locale);

		listener = new DatePickerListener(this);

		dateField = new JFormattedTextField(format);
		dateField.setValue(theDate.getTime());

		pickButton = new JButton(new ImageIcon(getClass().getResource("/de/ralratix/commons/ui/swing/calendar.png")));
		pickButton.setActionCommand("action.show.datepicker");
		pickButton.addActionListener(listener);

		add(dateField);
		add(pickButton);
	}

	/** Returns the Date value the user has choosen or null if the dateField.getValue() is null. */
	public Calendar getDateValue() {
		// An empty field gives null; otherwise each call builds a fresh Calendar, so callers may
		// change it without touching the field.
		if (dateField.getValue() == null) {
			return null;
		}
		Calendar cal = Calendar.getInstance(getLocale());
		cal.setTime((Date) dateField.getValue());

		return cal;
	}

	/** Inner class that encapsulates all listener functionality for the {@link DatePicker}. */
	private class DatePickerListener implements DateSelectionListener, ActionListener {

		private DatePicker datePicker;

		private DatePickerListener(DatePicker datePicker) {
			this.datePicker = datePicker;
		}

		@Override
		public void dateChanged(Object source, Calendar newDate) {
			// called by the DatePickerDialog if a date is chosen
			dateField.setValue(newDate.getTime());
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// The dialog is application modal and shows itself in its constructor, so this call
			// blocks until a day is picked or Cancel is pressed. A picked day comes back through
			// dateChanged above.
			new DatePickerDialog(datePicker, getDateValue(), getLocale(), datePicker.listener);
		}
	}

	/** Just a demo. */
	public static void main(String[] args) {
		try {
			// A failure here is only printed, and the demo goes on with the default look and feel.
			UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Swing components are built and shown on the event dispatch thread.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				JFrame frame = new JFrame("DatePicker example");
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.setLocation(200, 200);

				frame.getContentPane().add(new DatePicker(Locale.GERMANY), BorderLayout.CENTER);

				frame.pack();
				frame.setVisible(true);
			}
		});
	}
}
