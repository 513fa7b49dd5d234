/*
 * Builds three yearly policy reports from the daily underwriting files and writes each to
 * ReportProject712_<year>.txt as semicolon-separated lines. For each period the constructor clears
 * the shared temp table, fills it in startCreateFile, then writes it out in writeFile, so that
 * order must hold. A daily record is kept only if its policyType does not start with 'R', it has
 * no attachment, its branch is in isBranch's list and it has a postunderwrt record with jobNo
 * "11". Each kept row gets a policy status from ordmast or indmast, six agent fields from
 * Sale.getBDG and a Y/N flag for a matching investigation record.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

public class Project712 {
	Mrecord daily;
	Mrecord ord, ind;
	Mrecord post, inves;
	TempFile temp;
	int count = 0;
	Sale sale = new Sale();

	Project712() throws Exception {
		String perE;
		ord = CFile.opens("ordmast@mstpolicy");
		ind = CFile.opens("indmast@mstpolicy");
		post = CFile.opens("postunderwrt@cunderwrite");
		inves = CFile.opens("investigation@cunderwrite");
		post.start(2);
		String yyyymm = "255101";
		String[] title = { "policyNo", "planCode", "branchCode", "policyStatus1", "sent", "codeB", "nameB", "codeD", "nameD", "codeG", "nameG" };
		// Field widths line up with title position by position, for example 8 for policyNo and 120
		// for each name field.
		int[] length = { 8, 4, 3, 1, 1, 20, 120, 20, 120, 20, 120 };
		temp = new TempFile(title, length);
		temp.setNoOfKey(1);
		temp.setKey(0, new String[] { "policyNo" });

		for (int i = 0; i < 3; i++) {
			// The offset is i followed by "00", that is 0, 100 and 200, so in yyyymm form each
			// pass steps the start by whole years from 255101.
			perE = M.addnum(yyyymm, new StringBuffer().append(i).append("00").toString());
			temp.removeAllData();
			startCreateFile(perE);
			writeFile(perE);
		}
	}

	/**
	 * Linear search of 18 fixed branch codes; an exact string match is required, so "41" does not
	 * match "041".
	 */
	boolean isBranch(String branchCode) {
		String branchcode[] = { "041", "042", "273", "274", "275", "411", "412", "413", "414", "415", "451", "452", "453", "454", "501", "502", "504",
				"505" };
		for (int i = 0; i < branchcode.length; i++) {
			if (branchCode.equals(branchcode[i])) {
				return true;
			}
		}
		return false;
	}

	private void startCreateFile(String yyyymm) throws Exception {
		String perB = "";
		for (int i = 0; i < 12; i++) {
			// Covers 12 consecutive months from the period start, one daily file per month.
			perB = DateInfo.nextMonth(yyyymm, i).substring(0, 6);
			daily = CFile.opens(new StringBuffer().append("daily").append(perB).append("@cunderwrite").toString());
			System.out.println(new StringBuffer().append("yyyymm   open = ").append(perB).toString());
			boolean flg = daily.first();
			while (flg) {
				if (daily.get("policyType").charAt(0) != 'R') {
					boolean isBranch = isBranch(daily.get("branch"));
					// This empty branch skips records that have an attachment or are outside the
					// branch list.
					if ((!((daily.get("attachment")).trim()).equals("")) || (!isBranch)) {
					} else if (post.equalGreat(daily.get("policyNo"))) {
						if ((post.get("policyNo")).equals(daily.get("policyNo"))) {
							if ("11".equals(post.get("jobNo"))) {
								temp.set("policyNo", daily.get("policyNo"));
								temp.set("planCode", daily.get("planCode"));
								temp.set("branchCode", daily.get("branch"));
								if (ord.equal(daily.get("policyNo"))) {
									temp.set("policyStatus1", ord.get("policyStatus1"));
								} else if (ind.equal(daily.get("policyNo"))) {
									temp.set("policyStatus1", ind.get("policyStatus1"));
								}
								// getBDG gets the characters at positions 2 to 5 of payDate, for
								// example "5103" from "25510315", and the agent code.
								String[] b_d_g_code = sale.getBDG(daily.get("payDate").substring(2, 6), daily.get("agent"));

								// Any empty code or name among the six becomes "no data", so the
								// output has no empty columns here.
								if (b_d_g_code[0].length() == 0) {
									b_d_g_code[0] = "no data";
								}
								if (b_d_g_code[1].length() == 0) {
									b_d_g_code[1] = "no data";
								}
								if (b_d_g_code[2].length() == 0) {
									b_d_g_code[2] = "no data";
								}
								if (b_d_g_code[3].length() == 0) {
									b_d_g_code[3] = "no data";
								}
								if (b_d_g_code[4].length() == 0) {
									b_d_g_code[4] = "no data";
								}
								if (b_d_g_code[5].length() == 0) {
									b_d_g_code[5] = "no data";
								}

								temp.set("codeB", b_d_g_code[0]);
								temp.set("nameB", b_d_g_code[1]);
								temp.set("codeD", b_d_g_code[2]);
								temp.set("nameD", b_d_g_code[3]);
								temp.set("codeG", b_d_g_code[4]);
								temp.set("nameG", b_d_g_code[5]);

								// Sent is "Y" only when the investigation record found from
								// "S"+policyNo has a trimmed referenceNo equal to the policy
								// number.
								if ((inves.great(new StringBuffer().append("S").append((post.get("policyNo"))).toString()))
										&& (inves.get("referenceNo")).trim().equals((post.get("policyNo")))) {
									temp.set("sent", "Y");
								} else {
									temp.set("sent", "N");
								}
								temp.add();
							} else {
								System.out.println(new StringBuffer().append("policyNo = ").append(daily.get("policyNo")).toString());
								System.out.println(new StringBuffer().append("branch = ").append(daily.get("branch")).toString());
							}
						}
					}
				}
				flg = daily.next();
			}
		}
	}

	public void writeFile(String yyyymm) throws Exception {
		FileOutputStream fout = null;

		// The year is the first four characters of the period, so 255101 gives
		// ReportProject712_2551.txt. Lines end with "\n" only.
		fout = new FileOutputStream(new StringBuffer().append("ReportProject712_").append(yyyymm.substring(0, 4)).append(".txt").toString());
		temp.first();
		String[] title = { "policyNo", "planCode", "branchCode", "policyStatus1", "sent", "codeB", "nameB", "codeD", "nameD", "codeG", "nameG" };
		String first = temp.get("policyNo");
		fout.write(M.utos(new StringBuffer().append(temp.get("policyNo")).append(";").append(temp.get("planCode")).append(";").append(temp.get("branchCode"))
				.append(";").append(temp.get("policyStatus1")).append(";").append(temp.get("sent")).append(";").append(temp.get("codeB")).append(";").append(
						temp.get("nameB")).append(";").append(temp.get("codeD")).append(";").append(temp.get("nameD")).append(";").append(temp.get("codeG")).append(
						";").append(temp.get("nameG")).append("\n").toString()));
		while (temp.next()) {
			String now = temp.get("policyNo");
			fout.write(M.utos(new StringBuffer().append(temp.get("policyNo")).append(";").append(temp.get("planCode")).append(";").append(temp.get("branchCode"))
					.append(";").append(temp.get("policyStatus1")).append(";").append(temp.get("sent")).append(";").append(temp.get("codeB")).append(";").append(
							temp.get("nameB")).append(";").append(temp.get("codeD")).append(";").append(temp.get("nameD")).append(";").append(temp.get("codeG"))
							.append(";").append(temp.get("nameG")).append("\n").toString()));
			if (first == now) {
				break;
			}
		}
	}

	public static void main(String args[]) throws Exception {
		Project712 pj2sc = new Project712();
	}
}
