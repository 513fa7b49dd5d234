/*
 * Reads colon-separated lines of incard.txt and, for each application found in the appln file for
 * the line's yymm, inserts a print-queue row for branch 007 with the owner-card flag set.
 */
import java.io.RandomAccessFile;

import manit.Masic;
import manit.Mrecord;

public class LS007 {
	public LS007() {
	}

	public static void main(String[] args) {
		try {
			Mrecord dbPrintQ = Masic.opens("laser_printqueue@cunderwrite");
			RandomAccessFile in = new RandomAccessFile("incard.txt", "r");
			String strLine = in.readLine();
			String set[];
			while (strLine != null) {
				// Each line needs at least seven fields since set[6] is read; a shorter line
				// throws and the catch ends the whole run.
				set = strLine.split(":");
				/*
				 * 1 - yymm, 2 - applicationNo, 5 - policyType, 6 - policyNo
				 */
				Mrecord dbAppln = Masic.opens("appln" + set[1]
						+ "@cunderwrite");
				// Lines whose application is not found are skipped; rpNo is taken from the
				// application, the other values from the line.
				if (dbAppln.equal(set[2])) {
					dbPrintQ.set("yymm", set[1]);
					dbPrintQ.set("applicationNo", set[2]);
					dbPrintQ.set("branch", "007");
					dbPrintQ.set("policyType", set[5]);
					dbPrintQ.set("rpNo", dbAppln.get("rpNo"));
					dbPrintQ.set("policyNo", set[6]);

					dbPrintQ.set("waterMark", "0");
					dbPrintQ.set("plainPaper", "0");
					dbPrintQ.set("ownerCard", "1");

					dbPrintQ.insert();
				}
				strLine = in.readLine();
			}
		} catch (Exception e) {
			System.out.println("Exception : " + e.getMessage());
		}
	}
}
