/*
 * Draws the further health questions as one FormSheet page: five numbered items, each followed by
 * two answer lines.
 */
package underwrite.view;

import manit.Mview;

/** Blank form: further questions about the insured's health (Form.ADDQ). */
class FormHealthQuestionaire {
	Mview view;

	FormHealthQuestionaire(Mview view) {
		this.view = view;
	}

	/**
	 * islam only adds the takaful line under the title; the items stay the same.
	 */
	void drawView(boolean islam) {
		FormSheet.page(view, "คำถามเพิ่มเติมเกี่ยวกับสุขภาพ", new String[] {
			"โรคหรืออาการที่เคยเป็น และวันที่เริ่มเป็น",
			"ชื่อแพทย์และสถานพยาบาลที่ให้การรักษา",
			"วิธีการรักษา ยาที่ใช้ และผลการรักษา",
			"ปัจจุบันยังมีอาการหรือยังรับการรักษาอยู่หรือไม่",
			"ข้อมูลอื่นที่ต้องการแจ้งเพิ่มเติม"
		}, 2, islam);
	}
}
