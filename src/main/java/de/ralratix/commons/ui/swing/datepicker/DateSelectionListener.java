package de.ralratix.commons.ui.swing.datepicker;

import java.util.Calendar;

/**
 * Listener to update the {@code DatePickerDialog}.
 * <p>
 * Take a look at {@link DatePicker} for further explanations.
 * 
 */
public interface DateSelectionListener {

	/** Called if a date is choosen by the user. */
	public abstract void dateChanged(Object source, Calendar newDate);

}
