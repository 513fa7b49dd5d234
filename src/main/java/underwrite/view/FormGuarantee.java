/*
 * Draws the health certification as one FormSheet page of three numbered items, each followed by a
 * single answer line.
 */
package underwrite.view;

import manit.Mview;

/** Blank form: certification of the insured's health (Form.GHTH). */
class FormGuarantee {
	Mview view;

	FormGuarantee(Mview view) {
		this.view = view;
	}

	/**
	 * Passes islam as false, so this form never gets the takaful line.
	 */
	void printForm() {
		FormSheet.page(view, "แบบฟอร์มรับรองสุขภาพผู้เอาประกัน", new String[] {
			"ข้าพเจ้าขอรับรองว่า ตั้งแต่วันที่ยื่นใบคำขอจนถึงวันนี้ ข้าพเจ้ามีสุขภาพสมบูรณ์ดี",
			"ไม่เคยเจ็บป่วย เข้ารับการรักษา หรือได้รับคำแนะนำให้ตรวจเพิ่มเติม (ถ้ามี โปรดระบุ)",
			"ข้าพเจ้ารับทราบว่าหากข้อความข้างต้นไม่เป็นความจริง บริษัทอาจบอกล้างสัญญาได้"
		}, 1, false);
	}
}
