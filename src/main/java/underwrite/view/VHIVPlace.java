/*
 * Draws the whole list while it is constructed: the places come from the RteHIVPlace task and are
 * drawn row by row. header resets the view, so it must run before the rows of each page.
 */
package underwrite.view;

import java.awt.Font;
import java.util.Vector;

import manit.M;
import manit.Mview;
import manit.Vfont;
import manit.rte.Result;

import utility.rteutility.PublicRte;

/**
 * List of the places that take blood for the HIV test in one province (task
 * rte.bl.underwrite.book.RteHIVPlace, the places marked in use), province name from
 * province@address: number, place, district and telephone, 30 a page.
 */
class VHIVPlace {
	Mview v;
	String title;

	VHIVPlace(Mview v, String provinceCode) {
		this.v = v;
		String code = provinceCode.trim();
		title = "รายชื่อสถานพยาบาลตรวจ HIV จังหวัด" + DlgHIVProvince.provinceName(code);
		Vector places = new Vector();
		// On a failed call the error is only printed, the list stays empty, and a single page
		// holding just the header is still kept.
		Result r = PublicRte.getResult("blunderwrite", "rte.bl.underwrite.book.RteHIVPlace", code);
		if (r.status() == 0)
			places = (Vector) r.value();
		else
			System.out.println("RteHIVPlace: " + r.value());
		float y = 0;
		for (int n = 0; n < places.size(); n++) {
			String[] p = (String[]) places.elementAt(n);
			// Rows 0, 30, 60 and so on open a page, keeping the previous one first except at row
			// 0. For example, 65 places give pages of 30, 30 and 5.
			if (n % 30 == 0) {
				if (n > 0)
					v.savePage();
				y = header();
			}
			// p[1] goes in the place column, p[0] in the district column and p[2] in the telephone
			// column, matching the x positions in header.
			v.setLocation(2.5f, y);
			v.drawText(M.itoc(n + 1), 0);
			v.setLocation(3.5f, y);
			v.drawText(p[1].trim());
			v.setLocation(11f, y);
			v.drawText(p[0].trim());
			v.setLocation(15f, y);
			v.drawText(p[2].trim());
			y += 0.75f;
		}
		// With no places the loop drew no header, so one is drawn here.
		if (places.size() == 0)
			header();
		v.savePage();
	}
	float header() {
		v.reset();
		v.setFont(Vfont.vfont(Font.BOLD, 18));
		v.setLocation(10.5f, 1.5f);
		v.drawText(title, 0);
		v.setFont(Vfont.vfont(Font.BOLD, 14));
		v.setLocation(2.5f, 3f);
		v.drawText("ลำดับ", 0);
		v.setLocation(3.5f, 3f);
		v.drawText("สถานพยาบาล");
		v.setLocation(11f, 3f);
		v.drawText("อำเภอ");
		v.setLocation(15f, 3f);
		v.drawText("โทรศัพท์");
		v.setLocation(1.8f, 3.7f);
		v.lineTo(19.5f, 3.7f);
		v.setFont(Vfont.vfont(Font.PLAIN, 14));
		return 3.9f;
	}
}
