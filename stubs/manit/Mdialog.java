// Stand-in for the framework's dialog window (manit.Mdialog), on Swing: a JDialog laid out and
// wired like manit.Mframe (addcom, tool bar, do... handlers). A modal dialog waits in
// setVisible(true) until it is closed.
package manit;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class Mdialog extends JDialog
{
	JPanel pane;
	Mbar bar;

	public Mdialog()
	{
		this((Frame) null, false);
	}

	public Mdialog(Frame owner)
	{
		this(owner, false);
	}

	public Mdialog(Frame owner, boolean modal)
	{
		super(owner, modal);
		pane = new JPanel(null);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(pane, BorderLayout.CENTER);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
	}

	public void addcom(Component c, int panel)
	{
		pane.add(c);
		Mframe.hook(this, c);
	}

	public Mbar setToolBar()
	{
		if (bar == null) {
			bar = new Mbar(this);
			getContentPane().add(bar, BorderLayout.NORTH);
		}
		return bar;
	}
}
