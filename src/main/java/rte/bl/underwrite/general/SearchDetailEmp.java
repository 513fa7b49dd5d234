package rte.bl.underwrite.general;

import java.util.Vector;

import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.EmployeeRecord;
import layout.bean.cunderwrite.PasswordBean;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

/**
 * Client task that returns up to three rows for one employee number: the employee, the structure
 * link, and the employee the structure names as director.
 */
public class SearchDetailEmp implements TaskUsr {
  UserInfo          user   = UserInfo.getInstance();

  /**
   * This method contains implementation of the associated task.
   * 
   * @param user
   *          The user who calls this task.
   * @param obj
   *          Data sent from the client.
   * @return Result object.
   */
  @Override
  public Result execute(UserInfo user, Object obj) {
    // The injected user replaces the field default so every lookup in searchData runs with the
    // caller's identity.
    this.user = user;

    Vector vData = null;
    Result result = null;

    try {
      if (!(obj instanceof String)) {
        throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
      }
      String paramEmp = (String) obj;
      vData = this.searchData(paramEmp);
    } catch (Exception ex) {
      // Any failure, including a non-String parameter or a missing data file, is reported as
      // status -1 with the exception message.
      return new Result(ex.getMessage(), -1);
    }

    // An unknown employee number gives an empty Vector, so status 0 means "not found" rather than
    // an error.
    if (vData.size() != 0) {
      result = new Result(vData, 1);
    }
    else {
      result = new Result(M.stou("ไม่พบข้อมูลที่ต้องการ"), 0);
    }
    return result;
  }

  /**
   * Retrieve data from DBFactory and return data in Vector object.
   * 
   * @param paramEmp
   *          is a string containing employee number.
   * @return Vector object.
   * 
   * @see rte.bl.dataaccess.DBFactory#isExist(String, String)
   * @see rte.bl.underwrite.datarequest.CunderwriteCenter#getEmployeeByEmployeeNo(UserInfo,
   *      String)
   * @see #getEmpMatch(Record, String)
   * @see #getStrucMatch(Record)
   */
  Vector searchData(String paramEmp) throws Exception {
    // employee & structure
    String pwd = " ";
    Vector vData = new Vector();
    // Both files are checked before any lookup so a missing file fails the whole task instead of
    // returning partial rows.
    if (!DBFactory.isExist("employee", "cunderwrite")) {
      throw new Exception(M.stou("ไม่สามารถเปิดไฟล์ข้อมูลได้สำเร็จ"));
    }
    if (!DBFactory.isExist("structure", "cunderwrite")) {
      throw new Exception(M.stou("ไม่สามารถเปิดไฟล์ข้อมูลได้สำเร็จ"));
    }
    CunderwriteCenter cunderwrite = new CunderwriteCenter();
    System.out.println("***************************************************");
    System.out.println("--------------Search Employee---------------------");
    System.out.println("***************************************************");
    EmployeeBean empBean = cunderwrite.getEmployeeByEmployeeNo(user, paramEmp);
    if (empBean != null) {
      PasswordBean pwdBean = cunderwrite.getPasswordByEmployeeNo(user, paramEmp);
      if (pwdBean != null) {
        // The user name from the password file goes into slot 21 of every employee row; a single
        // space is used when no password entry exists.
        pwd = pwdBean.getUserName();
      }
      Record empRec = EmployeeRecord.getRecord(empBean);
      // The structure lookup below is keyed by data[0], the employee number read back from the
      // record, not by the raw parameter.
      String[] data = getEmpMatch(empRec.copy(), pwd);
      vData.insertElementAt(data, 0);
      Record strucRec = cunderwrite.getStructureRecordBySubordinateNo(
        user,
        data[0]);
      if (strucRec != null) {
        String[] strStruc = getStrucMatch(strucRec.copy());
        // Indexes 0, 1 and 2 are filled in order, so a client can rely on position: employee,
        // structure, then director.
        vData.insertElementAt(strStruc, 1);
        empRec = cunderwrite.getEmployeeRecordByEmployeeNo(
          user,
          strStruc[1]);
        if (empRec != null) {
          // The director row carries the looked-up employee's user name, not the director's own.
          String[] strDirect = getEmpMatch(empRec.copy(), pwd);
          vData.insertElementAt(strDirect, 2);
        }
      }
    }
    return vData;
  }

  /**
   * Retrieve detail and match each field with array.
   * 
   * @param fileEmp
   *          is Record object.
   * @return Array of object.
   */
  String[] getEmpMatch(Record fileEmp, String pwd) {
    // Fixed layout of 23 slots; clients read fields by index, so reordering breaks them.
    String[] empData = new String[23];
    empData[0] = fileEmp.get("employeeNo");
    empData[1] = fileEmp.get("preName");
    empData[2] = fileEmp.get("firstName");
    empData[3] = fileEmp.get("lastName");
    empData[4] = fileEmp.get("sex");
    empData[5] = fileEmp.get("dateOfBirth");
    empData[6] = fileEmp.get("dateOfWork");
    empData[7] = fileEmp.get("section");
    empData[8] = fileEmp.get("position");
    empData[9] = fileEmp.get("level");
    empData[10] = fileEmp.get("sumInControl");
    empData[11] = fileEmp.get("extendedNo");
    empData[12] = fileEmp.get("telephoneNo");
    empData[13] = fileEmp.get("education");
    empData[14] = fileEmp.get("studyPlace");
    empData[15] = fileEmp.get("address1");
    empData[16] = fileEmp.get("address2");
    empData[17] = fileEmp.get("quota");
    empData[18] = fileEmp.get("reserve");
    empData[19] = fileEmp.get("class");
    empData[20] = fileEmp.get("unused");
    empData[21] = pwd;
    empData[22] = fileEmp.get("grade");
    return empData;
  }

  /**
   * Retrieve detail and match each field with array.
   * 
   * @param fileStruc
   *          is Record object.
   * @return Array of object.
   */
  String[] getStrucMatch(Record fileStruc) {
    String[] StrucData = new String[2];
    StrucData[0] = fileStruc.get("subordinateNo");
    StrucData[1] = fileStruc.get("directorNo");
    return StrucData;
  }
}
