package underwrite.view;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.text.BreakIterator;
import java.util.Locale;
import java.util.Vector;

import manit.Mview;
import manit.Vfont;

/**
 * Draws one page of a blank form on a view: the title (with the takaful line for the Islamic
 * version), numbered items each followed by answer lines, and the signature block; then keeps
 * the page. The forms of underwrite.view, underwrite.report and underwrite.book use it.
 */
public class FormSheet {
	static final Vfont TITLE = Vfont.vfont(Font.BOLD, 18);
	static final Vfont TEXT = Vfont.vfont(Font.PLAIN, 14);

	/**
	 * Each item is followed by answerLines ruled lines. With 3 one-line items and 2 answer lines,
	 * y ends at 12.3 cm and the signature goes at 24 cm.
	 */
	public static void page(Mview v, String title, String[] items, int answerLines, boolean islam) {
		v.reset();
		v.setFont(TITLE);
		v.setLocation(10.5f, 1.5f);
		v.drawText(title, 0);
		float y = 2.5f;
		if (islam) {
			v.setFont(TEXT);
			v.setLocation(10.5f, y);
			v.drawText("(\u0e15\u0e30\u0e01\u0e32\u0e1f\u0e38\u0e25)", 0);
		}
		y = 3.5f;
		v.setFont(TEXT);
		v.setLocation(2f, y);
		v.drawText("\u0e0a\u0e37\u0e48\u0e2d-\u0e19\u0e32\u0e21\u0e2a\u0e01\u0e38\u0e25\u0e1c\u0e39\u0e49\u0e40\u0e2d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19 ....................................  \u0e40\u0e25\u0e02\u0e17\u0e35\u0e48\u0e43\u0e1a\u0e04\u0e33\u0e02\u0e2d ....................");
		y += 1.0f;
		for (int i = 0; i < items.length; i++) {
			// Items wrap at 16.5 cm; continuation lines are indented to 2.5 cm, level with the
			// answer lines.
			Vector lines = wrap((i + 1) + ". " + items[i], 16.5f);
			for (int k = 0; k < lines.size(); k++) {
				v.setLocation(k == 0 ? 2f : 2.5f, y);
				v.drawText((String) lines.elementAt(k));
				y += 0.8f;
			}
			for (int j = 0; j < answerLines; j++) {
				v.setLocation(2.5f, y + 0.55f);
				v.lineTo(19f, y + 0.55f);
				y += 0.8f;
			}
			y += 0.2f;
		}
		// The signature sits at 24 cm, or 1 cm below the last item when the items run lower.
		// Everything stays on one page whatever its length.
		signature(v, Math.max(y + 1f, 24f));
		v.savePage();
	}

	/** The text cut into lines of at most width centimetres, broken where Thai or English allows. */
	static Vector wrap(String text, float width) {
		FontRenderContext frc = new FontRenderContext(null, true, true);
		// Centimetres to points: 16.5 cm gives about 467.7.
		double max = width * 72 / 2.54;
		Vector out = new Vector();
		// The Thai line breaker finds word ends in Thai text, which has no spaces between its
		// words.
		BreakIterator bi = BreakIterator.getLineInstance(new Locale("th"));
		bi.setText(text);
		int start = 0, last = 0;
		for (int end = bi.next(); end != BreakIterator.DONE; end = bi.next()) {
			// last > start keeps a single piece wider than the line on a line of its own, instead
			// of emitting an empty line.
			if (TEXT.getStringBounds(text.substring(start, end), frc).getWidth() > max && last > start) {
				// trim drops the space left at the break.
				out.addElement(text.substring(start, last).trim());
				start = last;
			}
			last = end;
		}
		out.addElement(text.substring(start).trim());
		return out;
	}

	/** Signature and date lines of the insured, from height y (cm). */
	public static void signature(Mview v, float y) {
		v.setFont(TEXT);
		v.setLocation(10f, y);
		v.drawText("\u0e25\u0e07\u0e0a\u0e37\u0e48\u0e2d ........................................ \u0e1c\u0e39\u0e49\u0e40\u0e2d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19");
		v.setLocation(10f, y + 0.9f);
		v.drawText("( ........................................ )");
		v.setLocation(10f, y + 1.8f);
		v.drawText("\u0e27\u0e31\u0e19\u0e17\u0e35\u0e48 ..............................");
	}
}
