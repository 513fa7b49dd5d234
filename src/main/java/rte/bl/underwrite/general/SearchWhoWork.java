/*
 * Reports, for each entry of a String array, whether an employee may do it, reading the permission
 * table, the whowork table, or both. execute checks a three-element parameter and calls
 * searchData, which picks the source by the mode string. "pm" reads permission, "ww" reads
 * whowork, and any other mode splits by index. Each entry yields a pair of "true" or "false" and
 * the entry's index as text, in input order. getData separately fetches one whowork record from a
 * nine-character key.
 */
package rte.bl.underwrite.general;

import java.util.Vector;

import layout.bean.cunderwrite.WhoworkBean;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class SearchWhoWork implements TaskUsr {

	UserInfo user = UserInfo.getInstance();
	/**
	 * Shared by all calls on this instance; each lookup passes the user set by execute.
	 */
	CunderwriteCenter cunderwrite = new CunderwriteCenter();
	public static void main(String[] args) {
		// Sample call with one entry, a second string, and mode "pm".
		String p1[] = {"27"};
		String p2 = "9003957";
		String p3 = "pm";
		
		Object[] p = {p1, p2, p3};
		SearchWhoWork s = new SearchWhoWork();
		Result r = s.execute(UserInfo.getInstance(), p);
		System.out.println("STATUS = " + r.status());
		
		System.out.println("VALUE = " + r.value().getClass().getName());
		System.out.println("VALUE = " + r.value().toString());
	}
	public Result execute(UserInfo user, Object param) {
		this.user = user;
		Vector vData = null;
		Result result = null;
		String strValue[] = null;

		// The cast and the prints run before the try, so a param that is not an Object[] of at
		// least three elements throws out of execute instead of returning status -1.
		Object[] objParam = (Object[]) param;
		System.out.println(objParam[0]);
		System.out.println(objParam[1]);
		System.out.println(objParam[2]);
		try {
			if (!(objParam[0] instanceof String[])) {
				throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
			}
			if (!(objParam[1] instanceof String)) {
				throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
			}
			if (!(objParam[2] instanceof String)) {
				throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
			}
			
			String[] strParam1 = (String[]) objParam[0];
			String  strParam2 = (String) objParam[1];
			String  strParam3 = (String) objParam[2];
			vData = searchData(strParam1, strParam2,strParam3);
			System.out.println("22222");
			
		} catch (Exception e) {
			return new Result(e.getMessage(), -1);
		}
		if (vData.size() != 0) {
			result = new Result(vData, 1);
		} else {
			// An empty list returns a message with status 0 instead of the empty Vector. This
			// happens when param1 has no entries.
			result = new Result(M.stou("ไม่พบข้อมูลงาน"), 0);
		}
		return result;
	}

	Vector searchData(String[] param1, String param2, String param3) throws Exception {
	
		Vector vData = new Vector();
		if (!DBFactory.isExist("permission", "cunderwrite")) {
			throw new Exception(M.stou("ไม่สามารถเปิดไฟล์ข้อมูลได้สำเร็จ"));
		}
		if (!DBFactory.isExist("whowork", "cunderwrite")) {
			throw new Exception(M.stou("ไม่สามารถเปิดไฟล์ข้อมูลได้สำเร็จ"));
		}
		
		// Mode strings are compared exactly, so "PM" falls through to the mixed branch.
		if (param3.equals("pm")) {
			System.out.println("--------File Permission----------" + param2);
			
			for (int i = 0; param1.length > i ; i++) {
				System.out.println("Process " + param1[i]);
				String[] strEqu = new String[2];
				// The permission lookup takes param2 first and the entry second, while the whowork
				// lookups below take the entry first.
				Record whwRe = cunderwrite.getPermissionRecordByProcessNo(user, param2, param1[i]);
				System.out.println("EQU = " + (whwRe != null));
				if (whwRe != null) {
					// Only a canDo starting with 'Y' gives "true". Any other value, or a missing
					// record, gives "false".
					if (whwRe.get("canDo").charAt(0) == 'Y') {
						System.out.println("Cando ="+whwRe.get("canDo"));
						strEqu[0] = "true";
						strEqu[1] = M.itoc(i);	
						System.out.println(strEqu[0]);
						System.out.println(strEqu[1]);
					}
					else {		
						strEqu[0] = "false";
						strEqu[1] = M.itoc(i);
					}
				}
				else {
					strEqu[0] = "false";
					strEqu[1] = M.itoc(i);	
				}
					
				System.out.println("strequ = " + strEqu[0] + " " + strEqu[1]);
				vData.addElement(strEqu);
				System.out.println("----------" + i);
				System.out.println("** " + vData.size());
			}
			
			return vData;
		}
		else if (param3.equals("ww")){
			System.out.println("---------File WhoWork----------");
			for (int i = 0; param1.length > i ; i++) {
				String[] strEqu = new String[2];
				WhoworkBean whwBean = cunderwrite.getWhowork(user, param1[i], param2);
				if (whwBean != null) {
					if (whwBean.getCanDo().charAt(0) == 'Y') {
						strEqu[0] = "true";
						strEqu[1] = M.itoc(i);
					}
					else {
						strEqu[0] = "false";
						strEqu[1] = M.itoc(i);
					}	
				}
				else {
					strEqu[0] = "false";
					strEqu[1] = M.itoc(i);
				}
				vData.addElement(strEqu);
			}
			return vData;
		}
		else {
			System.out.println("---------File Twin WhoWork And Permission----------");
			for (int i = 0; param1.length > i ; i++) {
				String[] strEqu = new String[2];
				
				// M.cmps compares the index by value: indexes above 7 use whowork.
				if (M.cmps(M.itoc(i), "7") > 0) {
				
					WhoworkBean whwBean = cunderwrite.getWhowork(user, param1[i], param2);
					if (whwBean != null) {
						if (whwBean.getCanDo().charAt(0) == 'Y') {
							strEqu[0] = "true";
							strEqu[1] = M.itoc(i);
						}
						else {
							strEqu[0] = "false";
							strEqu[1] = M.itoc(i);
						}	
					}
					else {
						strEqu[0] = "false";
						strEqu[1] = M.itoc(i);
					}
				}
				else {
					Record whwRe = cunderwrite.getPermissionRecordByProcessNo(user, param2, param1[i]);
					if (whwRe != null) {
						if (whwRe.get("canDo").charAt(0) == 'Y') {
							strEqu[0] = "true";
							strEqu[1] = M.itoc(i);	
							System.out.println(strEqu[0]);
							System.out.println(strEqu[1]);
						}
						else {		
							strEqu[0] = "false";
							strEqu[1] = M.itoc(i);
						}
					}
					else {
						strEqu[0] = "false";
						strEqu[1] = M.itoc(i);	
					}
				}
				vData.addElement(strEqu);
			}
			return vData;
		}
}

	/**
	 * Returns one five-string array of job number, employee number, canDo, quota and reserve. It
	 * returns an empty Vector when the trimmed key is not nine characters long.
	 */
	Vector getData(String param1) throws Exception {
		System.out.println("result.status()");
		Vector vData = new Vector();
		String[] data = new String[5];
			if (!DBFactory.isExist("whowork", "cunderwrite")) {
				throw new Exception(M.stou("ไม่สามารถเปิดไฟล์ข้อมูลได้สำเร็จ"));
			}
			WhoworkBean whwBean = null;
			// The length is checked after trim, but the substrings below cut the untrimmed param1.
			// For "271234567", str1 is "27" and str2 is "1234567".
			if (param1.trim().length() != 9) { return vData; }
			String str1 = param1.substring(0, 2);
			String str2  = param1.substring(2);
			whwBean = cunderwrite.getWhowork(user, str1, str2);
		 
			if (whwBean != null) {
				System.out.println("5555");
				data[0] = whwBean.getJobNo();
				data[1] = whwBean.getEmployeeNo();
				data[2] = whwBean.getCanDo();
				data[3] = whwBean.getQuota();
				data[4] = whwBean.getReserve();
			}
			// The array is added even when no record matches, so all five slots are left null.
			vData.addElement(data);
		return vData;
	}
}
