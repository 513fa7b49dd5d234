// Stand-in for the framework's text field (manit.Tfield), on Swing: a JTextField that keeps at
// most setLimit characters and lets a subclass refuse characters (numbers only, dates, ...).
package manit;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class Tfield extends JTextField
{
	int limit = 0;			// 0: no limit
	boolean thaiMode = true;

	public Tfield()
	{
		super();
		((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter() {
			public void insertString(DocumentFilter.FilterBypass fb, int offs, String s, AttributeSet a) throws BadLocationException
			{
				replace(fb, offs, 0, s, a);
			}
			public void replace(DocumentFilter.FilterBypass fb, int offs, int len, String s, AttributeSet a) throws BadLocationException
			{
				StringBuffer sb = new StringBuffer();
				for (int i = 0; s != null && i < s.length(); i++)
					if (accept(s.charAt(i)))
						sb.append(s.charAt(i));
				String in = sb.toString();
				if (limit > 0) {
					int room = limit - (fb.getDocument().getLength() - len);
					if (room < 0)
						room = 0;
					if (in.length() > room)
						in = in.substring(0, room);
				}
				fb.replace(offs, len, in, a);
			}
		});
	}

	/** Keeps at most n characters (0: any number). */
	public void setLimit(int n)
	{
		limit = n;
		String t = getText();
		if (n > 0 && t.length() > n)
			setText(t.substring(0, n));
	}

	/** A value set by the program shows from its first character (a padded value does not scroll away). */
	public void setText(String t)
	{
		super.setText(t);
		setCaretPosition(0);
	}

	/** Thai (true) or Latin (false) keyboard mode; Swing takes the keyboard of the system, so it is only kept. */
	public void setThaiMode(boolean on)
	{
		thaiMode = on;
	}

	public void requestFocusLater()
	{
		SwingUtilities.invokeLater(new Runnable() {
			public void run()
			{
				requestFocus();
			}
		});
	}

	/** Whether a typed or set character is taken; every character for a text field. */
	protected boolean accept(char c)
	{
		return true;
	}
}
