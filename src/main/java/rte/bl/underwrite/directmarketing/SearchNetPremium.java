/*
 * A task entry point taking three strings, which getvalue names month, start policy number and end
 * policy number. execute rejects any parameter that is not a String array with code -1, resets the
 * Data table to "0" and calls getvalue. It then returns info with code 0 when flag is set, or a
 * not-found message with code 2. An exception during the work is returned as its message with code
 * -1.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.PolicyData;

public class SearchNetPremium implements TaskUsr {
	/**
	 * A 12-row by 5-column table that is reset to "0" on each execute and printed cell by cell
	 * afterwards.
	 */
	String[][] Data = new String[12][5];
	Vector info = new Vector();
	boolean flag = false;
	Record pahist, pdhist;
	PolicyData policyData = new PolicyData();
	UserInfo user;

	/**
	 * Calls getvalue directly with sample arguments, bypassing execute, so user stays null.
	 */
	public static void main(String[] args) throws Exception {
		new SearchNetPremium().getvalue("60", "DN2", "801");
	}

	public Result execute(UserInfo user, Object Obj) {
		if (!(Obj instanceof String[])) {
			return new Result(M.stou("Parameter is not String [] !!"), -1);
		}
		this.user = user;
		String[] parameter = (String[]) Obj;
		try {
			System.out.println(" ========= SearchNetPremium =========== ");
			System.out.println("can openfile success ");
			// The reset is needed because Data lives on the instance and would otherwise keep
			// values from an earlier call.
			this.clearStringArray(Data, "0");
			this.getvalue(parameter[0], parameter[1], parameter[2]);
			System.out.println("AFTER GETVALUE");
			for (int i = 0; i < 12; i++) {
				for (int j = 0; j < 5; j++) {
					System.out.println("result Data = " + Data[i][j]);
				}
			}
			System.out.println(" ====================================== ");
		} catch (Exception e) {
			return new Result(e.getMessage(), -1);
		}
		// flag and info are instance fields and are not reset in execute.
		if (flag) {
			return new Result(info, 0);
		} else
			return new Result(M.stou("ไม่พบข้อมูลที่ระบุให้ค้นหา :"), 2);

	}

	/**
	 * The column count is read from row 0, so the array must have at least one row and all rows
	 * are assumed to be that long.
	 */
	public void clearStringArray(String[][] array, String str) {
		int sizeI = array.length;
		int sizeJ = array[0].length;
		for (int i = 0; i < sizeI; i++) {
			for (int j = 0; j < sizeJ; j++) {
				array[i][j] = str;
			}
		}
	}

	/**
	 * The one-dimensional form sets every element of the array to str.
	 */
	public void clearStringArray(String[] array, String str) {
		int sizeI = array.length;
		for (int i = 0; i < sizeI; i++) {
			array[i] = str;
		}
	}

	public void getvalue(String month, String startPolNo, String endPolNo) throws Exception {
		throw new Error("Unresolved compilation problems: \n\tThe method searchIndmastByPolicyNo(String, String) is undefined for the type PolicyData\n\tThe method searchIndmastByPolicyNo(String, String) is undefined for the type PolicyData\n\tThe method searchIndmastByPolicyNo(String, String) is undefined for the type PolicyData\n");
	}

	String[][] Pol = new String[12][2];

	public void totalSum(int row, String agent, String branch, String policyNo, String month) throws Exception {
		throw new Error("Unresolved compilation problems: \n\tThe method getOrdmastByPolicyNo(UserInfo, String) in the type PolicyData is not applicable for the arguments (String, UserInfo)\n\tThe method getOrdmastByPolicyNo(UserInfo, String) in the type PolicyData is not applicable for the arguments (String, UserInfo)\n");
	}
}
