// Stand-in for the framework's print preview (manit.Mscreen): shows pages of a view in a window,
// one page at a time, with buttons to turn the pages.
package manit;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Mscreen extends Mrender
{
	JPanel shown;	// the sheet of the last preview

	public Mscreen(String name)
	{
		super(name);
	}

	public void landscape()
	{
		super.landscape();
		if (shown != null) {
			shown.revalidate();
			shown.repaint();
		}
	}

	public void render(final Mview view, int from, int to)
	{
		final int first = Math.max(from, 0);
		final int last = Math.min(to, view.getPageCount() - 1);
		if (last < first)
			return;
		final int[] at = { first };
		final JLabel label = new JLabel();
		// The page format is read when the sheet is drawn, so a landscape() that follows render still turns the page.
		final JPanel sheet = new JPanel() {
			public void paintComponent(Graphics g)
			{
				super.paintComponent(g);
				view.print((Graphics2D) g, pageFormat(), at[0]);
			}
			public Dimension getPreferredSize()
			{
				PageFormat pf = pageFormat();
				return new Dimension((int) pf.getWidth(), (int) pf.getHeight());
			}
		};
		sheet.setBackground(Color.white);
		shown = sheet;
		JButton prev = new JButton("<");
		JButton next = new JButton(">");
		ActionListener turn = new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				int n = at[0] + (((JButton) e.getSource()).getText().equals("<") ? -1 : 1);
				if (n >= first && n <= last) {
					at[0] = n;
					label.setText(" " + (n + 1) + " / " + (last + 1));
					sheet.repaint();
				}
			}
		};
		prev.addActionListener(turn);
		next.addActionListener(turn);
		label.setText(" " + (first + 1) + " / " + (last + 1));
		JPanel top = new JPanel();
		top.add(prev);
		top.add(label);
		top.add(next);
		JFrame f = new JFrame("Preview");
		f.getContentPane().add(top, BorderLayout.NORTH);
		f.getContentPane().add(new JScrollPane(sheet), BorderLayout.CENTER);
		f.setSize(700, 800);
		f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		f.setVisible(true);
	}
}
