package underwrite.view;

import manit.Mview;

/** Blank form: request to use the medical examination of an earlier application (Form.OLD_PE). */
class ApplyMemo {
	Mview view;

	ApplyMemo(Mview view) {
		this.view = view;
	}

	void drawView(boolean islam) {
		// Two answer lines per item; islam adds the takaful line under the title of the page.
		FormSheet.page(view, "บันทึกขอใช้ประวัติเดิม", new String[] {
			"เลขที่กรมธรรม์หรือใบคำขอเดิมที่ขอใช้ประวัติการตรวจสุขภาพ",
			"วันที่ตรวจสุขภาพครั้งก่อน และสถานพยาบาลที่ตรวจ",
			"ตั้งแต่การตรวจครั้งก่อน ท่านเคยเจ็บป่วย เข้ารับการรักษา หรือผ่าตัดหรือไม่ (ถ้าเคย โปรดระบุ)",
			"น้ำหนักและส่วนสูงในปัจจุบัน"
		}, 2, islam);
	}
}
