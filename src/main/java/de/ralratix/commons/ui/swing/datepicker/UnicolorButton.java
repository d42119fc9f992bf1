package de.ralratix.commons.ui.swing.datepicker;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JButton;

/**
 * A button which paints the inherited background color and uses{@link JButton}'s functionality to draw text and get
 * rendered inside a {@link JPanel}.
 * <p>
 * Has to be a {@link JButton} because using a {@link JLabel} in place of the button would need a lot of overwriting to
 * provide
 * the {@link MouseListener} to the {@link DatePickerDialog} and this would lead to several code duplicates.
 * 
 */
class UnicolorButton extends JButton {

	/** Generated serial version UID. */
	private static final long serialVersionUID = 1L;

	private static final Color BORDER_COLOR = Color.BLACK;
	private static final Insets DEFAULT_MARGIN = new Insets(5, 5, 5, 5);

	/**
	 * Cached text size, -1 until measured. It is taken from the text at the first paint or size
	 * query after the text or the font is set.
	 */
	private int textWidth = -1;
	private int textHeight = -1;

	protected UnicolorButton() {
		this(null);
	}

	protected UnicolorButton(String text) {
		super(text);

		setMargin(DEFAULT_MARGIN);
		setFont(Constants.DEFAULT_FONT);
		setPreferredSize(Constants.DEFAULT_DIMENSION);
		setBorderPainted(false);
	}

	@Override
	public void setText(String text) {
		super.setText(text);
		textWidth = -1;
	}

	@Override
	public void setFont(Font font) {
		super.setFont(font);
		textWidth = -1;
	}

	/** Paints the button in the specified background color. */
	@Override
	protected void paintComponent(Graphics g) {

		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());

		// don't draw the button text if null
		if (getText() != null && getText().length() > 0) {

			// trying to calculate most of the possible method calls only one time to prevent performance loss
			if (textWidth < 0 || textHeight < 0) {

				FontMetrics fontMetrics = g.getFontMetrics(getFont());
				textWidth = fontMetrics.stringWidth(getText());
				textHeight = fontMetrics.getHeight();
			}

			// amount of pixels/2 that the fontPaintX must be moved to align it in the middle of the button
			int fontPaintX = (getWidth() - textWidth) / 2;
			// Example: height 25 and text height 11 put the baseline at 25 - 7 = 18.
			int fontPaintY = getHeight() - (getHeight() - textHeight) / 2;

			g.setFont(getFont());
			g.setColor(BORDER_COLOR);
			g.drawString(getText(), fontPaintX, fontPaintY);
		}
	}

	/** Paints the border of the {@code UnicolorButton} only if the border is set to be painted. */
	@Override
	protected void paintBorder(Graphics g) {
		if (isBorderPainted()) {
			// Minus one, so the rectangle's right and bottom edges fall inside the component.
			final int width = getSize().width - 1;
			final int height = getSize().height - 1;

			g.setColor(BORDER_COLOR);
			g.drawRect(0, 0, width, height);
		}
	}

	@Override
	public Dimension getPreferredSize() {

		if (getText() != null && getText().length() >= 1) {

			if (textHeight < 0 || textWidth < 0) {
				FontMetrics fontMetrics = getFontMetrics(getFont());
				textWidth = fontMetrics.stringWidth(getText());
				textHeight = fontMetrics.getHeight();
			}

			Insets margin = getMargin();
			int width = textWidth + margin.left + margin.right;
			int height = textHeight + margin.top + margin.bottom;

			// Example: text 12 wide and 11 high plus 5 px margins on each side gives 22 x 21,
			// which is raised to 25 x 25.
			width = width < Constants.DEFAULT_SIZE ? Constants.DEFAULT_SIZE : width;
			height = height < Constants.DEFAULT_SIZE ? Constants.DEFAULT_SIZE : height;

			return new Dimension(width, height);
		}

		return super.getPreferredSize();
	}

	@Override
	public Dimension getMinimumSize() {
		// Minimum equals preferred, so layouts such as GroupLayout do not shrink the button below
		// its text size.
		return getPreferredSize();
	}
}
