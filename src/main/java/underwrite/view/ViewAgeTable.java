package underwrite.view;

import java.awt.Font;

import manit.M;
import manit.Mview;
import manit.Vfont;

/**
 * Age table for a Thai (Buddhist) year: for each age from 0 to 99, the year of birth of a person
 * who reaches that age in the year (year minus age), in four blocks of 25 on one page.
 */
class ViewAgeTable {

	ViewAgeTable(Mview v, String yyyy) {
		int year = M.ctoi(yyyy);
		v.reset();
		v.setFont(Vfont.vfont(Font.BOLD, 18));
		v.setLocation(10.5f, 1.5f);
		v.drawText("ตารางเทียบอายุ ปี พ.ศ. " + yyyy, 0);
		v.setFont(Vfont.vfont(Font.BOLD, 14));
		for (int b = 0; b < 4; b++) {
			float x = 1.5f + b * 4.6f;
			v.setLocation(x, 3f);
			// Box height is the heading row plus 25 rows of 0.8 cm, 20.8 cm in all.
			v.drawRect(4.2f, 0.8f + 25 * 0.8f);
			v.setLocation(x + 1f, 3.1f);
			v.drawText("อายุ", 0);
			v.setLocation(x + 3f, 3.1f);
			v.drawText("ปีเกิด", 0);
			v.setLocation(x, 3.8f);
			v.lineTo(x + 4.2f, 3.8f);
		}
		v.setFont(Vfont.vfont(Font.PLAIN, 14));
		for (int age = 0; age < 100; age++) {
			// Age 37 falls in block 1 (x 6.1 cm), row 12 (y 13.5 cm).
			float x = 1.5f + (age / 25) * 4.6f;
			float y = 3.9f + (age % 25) * 0.8f;
			v.setLocation(x + 1f, y);
			v.drawText(M.itoc(age), 0);
			v.setLocation(x + 3f, y);
			v.drawText(M.itoc(year - age), 0);
		}
		v.savePage();
	}
}
