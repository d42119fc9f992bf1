package de.ralratix.commons.ui.swing.datepicker;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A label that is shown in {@link DatePickerDialog} and contains the name of the day.
 * 
 */
class DayLabel extends JLabel {

	/** Generated serial version UID. */
	private static final long serialVersionUID = 1L;

	/**
	 * Shared by all labels and taken from the first label painted. One set of metrics fits all
	 * because every label uses DEFAULT_FONT.
	 */
	private static FontMetrics fontMetrics;

	protected DayLabel() {
		this(null);
	}

	protected DayLabel(String text) {
		super(text);

		setFont(Constants.DEFAULT_FONT);
		setBackground(Constants.BACKGROUND_COLOR);
		setHorizontalTextPosition(SwingConstants.CENTER);
	}

	@Override
	protected void paintComponent(Graphics g) {

		if (fontMetrics == null) {
			fontMetrics = g.getFontMetrics(Constants.DEFAULT_FONT);
		}

		final int width = getSize().width;
		final int height = getSize().height;

		g.setColor(getBackground());
		g.fillRect(0, 0, width, height);

		// don't draw the label text if null
		if (getText() != null) {

			// amount of pixels/2 that the fontPaintX must be moved to align it in the middle of the label
			int fontPaintX = (width - fontMetrics.stringWidth(getText())) / 2;
			// Baseline example: height 25 and font height 11 give y = 25 - 7 = 18.
			int fontPaintY = height - (height - fontMetrics.getHeight()) / 2;

			g.setColor(Color.black);
			g.drawString(getText(), fontPaintX, fontPaintY);
		}
	}

	/**
	 * Fixed size, so day-name cells line up with the day buttons in the grid.
	 */
	@Override
	public Dimension getPreferredSize() {
		return Constants.DEFAULT_DIMENSION;
	}

}
