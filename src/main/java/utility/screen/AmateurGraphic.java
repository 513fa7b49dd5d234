package utility.screen;

import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

/**
 * Picture buttons: textButtonMaker puts each button at its place and gives it its pictures
 * (normal, under the mouse, pressed), the button's text written over the picture, aligned by
 * the last argument (a SwingConstants value; 2 = LEFT).
 */
public class AmateurGraphic {

	public static void textButtonMaker(Object owner, Rectangle[] bounds, ImageIcon[][] icons, JButton[] buttons, int align)
	{
		// Null buttons are skipped. The bounds and icons arrays may be shorter than buttons.
		for (int i = 0; buttons != null && i < buttons.length; i++) {
			JButton b = buttons[i];
			if (b == null)
				continue;
			if (bounds != null && i < bounds.length && bounds[i] != null)
				b.setBounds(bounds[i]);
			// Index 0 is normal, 1 rollover and 2 pressed. Missing pictures leave the button's
			// own.
			ImageIcon[] ic = icons != null && i < icons.length ? icons[i] : null;
			if (ic != null && ic.length > 0 && ic[0] != null)
				b.setIcon(ic[0]);
			if (ic != null && ic.length > 1 && ic[1] != null)
				b.setRolloverIcon(ic[1]);
			if (ic != null && ic.length > 2 && ic[2] != null)
				b.setPressedIcon(ic[2]);
			// Text is centred over the picture both ways.
			b.setHorizontalTextPosition(SwingConstants.CENTER);
			b.setVerticalTextPosition(SwingConstants.CENTER);
			// Any other align value leaves the alignment as it was.
			if (align == SwingConstants.CENTER || align == SwingConstants.LEFT || align == SwingConstants.RIGHT
				|| align == SwingConstants.LEADING || align == SwingConstants.TRAILING)
				b.setHorizontalAlignment(align);
			// No border, background or focus ring, so only the picture shows.
			b.setBorderPainted(false);
			b.setContentAreaFilled(false);
			b.setFocusPainted(false);
		}
	}
}
