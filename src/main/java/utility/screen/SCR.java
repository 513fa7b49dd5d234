package utility.screen;

import java.awt.Component;
import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import manit.Mtable;
import manit.TComboBox;

/** Screen helpers: text clean-up, combo box selection by code, table clearing, enabling, borders. */
public class SCR {

	/** s without any occurrence of c. */
	public static String removeCharacter(String s, char c)
	{
		// A null string gives "", never null.
		if (s == null)
			return "";
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++)
			if (s.charAt(i) != c)
				sb.append(s.charAt(i));
		return sb.toString();
	}

	/** Enables or disables a screen (a container with all its components, or an object with setEnabled). */
	public static void setEnabled(Object screen, boolean on)
	{
		// A Component goes through the recursive walk so its children change too; any other object
		// gets its own setEnabled(boolean) by reflection.
		if (screen instanceof Component) {
			enable((Component) screen, on);
			return;
		}
		try {
			// An object with no public setEnabled(boolean), or whose call throws, is left as it is
			// and nothing is reported.
			screen.getClass().getMethod("setEnabled", new Class[] {boolean.class}).invoke(screen, new Object[] {Boolean.valueOf(on)});
		}
		catch (Exception e) {
		}
	}

	static void enable(Component c, boolean on)
	{
		c.setEnabled(on);
		// Every nested container is walked, so a panel inside a panel is switched as well.
		if (c instanceof Container) {
			Component[] k = ((Container) c).getComponents();
			for (int i = 0; i < k.length; i++)
				enable(k[i], on);
		}
	}

	/** Makes the label a titled frame round the area it covers. */
	public static void setTitleBorder(JLabel label, String title)
	{
		label.setText("");
		label.setBorder(BorderFactory.createTitledBorder(title));
	}

	/** Selects the item that is the code, or starts with "code:" or the code; none when no item matches. */
	public static void setSelectedItem(TComboBox box, String code)
	{
		// A null code counts as blank; surrounding spaces in the code are ignored.
		String c = code == null ? "" : code.trim();
		int prefix = -1;
		for (int i = 0; i < box.getItemCount(); i++) {
			String item = String.valueOf(box.getItemAt(i));
			// An exact item or a "code:" item wins at once; "A1" selects "A1: Name" before any
			// later plain "A1x" item.
			if (item.trim().equals(c) || item.startsWith(c + ":")) {
				box.setSelectedIndex(i);
				return;
			}
			// The first item that only starts with the code is kept as a fallback; a blank code
			// never sets it.
			if (prefix < 0 && c.length() > 0 && item.startsWith(c))
				prefix = i;
		}
		// -1 clears the selection when nothing matched.
		box.setSelectedIndex(prefix);
	}

	/** Empties a table. */
	public static void initTable(Mtable table)
	{
		// Any edit in progress is ended before the rows go.
		table.stopEdit();
		// Deleting from the last row down keeps the indexes of the rows still to delete unchanged.
		for (int i = table.getRowCount() - 1; i >= 0; i--)
			table.deleteRow(i);
	}
}
