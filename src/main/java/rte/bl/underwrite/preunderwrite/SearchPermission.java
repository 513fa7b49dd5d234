/*
 * Tells the caller whether the current user may perform process "29" and process "30" for one
 * application number. It returns a two-element Object array that starts as {false, false}. Each
 * element becomes true only when CunderwriteCenter returns a permission record whose canDo field
 * is "Y"; a null record leaves it false.
 */
package rte.bl.underwrite.preunderwrite;

import layout.bean.cunderwrite.PermissionRecord;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

/**
 * Class name SearchPermission.
 * 
 * 
 */
public class SearchPermission extends MrteUsr {
	/**
	 * Method paramOK.
	 * 
	 */
	public boolean paramOK(Object param) {
		return param instanceof String;
	}

	/**
	 * tester
	 */
	public static void main(String arg[]) throws Exception {
		try {
			// Command-line check: arg[0] is the application number, and the two flags are printed
			// as BD and DM.
			Object[] obj = (Object[]) new SearchPermission().result(arg[0]);
			System.out.println("BD : "+obj[0]+"  DM : "+obj[1]);
		} catch (Exception e) {
			System.out.println("Error SearchPermission : " + e.getMessage());
		}
	}

	@Override
	public Object result(Object param) throws Exception {
		System.out.println("result method");
		String applicationNo = (String) param;
		Object[] results = {false, false};
		CunderwriteCenter cunderwriteCenter = new CunderwriteCenter();
		// user comes from MrteUsr; the first element of results reflects process "29" and the
		// second reflects process "30".
		Record record = cunderwriteCenter.getPermissionRecordByProcessNo(user,
				applicationNo, "29");
		if (record != null
				&& PermissionRecord.getPermissionBean(record).getCanDo().equals(
						"Y")) {
			// Can Do
			results[0] = true;
		}
		Record record2 = cunderwriteCenter.getPermissionRecordByProcessNo(user,
				applicationNo, "30");
		if (record2 != null
				&& PermissionRecord.getPermissionBean(record2).getCanDo().equals(
						"Y")) {
			results[1] = true;
		}
		return results; 
	}

	

}
