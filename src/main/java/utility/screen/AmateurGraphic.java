package utility.screen;

/**
 * AmateurGraphic of package utility.screen: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class AmateurGraphic {

	public static String textButtonMaker(Object a0, java.awt.Rectangle[] a1, javax.swing.ImageIcon[][] a2, javax.swing.JButton[] a3, int a4)
	{
		return "";
	}
}
