/*
 * Finds the password record for a user name and returns its employeeNo.
 */
package rte.bl.underwrite.user;

import manit.M;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectPasswordCunderwrite;

import utility.cfile.XTempList;

/**
 * parameter String UserName return String EmpID
 */
public class GetEmpID extends MrteUsr {

  public boolean paramOK(Object param) {
    return (param instanceof String);
  }

  public Object result(Object param) throws Exception {
    String userName = param.toString();

    SelectPasswordCunderwrite sp = new SelectPasswordCunderwrite();
    XTempList tl = sp.searchByUserName(userName);
    // A null list and an empty list are treated alike.
    if (tl == null || tl.recordSize() == 0) {
      // exit is called with code 9 and a message.
      exit(M.stou("ไม่พบชื่อผู้ระบบ - user.GetEmpID"), 9);
    }
    return tl.get("employeeNo");
  }

}
