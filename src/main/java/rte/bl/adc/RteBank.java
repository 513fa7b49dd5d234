/*
 * Creates, updates or deletes one record in bankbranch@adc, chosen by the first character of
 * param[0], and reports the outcome in the Result status. The record is located by bankCode and
 * branchCode in param[1] and param[2], and the other branch fields come from param[3] to
 * param[10]. Each operation method stores the record call's boolean in the shared chk field, which
 * execute maps to status 0 for true and 1 for false. Any exception becomes status -1 carrying its
 * message.
 */
package rte.bl.adc;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

public class RteBank implements Task {

	Mrecord bank;
	/**
	 * Set only by the three operation methods; left unchanged when the flag is not N, U or D or
	 * when update finds no record, in which case execute reports the value already held.
	 */
	boolean chk = false;

	public Result execute(Object obj) {
		try {
			String[] param = (String[]) obj;
			bank = Masic.opens("bankbranch@adc");
			System.out.println("t >>>>> " + param[0]);
			// Only the first character counts, so "Update" acts like "U"; an empty param[0] throws
			// here and is returned as status -1.
			char flag = param[0].charAt(0);
			switch (flag) {
				case 'N':
					insertBank(param);
					break;
				case 'U':
					updateBank(param);
					break;
				case 'D':
					deleteBank(param);
					break;
				default :
					break;
			}
			if (chk) {
				return new Result("", 0);
			} else {
				return new Result("", 1);
			}
		} catch (Exception err) {
			return new Result(err.getMessage(), -1);
		}
	}

	public void updateBank(String[] param) throws Exception {
          	 String 	bankCode = param[1];
             String 	branchCode = param[2];
             
             System.out.println("bankCode : " + bankCode);
             System.out.println("branchCode : " + branchCode);

			// The key is bankCode followed directly by branchCode with no separator; when equal is
			// false nothing is written and chk is not touched.
			if (bank.equal(bankCode + branchCode)) {
				System.out.println("equal sucess");
				//bankCode,bankBranchCode,,bankBranchName,engBranchName,address
				//street,tumbon,amphur,province,zipCode
				bank.set("bankBranchCode", param[2]);
				bank.set("bankBranchName", param[3]);
				bank.set("engBranchName", param[4]);
				bank.set("address", param[5]);
				bank.set("street", param[6]);
				bank.set("tumbon", param[7]);
				bank.set("amphur", param[8]);
				bank.set("province", param[9]);
				bank.set("zipCode", param[10]);
				chk = bank.update();
				System.out.println("chk : " + chk);

			}//end if
	}
	public void insertBank(String[] param) throws Exception {

			String 	bankCode = param[1];
             String branchCode = param[2];

			System.out.println("bankCode : " + bankCode);
             System.out.println("branchCode : " + branchCode);

			// Insert refuses a key that equal already finds, throwing so that execute returns -1
			// with this message.
			if (bank.equal(bankCode + branchCode)) {
				throw new Exception(
					"\u00c1\u00d5\u00c3\u00cb\u00d1\u00ca\u00ca\u00d2\u00a2\u00d2\u00b8\u00b9\u00d2\u00a4\u00d2\u00c3\u00b9\u00d5\u00e9\u00cd\u00c2\u00d9\u00e8\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e0\u00be\u00d4\u00e8\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00b4\u00e9"
				 );
			}
			// All ten fields, both key parts included, are set before insert; param needs at least
			// eleven entries here and in updateBank, or the index error is reported as -1.
			bank.set("bankCode", param[1]);
			bank.set("bankBranchCode", param[2]);
			bank.set("bankBranchName", param[3]);
			bank.set("engBranchName", param[4]);
			bank.set("address", param[5]);
			bank.set("street", param[6]);
			bank.set("tumbon", param[7]);
			bank.set("amphur", param[8]);
			bank.set("province", param[9]);
			bank.set("zipCode", param[10]);

			chk = bank.insert();
			System.out.println("chk : " + chk);
	}

	public void deleteBank(String[] param) throws Exception {

		String 	bankCode = param[1];
             String branchCode = param[2];

		System.out.println("bankCode : " + bankCode);
             	System.out.println("branchCode : " + branchCode);

		// Delete reads only param[1] and param[2]; a key that equal does not find throws instead
		// of setting chk.
		if (bank.equal(bankCode + branchCode)) {
			chk = bank.delete();
			return;
		} else {
			throw new Exception(
				"\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00c5\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00b4\u00e9");
		}
	}

}
