package utility.screen;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A window that shows lines of text (a check's findings, a list of rows) under a title: one
 * element of the Vector a line, a String[] element shown as its values joined by commas. Where
 * there is no screen the lines go to standard output.
 */
public class TextDialog {

	public TextDialog(Frame owner, String title, Vector lines) {
		StringBuffer sb = new StringBuffer();
		// A null Vector gives an empty text.
		for (int i = 0; lines != null && i < lines.size(); i++) {
			Object o = lines.elementAt(i);
			// {"A", "B"} is shown as "A, B".
			if (o instanceof String[]) {
				String[] s = (String[]) o;
				for (int j = 0; j < s.length; j++)
					sb.append(j > 0 ? ", " : "").append(s[j]);
			} else
				sb.append(String.valueOf(o));
			sb.append('\n');
		}
		// With no display a JDialog cannot be built, so the title and lines are printed instead.
		if (GraphicsEnvironment.isHeadless()) {
			System.out.println(title);
			System.out.print(sb.toString());
			return;
		}
		// Modal: the constructor returns only after the user closes the window.
		JDialog d = new JDialog(owner, title, true);
		JTextArea text = new JTextArea(sb.toString(), 20, 60);
		text.setEditable(false);
		d.getContentPane().add(new JScrollPane(text), BorderLayout.CENTER);
		d.pack();
		d.setVisible(true);
	}
}
