/*
 * Builds a list of books for one employee's applications, given employee ID, book type and a day
 * count as three string parameters. result walks bankunderwrt@adc, and for each application of
 * that employee scans the ubook files of the current year, plus the previous year in January and
 * February, for books with that reference number and type. Type 04 books are kept by comparing a
 * send date with a cutoff, possibly taken from getMemo, and give five-field rows; other types are
 * kept when bookNo is absent from the searched ubook files and give four-field rows. The returned
 * Vector holds both kinds of String array.
 */
package rte.bl.adc;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class RushInformList extends Mrte {

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 3);
	}

	public Object result(Object param) throws Exception {

		TempFile temp = new TempFile(new String[]{"bookNo"}, new int[]{6});
		temp.setNoOfKey(1);
		temp.setKey(0, new String[]{"bookNo"});
		String[] str = (String[]) param;
		String empId = str[0];
		String type = str[1];
		String referenceNo = "";

		// The third parameter becomes the day count passed to M.nextdate when the cutoff is built.
		int day = M.ctoi(str[2]);
		Vector vec = new Vector();
		Mrecord application = CFile.opens("bankunderwrt@adc");
		boolean chk = application.equalGreat(empId);
		// The loop runs until next returns false and tests employeeID on every record, so records
		// of other employees are read but skipped.
		while (chk == true) {
			if (application.get("employeeID").equals(empId)) {
				referenceNo = application.get("applicationNo");

				String sysDate = DateInfo.sysDate();
				String yyyy[] = new String[]{sysDate.substring(0, 4)};
				// Characters 4 to 6 of the system date are compared with "01" and "02"; in those
				// months yyyy gets a second entry from M.dec, and both year files are searched.
				if (sysDate.substring(4, 6).compareTo("01") == 0
					|| sysDate.substring(4, 6).compareTo("02") == 0) {
					yyyy = new String[]{
						sysDate.substring(0, 4),
							M.dec(sysDate.substring(0, 4))};
				}
				for (int i = 0; i < yyyy.length; i++) {
					Mrecord book =
						CFile.opens(
							"ubook"
								+ yyyy[i]
								+ "@cunderwrite");
					boolean f = book.start(1);
					f = book.equal(referenceNo);
					// Books are read from the referenceNo match onward, and the loop ends at the
					// first book whose referenceNo differs.
					while (book.get("referenceNo").equals(referenceNo)) {
						if (book.get("bookType").compareTo(type) == 0) {
							//เทียบ วันที่ส่ง กับ วันปัจจุบัน
							System.out.println("----------------------");
							System.out.println(
								"AppNo >>>>> " + referenceNo);
							String sendDate = book.get("sendDate");
							System.out.println(
								"sendDate >>>>>>>>>>>> : "
									+ sendDate);
							// The cutoff is recomputed from today's date for every matching book,
							// so it does not move further ahead with each match.
							sysDate = M.nextdate(DateInfo.sysDate(), day);
							System.out.println(
								"sysDate >>>>>>>>>>>>>: " + sysDate);

							String bookNo = book.get("bookNo");
							//ดู job ว่ามี การเสนอวันที่เท่า ไหร่บ้าง

							if (type.compareTo("04") == 0) {
								Vector memo =
									getMemo(
										referenceNo,
										book.get("yymm"));
								// Exactly three memo dates make the second one replace the book's
								// send date and feed the cutoff back through M.nextdate with 10;
								// any other count compares the book's own sendDate.
								if (memo.size() == 3) {
									sendDate = (String) memo.get(1);
									sysDate = M.nextdate(sysDate, 10);
								}
								if (M.cmps(sendDate, sysDate) <= 0) {
									// Type 04 rows hold referenceNo, full name, the book's stored
									// sendDate rather than a memo date, bookNo and yymm.
									String[] info = new String[5];
									System.out.println("+++++++++++++++");
									info[0] = book.get("referenceNo");
									info[1] =
										book.get("firstName")
											+ " "
											+ book.get("lastName");
									info[2] = book.get("sendDate");
									info[3] = book.get("bookNo");
									info[4] = book.get("yymm");
									vec.add(info);
								}
							} else if (M.cmps(sendDate, sysDate) <= 0) {
								// Each year file is probed on its second key with bookNo; a hit in
								// any year ends the probe without adding a row.
								for (int j = 0; j < yyyy.length; j++) {
									Mrecord isBookRush =
										CFile.opens(
											"ubook"
												+ yyyy[j]
												+ "@cunderwrite");
									boolean flg =
										isBookRush.start(2);
									Mrecord rushFind =
										CFile.opens(
											"cunderwrite",
											"rushinfo");

									System.out.println(
										"yyyy[j] >>>>> " + yyyy[j]);
									System.out.println(
										"bookNo >>>>> " + bookNo);

									flg = isBookRush.equal(bookNo);
									if (flg == true) {
										break;
									}
									System.out.println(
										"j:"
											+ j
											+ " yyyy.length:"
											+ yyyy.length);
									// With two years, a miss in the current year moves on to the
									// previous year, so a row is added only after both miss; with
									// one year a single miss adds it.
									if (j == 0 && yyyy.length == 2) {
										continue;
									}
									// These rows have four fields, without yymm.
									String[] info = new String[4];
									System.out.println(
										"No RushBook");
									info[0] =
										book.get("referenceNo");
									System.out.println(
										"0000000 >>>> " + info[0]);
									info[1] =
										book.get("firstName")
											+ " "
											+ book.get(
												"lastName");
									System.out.println(
										"333333333  >>>> "
											+ info[1]);
									info[2] = book.get("sendDate");
									System.out.println(
										"444444444 >>>>"
											+ info[2]);
									info[3] = book.get("bookNo");
									System.out.println(
										"555555555 >>>>"
											+ info[3]);
									vec.add(info);
								}

							}
						}
						book.next();
					}
				}
			}
			chk = application.next();
		}
		System.out.println(
			"**************** size : ******************** "
				+ vec.size());
		return vec;
	}

	/**
	 * Collects send dates from job records of the given yymm for appNo, in file order: the INFORM
	 * date taken while M.itis(lastInfo, '0') holds, and every RUSH_PROCESS date. The scan starts
	 * from job.great(appNo) and stops at the first record for another application or when next
	 * returns false; the job file is closed before returning.
	 */
	Vector getMemo(String appNo, String yymm) {
		Vector memo = new Vector();
		String lastInfo = M.clears('0', 8);
		Mrecord job = Masic.opens("job" + yymm + "@cunderwrite");
		boolean f = job.great(appNo);
		while (f == true) {
			if (!job.get("applicationNo").equals(appNo)) {
				break;
			}
			// After the first INFORM date is stored, lastInfo holds that date and the M.itis test
			// decides whether later INFORM records are added.
			if (job.get("processID").compareTo(ProcessID.INFORM) == 0 && M.itis(lastInfo, '0')) {
				lastInfo = job.get("sendDate");
				memo.add(lastInfo);
			} else if (job.get("processID").compareTo(ProcessID.RUSH_PROCESS) == 0) {
				memo.add(job.get("sendDate"));
			}
			f = job.next();
		}
		job.close();
		return memo;
	}

	/**
	 * Runs the query from the command line with employee ID, type and day count as the three
	 * arguments, and prints only the row count.
	 */
	public static void main(String args[]) {
		Vector data = (Vector) new RushInformList().execute(
				new String[]{
					args[0], args[1], args[2]}).value();
		System.out.println("Size :  " + data.size());
		for (int i = 0; i < data.size(); i++) {
			String[] rec = (String[]) data.elementAt(i);
		}

	}

}
