/*
 * Uses the same I/D dispatch as InsertOrDeleteBODCase, but works on preunderwrt and oldpreunderwrt
 * and checks more before an insert. Insert rejects an application owned by another underwriter and
 * takes the queue date from the first job with process 02. It works out the section from the
 * branch and rejects the case when that section differs from the one passed in or the status is
 * outside PMWNABCZO. When a queue row already existed, it also reassigns the underwriter and
 * records the employee in pedigree. Delete requires the oldpreunderwrt row and removes it along
 * with any preunderwrt row.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.underwrite.NewTransactionClient;
import utility.underwrite.StatusID;
import utility.underwrite.Structure;

public class InsertOrDeleteCasePre extends Mrte {

	public boolean paramOK(Object p) {
		return p instanceof Vector;
	}

	public Object result(Object param) throws Exception {
		Vector vIOD = (Vector) param ;
		if (((String) vIOD.elementAt(0)).charAt(0) == 'I' )	return insertOldApplication(vIOD);
		return deleteOldApplication(vIOD);
	}

	String insertOldApplication(Vector vIOD) throws Exception {
		String applno = (String) vIOD.elementAt(1 );
		String empid = (String) vIOD.elementAt(2 );
		String space = (String) vIOD.elementAt(3 );

                    NewTransactionClient nt = new NewTransactionClient ();
                    String yymm = (String) nt.searchByApplicationNo (applno).elementAt (0);
                    Mrecord ap = CFile.opens("appln" + yymm + "@unwmainapplication");

                    Mrecord book = CFile.opens("portbook@unwtable");
                    Mrecord underPre = CFile.opens("preunderwrt@unwpreunderwrite");
                    Mrecord oldunderPre = CFile.opens("oldpreunderwrt@unwunderwrt");
                    Mrecord job = CFile.opens("job" + yymm + "@unwmainapplication");

		// The request is rejected only when the application exists, its underwriter fails the
		// M.itis test against '0', and that underwriter differs from empid.
		if ( ap.equal(applno) && !M.itis(ap.get("underwriter"), '0') && M.cmps(ap.get("underwriter"), empid)!=0) {
			throw new Exception(M.stou("\u0e40\u0e09\u0e1e\u0e32\u0e30\u0e40\u0e08\u0e49\u0e32\u0e02\u0e2d\u0e07\u0e40\u0e04\u0e2a\u0e40\u0e17\u0e48\u0e32\u0e19\u0e31\u0e49\u0e19"));
		}

		// queue date is the PS receive date of the first job with process "02"
		String queueDate = M.clears('0', 8);
		// The scan runs only while job rows carry this application number; if none has process 02,
		// queueDate stays as eight zeros.
		boolean find = job.great(ap.get("applicationNo"));
		while ( find && M.cmps(job.get("applicationNo"), ap.get("applicationNo")) == 0 ) {
			if (M.cmps(job.get("processNo"), "02") == 0) {
				queueDate = job.get("psReceiveDate");
				break;	
			}
			find = job.next();
		}

		String owner = "";
		String remark = "";
		String sec1 = "";
		// ADC branches get 1810 or 1820 from sectionForUNW; other branches get their section from
		// Structure using branch, agent and medical.
		if( Branch.isADC(ap.get("branch")) ) {
			sec1 = sectionForUNW(ap.get("branch"));
		} else {
			sec1 = Structure.unwSectionCode(Structure.underwriteBySalesB(ap.get("branch"), ap.get("agent")), ap.get("medical") );
		}
System.out.println("appSection --> "+sec1+" " + space);
		// The section passed in element 3 must equal the case's section, and the status's first
		// letter must be one of P, M, W, N, A, B, C, Z or O.
		if ( sec1.compareTo(space) != 0 ||
			"PMWNABCZO".indexOf(ap.get("status").charAt(0))<0
			) {
			throw new Exception(M.stou("\u0e40\u0e04\u0e2a\u0e19\u0e35\u0e49\u0e44\u0e21\u0e48\u0e43\u0e0a\u0e48\u0e2d\u0e22\u0e39\u0e48\u0e43\u0e19\u0e04\u0e27\u0e32\u0e21\u0e23\u0e31\u0e1a\u0e1c\u0e34\u0e14\u0e0a\u0e2d\u0e1a\u0e2b\u0e23\u0e37\u0e2d\u0e27\u0e48\u0e32\u0e2a\u0e16\u0e32\u0e19\u0e30\u0e44\u0e21\u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07"));
		}

		int idx = 0;
		underPre.start(1);

		String msg = M.stou("\u0e14\u0e36\u0e07\u0e04\u0e33\u0e02\u0e2d\u0e44\u0e21\u0e48\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08");
		if (underPre.equal(applno)) {
			underPre.copy();
			underPre.delete();
			if( ap.equal(applno)) {
				ap.set("underwriter",empid);
				ap.update();
			}
			Mrecord pd = CFile.opens("pedigree@cunderwrite");
System.out.println("WhichUnderwrt --> "+owner+" "+ap.get("lastName") + " "+empid);
			// owner is empty here, so the pedigree key is the last name alone. An existing row is
			// reassigned to empid with today's start date; otherwise a new row is written with the
			// trimmed last name.
			if (pd.equal(owner + ap.get("lastName"))) {
				pd.set("employeeNo",empid);			
				pd.set("startDate",DateInfo.sysDate());			
				pd.update();
			} else {
				pd.set(' ');
				pd.set("whichUnderwrt",owner);			
				pd.set("lastName",ap.get("lastName").trim());			
				pd.set("startDate",DateInfo.sysDate());			
				pd.set("employeeNo",empid);			
				boolean bbb = pd.insert();
System.out.println("insert ped="+bbb);
			}
		}
				underPre.set('0');
				underPre.set("employeeID", 	empid);
				underPre.set("applicationNo", 	applno);
				underPre.set("jobStatus", 	StatusID.ALREADY_APPROVED);
				underPre.set("inYYMM", 		"25" + yymm);
	                        // The queue date is the job-derived date found above, not the
	                        // application's sysDate.
	                        underPre.set("queueDate",         queueDate);
				boolean ok = underPre.insert();

System.out.println("iok - " + ok);
				underPre.start(0);

                    oldunderPre.insert (underPre.copy ());
System.out.println("iok1 - " + ok);

				if (ok) msg = M.stou("\u0e14\u0e36\u0e07\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22");
				
		return msg;

	}

	/**
	 * Returns 1810 for a branch code exactly equal to any of the fifteen listed codes and 1820
	 * otherwise; for example, 804 gives 1810 and 800 gives 1820.
	 */
	String sectionForUNW(String branch) {
		String list[] = { "799", "804", "805", "806", "772", "793", "794", "795", "796", "880", "884", "894", "895", "896", "897" };
		String result = "1820";
		for (int i=0; i<list.length; i++) {
			if (branch.compareTo(list[i]) == 0) {
				result = "1810";
				break;
			}
		}
		return result;
	}

	String deleteOldApplication(Vector vIOD) throws Exception {
                    Mrecord underPre = CFile.opens("preunderwrt@unwpreunderwrite");
                    Mrecord oldunderPre = CFile.opens("oldpreunderwrt@unwunderwrt");
		oldunderPre.start(1);
		underPre.start(1);

		int idx = 0;
		String employeeID = "";
		String applno = (String) vIOD.elementAt(1 );

		if (!oldunderPre.equal(applno)) {
			throw new Exception(M.stou("\u0e44\u0e21\u0e48\u0e43\u0e0a\u0e48\u0e40\u0e04\u0e2a\u0e17\u0e35\u0e48\u0e21\u0e35\u0e01\u0e32\u0e23\u0e40\u0e1e\u0e34\u0e48\u0e21"));
		}
		boolean ok = oldunderPre.delete();

		// If the preunderwrt row exists, ok holds the result of that delete instead of the
		// oldpreunderwrt delete.
		if (underPre.equal(applno)) {
			ok = underPre.delete();
		}
				oldunderPre.start(0);
				underPre.start(0);

		String msg = M.stou("\u0e40\u0e04\u0e25\u0e35\u0e22\u0e23\u0e4c\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22");
		if (!ok) msg = M.stou("\u0e40\u0e04\u0e25\u0e35\u0e22\u0e23\u0e4c\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e44\u0e21\u0e48\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08");
		
		return msg;
	}

}
