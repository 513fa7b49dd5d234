package utility.screen;

/**
 * Screen text and colour helpers: fixed-width fields (setTrail) and screen colours.
 */
public class GFX {

	/** text filled on the right with the fill text up to len characters (cut when longer). */
	public static String setTrail(String text, String fill, int len)
	{
		String s = text == null ? "" : text;
		// An empty fill would never lengthen s, so the loop would not end; a space is used
		// instead.
		String f = (fill == null || fill.length() == 0) ? " " : fill;
		while (s.length() < len)
			s = s + f;
		// A longer fill can overshoot, so the result is cut: setTrail("ab", "xy", 5) builds
		// "abxyxy" and returns "abxyx".
		return s.length() > len ? s.substring(0, len) : s;
	}

	public static String ColorType = "ColorType";

	public static String SoftBlue = "SoftBlue";

	/** Colours screens by name: SoftBlue is a light blue background; other names leave the look and feel's. */
	public static void setScreenColor(Object frame, String color, String type)
	{
		if (!(frame instanceof java.awt.Component) || !SoftBlue.equals(color))
			return;
		// A window's background is covered by its content pane, so the content pane is coloured.
		java.awt.Component c = frame instanceof javax.swing.RootPaneContainer
			? ((javax.swing.RootPaneContainer) frame).getContentPane() : (java.awt.Component) frame;
		c.setBackground(new java.awt.Color(0xD6, 0xE6, 0xF5));
	}
}
