/*
 * Shared fonts, cell size and background colors that the picker's labels, buttons and panels read,
 * so they all look alike.
 */
package de.ralratix.commons.ui.swing.datepicker;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

/**
 * Constants, duh!
 * 
 */
final class Constants {

	protected static final Font DEFAULT_FONT = new Font("SansSerif", Font.PLAIN, 9);
	protected static final Font DEFAULT_BOLD_FONT = new Font("SansSerif", Font.BOLD, 12);
	protected static final int DEFAULT_SIZE = 25;
	/**
	 * A square cell of DEFAULT_SIZE on each side; day labels return it as their preferred size,
	 * and buttons start from it.
	 */
	protected static final Dimension DEFAULT_DIMENSION = new Dimension(DEFAULT_SIZE, DEFAULT_SIZE);

	protected static final Color BACKGROUND_COLOR = Color.WHITE;
	protected static final Color ALTERNATE_BACKGROUND_COLOR = new Color(115, 145, 195);

}
