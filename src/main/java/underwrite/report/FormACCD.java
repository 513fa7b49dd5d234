package underwrite.report;

import manit.Mview;

import underwrite.view.FormSheet;

/** Blank form: consent to and acknowledgement of a change of the contract start date. */
public class FormACCD {
	Mview view;

	public FormACCD(Mview view) {
		this.view = view;
	}

	public void drawView(boolean islam) {
		// One answer line per item; islam adds the takaful line under the title, and
		// FormSheet.page saves the page.
		FormSheet.page(view, "บันทึกยินยอมและรับทราบการเปลี่ยนแปลงวันเริ่มสัญญาประกันภัย", new String[] {
			"เลขที่กรมธรรม์หรือใบคำขอ",
			"วันเริ่มสัญญาเดิม และวันเริ่มสัญญาใหม่",
			"ข้าพเจ้ายินยอมให้เปลี่ยนวันเริ่มสัญญาเป็นวันที่ระบุข้างต้น และรับทราบว่าอายุ เบี้ยประกัน และวันครบกำหนดชำระเบี้ยจะเปลี่ยนตาม"
		}, 1, islam);
	}
}
