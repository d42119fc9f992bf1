/*
 * Header of the picker dialog, with a '<' button, the month name and year, and a '>' button in one
 * row. An arrow click shifts the Calendar one month in place, rewrites the label and hands the
 * same Calendar to the dialog, which rebuilds the day grid and calls updateToNewDate back here.
 * The dialog gives this panel and the day grid the same Calendar object, so each shift is seen by
 * both.
 */
package de.ralratix.commons.ui.swing.datepicker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Locale;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

/**
 * Panel with the previous and next month buttons and the month label of the {@link DatePickerDialog}
 * 
 */
class MonthChooserPanel extends JPanel implements ActionListener {

	private static final String ACTION_MONTH_PREV = "ACTION_MONTH_PREV";
	private static final String ACTION_MONTH_NEXT = "ACTION_MONTH_NEXT";

	/** Generated serial verion UID. */
	private static final long serialVersionUID = 1L;

	private Calendar currentDate;
	private JLabel monthLabel;
	private DatePickerDialog parent;

	protected MonthChooserPanel(Calendar currentDate, Locale locale, DatePickerDialog parent) {
		this.currentDate = currentDate;
		this.parent = parent;
		this.setLocale(locale);

		setBackground(Constants.ALTERNATE_BACKGROUND_COLOR);

		initComponents();
	}

	private void initComponents() {

		UnicolorButton prevButton = new UnicolorButton("<");
		prevButton.setBackground(Constants.ALTERNATE_BACKGROUND_COLOR);
		prevButton.setText("<");
		prevButton.setActionCommand(ACTION_MONTH_PREV);
		prevButton.addActionListener(this);

		monthLabel = new JLabel();
		monthLabel.setHorizontalAlignment(SwingConstants.CENTER);
		monthLabel.setFont(Constants.DEFAULT_BOLD_FONT);

		// This needs monthLabel created just above and currentDate set by the constructor, or it
		// fails on a null reference.
		updateMonthLabel();

		UnicolorButton nextButton = new UnicolorButton(">");
		nextButton.setBackground(Constants.ALTERNATE_BACKGROUND_COLOR);
		nextButton.setText(">");
		nextButton.setActionCommand(ACTION_MONTH_NEXT);
		nextButton.addActionListener(this);

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);

		// The label takes all spare width between the two arrows, which keep their preferred
		// sizes.
		layout.setHorizontalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup().addComponent(prevButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(monthLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, Short.MAX_VALUE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(nextButton)));
		layout.setVerticalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(prevButton).addComponent(monthLabel)
								.addComponent(nextButton)));
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		if (ACTION_MONTH_PREV.equals(e.getActionCommand())) {
			// Calendar.add clamps the day to the new month's length, so 31 March minus one month
			// gives the last day of February.
			currentDate.add(Calendar.MONTH, -1);
		} else if (ACTION_MONTH_NEXT.equals(e.getActionCommand())) {
			currentDate.add(Calendar.MONTH, 1);
		}

		updateMonthLabel();
		// The dialog calls updateToNewDate here with this same object, so the label is set a
		// second time.
		parent.updateToNewDate(currentDate);
	}

	protected void updateToNewDate(Calendar newDate) {
		// Only the reference is replaced; the caller's Calendar is kept, not copied, and later
		// arrow clicks change it.
		currentDate = newDate;

		updateMonthLabel();
	}

	private void updateMonthLabel() {

		StringBuilder sb = new StringBuilder();

		// The long month name in the panel's locale, then a space and the year number.
		sb.append(currentDate.getDisplayName(Calendar.MONTH, Calendar.LONG, getLocale()));
		sb.append(" ");
		sb.append(currentDate.get(Calendar.YEAR));

		monthLabel.setText(sb.toString());
	}

}
