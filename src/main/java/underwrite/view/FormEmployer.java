/*
 * Hands five numbered items, one answer line each, to FormSheet.page, which resets the view, adds
 * the takaful line when islam is set and keeps the page.
 */
package underwrite.view;

import manit.Mview;

/** Blank form: statement by the insured's employer (Form.EMPQ). */
class FormEmployer {
	Mview view;

	FormEmployer(Mview view) {
		this.view = view;
	}

	void drawView(boolean islam) {
		FormSheet.page(view, "หนังสือรับรองจากนายจ้าง", new String[] {
			"ชื่อและที่อยู่ของนายจ้าง",
			"ตำแหน่งและลักษณะงานของผู้เอาประกัน",
			"วันที่เริ่มทำงาน",
			"รายได้ต่อเดือน",
			"ลงชื่อและประทับตราของนายจ้าง"
		}, 1, islam);
	}
}
