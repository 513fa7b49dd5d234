/*
 * Builds a paged daily report of policy records from a TempMasicFile on an Mview drawing surface,
 * then adds one summary page. printBody walks the file from first() to the last next(), drawing 35
 * rows per page. Before each page's rows it calls printHeader, and at each page end it calls
 * printLine, savePage and reset. While drawing rows it keeps counts, sums and premiums per plan
 * code and sex as strings. The code argument then picks printSummaryT (plans DA/DD/DG/DH) or
 * printSummary (plans DB/DC/DE/DF) for the last page.
 */
package rte.bl.underwrite.directmarketing;

import java.awt.BasicStroke;
import java.awt.Color;

import manit.M;
import manit.Mview;
import manit.Vfont;

import rte.bl.underwrite.TempMasicFile;

import utility.support.DateInfo;

/**
 * Coordinates passed to setLocation are x then y; row and column positions here must match between
 * printHeader, printBody and printLine so text falls inside the grid lines.
 */
public class ViewTaxDaily extends Mview {
	/**
	 * Each font pair is created here and then replaced in the constructor with a sized copy; the
	 * "B" variants come from Vfont.vfont(1) rather than Vfont.vfont().
	 */
	Vfont font12 = Vfont.vfont();
	Vfont font12B = Vfont.vfont(1);

	Vfont font14 = Vfont.vfont();
	Vfont font14B = Vfont.vfont(1);

	Vfont font16 = Vfont.vfont();
	Vfont font16B = Vfont.vfont(1);

	/**
	 * Package-private, so only classes in this package can build the view; it only assigns the 12,
	 * 14 and 16 point sizes to the six font fields.
	 */
	ViewTaxDaily() {
		font12 = Vfont.fontSize(this.font12, 12);
		font12B = Vfont.fontSize(this.font12B, 12);

		font14 = Vfont.fontSize(this.font14, 14);
		font14B = Vfont.fontSize(this.font14B, 14);

		font16 = Vfont.fontSize(this.font16, 16);
		font16B = Vfont.fontSize(this.font16B, 16);

	}

	/**
	 * Draws the page number, the title with sDate formatted by DateInfo.formatDate(2, ...), and
	 * the column-heading band; printBody calls it once per page, after reset on every page but the
	 * first.
	 */
	public void printHeader(String sDate, String page) {
		setFont(this.font12);
		setLocation(19.80F, 0.75F);
		drawText("Page" + page, 1);

		setFont(this.font16B);
		setLocation(10.5F, 1.3F);
		drawText(M.stou("รายงานสรุปการใช้กรมธรรม์ประจำวันที่  ")+DateInfo.formatDate(2, sDate), 0);

		// The heading box starts at x 0.6 and is 19.2 wide, so its right edge is 19.8, the same x
		// that printLine uses for the right border; its bottom at 3.6 is where the first data row
		// and the outer border lines begin.
		setLocation(0.6F, 3.0F);
		setStroke(new BasicStroke(0.6F));
		drawRect(19.2F, 0.6F);

		setFont(this.font12B);
		setLocation(1.1F, 3.0F);
		drawText(M.stou("ลำดับ"), 0);

		// Heading x positions are the same x values printBody uses for the matching row fields, so
		// moving a column means changing both methods.
		setLocation(2.9F, 3.0F);
		drawText(M.stou("เลขกรมธรรม์"), 0);

		setLocation(4.6F, 3.0F);
		drawText(M.stou("แบบ"), 0);

		setLocation(7.5F, 3.0F);
		drawText(M.stou("ชื่อ-นามสกุล ผู้เอาประกัน"), 0);

		setLocation(11.89F, 3.0F);
		drawText(M.stou("เลขที่บัตรเครดิต"), 0);

		setLocation(15.15F, 3.0F);
		drawText(M.stou("ทุนประกัน"), 0);

		setLocation(17.55F, 3.0F);
		drawText(M.stou("เบี้ยรับจริง"), 0);

		setLocation(19.25F, 3.0F);
		drawText(M.stou("ช่องทาง"), 0);
	}

	/**
	 * Draws one row per record, keeps per-plan, per-sex counts and totals, and ends with a summary
	 * page chosen by code ("90" or "91"); any other code draws no summary but still calls savePage
	 * and reset at the end.
	 */
	public void printBody(TempMasicFile temp, String sDate, String code) {
		// If first() returns false the loop never runs: no header is drawn, page stays 0, and
		// printLine receives 0 before the closing savePage.
		boolean flag = temp.first();
		// line holds the y just below the last drawn row and is what printLine uses as the bottom
		// of the grid; numLine counts rows on the current page and i counts rows in the whole
		// report.
		float line = 0.0F;
		float y = 0.0F;
		float numLine = 0.0F;
		int i = 0;
		int page = 0;

		System.out.println(temp.fileSize() + "view");
		// Every total is a numeric string that starts at "0" and is updated through M.addnum; the
		// F/M prefix follows the record's sex and the last two letters are the plan code.
		String sumPremiumFDA = "0";
		String sumPremiumMDA = "0";
		String sumPremiumFDD = "0";
		String sumPremiumMDD = "0";
		String sumPremiumFDG = "0";
		String sumPremiumMDG = "0";
		String sumPremiumFDH = "0";
		String sumPremiumMDH = "0";

		String sumPremiumFDB = "0";
		String sumPremiumMDB = "0";
		String sumPremiumFDC = "0";
		String sumPremiumMDC = "0";
		String sumPremiumFDE = "0";
		String sumPremiumMDE = "0";
		String sumPremiumFDF = "0";
		String sumPremiumMDF = "0";

		String sumFDA = "0";
		String sumMDA = "0";
		String sumFDD = "0";
		String sumMDD = "0";
		String sumFDG = "0";
		String sumMDG = "0";
		String sumFDH = "0";
		String sumMDH = "0";

		String sumFDB = "0";
		String sumMDB = "0";
		String sumFDC = "0";
		String sumMDC = "0";
		String sumFDE = "0";
		String sumMDE = "0";
		String sumFDF = "0";
		String sumMDF = "0";

		String sumPremium = "0";
		String sum = "0";
		String firstPolicy = "";
		String endPolicy = "";
		String strPlanCode;
		String strPremium;
		String strSum;
		int countFemaleDA = 0;
		int countFemaleDD = 0;
		int countMaleDA = 0;
		int countMaleDD = 0;

		int countFemaleDG = 0;
		int countFemaleDH = 0;
		int countMaleDG = 0;
		int countMaleDH = 0;
		int countFemaleDB = 0;
		int countFemaleDC = 0;
		int countFemaleDE = 0;
		int countFemaleDF = 0;
		int countMaleDB = 0;
		int countMaleDC = 0;
		int countMaleDE = 0;
		int countMaleDF = 0;

		// i and numLine go up together and numLine is only ever reset to 0, so i never falls below
		// numLine and the loop is driven by flag alone.
		while ((flag) && (i >= numLine)) {
			// A new page starts before the first row and again after every 35 rows; y goes back to
			// 3.6, the bottom of the heading box.
			if ((numLine == 0.0F) || (numLine == 35.0F)) {
				y = 3.6F;
				// Closing the full page: the grid must be drawn before savePage, and reset must
				// follow so the next header is not drawn over the old rows. Example: the 35th row
				// is at 3.6 + 34 × 0.6 = 24.0, so line is 24.6 when printLine is called.
				if (numLine == 35.0F) {
					printLine(line);
					savePage();
					reset();
					numLine = 0.0F;
					line = 0.0F;
				}

				page++;
				printHeader(sDate, M.itoc(page));
			}
			// Only the very first record sets firstPolicy, which later shows as the start of the
			// policy number range on the summary page.
			if (i == 0)
				firstPolicy = temp.get("policyNo");
			i++;
			numLine += 1.0F;
			System.out.println(temp.get("policyNo"));
			setFont(this.font14);

			setColor(Color.BLACK);

			setLocation(1.1F, y);
			drawText(Integer.toString(i), 0);

			setLocation(2.9F, y);
			drawText(temp.get("policyNo"), 0);
			System.out.println(temp.get("policyNo"));
			setLocation(4.6F, y);
			drawText(temp.get("planCode"), 0);
			System.out.println(temp.get("policyNo"));
			System.out.println("firstName   ");
			setLocation(5.525F, y);
			System.out.println("firstName   " + temp.get("firstName"));
			drawText(temp.get("firstName"), -1);

			System.out.println(temp.get("policyNo"));
			setLocation(7.45F, y);
			drawText(temp.get("lastName"), -1);

			setLocation(16.25F, y);
			drawText(M.edits(temp.get("lifeSum")), 1);
			System.out.println(temp.get("lifeSum"));
			setLocation(18.4F, y);
			drawText(M.edits(temp.get("lifePremium")),1);
			System.out.println(temp.get("lifePremium"));

			// creditNo must hold at least 16 characters, or substring throws
			// StringIndexOutOfBoundsException; it is drawn as four groups of four, e.g.
			// "1234567812345678" becomes "1234 - 5678 - 1234 - 5678".
			setLocation(11.87F, y);
			drawText(temp.get("creditNo").substring(0, 4) + " - "
					+ temp.get("creditNo").substring(4, 8) + " - "
					+ temp.get("creditNo").substring(8, 12) + " - "
					+ temp.get("creditNo").substring(12, 16), 0);

			setLocation(19.25F, y);
			drawText(temp.get("channelCode"), 0);
			System.out.println(temp.get("channelCode"));
			strPlanCode = temp.get("planCode");
			strPremium = temp.get("lifePremium");
			strSum = temp.get("lifeSum");

			// Only the eight codes DA, DD, DG, DH, DB, DC, DE and DF get per-plan totals; a record
			// with any other plan code still adds to the grand totals below. Any sex value other
			// than "F" is counted on the male side.
			if (strPlanCode.equals("DA")) {
				if (temp.get("sex").equals("F")) {
					sumPremiumFDA = M.addnum(sumPremiumFDA,
							strPremium);
					sumFDA = M.addnum(sumFDA, strSum);
					countFemaleDA++;
				} else {
					sumPremiumMDA = M.addnum(sumPremiumMDA,
							strPremium);
					sumMDA = M.addnum(sumMDA, strSum);
					countMaleDA++;
				}
			} else if (strPlanCode.equals("DD")) {
				if (temp.get("sex").equals("F")) {
					sumPremiumFDD = M.addnum(sumPremiumFDD,
							strPremium);
					sumFDD = M.addnum(sumFDD, strSum);
					countFemaleDD++;
				} else {
					sumPremiumMDD = M.addnum(sumPremiumMDD,
							strPremium);
					sumMDD = M.addnum(sumMDD, strSum);
					countMaleDD++;
				}

			} else if (strPlanCode.equals("DG")) {
				if (temp.get("sex").equals("F")) {
					sumPremiumFDG = M.addnum(sumPremiumFDG,
							strPremium);
					sumFDG = M.addnum(sumFDG, strSum);
					countFemaleDG++;
				} else {
					sumPremiumMDG = M.addnum(sumPremiumMDG,
							strPremium);
					sumMDG = M.addnum(sumMDG, strSum);
					countMaleDG++;
				}
			} else if (strPlanCode.equals("DH")) {
				if (temp.get("sex").equals("F")) {
					sumPremiumFDH = M.addnum(sumPremiumFDH,
							strPremium);
					sumFDH = M.addnum(sumFDH, strSum);
					countFemaleDH++;
				} else {
					sumPremiumMDH = M.addnum(sumPremiumMDH,
							strPremium);
					sumMDH = M.addnum(sumMDH, strSum);
					countMaleDH++;
				}
			} else if (strPlanCode.equals("DB")) {
				if (temp.get("sex").equals("F")) {
					sumPremiumFDB = M.addnum(sumPremiumFDB,
							strPremium);
					sumFDB = M.addnum(sumFDB, strSum);
					countFemaleDB++;
				} else {
					sumPremiumMDB = M.addnum(sumPremiumMDB,
							strPremium);
					sumMDB = M.addnum(sumMDB, strSum);
					countMaleDB++;
				}
			} else if (strPlanCode.equals("DC")) {
				if (temp.get("sex").equals("F")) {
					sumPremiumFDC = M.addnum(sumPremiumFDC,
							strPremium);
					sumFDC = M.addnum(sumFDC, strSum);
					countFemaleDC++;
				} else {
					sumPremiumMDC = M.addnum(sumPremiumMDC,
							strPremium);
					sumMDC = M.addnum(sumMDC, strSum);
					countMaleDC++;
				}

			} else if (strPlanCode.equals("DE")) {
				if (temp.get("sex").equals("F")) {
					sumPremiumFDE = M.addnum(sumPremiumFDE,
							strPremium);
					sumFDE = M.addnum(sumFDE, strSum);
					countFemaleDE++;
				} else {
					sumPremiumMDE = M.addnum(sumPremiumMDE,
							strPremium);
					sumMDE = M.addnum(sumMDE, strSum);
					countMaleDE++;
				}
			} else if (strPlanCode.equals("DF")) {
				if (temp.get("sex").equals("F")) {
					sumPremiumFDF = M.addnum(sumPremiumFDF,
							strPremium);
					sumFDF = M.addnum(sumFDF, strSum);
					countFemaleDF++;
				} else {
					sumPremiumMDF = M.addnum(sumPremiumMDF,
							strPremium);
					sumMDF = M.addnum(sumMDF, strSum);
					countMaleDF++;
				}
			}
			// The grand totals take in every row whatever its plan, so they can exceed the sum of
			// the per-plan lines shown on the summary page.
			sumPremium = M.addnum(sumPremium, strPremium);
			sum = M.addnum(sum, strSum);
			// Rows are 0.6 apart; line is set to the position after the row just drawn, so the
			// bottom border sits below it.
			y += 0.6F;
			line = y;
			flag = temp.next();
			// endPolicy is read from temp right after next() returns false, without moving back to
			// a record.
			if (!flag) {
				endPolicy = temp.get("policyNo");
			}
		}
		// Closes the last, possibly partly filled, page of rows; line is 0 only when no row was
		// drawn.
		printLine(line);
		savePage();
		reset();
		// "90" reports the DA/DD/DG/DH group and "91" the DB/DC/DE/DF group; the counts go through
		// M.itoc and i, the total number of rows drawn, is passed as size.
		if(code.equals("90")){
			printSummaryT(sum, sumPremium, M.itoc(countFemaleDA),
					M.itoc(countMaleDA), M.itoc(countFemaleDD), M.itoc(countMaleDD),
					M.itoc(countFemaleDG), M.itoc(countMaleDG), 
					M.itoc(countFemaleDH),M.itoc(countMaleDH), sumFDA, 
					sumMDA, sumFDD, sumMDD, sumFDG, sumMDG,
					sumFDH,sumMDH, sumPremiumFDA, sumPremiumMDA, sumPremiumFDD,
					sumPremiumMDD, sumPremiumFDG, sumPremiumMDG, sumPremiumFDH, sumPremiumMDH, sDate,
					M.itoc(i), firstPolicy, endPolicy);

		}else if(code.equals("91")){
			printSummary(sum, sumPremium, M.itoc(countFemaleDB), M.itoc(countMaleDB),
					M.itoc(countFemaleDC), M.itoc(countMaleDC), M.itoc(countFemaleDE),
					M.itoc(countMaleDE), M.itoc(countFemaleDF),
					M.itoc(countMaleDF), sumFDB, sumMDB, sumFDC, sumMDC, sumFDE,
					sumMDE, sumFDF, sumMDF, sumPremiumFDB, sumPremiumMDB, sumPremiumFDC,
					sumPremiumMDC, sumPremiumFDE, sumPremiumMDE, sumPremiumFDF,
					sumPremiumMDF, sDate,
					M.itoc(i), firstPolicy, endPolicy);
		}
		// Saves the summary page drawn by printSummaryT or printSummary, then clears the surface.
		savePage();
		reset();
	}

	/**
	 * Draws one summary page for plans DA, DD, DG and DH: each plan takes two rows, M above F,
	 * starting at y 4.0 and 1.0 apart, so DH's F row is at 11.0 and the total row is at 12.0.
	 */
	public void printSummaryT(String sum, String sumPremium, String countFemaleDA,
			String countMaleDA, String countFemaleDD, String countMaleDD,String countFemaleDG, String countMaleDG,
			String countFemaleDH, String countMaleDH,
			String sumFDA, String sumMDA, String sumFDD,
			String sumMDD,String sumFDG, String sumMDG,
			String sumFDH, String sumMDH,
			String sumPremiumFDA, String sumPremiumMDA, 
			String sumPremiumFDD, String sumPremiumMDD, String sumPremiumFDG, String sumPremiumMDG,
			String sumPremiumFDH, String sumPremiumMDH,  String sDate,
			String size, String firstPolicy, String endPolicy) {
		setFont(this.font16B);
		setLocation(10.5F, 1.3F);
		drawText(M.stou("สรุปการใช้กรมธรรม์ประจำวันที่")+DateInfo.formatDate(2, sDate), 0);

		setFont(this.font14B);
		setLocation(5.35F, 3.0F);
		drawText(M.stou("แบบ"), 0);

		setLocation(6.85F, 3.0F);
		drawText(M.stou("เพศ"), 0);

		setLocation(8.825F, 3.0F);
		drawText(M.stou("จำนวนราย"), 0);

		setLocation(11.825F, 3.0F);
		drawText(M.stou("ทุนประกัน"), 0);

		setLocation(15.1F, 3.0F);
		drawText(M.stou("เบี้ยรับจริง"), 0);
		
		// The total label sits at x 6.1 on row 12.0, where the vertical line at 6.1 stops at 11.8,
		// so the label lies across the plan and sex columns.
		setLocation(6.1F, 12.0F);
		drawText(M.stou("รวมทั้งสิ้น"), 0);

		setFont(this.font14);
		setLocation(5.35F, 4.0F);
		drawText("DA", 0);

		setLocation(6.85F, 4.0F);
		drawText("M", 0);

		setLocation(6.85F, 5.0F);
		drawText("F", 0);

		setLocation(5.35F, 6.0F);
		drawText("DD", 0);

		setLocation(6.85F, 6.0F);
		drawText("M", 0);

		setLocation(6.85F, 7.0F);
		drawText("F", 0);
		
		setLocation(5.35F, 8.0F);
		drawText("DG", 0);

		setLocation(6.85F, 8.0F);
		drawText("M", 0);

		setLocation(6.85F, 9.0F);
		drawText("F", 0);
		
		setLocation(5.35F, 10.0F);
		drawText("DH", 0);

		setLocation(6.85F, 10.0F);
		drawText("M", 0);

		setLocation(6.85F, 11.0F);
		drawText("F", 0);

		// Counts are at x 8.825, sums at 13.3 and premiums at 16.3, each in the row of its plan
		// and sex.
		setLocation(8.825F, 4.0F);
		drawText(M.edits(countMaleDA), 1);

		setLocation(8.825F, 5.0F);
		drawText(M.edits(countFemaleDA), 1);

		setLocation(8.825F, 6.0F);
		drawText(M.edits(countMaleDD), 1);

		setLocation(8.825F, 7.0F);
		drawText(M.edits(countFemaleDD), 1);
		
		setLocation(8.825F, 8.0F);
		drawText(M.edits(countMaleDG), 1);

		setLocation(8.825F, 9.0F);
		drawText(M.edits(countFemaleDG), 1);
		
		setLocation(8.825F, 10.0F);
		drawText(M.edits(countMaleDH), 1);

		setLocation(8.825F, 11.0F);
		drawText(M.edits(countFemaleDH), 1);

		setLocation(13.3F, 4.0F);
		drawText(M.edits(sumMDA), 1);

		setLocation(13.3F, 5.0F);
		drawText(M.edits(sumFDA), 1);

		setLocation(13.3F, 6.0F);
		drawText(M.edits(sumMDD), 1);

		setLocation(13.3F, 7.0F);
		drawText(M.edits(sumFDD), 1);
		
		setLocation(13.3F, 8.0F);
		drawText(M.edits(sumMDG), 1);

		setLocation(13.3F, 9.0F);
		drawText(M.edits(sumFDG), 1);
		
		setLocation(13.3F, 10.0F);
		drawText(M.edits(sumMDH), 1);

		setLocation(13.3F, 11.0F);
		drawText(M.edits(sumFDH), 1);

		setLocation(16.3F, 4.0F);
		drawText(M.edits(sumPremiumMDA), 1);

		setLocation(16.3F, 5.0F);
		drawText(M.edits(sumPremiumFDA), 1);

		setLocation(16.3F, 6.0F);
		drawText(M.edits(sumPremiumMDD), 1);

		setLocation(16.3F, 7.0F);
		drawText(M.edits(sumPremiumFDD), 1);
		
		setLocation(16.3F, 8.0F);
		drawText(M.edits(sumPremiumMDG), 1);

		setLocation(16.3F, 9.0F);
		drawText(M.edits(sumPremiumFDG), 1);
		
		setLocation(16.3F, 10.0F);
		drawText(M.edits(sumPremiumMDH), 1);

		setLocation(16.3F, 11.0F);
		drawText(M.edits(sumPremiumFDH), 1);

		// size is the total row count from printBody, not the sum of the eight per-plan counts, so
		// it also includes records with other plan codes.
		setLocation(8.825F, 12.0F);
		drawText(M.edits(size), 1);

		setLocation(13.3F, 12.0F);
		drawText(M.edits(sum), 1);

		setLocation(16.3F, 12.0F);
		drawText(M.edits(sumPremium), 1);

		setFont(this.font14B);
		setLocation(4.6F, 14.0F);
		// The second figure on this line is size passed to M.multiply with "20" and 0; e.g. a size
		// of "7" with "20" gives 140.
		drawText(M.stou("จำนวนกรมธรรม์  ")+size+M.stou("    ราย         จำนวนภาษีอากร   ")+M.edits(M.multiply(size,"20",0))+M.stou("       บาท"),-1);

		setLocation(4.6F, 15.0F);
		// Shows the range firstPolicy - endPolicy taken from printBody.
		drawText(M.stou("หมายเลขกรมธรรม์  ")+firstPolicy+" - "+endPolicy);

		setFont(this.font14);
		// Grid for the table: the heading box runs from x 4.6 to 16.6 and y 3.0 to 3.6. The outer
		// vertical lines start at 3.6, below the box, and the inner ones start at 3.0, across it.
		setLocation(4.6F, 3.0F);
		setStroke(new BasicStroke(0.6F));
		drawRect(12.0F, 0.6F);

		setLocation(4.6F, 3.6F);
		lineTo(4.6F, 12.8F);

		setLocation(6.1F, 3.0F);
		lineTo(6.1F, 11.8F);

		setLocation(7.6F, 3.0F);
		lineTo(7.6F, 12.8F);

		setLocation(10.1F, 3.0F);
		lineTo(10.1F, 12.8F);

		setLocation(13.6F, 3.0F);
		lineTo(13.6F, 12.8F);

		setLocation(16.6F, 3.6F);
		lineTo(16.6F, 12.8F);

		// The line at 11.8 separates the last plan row from the total row, and the line at 12.8
		// closes the table under the totals.
		setLocation(4.6F, 11.8F);
		lineTo(16.6F, 11.8F);
		
		setLocation(4.6F, 12.8F);
		lineTo(16.6F, 12.8F);
	}

	/**
	 * Same layout and grid as printSummaryT, but for plans DB, DC, DE and DF; the closing line
	 * also uses M.multiply on size with "20", differing only in the spacing of its last label.
	 */
	public void printSummary (String sum, String sumPremium, String countFemaleDB,
			String countMaleDB, String countFemaleDC, String countMaleDC, String countFemaleDE,
			String countMaleDE, String countFemaleDF, String countMaleDF,
			
			String sumFDB, String sumMDB, String sumFDC,
			String sumMDC,String sumFDE, String sumMDE,
			String sumFDF, String sumMDF,
			
			String sumPremiumFDB, String sumPremiumMDB, 
			String sumPremiumFDC, String sumPremiumMDC, String sumPremiumFDE, String sumPremiumMDE,
			String sumPremiumFDF, String sumPremiumMDF,  String sDate,
			String size, String firstPolicy, String endPolicy) {
		setFont(this.font16B);
		setLocation(10.5F, 1.3F);
		drawText(M.stou("สรุปการใช้กรมธรรม์ประจำวันที่")+DateInfo.formatDate(2, sDate), 0);

		setFont(this.font14B);
		setLocation(5.35F, 3.0F);
		drawText(M.stou("แบบ"), 0);

		setLocation(6.85F, 3.0F);
		drawText(M.stou("เพศ"), 0);

		setLocation(8.825F, 3.0F);
		drawText(M.stou("จำนวนราย"), 0);

		setLocation(11.825F, 3.0F);
		drawText(M.stou("ทุนประกัน"), 0);

		setLocation(15.1F, 3.0F);
		drawText(M.stou("เบี้ยรับจริง"), 0);
		
		setLocation(6.1F, 12.0F);
		drawText(M.stou("รวมทั้งสิ้น"), 0);

		setFont(this.font14);
		setLocation(5.35F, 4.0F);
		drawText("DB", 0);

		setLocation(6.85F, 4.0F);
		drawText("M", 0);

		setLocation(6.85F, 5.0F);
		drawText("F", 0);

		setLocation(5.35F, 6.0F);
		drawText("DC", 0);

		setLocation(6.85F, 6.0F);
		drawText("M", 0);

		setLocation(6.85F, 7.0F);
		drawText("F", 0);
		
		setLocation(5.35F, 8.0F);
		drawText("DE", 0);

		setLocation(6.85F, 8.0F);
		drawText("M", 0);

		setLocation(6.85F, 9.0F);
		drawText("F", 0);
		
		setLocation(5.35F, 10.0F);
		drawText("DF", 0);

		setLocation(6.85F, 10.0F);
		drawText("M", 0);

		setLocation(6.85F, 11.0F);
		drawText("F", 0);

		setLocation(8.825F, 4.0F);
		drawText(M.edits(countMaleDB), 1);

		setLocation(8.825F, 5.0F);
		drawText(M.edits(countFemaleDB), 1);

		setLocation(8.825F, 6.0F);
		drawText(M.edits(countMaleDC), 1);

		setLocation(8.825F, 7.0F);
		drawText(M.edits(countFemaleDC), 1);
		
		setLocation(8.825F, 8.0F);
		drawText(M.edits(countMaleDE), 1);

		setLocation(8.825F, 9.0F);
		drawText(M.edits(countFemaleDE), 1);
		
		setLocation(8.825F, 10.0F);
		drawText(M.edits(countMaleDF), 1);

		setLocation(8.825F, 11.0F);
		drawText(M.edits(countFemaleDF), 1);

		setLocation(13.3F, 4.0F);
		drawText(M.edits(sumMDB), 1);

		setLocation(13.3F, 5.0F);
		drawText(M.edits(sumFDB), 1);

		setLocation(13.3F, 6.0F);
		drawText(M.edits(sumMDC), 1);

		setLocation(13.3F, 7.0F);
		drawText(M.edits(sumFDC), 1);
		
		setLocation(13.3F, 8.0F);
		drawText(M.edits(sumMDE), 1);

		setLocation(13.3F, 9.0F);
		drawText(M.edits(sumFDE), 1);
		
		setLocation(13.3F, 10.0F);
		drawText(M.edits(sumMDF), 1);

		setLocation(13.3F, 11.0F);
		drawText(M.edits(sumFDF), 1);

		setLocation(16.3F, 4.0F);
		drawText(M.edits(sumPremiumMDB), 1);

		setLocation(16.3F, 5.0F);
		drawText(M.edits(sumPremiumFDB), 1);

		setLocation(16.3F, 6.0F);
		drawText(M.edits(sumPremiumMDC), 1);

		setLocation(16.3F, 7.0F);
		drawText(M.edits(sumPremiumFDC), 1);
		
		setLocation(16.3F, 8.0F);
		drawText(M.edits(sumPremiumMDE), 1);

		setLocation(16.3F, 9.0F);
		drawText(M.edits(sumPremiumFDE), 1);
		
		setLocation(16.3F, 10.0F);
		drawText(M.edits(sumPremiumMDF), 1);

		setLocation(16.3F, 11.0F);
		drawText(M.edits(sumPremiumFDF), 1);

		setLocation(8.825F, 12.0F);
		drawText(M.edits(size), 1);

		setLocation(13.3F, 12.0F);
		drawText(M.edits(sum), 1);

		setLocation(16.3F, 12.0F);
		drawText(M.edits(sumPremium), 1);

		setFont(this.font14B);
		setLocation(4.6F, 14.0F);
		drawText(M.stou("จำนวนกรมธรรม์  ")+size+M.stou("    ราย         จำนวนภาษีอากร   ")+M.edits(M.multiply(size,"20", 0))+M.stou("              บาท"),-1);

		setLocation(4.6F, 15.0F);
		drawText(M.stou("หมายเลขกรมธรรม์  ")+firstPolicy+" - "+endPolicy);

		setFont(this.font14);
		setLocation(4.6F, 3.0F);
		setStroke(new BasicStroke(0.6F));
		drawRect(12.0F, 0.6F);

		setLocation(4.6F, 3.6F);
		lineTo(4.6F, 12.8F);

		setLocation(6.1F, 3.0F);
		lineTo(6.1F, 11.8F);

		setLocation(7.6F, 3.0F);
		lineTo(7.6F, 12.8F);

		setLocation(10.1F, 3.0F);
		lineTo(10.1F, 12.8F);

		setLocation(13.6F, 3.0F);
		lineTo(13.6F, 12.8F);

		setLocation(16.6F, 3.6F);
		lineTo(16.6F, 12.8F);

		setLocation(4.6F, 11.8F);
		lineTo(16.6F, 11.8F);
		
		setLocation(4.6F, 12.8F);
		lineTo(16.6F, 12.8F);
	}
	/**
	 * Draws the body grid for a page of rows from the heading box down to line + 0.15, so the
	 * bottom border clears the last row's text. Example: with 35 rows, 24.6 becomes 24.75.
	 */
	public void printLine(float line) {
		System.out.println("Print Line");

		System.out.println("Print Line " + line);
		line += 0.15F;

		// The left (0.6) and right (19.8) borders start at 3.6 because the heading box already
		// draws those edges between 3.0 and 3.6; the inner column lines start at 3.0 and cross the
		// heading band.
		setLocation(0.6F, 3.6F);
		lineTo(0.6F, line);
		System.out.println("Print Line " + line);
		setLocation(1.6F, 3.0F);
		lineTo(1.6F, line);
		System.out.println("Print Line " + line);

		setLocation(4.1F, 3.0F);
		lineTo(4.1F, line);
		System.out.println("Print Line " + line);

		setLocation(5.05F, 3.0F);
		lineTo(5.05F, line);
		System.out.println("Print Line " + line);

		// Inner line x values fall between the heading and row x positions of neighbouring
		// columns; a moved column must stay between two of these lines.
		setLocation(9.97F, 3.0F);
		lineTo(9.97F, line);
		System.out.println("Print Line " + line);

		setLocation(13.82F, 3.0F);
		lineTo(13.82F, line);
		System.out.println("Print Line " + line);

		setLocation(16.575F, 3.0F);
		lineTo(16.575F, line);
		System.out.println("Print Line " + line);

		setLocation(18.65F, 3.0F);
		lineTo(18.65F, line);
		System.out.println("Print Line " + line);

		setLocation(19.8F, 3.6F);
		lineTo(19.8F, line);
		System.out.println("Print Line " + line);

		// The bottom horizontal line runs the full width between the two borders at the same y the
		// vertical lines end on.
		setLocation(0.6F, line);
		lineTo(19.8F, line);
	}

}
