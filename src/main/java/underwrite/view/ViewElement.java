package underwrite.view;

import java.awt.Font;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import manit.Mview;
import manit.Vfont;

/**
 * A blank form read from a .form file (UTF-8 text, one drawing command a line, lengths in
 * centimetres, # starts a comment):
 *   font SIZE [bold]          text X Y [left|center|right] TEXT
 *   line X1 Y1 X2 Y2          rect X Y W H          page   (ends a page)
 * drawView draws the commands on a view, keeping a page at each "page" and at the end.
 */
class ViewElement {
	Vector lines = new Vector();

	void loadFromFile(InputStream in) throws Exception {
		BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		String s;
		while ((s = r.readLine()) != null) {
			s = s.trim();
			// Only a # as the first character makes a comment; a # anywhere else stays in the
			// text.
			if (s.length() > 0 && s.charAt(0) != '#')
				lines.addElement(s);
		}
	}

	void drawView(Mview v) {
		v.reset();
		boolean drawn = false;
		for (int i = 0; i < lines.size(); i++) {
			String s = (String) lines.elementAt(i);
			// Lines are trimmed at load, so w[0] is always the command word.
			String[] w = s.split("\\s+");
			String cmd = w[0].toLowerCase();
			// page always saves, even with nothing drawn. Setting drawn to false keeps the end
			// from saving a further empty page.
			if (cmd.equals("page")) {
				v.savePage();
				v.reset();
				drawn = false;
			} else if (cmd.equals("font") && w.length > 1) {
				boolean bold = w.length > 2 && w[2].equalsIgnoreCase("bold");
				v.setFont(Vfont.vfont(bold ? Font.BOLD : Font.PLAIN, Integer.parseInt(w[1])));
			} else if (cmd.equals("line") && w.length > 4) {
				v.setLocation(f(w[1]), f(w[2]));
				v.lineTo(f(w[3]), f(w[4]));
				drawn = true;
			} else if (cmd.equals("rect") && w.length > 4) {
				v.setLocation(f(w[1]), f(w[2]));
				v.drawRect(f(w[3]), f(w[4]));
				drawn = true;
			} else if (cmd.equals("text") && w.length > 3) {
				// Without an alignment word, the text starts at the fourth word and is
				// left-aligned.
				int skip = 3, align = -1;
				if (w[3].equals("left") || w[3].equals("center") || w[3].equals("right")) {
					align = w[3].equals("left") ? -1 : w[3].equals("center") ? 0 : 1;
					skip = 4;
				}
				v.setLocation(f(w[1]), f(w[2]));
				v.drawText(rest(s, skip), align);
				drawn = true;
			}
		}
		if (drawn)
			v.savePage();
	}

	static float f(String s) {
		return Float.parseFloat(s);
	}

	// the text after the first n words of the line, spaces kept
	static String rest(String s, int n) {
		// rest("text 2 3 center A  B", 4) gives "A  B".
		int p = 0;
		for (int i = 0; i < n; i++) {
			while (p < s.length() && !Character.isWhitespace(s.charAt(p)))
				p++;
			while (p < s.length() && Character.isWhitespace(s.charAt(p)))
				p++;
		}
		return s.substring(p);
	}
}
