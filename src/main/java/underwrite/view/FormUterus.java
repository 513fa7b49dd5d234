package underwrite.view;

import manit.Mview;

/** Blank form: questions about an operation on the uterus (Form.UTOQ). */
class FormUterus {
	Mview view;

	FormUterus(Mview view) {
		this.view = view;
	}

	void drawView(boolean islam) {
		// Two answer lines per item; islam adds the takaful line.
		FormSheet.page(view, "คำถามเกี่ยวกับการผ่าตัดมดลูก", new String[] {
			"วันที่ผ่าตัด และชื่อสถานพยาบาล",
			"สาเหตุของการผ่าตัด (เช่น เนื้องอก ซีสต์ ประจำเดือนผิดปกติ)",
			"ผลการตรวจชิ้นเนื้อ",
			"หลังผ่าตัดได้รับการรักษาต่อเนื่องหรือตรวจติดตามหรือไม่ (ถ้ามี โปรดระบุ)"
		}, 2, islam);
	}
}
