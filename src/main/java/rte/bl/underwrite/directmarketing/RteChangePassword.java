/*
 * Changes a login password. Element 0 is the employee ID, and elements 1 and 2 are the current and
 * new passwords as char arrays. The Boolean result is true only when the stored password matches
 * and the update succeeds.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteChangePassword extends Mrte {
	
	public RteChangePassword() {
	}

	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 3);
	}

	public Object result(Object o) throws Exception {
		Object[] obj = (Object[]) o;
		String empID = (String) obj[0];
		char[] pass = ((char[]) obj[1]);
		char[] newp = ((char[]) obj[2]);
		boolean chk = false;
		Mrecord log = CFile.opens("loginname@cunderwrite");
		log.start(1);
		if (log.equal(empID)) {
			String password = log.get("password");
			// Lengths are compared against the trimmed stored value, then characters one by one.
			// An empty current password leaves chk false because the loop never runs.
			if (pass.length == password.trim().length()) {
				for (int i = 0; i < pass.length; i++) {
					if (password.charAt(i) == pass[i]) {
						chk = true;
					} else {
						chk = false;
						break;
					}
				}
			} else {
				chk = false;
			}
		}
		if (chk) {
			String pw = "";
			for (int i = 0; i < newp.length; i++) {
				Character c = new Character(newp[i]);
				pw += c.toString();
			}
			log.set("password", pw);
			chk = log.update();
		}
		return new Boolean(chk);
	}
}
