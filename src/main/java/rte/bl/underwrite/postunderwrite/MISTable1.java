/*
 * Builds a monthly report in which each employee passed in the parameters gets one column summing
 * the prem value of their concluded posts, read from both the current and the history
 * postunderwrite files. The constructor opens the two files, makeReport splits the parameters and
 * calls searchForMIS1, and searchForMIS1 fills a temp file of month rows, adds total and average
 * rows, and closes both files. The filled temp file is then written to the given path and its
 * status recorded.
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

public class MISTable1 implements UnwRpt {

	Mrecord _fpost;
	Mrecord _fhpost;
	TempMasicFile _ftmp;

	String[] _tfield1 = {
				"month",
				"field1","field2","field3","field4","field5","field6","field7",
				"field8","field9","field10","field11","field12","field13","field14","field15"};
	String[] _tkey1 = {"month"};
	int[] _tlen1 = {2,7,7,7,7,7,7,7,7,7,7,7,7,7,7,7};

	public MISTable1() throws Exception {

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

		searchForMIS1(dateVal,dateLevel,fieldVal);

		if (_ftmp != null) {
			if (_ftmp.fileSize() != 0L) {

				RteRpt.recToTemp(_ftmp,pathName);
				RteRpt.insertReportStatus(jobCode, pathName, 1);
			}
		}
	}

	public void searchForMIS1(String dateVal, String dateLevel, Vector fieldVal) throws Exception {

		_ftmp = new TempMasicFile("rptcunw",_tfield1,_tlen1);
		_ftmp.keyField(false,false,_tkey1);
		_ftmp.buildTemp();

		String emp="";

		CalPoint calPoint = new CalPoint();
		// Rows 01 to 12 are months, row 98 takes each column's total and row 99 its average; every
		// field starts as '0'.
		for (int i=1;i<=14;i++) {
			_ftmp.set('0');
			_ftmp.set("month",(i==13?"98":(i==14?"99":M.setlen(M.itoc(i),2))));
			_ftmp.insert();
		}

		for (int i=0;i<fieldVal.size();i++) {
			// Column field(i+1) belongs to the i-th employee entry, so the n-th employee fills
			// fieldn.
			emp = ((String)fieldVal.elementAt(i)).substring(0,7);
			for (boolean isOk = _fpost.great(emp);isOk && M.cmps(_fpost.get("employeeID"),emp) == 0;isOk = _fpost.next()) {
							if (UnderwrtJob.isConclude(_fpost.get("postStatus"))) {
								// Job 11 is dated by policyPeriod moved three months forward,
								// rolling the year when the month is 10 or later: "201511" gives
								// "201602" and "201504" gives "201507"; other jobs use the first
								// six characters of receiveDate.
								String processDate = (M.cmps(_fpost.get("jobNo"), "11") != 0)? _fpost.get("receiveDate").substring(0,6) :
								((M.cmps(_fpost.get("policyPeriod").substring(4),"10") >= 0) ? M.inc(_fpost.get("policyPeriod").substring(0,4)) + M.setlen(M.subnum(_fpost.get("policyPeriod").substring(4),"09",0),2) :
								_fpost.get("policyPeriod").substring(0,4) + M.setlen(M.addnum(_fpost.get("policyPeriod").substring(4),"03",0),2));
								// Posts count only when the leading four characters match dateVal,
								// and the month part of processDate picks the row.
								if (M.match(4,dateVal,0,processDate,0)) {
									if (_ftmp.equal(processDate.substring(4))) {
										// The amount is entry 8 of the first String[] from
										// CalPoint.getPoint, after M.undot, added with no decimals
										// into the seven-character field.
										String prem = ((String[])calPoint.getPoint(_fpost.get("policyNo"),_fpost.get("receiveDate"),_fpost.get("jobNo")).elementAt(0))[8];
										_ftmp.set("field"+M.itoc(i+1),M.setlen(M.addnum(_ftmp.get("field"+M.itoc(i+1)),M.undot(prem),0),7));
										_ftmp.update();
									}
								}
							}
			}

			// The history file follows the same rules, so posts from either file add to the same
			// column.
			for (boolean isOk = _fhpost.great(emp);isOk && M.cmps(_fhpost.get("employeeID"),emp) == 0;isOk = _fhpost.next()) {
							if (UnderwrtJob.isConclude(_fhpost.get("postStatus"))) {
								String processDate = (M.cmps(_fhpost.get("jobNo"), "11") != 0)? _fhpost.get("receiveDate").substring(0,6) :
								((M.cmps(_fhpost.get("policyPeriod").substring(4),"10") >= 0) ? M.inc(_fhpost.get("policyPeriod").substring(0,4)) + M.setlen(M.subnum(_fhpost.get("policyPeriod").substring(4),"09",0),2) :
								_fhpost.get("policyPeriod").substring(0,4) + M.setlen(M.addnum(_fhpost.get("policyPeriod").substring(4),"03",0),2));
								if (M.match(4,dateVal,0,processDate,0)) {
									if (_ftmp.equal(processDate.substring(4))) {
										String prem = ((String[])calPoint.getPoint(_fhpost.get("policyNo"),_fhpost.get("receiveDate"),_fhpost.get("jobNo")).elementAt(0))[8];
										_ftmp.set("field"+M.itoc(i+1),M.setlen(M.addnum(_ftmp.get("field"+M.itoc(i+1)),M.undot(prem),0),7));
										_ftmp.update();
									}
								}
							}
			}
		}
		// Rows 98 and 99 are excluded by the month test, and months left at zero are not counted,
		// so 100, 0 and 50 give a total of 150 and an average of 75.
		for (int j=0;j<fieldVal.size();j++) {
			String sum = "0";
			String cnt = "0";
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
