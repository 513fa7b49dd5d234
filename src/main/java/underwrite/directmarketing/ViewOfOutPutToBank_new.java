/*
 * Draws the bank premium list onto this view page by page. printBody walks the temp file with
 * first and next, prints each record whose sendStatus is not "N", and calls printHeader whenever a
 * page starts. Pages hold 40 rows, the running count and premium sum feed the closing total line,
 * and savePage ends each page.
 */
package underwrite.directmarketing;

import java.awt.BasicStroke;

import manit.M;
import manit.Mview;
import manit.Vfont;

import underwrite.bucket.TempMasicFile;

import utility.support.DateInfo;

/**
 * Printed list of the premium records ticked for sending to the bank (sendStatus "Y"): a heading
 * with the due-date range, the bank and the pay date, one line per record, 40 lines a page, and
 * the count and amount at the end.
 */
class ViewOfOutPutToBank_new extends Mview {
	Vfont font12 = Vfont.vfont(java.awt.Font.PLAIN, 12);
	Vfont font12B = Vfont.vfont(java.awt.Font.BOLD, 12);
	Vfont font16B = Vfont.vfont(java.awt.Font.BOLD, 16);

	/**
	 * reset clears the view before each heading; the number, due date, policy and mode heads sit
	 * at the x positions the body rows use.
	 */
	void printHeader(String startDate, String endDate, String bankName, String payDate, int page) {
		reset();
		setFont(font12);
		setLocation(19.8f, 0.75f);
		drawText("Page " + page, 1);
		setFont(font16B);
		setLocation(10.5f, 1.3f);
		drawText(M.stou("Premium to bank  ") + DateInfo.formatDate(1, startDate) + " - " + DateInfo.formatDate(1, endDate), 0);
		setFont(font12);
		setLocation(1.0f, 2.2f);
		drawText(M.stou("Bank : ") + bankName.trim(), -1);
		setLocation(19.8f, 2.2f);
		drawText(M.stou("Pay date : ") + DateInfo.formatDate(1, payDate), 1);
		setLocation(0.6f, 3.0f);
		setStroke(new BasicStroke(0.6f));
		drawRect(19.6f, 0.6f);
		setFont(font12B);
		String[] head = { "No.", "Due date", "Policy", "Name", "Credit no.", "Mode", "Amount" };
		float[] at = { 1.2f, 3.2f, 5.2f, 9.0f, 14.2f, 16.6f, 19.0f };
		for (int i = 0; i < head.length; i++) {
			setLocation(at[i], 3.0f);
			drawText(head[i], 0);
		}
	}

	public void printBody(TempMasicFile temp, String startDate, String endDate, String bankName, String payDate) {
		// line counts rows on the current page; zero means the next printed row must open a new
		// page with its heading.
		int page = 0, line = 0, count = 0;
		float y = 3.7f;
		String sum = "0";
		boolean more = temp.first();
		while (more) {
			// Any status other than "N" prints, so a blank status counts as ticked.
			if (temp.get("sendStatus").compareTo("N") != 0) {
				if (line == 0) {
					page++;
					printHeader(startDate, endDate, bankName, payDate, page);
					y = 3.7f;
				}
				count++;
				line++;
				setFont(font12);
				setLocation(1.2f, y);
				drawText(M.itoc(count), 0);
				setLocation(3.2f, y);
				drawText(DateInfo.formatDate(1, temp.get("dueDate")), 0);
				setLocation(5.2f, y);
				drawText(temp.get("policyNo"), 0);
				setLocation(6.5f, y);
				drawText(temp.get("firstName").trim() + " " + temp.get("lastName").trim(), -1);
				setLocation(12.6f, y);
				drawText(temp.get("creditNo").trim(), -1);
				setLocation(16.6f, y);
				drawText(temp.get("mode"), 0);
				setLocation(20.1f, y);
				drawText(M.edits(temp.get("lifePremium")), 1);
				sum = M.addnum(sum, temp.get("lifePremium"));
				y += 0.55f;
				// With 80 printed rows, two pages fill and line ends at 0, so the totals go on a
				// third page.
				if (line == 40) {
					savePage();
					line = 0;
				}
			}
			more = temp.next();
		}
		// the totals go on a page of their own when the last page is full
		if (line == 0) {
			// With no printed rows this gives page 1 with only its heading and a total of 0.
			page++;
			printHeader(startDate, endDate, bankName, payDate, page);
			y = 3.7f;
		}
		setFont(font12B);
		setLocation(0.6f, y + 0.2f);
		lineTo(20.2f, y + 0.2f);
		setLocation(6.5f, y + 0.4f);
		drawText(M.stou("Total ") + count, -1);
		setLocation(20.1f, y + 0.4f);
		drawText(M.edits(sum), 1);
		savePage();
	}
}
