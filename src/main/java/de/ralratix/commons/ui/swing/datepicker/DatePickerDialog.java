package de.ralratix.commons.ui.swing.datepicker;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Calendar;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Utility class to work together with the {@link DatePickerActionPanel}.
 * <p>
 * This utility class is package private; users of the api work with the {@link DatePicker}.
 * <p>
 * Take a look at {@link DatePicker} for further explanations.
 * 
 */
class DatePickerDialog extends JDialog implements DateSelectionListener {

	/** Generated serial version UID. */
	private static final long serialVersionUID = 1L;

	private DateSelectionListener dateSelectionListener;
	private MonthPanel monthPanel;
	private MonthChooserPanel monthChooserPanel;

	protected DatePickerDialog(Component caller, Locale locale, DateSelectionListener dateSelectionListener) {
		this(caller, Calendar.getInstance(locale), locale, dateSelectionListener);
	}

	/**
	 * Blocks until the dialog is hidden, because the dialog is modal and ends by showing itself.
	 */
	protected DatePickerDialog(Component caller, Calendar currentDate, Locale locale, DateSelectionListener dateSelectionListener) {
		this.dateSelectionListener = dateSelectionListener;

		setModalityType(Dialog.ModalityType.APPLICATION_MODAL);

		setResizable(false);
		setUndecorated(true);
		setLocale(locale);

		// Both panels hold the same Calendar instance, so stepping the month in MonthChooserPanel
		// changes the date MonthPanel uses.
		monthPanel = new MonthPanel(currentDate, locale, this);
		monthChooserPanel = new MonthChooserPanel(currentDate, locale, this);

		JPanel contentPanel = new JPanel(new BorderLayout());
		contentPanel.setBorder(BorderFactory.createEtchedBorder());

		contentPanel.add(monthChooserPanel, BorderLayout.NORTH);
		contentPanel.add(monthPanel, BorderLayout.CENTER);
		contentPanel.add(new DatePickerActionPanel(locale, this), BorderLayout.SOUTH);

		getContentPane().add(contentPanel);
		// pack must run before positioning, because setLocationRelativeTo reads this dialog's size
		// from getBounds.
		pack();
		setLocationRelativeTo(caller);

		setVisible(true);
	}

	/**
	 * Overwritten to set the location below the 'caller' component passed in the constructor, moved back inside the
	 * device bounds if the dialog would leave them.
	 */
	@Override
	public void setLocationRelativeTo(Component c) {
		// The caller must be showing on screen, or getLocationOnScreen throws.
		Point parentLocation = c.getLocationOnScreen();

		int myX = parentLocation.x;
		int myY = parentLocation.y + c.getHeight();

		// get devices bounds
		Rectangle deviceBounds = c.getGraphicsConfiguration().getBounds();
		Rectangle myBounds = getBounds();

		int lowerY = myY + myBounds.height;
		int rightX = myX + myBounds.width;

		// Example, device at the origin: 1920 wide, caller at x 1850, dialog 200 wide. rightX is
		// 2050, so x becomes 1850 - 130 = 1720 and the right edge sits on the screen edge.
		if (rightX > deviceBounds.getMaxX()) {
			myX -= rightX - (int) deviceBounds.getMaxX();
		}
		if (lowerY > deviceBounds.getMaxY()) {
			myY -= lowerY - (int) deviceBounds.getMaxY();
		}
		setLocation(myX, myY);
	}

	@Override
	public void dateChanged(Object source, Calendar newDate) {
		// called by MonthPanel to forward event
		System.out.println(newDate.getTime());
		// The dialog is closed before the listener runs, so the listener sees it already disposed.
		setVisible(false);
		dispose();

		dateSelectionListener.dateChanged(source, newDate);
	}

	protected void updateToNewDate(Calendar newDate) {
		// called by MonthChooserPanel and DatePickerActionPanel to forward user events and update all components
		monthPanel.updateToNewDate(newDate);
		monthChooserPanel.updateToNewDate(newDate);
	}

	protected void cancelDatePicker() {
		// called from DatePickerActionPanel to finally cancel the window
		setVisible(false);
		dispose();
	}
}
