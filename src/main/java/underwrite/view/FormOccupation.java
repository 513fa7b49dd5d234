/*
 * Draws the occupation facts as one FormSheet page: five numbered items, each followed by two
 * answer lines.
 */
package underwrite.view;

import manit.Mview;

/** Blank form: facts about the insured's occupation (Form.OCC). */
class FormOccupation {
	Mview view;

	FormOccupation(Mview view) {
		this.view = view;
	}

	/**
	 * Passes islam as false, so no takaful line is ever drawn.
	 */
	void printForm() {
		FormSheet.page(view, "แบบฟอร์มข้อเท็จจริงเกี่ยวกับอาชีพผู้เอาประกัน", new String[] {
			"อาชีพ ตำแหน่ง และชื่อสถานที่ทำงาน",
			"ลักษณะงานที่ทำจริงโดยละเอียด",
			"ใช้เครื่องจักร ยานพาหนะ อาวุธ หรือวัตถุอันตรายในการทำงานหรือไม่ (ถ้ามี โปรดระบุ)",
			"สถานที่ทำงาน (ในสำนักงาน ภาคสนาม ในทะเล ต่างประเทศ)",
			"รายได้ต่อเดือน"
		}, 2, false);
	}
}
