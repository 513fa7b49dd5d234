/*
 * Builds a monthly report counting, for each employee passed in the parameters, their concluded
 * posts with jobNo 11 across the current and history postunderwrite files. The constructor opens
 * both files, makeReport splits the parameters and calls searchForMIS2, which fills a temp file of
 * month rows, adds total and average rows and closes the files. The filled temp file is then
 * written to the given path and its status recorded.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.underwrite.UnderwrtJob;

public class MISTable2 implements UnwRpt {

	Mrecord _fpost;
	Mrecord _fhpost;
	TempMasicFile _ftmp;

	String[] _tfield1 = {
				"month",
				"field1","field2","field3","field4","field5","field6","field7",
				"field8","field9","field10","field11","field12","field13","field14","field15"};
	String[] _tkey1 = {"month"};
	int[] _tlen1 = {2,7,7,7,7,7,7,7,7,7,7,7,7,7,7,7};

	public MISTable2() throws Exception {

		_fpost = CFile.opens("postunderwrt@unwpostunderwrite");
		_fhpost = CFile.opens("hispostunderwrt@unwpostunderwrite");
	}

	public void makeReport(String[] params) throws Exception {

		// params holds the job code, output path, dateVal and dateLevel, then one entry per
		// employee whose first seven characters are the employee ID.
		String jobCode = params[0];
		String pathName = params[1];
		String dateVal = params[2];
		String dateLevel = params[3];
		Vector fieldVal = new Vector();

		if (params.length > 4) {
			for (int i=4;i<params.length;i++) {
				fieldVal.addElement(params[i]);
			}
		}

		searchForMIS2(dateVal,dateLevel,fieldVal);

		if (_ftmp != null) {
			if (_ftmp.fileSize() != 0L) {

				RteRpt.recToTemp(_ftmp,pathName);
				RteRpt.insertReportStatus(jobCode, pathName, 1);
			}
		}
	}


	public void searchForMIS2(String dateVal, String dateLevel, Vector fieldVal) throws Exception {

		_ftmp = new TempMasicFile("rptcunw",_tfield1,_tlen1);
		_ftmp.keyField(false,false,_tkey1);
		_ftmp.buildTemp();

		String emp="";
		// Rows 01 to 12 are months, row 98 holds each column's total and row 99 its average; every
		// field starts as '0'.
		for (int i=1;i<=14;i++) {
			_ftmp.set('0');
			_ftmp.set("month",(i==13?"98":(i==14?"99":M.setlen(M.itoc(i),2))));
			_ftmp.insert();
		}

		for (int i=0;i<fieldVal.size();i++) {
			// Column field(i+1) belongs to the i-th employee entry.
			emp = ((String)fieldVal.elementAt(i)).substring(0,7);
			for (boolean isOk = _fpost.great(emp);isOk && M.cmps(_fpost.get("employeeID"),emp) == 0;isOk = _fpost.next()) {
							if (UnderwrtJob.isConclude(_fpost.get("postStatus"))) {
								// Only job 11 counts, dated by policyPeriod moved three months
								// forward with the year rolled from month 10 on: "201512" gives
								// "201603" and "201509" gives "201512".
								if (M.cmps(_fpost.get("jobNo"), "11") == 0) {
									String processDate = (M.cmps(_fpost.get("policyPeriod").substring(4),"10") >= 0) ? M.inc(_fpost.get("policyPeriod").substring(0,4)) + M.setlen(M.subnum(_fpost.get("policyPeriod").substring(4),"09",0),2) :
									_fpost.get("policyPeriod").substring(0,4) + M.setlen(M.addnum(_fpost.get("policyPeriod").substring(4),"03",0),2);
									// Posts count only when the leading four characters match
									// dateVal; the month part picks the row.
									if (M.match(4,dateVal,0,processDate,0)) {
										if (_ftmp.equal(processDate.substring(4))) {
											// Each matching post adds one to its month cell, so
											// cells hold post counts, not amounts.
											_ftmp.set("field"+M.itoc(i+1),M.inc(_ftmp.get("field"+M.itoc(i+1))));
											_ftmp.update();
										}
									}
								}
							}
			}

			// The history file follows the same rules, adding to the same column.
			for (boolean isOk = _fhpost.great(emp);isOk && M.cmps(_fhpost.get("employeeID"),emp) == 0;isOk = _fhpost.next()) {
							if (UnderwrtJob.isConclude(_fhpost.get("postStatus"))) {
								if (M.cmps(_fhpost.get("jobNo"), "11") == 0) {
									String processDate = (M.cmps(_fhpost.get("policyPeriod").substring(4),"10") >= 0) ? M.inc(_fhpost.get("policyPeriod").substring(0,4)) + M.setlen(M.subnum(_fhpost.get("policyPeriod").substring(4),"09",0),2) :
									_fhpost.get("policyPeriod").substring(0,4) + M.setlen(M.addnum(_fhpost.get("policyPeriod").substring(4),"03",0),2);
									if (M.match(4,dateVal,0,processDate,0)) {
										if (_ftmp.equal(processDate.substring(4))) {	
											_ftmp.set("field"+M.itoc(i+1),M.inc(_ftmp.get("field"+M.itoc(i+1))));
											_ftmp.update();
										}
									}
								}
							}
			}



		}
		// Totals and averages use rows 01 to 12 only and skip zero months, so 4, 0 and 2 give 6 in
		// row 98 and 3 in row 99.
		for (int j=0;j<fieldVal.size();j++) {
			String sum = "0";
			String cnt = "00";
			for (boolean isOk = _ftmp.first();isOk;isOk = _ftmp.next()) {
				if (M.ctoi(_ftmp.get("month")) <= 12) {
					sum = M.addnum(sum,_ftmp.get("field"+M.itoc(j+1)),0);
					if (!M.itis(_ftmp.get("field"+M.itoc(j+1)),'0'))
						cnt = M.inc(cnt);
				}

			}
			if (_ftmp.equal("98")) {
				_ftmp.set("field"+M.itoc(j+1),M.setlen(sum,7));
				_ftmp.update();
			}
			if (_ftmp.equal("99")) {
				_ftmp.set("field"+M.itoc(j+1),M.setlen(M.divide(sum,cnt,0),7));
				_ftmp.update();
			}
		}

		// The files close here, so a new instance is needed for another search.
		_fpost.close();
		_fhpost.close();

	}
}
