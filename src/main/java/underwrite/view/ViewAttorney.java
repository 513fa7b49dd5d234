/*
 * Draws the power of attorney as one FormSheet page: four items with two answer lines each, and
 * never the takaful line.
 */
package underwrite.view;

import manit.Mview;

/** Blank form: power of attorney (Form.AUTH). */
class ViewAttorney {
	Mview view;

	ViewAttorney(Mview view) {
		this.view = view;
	}

	void printForm() {
		FormSheet.page(view, "หนังสือมอบอำนาจ", new String[] {
			"ผู้มอบอำนาจ (ชื่อ-นามสกุล เลขประจำตัวประชาชน ที่อยู่)",
			"ผู้รับมอบอำนาจ (ชื่อ-นามสกุล เลขประจำตัวประชาชน ที่อยู่)",
			"เรื่องที่มอบอำนาจให้ดำเนินการแทน",
			"ลงชื่อผู้รับมอบอำนาจ และพยาน 2 คน"
		}, 2, false);
	}
}
