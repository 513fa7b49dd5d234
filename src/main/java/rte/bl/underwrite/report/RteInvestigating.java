/*
 * Produces a year-to-date workload report for investigators. startSearch takes investigations
 * whose resultDate month lies between January of the given year and the given month. It follows
 * each one through its work order to the investigator and counts cases per investigator in
 * empFile. addDetail then adds claim outcome counts from unwmisclaim for each investigator, and
 * the rows are copied into masicTemp. makeReport hands masicTemp to RteRpt with status 1, or
 * status 2 when it is empty, so startSearch must run first to fill the shared fields.
 */
package rte.bl.underwrite.report;

import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.TempFile;

public class RteInvestigating implements UnwRpt {
	TempFile empFile; //เก็บ employee ที่ดำเนินการ
	TempMasicFile masicTemp;

	//record
	Mrecord investigation; //investigation
	Mrecord employee; //invemployee	           พนักงานสอบสวน
	Mrecord workEmployee; //invworkemployee    รายชื่อใบสั่งงาน ที่ดำเนินการ
	Mrecord misClaim;

	String yymm;
	boolean chkMM = false;

	/**
	 * args[0] is the application server, args[1] the output file name and args[2] the period as
	 * year followed by month.
	 */
	public void makeReport(String[] args) throws Exception {
		System.out.println("---------- RteInvestigating  ----------");
		System.out.println("args length = " + args.length);

		String appserv = args[0];
		String filename = args[1];

		System.out.println("appserv  = " + appserv);
		System.out.println("filename = " + filename);

		startSearch(args[2]);

		//=======Check data in TempFile====

		if (masicTemp.fileSize() == 0) {
			// An empty result is marked with status 2 and ends the run.
			RteRpt.insertReportStatus(appserv, filename, 2);
			return;
		}
		System.out.println("size -->" + masicTemp.fileSize());
		RteRpt.recToTemp(masicTemp, filename);
		System.out.println("write record -------complete--------");

		RteRpt.insertReportStatus(appserv, filename, 1);
		System.out.println("write report status --------complete---------");
	}

	private void startSearch(String yypm) throws Exception {

		String[] field =
			{
				"employeeNo",
				"empName",
				"caseOrd1",
				"pay1",
				"wash1",
				"wash2",
				"caseInd1",
				"pay2",
				"wash3", "position" };
		// Widths match the fields: employee number 7, name 70, case counts 6, claim counts 4 and
		// position 2.
		int[] lengthfield = { 7, 70, 6, 4, 4, 4, 6, 4, 4, 2 };
		String[] key = { "employeeNo" };
		String[] key1 = { "position", "employeeNo" };
		empFile = new TempFile(field, lengthfield);
		empFile.setNoOfKey(1);
		empFile.setKey(0, new String[]{"employeeNo"});
		int pay1 = 0;
		int wash1 = 0;
		int wash2 = 0;
		int pay2 = 0;
		int wash3 = 0;
		String[] winFormat = { "0", "0", "0", "0", "0", "0" };
		String[] industrialFormat = { "0", "0", "0", "0", "0", "0" };

		System.out.println("input = " + yypm);
		//for compare
		String zeroKey = "0";
		String blank = "";

		//for searching
		investigation = Masic.opens("investigation@cunderwrite");
		employee = Masic.opens("invemployee@cunderwrite");
		workEmployee = Masic.opens("invworkemployee@cunderwrite");

		System.out.println("--------------search-------------");
		boolean hasRecord = investigation.first();
		while (hasRecord) {
			// The window runs from month 01 of the year to yypm inclusive: for yypm "256405",
			// months 256401 to 256405 pass. An investigation is skipped unless both its work order
			// and that order's employee are found.
			if (M.cmps(investigation.get("resultDate").substring(0,6),yypm) <=0 //อดีต
				&& M.cmps(investigation.get("resultDate").substring(0, 6), yypm.substring(0, 4) + "01") >= 0
				&& workEmployee.equal(investigation.get("orderNo"))
				&& employee.equal(workEmployee.get("employeeNo"))) {
				boolean hasEmp = empFile.equal(employee.get("employeeNo"));

				if (!hasEmp) {
					empFile.newRecord();
					empFile.initRecord('0');
					empFile.set("employeeNo", employee.get("employeeNo"));
				}
				// The name is rewritten on every match with the same values, so existing rows also
				// carry it.
				empFile.set("empName", employee.get("firstName") + " " + employee.get("lastName"));
				// Industrial plans are counted in caseInd1 and every other plan in caseOrd1.
				if (PlanType.isIndustrialPlan(investigation.get("planCode"))) {
					empFile.set("caseInd1", M.inc(empFile.get("caseInd1")));
				} else {
					empFile.set("caseOrd1", M.inc(empFile.get("caseOrd1")));
				}

				if (!hasEmp) {
					empFile.add();
				} else {
					empFile.update();
				}
			}
			hasRecord = investigation.next();
		}

		// addDetail writes into empFile's current record, so each employee is positioned here
		// first and then saved with update.
		hasRecord = empFile.first();
		while (hasRecord) {
			addDetail(empFile.get("employeeNo"), yypm);
			empFile.update();
			hasRecord = empFile.next();
		}

		System.out.println("-------------------------------------------------------");

		// The report file takes the same field names and widths as empFile, keyed by employeeNo.
		masicTemp = new TempMasicFile("rptcunw", field, lengthfield);
		System.out.println("build tmp file -----------");
		masicTemp.keyField(true, true, key);//insert key
		masicTemp.buildTemp();
		//add before insert
		masicTemp.set('0');
		hasRecord = empFile.first();
		while (hasRecord) {
			for (int i = 0; i < field.length; i++) {
				masicTemp.set(field[i], empFile.get(field[i]));
			}
			masicTemp.insert();
			hasRecord = empFile.next();
		}

	}

	/**
	 * Opens unwmisclaim on key 1 and starts at the first key not below employee, year and "01".
	 * For "1234567" and "256405" that is "1234567256401". It reads on while investigator still
	 * equals empNo and applies the same month window to voidDate.
	 */
	public void addDetail(String empNo, String yypm) {
		// A fresh handle is opened for each employee visited.
		misClaim = Masic.opens("unwmisclaim@cunderwrite");
		misClaim.start(1);
		boolean hasClaim = misClaim.equalGreat(empNo + yypm.substring(0, 4) + "01");
		while (hasClaim && M.cmps(misClaim.get("investigator"), empNo) == 0) {
			if (M.cmps(misClaim.get("voidDate").substring(0, 6), yypm) <=0
				&& M.cmps(misClaim.get("voidDate").substring(0, 6), yypm.substring(0, 4) + "01") >= 0) {

				// policy type O or P
				if (misClaim.get("policyType").equals("O") || misClaim.get("policyType").equals("P")) {
					if (misClaim.get("reason").equals("01")) {
						if (misClaim.get("result").equals("01")) {
							empFile.set("pay1", M.inc(empFile.get("pay1")));
						} else {
							empFile.set("wash1", M.inc(empFile.get("wash1")));
						}
					} else {
						empFile.set("wash2", M.inc(empFile.get("wash2")));
					}
					
					// industrial
				} else if (misClaim.get("policyType").equals("I")) {
					if (misClaim.get("reason").equals("01")) {
						if (M.cmps(misClaim.get("result"), "01") == 0) {
							empFile.set("pay2", M.inc(empFile.get("pay2")));
						}
						if (M.cmps(misClaim.get("result"), "02") == 0) {
							empFile.set("wash3", M.inc(empFile.get("wash3")));
						}
					}
				}

			}

			hasClaim = misClaim.next();
		}

	}

}
