// Stand-in for the framework's tool bar (manit.Mbar), on Swing: buttons known by their mnemonic
// ('F' search, 'S' save, 'P' print); a click calls the owner's doToolBar(button).
package manit;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JToolBar;

public class Mbar extends JToolBar
{
	Object owner;

	public Mbar(Object owner)
	{
		this.owner = owner;
		setFloatable(false);
	}

	public JButton searchButton()
	{
		return button("Search", 'F');
	}

	public JButton updateButton()
	{
		return button("Save", 'S');
	}

	public JButton printButton()
	{
		return button("Print", 'P');
	}

	/** Turns the button with this mnemonic on or off; no such button: nothing. */
	public void setEnabled(boolean on, int mnemonic)
	{
		Component[] c = getComponents();
		for (int i = 0; i < c.length; i++)
			if (c[i] instanceof JButton && ((JButton) c[i]).getMnemonic() == mnemonic)
				c[i].setEnabled(on);
	}

	JButton button(String text, char key)
	{
		final JButton b = new JButton(text);
		b.setMnemonic(key);
		b.setFocusable(false);
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				Mframe.call(owner, "doToolBar", b);
			}
		});
		add(b);
		return b;
	}
}
