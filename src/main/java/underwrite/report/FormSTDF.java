package underwrite.report;

import manit.Mview;

import underwrite.view.FormSheet;

/** Blank form: further record for a person who works or studies abroad. */
public class FormSTDF {
	Mview view;

	public FormSTDF(Mview view) {
		this.view = view;
	}

	public void drawView() {
		// Two answer lines per item, and never the takaful line, since islam is always passed as
		// false.
		FormSheet.page(view, "บันทึกเพิ่มเติมเกี่ยวกับผู้ประกอบอาชีพ/ศึกษาต่างประเทศ", new String[] {
			"ประเทศและเมืองที่จะไปทำงานหรือศึกษา",
			"ชื่อสถานที่ทำงานหรือสถานศึกษา และตำแหน่งหรือหลักสูตร",
			"วันที่เดินทาง และระยะเวลาที่จะอยู่ต่างประเทศ",
			"ที่อยู่ในต่างประเทศ และผู้ติดต่อในประเทศไทย"
		}, 2, false);
	}
}
