package underwrite.view;

import manit.Mview;

/** Blank form: further statement of income and assets for a high sum insured (Form.HPTQ). */
class FormWriter {
	Mview view;

	FormWriter(Mview view) {
		this.view = view;
	}

	void financialInformation3(boolean islam) {
		// Two answer lines per item; islam adds the takaful line under the title of the page.
		FormSheet.page(view, "คำแถลงเพิ่มเติม ทุนประกันสูง", new String[] {
			"อาชีพ ตำแหน่ง และชื่อสถานที่ทำงาน",
			"รายได้ต่อปี (เงินเดือน ธุรกิจ และรายได้อื่น)",
			"ทรัพย์สินและหนี้สินโดยประมาณ",
			"กรมธรรม์ที่มีอยู่กับบริษัทอื่น (บริษัท จำนวนเงินเอาประกัน)",
			"วัตถุประสงค์ของการเอาประกันภัย และผู้รับประโยชน์"
		}, 2, islam);
	}
}
