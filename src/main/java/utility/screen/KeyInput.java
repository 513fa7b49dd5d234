package utility.screen;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * A modal key-entry window: one or more key lines, each with its label(s), a length limit and a
 * starting value. showme() waits for the user; then keybuffer() holds the values typed (one per
 * key line) and currkey() the key line accepted, or -1 when the window was cancelled. A label may
 * open with an input code (a kind letter and a three-digit width, "E080Policy number"); it is not shown.
 */
public class KeyInput {

	int keys;
	Object owner;
	String title;
	String[][] labels;
	int[] maxLength;
	String[] values;
	/**
	 * Stays -1 until a key line is accepted; showme() resets it before each wait.
	 */
	int current = -1;
	JDialog dialog;
	JTextField[] fields;

	public KeyInput()
	{
		this(1, null, "");
	}

	public KeyInput(int keys, Object owner, String title)
	{
		this.keys = keys;
		this.owner = owner;
		this.title = title;
		labels = new String[keys][];
		maxLength = new int[keys];
		values = new String[keys];
		for (int i = 0; i < keys; i++) {
			labels[i] = new String[0];
			values[i] = "";
		}
	}

	/** The labels of key line n. */
	public void keyObject(int n, String[] label)
	{
		labels[n] = label;
	}

	/** Key line n, field f: at most length characters. */
	public void setLimit(int n, int f, int length)
	{
		maxLength[n] = length;
	}

	/** The starting value of key line n. */
	public void setValue(int n, String[] value)
	{
		values[n] = value.length > 0 && value[0] != null ? value[0] : "";
	}

	public void buildScreen()
	{
		// With no display no dialog is built, so showme() returns at once, leaving currkey() -1
		// and the values unchanged.
		if (GraphicsEnvironment.isHeadless())
			return;
		// The window holding the owner; an owner that is itself a window is used directly.
		Window w = owner instanceof Component ? SwingUtilities.getWindowAncestor((Component) owner) : null;
		if (owner instanceof Window)
			w = (Window) owner;
		// Modal, so setVisible(true) in showme() blocks until close() hides it. Any owner window
		// that is not a Frame gives a dialog with no parent.
		dialog = w instanceof Frame ? new JDialog((Frame) w, title, true) : new JDialog((Frame) null, title, true);
		// One row of label and field per key line, and a last row whose first cell holds the
		// buttons.
		JPanel p = new JPanel(new GridLayout(keys + 1, 2));
		fields = new JTextField[keys];
		for (int i = 0; i < keys; i++) {
			p.add(new JLabel(labels[i].length > 0 ? shown(labels[i][0]) : ""));
			// At least 8 columns, so a line with no limit (0) still gets a usable field.
			fields[i] = new JTextField(Math.max(maxLength[i], 8));
			final int line = i;
			fields[i].addActionListener(new ActionListener() {
				// Enter in a field accepts that field's key line.
				public void actionPerformed(ActionEvent e) { close(line); }
			});
			p.add(fields[i]);
		}
		JPanel b = new JPanel(new FlowLayout());
		JButton ok = new JButton("OK");
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { close(0); }
		});
		JButton cancel = new JButton("Cancel");
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { close(-1); }
		});
		b.add(ok);
		b.add(cancel);
		p.add(b);
		dialog.getContentPane().add(p);
		dialog.pack();
		dialog.setLocationRelativeTo(w);
	}

	/** A label as shown: without the leading input code (kind letter and width, as "E080" or "N050"). */
	static String shown(String label)
	{
		// Only an uppercase letter and three digits with text after them are stripped: "E080Policy
		// number" shows "Policy number", and "E080" alone stays.
		if (label != null && label.length() > 4 && Character.isUpperCase(label.charAt(0))
				&& Character.isDigit(label.charAt(1)) && Character.isDigit(label.charAt(2)) && Character.isDigit(label.charAt(3)))
			return label.substring(4);
		return label;
	}

	void close(int line)
	{
		current = line;
		dialog.setVisible(false);
	}

	/** Shows the window and waits until a key line is accepted or the window is cancelled. */
	public void showme()
	{
		current = -1;
		if (dialog == null)
			return;
		for (int i = 0; i < keys; i++)
			fields[i].setText(values[i]);
		dialog.setVisible(true);
		// Read back even after a cancel, so the next showme() starts from what was typed. Trimmed,
		// then cut to the limit when one is set: limit 3 and " abcd " give "abc".
		for (int i = 0; i < keys; i++) {
			String s = fields[i].getText().trim();
			values[i] = maxLength[i] > 0 && s.length() > maxLength[i] ? s.substring(0, maxLength[i]) : s;
		}
	}

	public String[] keybuffer()
	{
		// A copy, so a caller changing it does not change the starting values.
		return values.clone();
	}

	/** The key line accepted by the last showme(), or -1 when it was cancelled. */
	public int currkey()
	{
		return current;
	}
}
