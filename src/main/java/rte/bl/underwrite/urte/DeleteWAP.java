/*
 * Deletes a WAP application: the appln record under unwmainapplication and the matching records in
 * ten detail files under unwapplication. result takes the application number and user id from the
 * parameter array and returns the application number.
 */
package rte.bl.underwrite.urte;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class DeleteWAP extends Mrte {

	public boolean paramOK(Object obj) {
		return true;
	}

	public Object result(Object param) throws Exception {
		Object[] parameter = (Object[]) param;
		String applnNo = parameter[0].toString();
		String userID = parameter[1].toString();
		deleteApplication(applnNo, userID);
		return applnNo;
	}

	void deleteApplication(String applnNo, String userId)
			throws Exception {
		// A user id without the WAP prefix triggers exit with code 9 before any file is opened.
		if (!userId.startsWith("WAP"))
			exit(M.stou("\u00e4\u00c1\u00e8\u00e3\u00aa\u00e8 WAP"), 9);
		Mrecord appln = CFile.opens("unwmainapplication", "appln" + applnNo);
		// A missing main record raises UnwException with code 2, and no detail file is touched.
		if (appln.equal(userId)) {
			String agentNo = appln.get("branch");
			String tempPolNo = appln.get("tempPolicyNo");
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
			System.out.println("DELTE OK");
		} else {
			throw new UnwException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1"),2);
		}
	}

	private void deleteFile(String realFolder, String fileName, String userId)
			throws Exception {
		Mrecord record = CFile.opens(realFolder, fileName);
		// Records are found from userId with equalGreat and deleted one per pass until the found
		// record's applicationNo differs from userId or no record remains.
		while (record.equalGreat(userId)
				&& record.get("applicationNo").compareTo(userId) == 0)
			CFile.delete(record);
	}

	public static void main(String[] arg) {
		try {
			new DeleteWAP().deleteApplication(arg[0], arg[1]);
		} catch (Exception e) {
			System.out.println("error = " + e.getMessage());
		}
	}
}
