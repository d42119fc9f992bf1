package de.ralratix.commons.ui.swing.datepicker;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.JPanel;

/**
 * The panel which contains and and displays all day buttons.
 * 
 */
class MonthPanel extends JPanel implements ActionListener {

	/** Generated serial version UID. */
	private static final long serialVersionUID = 1L;

	private static final int DAYS_PER_WEEK = 7;
	/**
	 * Static, so it is shared by all MonthPanel instances. It maps grid column 0-6 to a
	 * DAY_OF_WEEK value. initDayLabels fills it before initDayButtons reads it.
	 */
	private static final int[] HORIZONTAL_INDEX = new int[DAYS_PER_WEEK];

	/**
	 * 31 buttons are created once and reused across months; only the first maxDays of them are
	 * added to the grid.
	 */
	private final List<DayButton> dayButtonList = new ArrayList<DayButton>();

	private Calendar currentDate;
	private DateSelectionListener dateSelectionListener;

	protected MonthPanel(Calendar currentDate, Locale locale, DateSelectionListener dateSelectionListener) {
		this.setLocale(locale);
		this.currentDate = currentDate;
		this.dateSelectionListener = dateSelectionListener;

		setBackground(Constants.BACKGROUND_COLOR);

		initComponents();
	}

	protected void updateToNewDate(Calendar newDate) {
		// removeAll drops labels and buttons. The buttons come back from dayButtonList; the labels
		// are created anew.
		removeAll();
		currentDate = newDate;
		initComponents();
	}

	private void initComponents() {

		// Seven columns and as many rows as needed: one row of day names, then the weeks, padded
		// with empty labels at both ends.
		setLayout(new GridLayout(0, DAYS_PER_WEEK));

		// the dayButtons have to be initialized limited by the limits of the daysInMonth as one month has 28-31 days.
		if (dayButtonList.size() < 1) {
			for (int day = 1; day <= 31; day++) {
				DayButton dayButton = new DayButton(day);
				dayButton.addActionListener(this);

				dayButtonList.add(dayButton);
			}
		}

		// Order matters: the labels fill HORIZONTAL_INDEX, which the leading blanks in
		// initDayButtons depend on.
		initDayLabels();
		initDayButtons();
	}

	/**
	 * Works with the {@code currentDate} to initialize the DayButtons of a month.
	 * <p>
	 * The {@code DayButton} that fits the current date is set to focused.
	 */
	private void initDayButtons() {

		int minDays = currentDate.getActualMinimum(Calendar.DAY_OF_MONTH);
		int maxDays = currentDate.getActualMaximum(Calendar.DAY_OF_MONTH);

		// get the first day of our 'currentDate' months
		Calendar tempDate = Calendar.getInstance(getLocale());
		tempDate.setTime(currentDate.getTime());

		tempDate.set(Calendar.DATE, minDays);
		int firstDayInMonth = tempDate.get(Calendar.DAY_OF_WEEK);

		int dayInWeekCounter = 1;

		// fill up labels if the current months first day lies in the middle of a week
		for (int dayOfWeek : HORIZONTAL_INDEX) {

			if (dayOfWeek == firstDayInMonth) {
				break;
			} else {
				addEmptyLabel();
				dayInWeekCounter++;
			}
		}

		final boolean highLightCurrentDate = isHighLightCurrentDate();

		// add labels of current month
		int currentDayInMonth = currentDate.get(Calendar.DAY_OF_MONTH);

		for (DayButton dayButton : dayButtonList) {

			// set dayButton to focus (current date) or remove current date focus
			if (dayButton.getDayInMonth() == currentDayInMonth && highLightCurrentDate) {
				dayButton.setCurrentDate(true);
			} else {
				dayButton.setCurrentDate(false);
			}

			add(dayButton);

			// dayInWeekCounter is the 1-based column the next cell will fill; it wraps after 7.
			if (dayInWeekCounter == DAYS_PER_WEEK) {
				dayInWeekCounter = 1;
			} else {
				dayInWeekCounter++;
			}

			if (dayButton.getDayInMonth() == maxDays) {
				break;
			}
		}

		// fill up vacant space with empty labels; a counter back at 1 means the last week is full
		while (dayInWeekCounter > 1 && dayInWeekCounter <= DAYS_PER_WEEK) {
			addEmptyLabel();
			dayInWeekCounter++;
		}
	}

	/**
	 * Checks id todays is the same year and month than the {@code DatePicker} currently selcts.
	 * 
	 * @return True if the {@code DatePicker} is representing todays date.
	 */
	private boolean isHighLightCurrentDate() {
		// Only year and month are compared. When they match, the highlighted button is
		// currentDate's day, not today's.
		Calendar today = Calendar.getInstance(getLocale());
		boolean month = today.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH);
		boolean year = today.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR);

		return month && year;
	}

	/**
	 * Initializes the {@code DayLabel} which represent the shortcut of theday of the week.
	 * <p>
	 * The Calendars days names will be ordered to match the right start of the month row.
	 */
	private void initDayLabels() {

		// create a map which always returns day names and the day values to add the buttons to the panel
		Map<String, Integer> dayValues = currentDate.getDisplayNames(Calendar.DAY_OF_WEEK, Calendar.SHORT, getLocale());
		// Inverts name to value into value to name, so labels can be looked up by DAY_OF_WEEK.
		Map<Integer, String> dayLabels = new HashMap<>();
		for (String label : dayValues.keySet()) {
			dayLabels.put(dayValues.get(label), label);
		}

		int firstDay = currentDate.getFirstDayOfWeek();
		int minDay = currentDate.getActualMinimum(Calendar.DAY_OF_WEEK);
		int maxDay = currentDate.getActualMaximum(Calendar.DAY_OF_WEEK);

		DayLabel label;

		// first to middle and middle to last
		int counter = 0;

		// Example: with firstDay MONDAY (2), this loop puts values 2 to 7 in columns 0-5, and the
		// loop below puts SUNDAY (1) in column 6.
		for (int day = firstDay; day <= maxDay; day++) {
			label = new DayLabel(dayLabels.get(day));
			add(label);
			HORIZONTAL_INDEX[counter] = day;
			counter++;
		}

		// need to fill the vacant slots on the left side of the lastDay
		// create new Label, add it to the Panel and save the column in the horizontal index
		if (firstDay != minDay) {
			for (int day = minDay; day < firstDay; day++) {
				label = new DayLabel(dayLabels.get(day));
				add(label);
				HORIZONTAL_INDEX[counter] = day;
				counter++;
			}
		}
	}

	private void addEmptyLabel() {
		// add an empty label
		add(new DayLabel());
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// the action command of a day button is its day number
		int selectedDay = Integer.parseInt(e.getActionCommand());

		// Changes the shared Calendar in place and passes that same instance to the listener.
		currentDate.set(Calendar.DAY_OF_MONTH, selectedDay);

		dateSelectionListener.dateChanged(this, currentDate);
	}
}
