package underwrite.book;

import manit.Mview;

import underwrite.view.FormSheet;

/** Blank form: coronary heart disease questionnaire. Drawn on the view as soon as it is made. */
public class FormCoronary {

	public FormCoronary(Mview view) {
		// Takes the title, the question lines, and the two layout arguments of FormSheet.page.
		FormSheet.page(view, "แบบสอบถามโรคหลอดเลือดหัวใจ", new String[] {
			"อาการที่เคยเป็น (เจ็บหน้าอก เหนื่อยง่าย ใจสั่น) และวันที่เริ่มเป็น",
			"ผลการตรวจคลื่นไฟฟ้าหัวใจ การวิ่งสายพาน หรือการฉีดสีหลอดเลือดหัวใจ",
			"การรักษาที่ได้รับ (ยา ขยายหลอดเลือด ผ่าตัดทำทางเบี่ยง) และวันที่",
			"ชื่อแพทย์และสถานพยาบาลที่รักษา",
			"อาการในปัจจุบัน"
		}, 2, false);
	}
}
