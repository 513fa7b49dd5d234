/*
 * Looks up branch records in bankbranch@adc by exact bank-and-branch code or by branch name
 * prefix, chosen by an Integer 0 or 1 in the second element of the Object[] argument, whose first
 * element is the String[] of search values. Matches go into the results field as nine-field String
 * arrays. execute returns them with status 0, null with status 1 when none match or the selector
 * is another number, or the exception message with -1.
 */
package rte.bl.adc;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

public class SearchBank implements Task {

	Mrecord bank;

	public Result execute(Object obj) {
		try {
			bank = Masic.opens("bankbranch@adc");
			Object[] daw = (Object[]) obj;
			String[] str = (String[]) daw[0];
			int what = ((Integer) daw[1]).intValue();
			switch (what) {
				case 0 :
					searchByCode(str);
					break;
				case 1 :
					searchByName(str);
					break;
				default :
					break;
			}
		} catch (Exception err) {
			System.out.println("err : " + err.getMessage());
			return new Result(err.getMessage(), -1);
		}
		if (results.size() > 0)
			return new Result(results, 0);
		else
			return new Result(null, 1);
	}

	/**
	 * Created once per instance and only ever added to.
	 */
	Vector results = new Vector();

	public void searchByCode(String[] str) throws Exception {
		System.out.println("Str [0] : " + str[0]);
		System.out.println("Str [1] : " + str[1]);
		// str[0] and str[1] are joined without a separator, the same key form RteBank writes; at
		// most one row results.
		if (bank.equal(str[0] + str[1])) {
			System.out.println("");
			// Rows omit the bank code and begin with bankBranchCode, then the names, address parts
			// and zipCode.
			String[] param = new String[9];
			param[0] = bank.get("bankBranchCode");
			param[1] = bank.get("bankBranchName");
			param[2] = bank.get("engBranchName");
			param[3] = bank.get("address");
			param[4] = bank.get("street");
			param[5] = bank.get("tumbon");
			param[6] = bank.get("amphur");
			param[7] = bank.get("province");
			param[8] = bank.get("zipCode");
			results.add(param);
		}
	}

	public void searchByName(String[] str) throws Exception {
		bank.start(1);
		System.out.println("Str[0] : " + str[0]);
		System.out.println("Str[1] : " + str[1]);
		// str[1] serves both as the key suffix after str[0] and as the bankBranchName prefix;
		// collection stops at the first record without that prefix or when next returns false.
		boolean chk = bank.equalGreat(str[0] + str[1]);
		System.out.println("****");
		while ((chk == true )&&((bank.get("bankBranchName")).startsWith(str[1]))) {
			System.out.println("-----");
			String[] param = new String[9];
			param[0] = bank.get("bankBranchCode");
			param[1] = bank.get("bankBranchName");
			param[2] = bank.get("engBranchName");
			param[3] = bank.get("address");
			param[4] = bank.get("street");
			param[5] = bank.get("tumbon");
			param[6] = bank.get("amphur");
			param[7] = bank.get("province");
			param[8] = bank.get("zipCode");
			results.add(param);
			System.out.println("+++++");
			chk = bank.next();
		}
	}
}
