package de.ralratix.commons.ui.swing.datepicker;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A button that represents a day of a month.
 * 
 */
class DayButton extends UnicolorButton {

	/** Generated serial version UID. */
	private static final long serialVersionUID = 1L;

	// number of that day in the month which the calendar currently represents
	// used to place and highlight the button in the month
	private int dayInMonth;
	private boolean currentDate;

	protected DayButton(int dayInMonth) {
		this(dayInMonth, false);
	}

	/**
	 * Only the current-date button starts with its border shown. Hovering shows the border on any
	 * button, and leaving hides it again, even on the current date.
	 */
	protected DayButton(int dayInMonth, boolean isCurrentDate) {
		super(Integer.toString(dayInMonth));

		this.dayInMonth = dayInMonth;
		setCurrentDate(isCurrentDate);

		if (currentDate) {
			requestFocusInWindow();
		}
		setBorderPainted(currentDate);

		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				setBorderPainted(true);
			}

			@Override
			public void mouseExited(MouseEvent e) {
				setBorderPainted(false);
			}
		});
	}

	protected int getDayInMonth() {
		return dayInMonth;
	}

	protected boolean isCurrentDate() {
		return currentDate;
	}

	/**
	 * Keeps the highlight flag and the background colour in step.
	 */
	protected void setCurrentDate(boolean currentDate) {
		this.currentDate = currentDate;
		if (currentDate) {
			setBackground(Constants.ALTERNATE_BACKGROUND_COLOR);
		} else {
			setBackground(Constants.BACKGROUND_COLOR);
		}
	}
	
	

}
