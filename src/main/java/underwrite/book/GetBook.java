package underwrite.book;

import java.awt.Font;
import java.util.Vector;

import manit.Mview;
import manit.Record;
import manit.Vfont;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.bl.underwrite.book.GetPreBook;

import utility.cfile.TempFile;

/**
 * Views of underwriting letters (books). getPreBookView runs the letter task GetPreBook for book
 * bookNo of year yyyy as the signed-in user and lays the letter out on A4 pages: the heading
 * (book number, addressee, plan, underwriter), the message lines in message-type and sequence
 * order, and the list of documents asked for.
 */
public class GetBook {
	/**
	 * The lowest y a line may start at before a new page is begun.
	 */
	static final float BOTTOM = 27f;

	public static Mview getPreBookView(boolean printAtHead, String yyyy, String bookNo) throws Exception {
		GetPreBook task = new GetPreBook();
		Result r = task.execute(UserInfo.getInstance(), new Object[] { Boolean.valueOf(printAtHead), yyyy, bookNo });
		// A failing letter task is raised with its result value as the message.
		if (r.status() != 0)
			throw new Exception(String.valueOf(r.value()));
		Record hd = task.getHeader();
		TempFile dt = task.getDetail();
		Vector doc = task.getDocument();

		Mview v = new Mview();
		Vfont title = Vfont.vfont(Font.BOLD, 16);
		Vfont text = Vfont.vfont(Font.PLAIN, 14);
		float y = page(v, title, text, hd, yyyy, bookNo);
		String group = "";
		for (boolean ok = dt.first(); ok; ok = dt.next()) {
			String g = dt.get("messageType") + dt.get("sequence");
			// Adds a small gap between message groups, but not before the first.
			if (!g.equals(group) && group.length() > 0)
				y += 0.4f;
			group = g;
			// The page is checked after the gap is added, so a gap never starts a new page by
			// itself.
			if (y > BOTTOM) {
				v.savePage();
				y = page(v, title, text, hd, yyyy, bookNo);
			}
			v.setLocation(2.5f, y);
			v.drawText(dt.get("text").trim());
			y += 0.7f;
		}
		// A null document list draws no list.
		for (int i = 0; doc != null && i < doc.size(); i++) {
			if (y > BOTTOM) {
				v.savePage();
				y = page(v, title, text, hd, yyyy, bookNo);
			}
			v.setLocation(2.5f, y + 0.3f);
			v.drawText((i + 1) + ". " + doc.elementAt(i));
			y += 0.7f;
		}
		// Saves the last, partly filled page.
		v.savePage();
		return v;
	}

	// heading of a page; gives the height where the text starts
	static float page(Mview v, Vfont title, Vfont text, Record hd, String yyyy, String bookNo) {
		// Each page starts clear and repeats the heading.
		v.reset();
		v.setFont(title);
		v.setLocation(10.5f, 1.5f);
		v.drawText("\u0e2b\u0e19\u0e31\u0e07\u0e2a\u0e37\u0e2d\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48 " + bookNo + "/" + yyyy, 0);
		v.setFont(text);
		float y = 2.8f;
		String[] f = { "referenceNo", "tempPolicyNo", "preName", "firstName", "lastName", "planCode", "branch", "underwriterName", "sendDate" };
		StringBuffer line = new StringBuffer();
		for (int i = 0; i < f.length; i++)
			if (hd.layout().hasField(f[i]) && hd.get(f[i]).trim().length() > 0)
				line.append(hd.get(f[i]).trim()).append(i == 2 ? "" : "  ");
		v.setLocation(2f, y);
		v.drawText(line.toString().trim());
		v.setLocation(2f, y + 0.7f);
		v.lineTo(19f, y + 0.7f);
		// The text starts below the rule drawn under the heading.
		return y + 1.1f;
	}
}
