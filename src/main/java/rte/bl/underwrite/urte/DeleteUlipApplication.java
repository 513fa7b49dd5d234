/*
 * Deletes a unit-linked application: the main appln record in cunderwrite and the matching records
 * in thirteen detail files under unwapplication, each file named by a prefix plus the application
 * number. result unpacks branch, application number and user id from a three-element array and
 * returns the application number. A UnwException with code 2 is raised when the main record is not
 * found or the branch does not start with L.
 */
package rte.bl.underwrite.urte;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class DeleteUlipApplication extends Mrte {

	public boolean paramOK(Object obj) {
		return true;
	}

	public Object result(Object param) throws Exception {
		Object[] parameter = (Object[]) param;
		System.out.println("a1 " + parameter[0].getClass().getName());
		String branch = parameter[0].toString();
		String applnNo = parameter[1].toString();
		String userID = parameter[2].toString();
		deleteApplication(branch, applnNo, userID);
		return applnNo;
	}

	public void deleteApplication(String branch, String applnNo, String userId) throws Exception {
		System.out.println("Delete Application For " + branch + " "+ applnNo + " " + userId);
		Mrecord appln = CFile.opens("cunderwrite", "appln" + applnNo);
		// The branch check runs only after the main record is found, and an empty branch would
		// fail at charAt(0).
		if (appln.equal(userId)) {
			if (branch.charAt(0) != 'L')
				throw new UnwException(M.stou("\u00e4\u00c1\u00e8\u00e3\u00aa\u00e8\u00a4\u00d3\u00a2\u00cd\u00e1\u00ba\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 UnitLink "),2);
			String agentNo = appln.get("branch");
			String tempPolNo = appln.get("tempPolicyNo");
			// The main record goes before the detail files, so if a later deleteFile throws, the
			// deletes already done stay done.
			CFile.delete(appln);
			deleteFile("unwapplication", "adr" + applnNo, userId);
			deleteFile("unwapplication", "hrid" + applnNo, userId);
			deleteFile("unwapplication", "hkbn" + applnNo, userId);
			deleteFile("unwapplication", "hdpd" + applnNo, userId);
			deleteFile("unwapplication", "name" + applnNo, userId);
			deleteFile("unwapplication", "payer" + applnNo, userId);
			deleteFile("unwapplication", "hpay" + applnNo, userId);
			deleteFile("unwapplication", "bnf" + applnNo, userId);
			deleteFile("unwapplication", "organize" + applnNo, userId);
			deleteFile("unwapplication", "person" + applnNo, userId);
			deleteFile("unwapplication", "region_approve"+applnNo, userId);
			deleteFile("unwapplication", "hiv" + applnNo, userId);
			deleteFile("unwapplication", "his" + applnNo, userId);
		} else {
			throw new UnwException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1"),2);
		}
	}

	private void deleteFile(String realFolder,String fileName, String userId) throws Exception {
		Mrecord record = CFile.opens(realFolder, fileName);
		// Each pass positions at the first record at or above userId and deletes it while its
		// applicationNo equals userId, so all such records are removed one at a time.
		while (record.equalGreat(userId) && record.get("applicationNo").compareTo(userId) == 0)
			CFile.delete(record);
	}

	public static void main(String[] arg) {
		try {
			new DeleteUlipApplication().deleteApplication("L", arg[0], arg[1]);
		} catch (Exception e) {
			System.out.println("error = " + e.getMessage());
		}
	}
}
