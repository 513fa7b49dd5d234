package underwrite.report;

import manit.Mview;

import underwrite.view.FormSheet;

/**
 * Blank form: consent of the insured (or, for a minor, the parent) to disclose the medical
 * history to the company. Drawn on the view as soon as it is made.
 */
public class PrintDisclosureMed {

	public PrintDisclosureMed(boolean islam, Mview view) {
		// The page is drawn and saved while constructing. There is one answer line per item, and
		// the takaful line is added when islam is true.
		FormSheet.page(view, "หนังสือยินยอมให้เปิดเผยประวัติการรักษาพยาบาล", new String[] {
			"ข้าพเจ้ายินยอมให้แพทย์ โรงพยาบาล สถานพยาบาล และบริษัทประกันภัยอื่น เปิดเผยประวัติการรักษาพยาบาลของข้าพเจ้าแก่บริษัท",
			"สำเนาของหนังสือนี้ให้ถือเสมือนต้นฉบับ",
			"กรณีผู้เอาประกันเป็นผู้เยาว์ ผู้แทนโดยชอบธรรมลงนามแทน (ชื่อ-นามสกุล ความสัมพันธ์)"
		}, 1, islam);
	}
}
