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
	public Mscreen(String name)
	{
		super(name);
	}

	public void render(final Mview view, int from, int to)
	{
		final int first = Math.max(from, 0);
		final int last = Math.min(to, view.getPageCount() - 1);
		if (last < first)
			return;
		final PageFormat pf = pageFormat();
		final int[] at = { first };
		final JLabel label = new JLabel();
		final JPanel sheet = new JPanel() {
			public void paintComponent(Graphics g)
			{
				super.paintComponent(g);
				view.print((Graphics2D) g, pf, at[0]);
			}
		};
		sheet.setBackground(Color.white);
		sheet.setPreferredSize(new Dimension((int) pf.getWidth(), (int) pf.getHeight()));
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
