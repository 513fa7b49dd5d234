/*
 * Keeps records in the checklaunder file, keyed by type + idNo. openFile must run before insert,
 * update or search, since all three use the shared chk handle, and closeFile releases it. insert
 * adds a record only when its key is absent. update moves a type "T" record to type "X" with new
 * dates, then adds a job and comment lines for the application. search reports whether a "T"
 * record exists.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.application.InsertComment;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class InsertAMLOccupation {
	Mrecord chk;

	public void openFile() throws Exception {
		chk = CFile.opens("checklaunder@cunderwrite");
	}
	
	public void closeFile() throws Exception {
		chk.close();
	}

	/**
	 * relID holds ten fields in the order they are set below, with type and idNo forming the key.
	 * The result holds true when a record was added. It is empty when the key already existed, and
	 * that record is left unchanged.
	 */
	public Vector insert(String[] relID) throws Exception {
		Vector vre = new Vector();
		try {
			String type = relID[0];
			String idNo = relID[1];
			if (!chk.equal(type + idNo)) {
				chk.set("type", relID[0]);
				chk.set("idNo", relID[1]);
				chk.set("preName", relID[2]);
				chk.set("firstName", relID[3]);
				chk.set("lastName", relID[4]);
				chk.set("birthDate", relID[5]);
				chk.set("transactionDate", relID[6]);
				chk.set("loadDate", relID[7]);
				chk.set("source", relID[8]);
				chk.set("name80", relID[9]);
				chk.insert();
				vre.add(true);
			}
		} catch (Exception ex) {
			throw ex;
		}
		return vre;
	}

	/**
	 * relID is {idNo, transactionDate, loadDate}. user is {yymm, appNo, and a last value passed to
	 * InsertJob}. The job and comments are written whether or not a "T" record was found.
	 */
	public Vector update(String[] relID, String[] user, Vector vCom) throws Exception {
		Vector vre = new Vector();
		System.out.println("++++idNo " + relID[0] + ", transactionDate " + relID[1] + ", loadDate " + relID[2]);
		if (chk.equal("T" + relID[0])) {
			System.out.println("++FOUND++");
			// re-insert the record as type "X" with the new dates
			String[] chkReturn = new String[] { "X", chk.get("idNo"), chk.get("preName"), chk.get("firstName"), chk.get("lastName"),
					chk.get("birthDate"), relID[1], relID[2], chk.get("source"), chk.get("name80") };
			// The field values are copied into chkReturn before the delete, because the delete
			// discards the current record.
			chk.delete();
			vre = insert(chkReturn);
		}
		
		String yymm = user[0];
		String appNo = user[1];
		String jobNo = (String) new InsertJob().result(new String[] { yymm, appNo, ProcessID.OTHER,
				DateInfo.sysDate(), DateInfo.sysDate(), M.clears('0', 8), user[2] });
		new InsertComment().insertComment(yymm, appNo, jobNo, vCom);
		return vre;
	}

	public Vector search(String[] relID) throws Exception {
		Vector vre = new Vector();
		// Only type "T" is checked, so a record that update has already moved to "X" gives an
		// empty Vector.
		if (chk.equal("T" + relID[0])) {
			vre.add(true);
		}
		return vre;
	}
	
}
