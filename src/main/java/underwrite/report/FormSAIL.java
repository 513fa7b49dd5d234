package underwrite.report;

import manit.Mview;

import underwrite.view.FormSheet;

/** Blank form: further record for a person who works at sea. */
public class FormSAIL {
	Mview view;

	public FormSAIL(Mview view) {
		this.view = view;
	}

	public void drawView() {
		// Two answer lines per item, and never the takaful line, since islam is passed as false.
		FormSheet.page(view, "บันทึกเพิ่มเติมเกี่ยวกับผู้ประกอบอาชีพเดินเรือ", new String[] {
			"ตำแหน่งบนเรือ และหน้าที่ที่รับผิดชอบ",
			"ชื่อบริษัทเจ้าของเรือ ประเภทและขนาดของเรือ",
			"เส้นทางเดินเรือ และระยะเวลาที่อยู่ในทะเลต่อเที่ยว",
			"จำนวนวันที่อยู่บนเรือต่อปี"
		}, 2, false);
	}
}
