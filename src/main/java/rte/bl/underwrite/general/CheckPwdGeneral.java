/*
 * Resolves a user name to the section and position in that user's employee record. checkPassword
 * finds the password record through CunderwriteCenter, follows its employeeNo to the employee
 * record, and returns both fields trimmed. execute turns that into a Result: code 0 with the
 * two-element array, code 1 with a not-found message when no section was found, or code -1 with
 * the exception message.
 */
package rte.bl.underwrite.general;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class CheckPwdGeneral implements TaskUsr {
	/**
	 * Replaced by the caller's UserInfo on each execute call; checkPassword passes it to every
	 * CunderwriteCenter lookup.
	 */
	UserInfo user = UserInfo.getInstance();
	
	public Result execute(UserInfo user, Object param) {
		int THIS_CODE = 0;
		Result res = null;
		String[] result = new String[2];
		try {
			this.user = user;
			String userName = (String) param;
			System.out.println(new StringBuilder("++++Param++++").append(userName).toString());
			// A null param passes the cast and is rejected here, while any other non-String fails
			// at the cast and reaches the catch as a ClassCastException.
			if (!(param instanceof String)) {
				throw new Exception(M.stou("ส่งค่าพารามิเตอร์ไม่ถูกต้อง"));
			}
			result = checkPassword(userName);
			System.out.println(new StringBuilder("++++++").append(result[0]).append(" ").append(result[1]).toString());
		} catch (Exception e) {
			return new Result(e.getMessage(), THIS_CODE-1);
		}
		// result[0] stays null when either the password record or the employee record is missing,
		// and both cases get the same not-found Result.
		if (result[0] != null){
			res = new Result(result, THIS_CODE);
		} else{
			res = new Result(M.stou("ไม่พบข้อมูลที่ต้องการ เกี่ยวกับ ผู้ใช้งาน"), THIS_CODE+1);
		}
		return res;
	}

	String[] checkPassword(String userName) throws Exception {
		String[] result = new String[2];// คนที่ใช้งาน
		// Both files are checked before any lookup, so a missing file is reported by name as an
		// exception (code -1) instead of as a user who was not found.
		if (!DBFactory.isExist("password", "cunderwrite")) {
			throw new Exception(M.stou("ไม่สามารถเปิดไฟล์ password"));
		}
		if (!DBFactory.isExist("employee", "cunderwrite")) {
			throw new Exception(M.stou("ไม่สามารถเปิดไฟล์ employee"));
		}
		CunderwriteCenter cCenter = new CunderwriteCenter();

		Record passwordFile = cCenter.getPasswordRecordByUserName(user, userName);
		if (passwordFile != null) {			
			Record employeeFile = cCenter.getEmployeeRecordByEmployeeNo(user,  passwordFile.get("employeeNo"));
			if(employeeFile != null) {
				System.out.println(new StringBuilder("-----------").append(employeeFile.get("section").trim()).toString());
				System.out.println(new StringBuilder("-----------").append(employeeFile.get("position").trim()).toString());
				result[0] = employeeFile.get("section").trim();
				result[1] = employeeFile.get("position").trim();	
			}
			
		}
		
		return result;
	}

}
