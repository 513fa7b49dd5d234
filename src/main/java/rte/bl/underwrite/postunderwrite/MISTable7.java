/*
 * Builds a month-by-month summary for one year, up to a given month. Postconclude records of four
 * conclusion types are counted and summed into three column groups, and newcasejob rows fill a
 * fourth group, all in a temp file keyed by two-digit month. The constructor opens both source
 * files, and searchForMIS7 fills the temp file and then closes them. makeReport then copies the
 * rows out under the report id and records the job's status. The constructor is the only place the
 * sources are opened, so one instance serves one search.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.underwrite.ProcessID;

public class MISTable7 implements UnwRpt{
	Mrecord _fpcon; // postconclude
	Mrecord _fnjob; // newcasejob
	TempMasicFile _ftmp; // temp file
	String[] _tfield1 = { "month", //month
		"ordCase1", "indCase1", "sumCase1", "premCase1", //voidable, declined
		"ordCase2", "indCase2", "sumCase2", "premCase2", //void
		"ordCase3", "indCase3", "sumCase3", "premCase3", //cancel policy purpose
		"ordCase4", "indCase4", "sumCase4", "premCase4"  //new case job
	};
	String[] _tkey1 = { "month" };
	/**
	 * Widths match _tfield1 position by position: the month key takes two characters, the counters
	 * six, and the amounts eleven or twelve.
	 */
	int[] _tlen1 = { 2, 6, 6, 11, 12, 6, 6, 11, 12, 6, 6, 11, 12, 6, 6, 12, 12 };

	public MISTable7() throws Exception {
		_fpcon = CFile.opens("postconclude@unwpostconclude");
		_fpcon.start(2);
		_fnjob = CFile.opens("newcasejob@unwpost");
	}

	public void makeReport(String[] param) throws Exception {
		String jobId = param[0]; // jobid
		String retm = param[1]; // rteid
		String year = param[2]; // reporting year and end month (yyyymm)

		searchForMIS7(year);
		
		// No rows means nothing matched, so neither report data nor a status row is written.
		if(_ftmp==null || _ftmp.fileSize()==0) return;

		RteRpt.recToTemp(_ftmp, retm);
		RteRpt.insertReportStatus(jobId, retm, 1);
	}

	public void searchForMIS7(String year /* yyyymm */) throws Exception {
		// A new temp file is built on every call, so rows from an earlier call are not carried
		// over.
		_ftmp = new TempMasicFile("rptcunw", _tfield1, _tlen1);
		_ftmp.keyField(false, false, _tkey1);
		_ftmp.buildTemp();

		// The loop ends at the first record whose concludeDate yyyymm is later than year, so with
		// year 202406 it stops at the first July 2024 record.
		for (boolean more = _fpcon.great(year.substring(0,4)); more && M.cmps(_fpcon.get("concludeDate").substring(0,6),year)<=0;more = _fpcon.next()) {
			if (M.cmps(_fpcon.get("concludeType"), ProcessID.VOIDABLE) != 0 
					&& M.cmps(_fpcon.get("concludeType"), ProcessID.VOID) != 0 
					&& M.cmps(_fpcon.get("concludeType"), ProcessID.DECLINE) != 0
					&& M.cmps(_fpcon.get("concludeType"), ProcessID.CANCEL_POLICY_PURPOSE) != 0) continue;

			String key = _fpcon.get("concludeDate").substring(4,6); // month
			boolean has = _ftmp.equal(key);
			// A month seen for the first time starts as an all-zero record, so the counters and
			// sums below can be added to it.
			if (!has) { _ftmp.set((char)'0'); _ftmp.set("month",key); }

			if (M.cmps(_fpcon.get("concludeType"), ProcessID.VOIDABLE) == 0 || M.cmps(_fpcon.get("concludeType"), ProcessID.DECLINE) == 0) {
				if (_fpcon.get("typeOfPolicy").charAt(0) =='I') _ftmp.set("indCase1", M.inc(_ftmp.get("indCase1")));
				else _ftmp.set("ordCase1", M.inc(_ftmp.get("ordCase1")));

				_ftmp.set("sumCase1", M.setlen(M.addnum(_ftmp.get("sumCase1"),_fpcon.get("sum")),11));
					// The premium column takes both the returned amount and the claim amount of
					// the record.
					_ftmp.set("premCase1", M.setlen(M.addnum(_ftmp.get("premCase1"),_fpcon.get("returnAmount"),1),11));
				_ftmp.set("premCase1", M.setlen(M.addnum(_ftmp.get("premCase1"),_fpcon.get("claimAmount"),1),11));
			} else if (M.cmps(_fpcon.get("concludeType"), ProcessID.VOID) == 0) {
				if (_fpcon.get("typeOfPolicy").charAt(0) =='I') _ftmp.set("indCase2", M.inc(_ftmp.get("indCase2")));
				else _ftmp.set("ordCase2", M.inc(_ftmp.get("ordCase2")));

				_ftmp.set("sumCase2", M.setlen(M.addnum(_ftmp.get("sumCase2"),_fpcon.get("sum")),11));
					_ftmp.set("premCase2", M.setlen(M.addnum(_ftmp.get("premCase2"),_fpcon.get("returnAmount"),1),11));
				_ftmp.set("premCase2", M.setlen(M.addnum(_ftmp.get("premCase2"),_fpcon.get("claimAmount"),1),11));
			} else if (M.cmps(_fpcon.get("concludeType"), ProcessID.CANCEL_POLICY_PURPOSE) == 0) {
				if (_fpcon.get("typeOfPolicy").charAt(0) =='I') _ftmp.set("indCase3", M.inc(_ftmp.get("indCase3")));
				else _ftmp.set("ordCase3", M.inc(_ftmp.get("ordCase3")));

				_ftmp.set("sumCase3", M.setlen(M.addnum(_ftmp.get("sumCase3"),_fpcon.get("sum")),11));
					_ftmp.set("premCase3", M.setlen(M.addnum(_ftmp.get("premCase3"),_fpcon.get("returnAmount"),1),11));
				_ftmp.set("premCase3", M.setlen(M.addnum(_ftmp.get("premCase3"),_fpcon.get("claimAmount"),1),11));
			}

			// The has flag from the earlier lookup chooses between adding the month row and
			// rewriting it.
			if (!has) _ftmp.insert(); else _ftmp.update();
		}
		
		// get from newcasejob
		String begin = M.dec(year.substring(0,4))+"11";
		String end;
		if (M.cmps(year.substring(4),"02")<=0) end = M.dec(year.substring(0,4)) + M.setlen(M.addnum(year.substring(4), "10", 0),2);
		else end = year.substring(0,4) + M.setlen(M.subnum(year.substring(4), "2", 0),2);

		for (boolean more = _fnjob.equalGreat(begin);more && M.cmps(_fnjob.get("month"),end)<=0;more = _fnjob.next()) {

			String key = _fnjob.get("month").substring(4,6); // month
			// Mapping back, 202311 lands on report month 01 and 202401 on report month 03, which
			// lines the lagged job months up with the report months.
			if (M.cmps(key,"11")>=0) key = M.setlen(M.subnum(key, "10", 0),2); // 11, 12 become 01, 02
			else key = M.setlen(M.addnum(key, "2", 0),2); // shifted forward by two months
			boolean has = _ftmp.equal(key);
			if (!has) {	_ftmp.set((char)'0'); _ftmp.set("month",key); }

			// Group 4 values are copied from the job row rather than added, so a month holds the
			// figures of the last job row mapped to it.
			_ftmp.set("indCase4", _fnjob.get("indCount"));
			_ftmp.set("ordCase4", _fnjob.get("ordCount"));

			// Sum and premium each combine the individual and ordinary totals of the job row.
			_ftmp.set("sumCase4", M.setlen(M.addnum(_fnjob.get("indSum"),_fnjob.get("ordSum"),0),12));
			_ftmp.set("premCase4", M.setlen(M.addnum(_fnjob.get("indPrem"),_fnjob.get("ordPrem"),0),12));

			if (!has) _ftmp.insert(); else _ftmp.update();
		}

		// Neither source is reopened after this point.
		_fpcon.close();
		_fnjob.close();
		
		// Each month row prints as four lines, one per group, in ind, ord, sum, premium order.
		for (boolean more = _ftmp.first(); more; more = _ftmp.next()) {
			System.out.println(_ftmp.get("indCase1") + " " + _ftmp.get("ordCase1") + " " + _ftmp.get("sumCase1") + " " + _ftmp.get("premCase1"));
			System.out.println(_ftmp.get("indCase2") + " " + _ftmp.get("ordCase2") + " " + _ftmp.get("sumCase2") + " " + _ftmp.get("premCase2"));
			System.out.println(_ftmp.get("indCase3") + " " + _ftmp.get("ordCase3") + " " + _ftmp.get("sumCase3") + " " + _ftmp.get("premCase3"));
			System.out.println(_ftmp.get("indCase4") + " " + _ftmp.get("ordCase4") + " " + _ftmp.get("sumCase4") + " " + _ftmp.get("premCase4"));
		}
	}

	public static void main(String args[]) {
		try {
			MISTable7 tr = new MISTable7();
			// Runs only the search, with a yyyymm argument, and prints the rows without writing
			// the report.
			tr.searchForMIS7(args[0]);
		} catch (Exception e) {
			System.out.println("ee -- > " + e.getMessage());
		}
	}
}
