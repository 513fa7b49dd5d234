// Stand-in for the framework's screen window (manit.Mframe), on Swing: a JFrame whose fields sit
// at the places the screen gives (no layout manager), with an optional tool bar on top. Events of
// the fields added by addcom reach the screen's handlers by name: doButton, doRadioButton,
// doCheckBox, doComboBox, doTfield (Enter), doTab (leaving a field), doMtable (row chosen),
// doToolBar (tool bar button); each takes the source component.
package manit;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class Mframe extends JFrame
{
	JPanel pane;
	Mbar bar;

	public Mframe()
	{
		this("");
	}

	public Mframe(String title)
	{
		super(title);
		pane = new JPanel(null);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(pane, BorderLayout.CENTER);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}

	/** Puts a component on the screen (at its own bounds); panel 0 is the screen itself. */
	public void addcom(Component c, int panel)
	{
		pane.add(c);
		hook(this, c);
	}

	public Mbar setToolBar()
	{
		if (bar == null) {
			bar = new Mbar(this);
			getContentPane().add(bar, BorderLayout.NORTH);
		}
		return bar;
	}

	public void background(Color c)
	{
		pane.setBackground(c);
		getContentPane().setBackground(c);
	}

	public void error(String text)
	{
		Msg.msg(this, text, 103, 0);
	}

	/** Routes the events of c to the screen's do... handlers. */
	static void hook(final Object owner, final Component c)
	{
		if (c instanceof AbstractButton) {
			final String name = c instanceof JButton ? "doButton" : c instanceof JRadioButton ? "doRadioButton"
					: c instanceof JCheckBox ? "doCheckBox" : "doButton";
			((AbstractButton) c).addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					call(owner, name, c);
				}
			});
		} else if (c instanceof JComboBox) {
			((JComboBox) c).addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					call(owner, "doComboBox", c);
				}
			});
		} else if (c instanceof JTextField) {
			((JTextField) c).addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					call(owner, "doTfield", c);
				}
			});
			c.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent e)
				{
					if (!e.isTemporary())
						call(owner, "doTab", c);
				}
			});
		} else if (c instanceof Mtable) {
			((Mtable) c).table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e)
				{
					if (!e.getValueIsAdjusting())
						call(owner, "doMtable", c);
				}
			});
		}
	}

	/** Calls owner.name(source) when the screen has such a handler; an error in it is printed. */
	static void call(Object owner, String name, Object source)
	{
		Method m;
		try {
			m = owner.getClass().getMethod(name, new Class[] { Object.class });
		}
		catch (NoSuchMethodException e) {
			return;
		}
		try {
			m.setAccessible(true);
			m.invoke(owner, new Object[] { source });
		}
		catch (InvocationTargetException e) {
			e.getTargetException().printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
