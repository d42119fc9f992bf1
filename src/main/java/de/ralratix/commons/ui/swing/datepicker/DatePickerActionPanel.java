/*
 * Bottom bar of the picker dialog, with a Today button at the left edge and a Cancel button at the
 * right, both handled here by action command. Today moves the dialog's day grid and month header
 * to the current date without choosing it. Cancel hides and disposes the dialog without telling
 * any date listener.
 */
package de.ralratix.commons.ui.swing.datepicker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Locale;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * ActionPanel to control the {@link DatePickerDialog} settings and cancel it.
 * <p>
 * Take a look at {@link DatePicker} or {@link DatePickerDialog} for examples.
 * 
 */
class DatePickerActionPanel extends JPanel implements ActionListener {

	/** Generated serial version UID. */
	private static final long serialVersionUID = 1L;

	private static final String ACTION_TODAY = "action.today";
	private static final String ACTION_CANCEL = "action.cancel";

	private DatePickerDialog parent;

	protected DatePickerActionPanel(Locale locale, DatePickerDialog parent) {
		this.parent = parent;
		this.setLocale(locale);

		setBackground(Constants.ALTERNATE_BACKGROUND_COLOR);

		setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

		UnicolorButton todayButton = new UnicolorButton("Today");
		todayButton.setActionCommand(ACTION_TODAY);
		todayButton.addActionListener(this);
		todayButton.setBackground(Constants.ALTERNATE_BACKGROUND_COLOR);
		add(todayButton);

		// The glue takes up the spare width and pushes Cancel to the right edge.
		add(Box.createHorizontalGlue());

		UnicolorButton cancelButton = new UnicolorButton("Cancel");
		cancelButton.setActionCommand(ACTION_CANCEL);
		cancelButton.addActionListener(this);
		cancelButton.setBackground(Constants.ALTERNATE_BACKGROUND_COLOR);
		add(cancelButton);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (ACTION_TODAY.equals(e.getActionCommand())) {
			// This is a new Calendar for now in the panel's locale, and the dialog hands this one
			// instance to both its panels.
			parent.updateToNewDate(Calendar.getInstance(getLocale()));
		} else if (ACTION_CANCEL.equals(e.getActionCommand())) {
			parent.cancelDatePicker();
		}
	}
}
