/*
 * Counts randomapp records per employee and branch between begin and end, spreading them into
 * twelve month columns plus a total. The counts go into a temp file keyed by employee ID and
 * branch. Each record also feeds a per-employee row under branch 999, an all-employee row keyed
 * 9999999 plus 888, and a grand row keyed by ten 9s. The section filter governs all of these rows
 * except the grand row. After the scan, the grand row becomes an average per staff member and per
 * active month, and makeReport copies the rows under rteid and records the job's status.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class MISTable8 implements UnwRpt{
	Mrecord _frand; //randomapp
	Mrecord _fdept; //depart
	Mrecord _femp; //employee
	Mrecord _fperc; //percentqueue
	TempMasicFile _ftmp; //temp file

	String[] _tfield1 = { "employeeID", "employeeName",
		"branch", "branchName",
		"percent",
		"m01", "m02", "m03", "m04", "m05",
		"m06", "m07", "m08", "m09", "m10", "m11", "m12", "tot" };
	String[] _tkey1 = { "employeeID", "branch" };
	/**
	 * Widths follow _tfield1 in order: seven for the ID, three for the branch, five per month and
	 * six for the total.
	 */
	int[] _tlen1 = { 7, 30, 3, 40, 3, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 6 };

	public MISTable8() throws Exception {
		_frand = CFile.opens("randomapp@unwpost");
		_frand.start(1);
		_fdept = CFile.opens("depart@unwtable");
		_femp = CFile.opens("employee@unwtable");
		_fperc = CFile.opens("percentqueue@unwtable");
	}

	public void makeReport(String[] param) throws Exception {
		String jobId = param[0]; // jobid
		String rteid = param[1]; // rteid
		String section = param[2]; // section
		String type = param[3]; // type
		String begin = param[4]; // begin month
		String end = param[5]; // end month
		
		for(int i=0;i<param.length;i++) System.out.println("param " + i + " : " + param[i]);

		searchForMIS8(section,type,begin,end);

		RteRpt.recToTemp(_ftmp, rteid);
		RteRpt.insertReportStatus(jobId, rteid, 1);
	}

	// type holds the accepted typeOfPolicy codes
	public void searchForMIS8(String section, String type, String begin, String end) throws Exception {
		// The key is employeeID followed by branch, which is why the lookups below pass a string
		// of seven plus three characters.
		_ftmp = new TempMasicFile("rptcunw", _tfield1, _tlen1);
		_ftmp.keyField(false, false, _tkey1);
		_ftmp.buildTemp();

		System.out.println("_fmonth=" + begin + "     _lmonth=" + end);

		// Reading starts after begin and ends at the first record whose policyPeriod is later than
		// end.
		for (boolean more = _frand.great(begin); more && M.cmps(_frand.get("policyPeriod"),end)<=0; more = _frand.next()) {
			System.out.println("_frand >" + _frand.get("branch") + "    section >" + _frand.get("section") + "     policyPeriod >" + _frand.get("policyPeriod"));
			// Records whose branch is made only of zeros are skipped.
			if (M.itis(_frand.get("branch"),(char)'0')) continue; // no branch
			// type is a set of characters. A record is kept only if the first character of its
			// typeOfPolicy appears in that set.
			if (type.indexOf(_frand.get("typeOfPolicy").charAt(0))<0) continue;

			String m;
			// The month columns start at October: 202410 goes to m01, 202412 to m03, 202401 to m04
			// and 202409 to m12.
			if (M.cmps(_frand.get("policyPeriod").substring(4),"10")>=0) 
				m = M.setlen(M.subnum(_frand.get("policyPeriod").substring(4), "09"),2); // 10..12 become 01..03
			else
				m = M.setlen(M.addnum(_frand.get("policyPeriod").substring(4), "03"),2); // 01..09 become 04..12

			// A third section character of 0 accepts every section. Otherwise, only records with
			// the same third section character update the next three rows.
			if (section.charAt(2)==(char)'0' || section.charAt(2)==_frand.get("section").charAt(2)) {
			if (_ftmp.equal(_frand.get("employeeID") + _frand.get("branch"))) { // old one
				_ftmp.set("m" + m, M.setlen(M.addnum(_ftmp.get("m" + m), _frand.get("count"), 0),5));
				_ftmp.set("tot", M.setlen(M.addnum(_ftmp.get("tot"), _frand.get("count"), 0),6));
				_ftmp.update();
			} else { // new
				_ftmp.set((char)'0');
				_ftmp.set("employeeID", _frand.get("employeeID"));
				_ftmp.set("employeeName", getName(_frand.get("employeeID")));
				_ftmp.set("branch", _frand.get("branch"));
				_ftmp.set("branchName", getBranch(_frand.get("branch")));
				// percent is read from percentqueue only when the row is created, and stays zero
				// if the branch has no entry there.
				if (_fperc.equal(_frand.get("branch"))) _ftmp.set("percent", _fperc.get("percent"));
				_ftmp.set("m" + m, M.setlen(M.addnum(_ftmp.get("m" + m), _frand.get("count"), 0),5));
				_ftmp.set("tot", M.setlen(M.addnum(_ftmp.get("tot"), _frand.get("count"), 0),6));
				_ftmp.insert();
			}

			// The same count also rolls up into the employee's all-branch row under branch 999.
			if (_ftmp.equal(_frand.get("employeeID") + "999")) { // old one
				_ftmp.set("m" + m, M.setlen(M.addnum(_ftmp.get("m" + m), _frand.get("count"), 0),5));
				_ftmp.set("tot", M.setlen(M.addnum(_ftmp.get("tot"), _frand.get("count"), 0),6));
				_ftmp.update();
			} else { // new
				_ftmp.set((char)'0');
				_ftmp.set("employeeID", _frand.get("employeeID"));
				_ftmp.set("employeeName", getName(_frand.get("employeeID")));
				_ftmp.set("branch", "999");
				_ftmp.set("branchName", M.stou("\u00ce"));
				_ftmp.set("m" + m, M.setlen(M.addnum(_ftmp.get("m" + m), _frand.get("count"), 0),5));
				_ftmp.set("tot", M.setlen(M.addnum(_ftmp.get("tot"), _frand.get("count"), 0),6));
				_ftmp.insert();
			}

			// The row keyed by employee 9999999 and branch 888 totals all employees within the
			// section filter. Its label depends on whether the filter accepts every section.
			if (_ftmp.equal(M.clears((char)'9',7) + "888")) { // old one
				_ftmp.set("m" + m, M.setlen(M.addnum(_ftmp.get("m" + m), _frand.get("count"), 0),5));
				_ftmp.set("tot", M.setlen(M.addnum(_ftmp.get("tot"), _frand.get("count"), 0),6));
				_ftmp.update();
			} else { // new
				_ftmp.set((char)'0');
				_ftmp.set("employeeID", M.clears((char)'9',7));
				_ftmp.set("employeeName", M.clears((char)' ',30));
				_ftmp.set("branch", M.clears((char)'8',3));
				if (section.charAt(2)==(char)'0') _ftmp.set("branchName", M.stou("\u00c3\u00c7\u00c1\u00ca\u00d2\u00c2\u00a7\u00d2\u00b9"));
				else _ftmp.set("branchName", M.stou("\u00c3\u00c7\u00c1\u00ca\u00e8\u00c7\u00b9\u00a7\u00d2\u00b9"));
				_ftmp.set("m" + m, M.setlen(M.addnum(_ftmp.get("m" + m), _frand.get("count"), 0),5));
				_ftmp.set("tot", M.setlen(M.addnum(_ftmp.get("tot"), _frand.get("count"), 0),6));
				_ftmp.insert();
			}}

			// The grand row sits outside the section check, so it counts every record that passed
			// the branch and type filters.
			if (_ftmp.equal(M.clears((char)'9',10))) { // old one
				_ftmp.set("m" + m, M.setlen(M.addnum(_ftmp.get("m" + m), _frand.get("count"), 0),5));
				_ftmp.set("tot", M.setlen(M.addnum(_ftmp.get("tot"), _frand.get("count"), 0),6));
				_ftmp.update();
			} else { // new
				_ftmp.set((char)'0');
				_ftmp.set("employeeID", M.clears((char)'9',7));
				_ftmp.set("employeeName", M.clears((char)' ',30));
				_ftmp.set("branch", M.clears((char)'9',3));
				_ftmp.set("branchName", M.stou("\u00e0\u00a9\u00c5\u00d5\u00e8\u00c2 : \u00b5\u00e8\u00cd\u00a4\u00b9 (\u00ca\u00d2\u00c2\u00a7\u00d2\u00b9)"));
				_ftmp.set("m" + m, M.setlen(M.addnum(_ftmp.get("m" + m), _frand.get("count"), 0),5));
				_ftmp.set("tot", M.setlen(M.addnum(_ftmp.get("tot"), _frand.get("count"), 0),6));
				_ftmp.insert();
			}
		}
		
		// calculate avg of months
		String staff = "000";
		// staff counts the employees whose reserve field starts with S, and it serves as the
		// divisor for the averages below.
		for (boolean more = _femp.first(); more; more = _femp.next()) {
			if (_femp.get("reserve").charAt(0)=='S') staff = M.inc(staff);
		}
		
		String fMount = "00";
		// Only the grand row is averaged. Example: with staff 004, m01 40, m03 24, the other
		// months zero and tot 64, the results are m01 10 and m03 6, two active months, and tot
		// 64/4/2 = 8.
		if (_ftmp.equal(M.clears((char)'9',10))) {
			for (int i=1;i<=12;i++) {
				// Months that stay zero are neither divided nor counted in fMount.
				if (!M.itis(_ftmp.get("m" + M.setlen(M.itoc(i),2)),(char)'0')) { 
					fMount = M.inc(fMount);
					_ftmp.set("m" + M.setlen(M.itoc(i),2),M.setlen(M.divide(_ftmp.get("m" + M.setlen(M.itoc(i),2)),staff,0),5));
				}
			}
			_ftmp.set("tot", M.setlen(M.divide(_ftmp.get("tot"),staff,0),6));
			// This guard keeps a set of all-zero months from dividing tot by zero.
			if (!M.itis(fMount,(char)'0')) _ftmp.set("tot", M.setlen(M.divide(_ftmp.get("tot"),fMount,0),6));
			_ftmp.update();
		}
	}

	/**
	 * Falls back to the ID itself when the employee file has no matching record.
	 */
	String getName(String id) {
		if (_femp.equal(id)) return _femp.get("firstName");
		else return id;
	}

	/**
	 * Returns the depart file's name for the branch code, or the code itself when no record is
	 * found.
	 */
	String getBranch(String id) {
		if (_fdept.equal(id)) return _fdept.get("departName");
		else return id;
	}
}
