package rte.bl.underwrite.general;

import java.util.Vector;

import layout.bean.cunderwrite.DepartBean;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectResponsibilityCunderwrite;

import utility.cfile.XTempList;

/**
 * Lists the branches an employee is responsible for, each as code and department name.
 */
public class SearchDetailResp implements TaskUsr  {
  UserInfo          user   = UserInfo.getInstance();

  /**
   * Works on: branch, employee and responsibility.
   * 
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
    this.user = user;

    Vector vData = null;
    Result result = null;

    try {
      if (!(obj instanceof String)) {
        throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
      }
      String param = (String) obj;
      vData = this.searchData(param);
    } catch (Exception ex) {
      return new Result(ex.getMessage(), -1);
    }

    if (vData.size() != 0) {
      result = new Result(vData, 1);
    }
    else {
      result = new Result(M.stou("ไม่พบข้อมูลในความรับผิดชอบ"), 0);
    }
    return result;
  }

  /**
   * Retrieve data from responsibility file and return data in Vector
   * object.
   * 
   * @param param
   *          is a string containing employee id.
   * @return Vector object.
   * 
   * @see rte.bl.underwrite.datarequest.internal.SelectResponsibilityCunderwrite
   */
  Vector searchData(String param) throws Exception {
    // employee & responsibility
    Vector vData = new Vector();
    boolean readok = false;

    if (!DBFactory.isExist("employee", "cunderwrite")) {
      throw new Exception(M.stou("ไม่สามารถเปิดไฟล์ข้อมูลได้สำเร็จ"));
    }
    if (!DBFactory.isExist("responsibility", "cunderwrite")) {
      throw new Exception(M.stou("ไม่สามารถเปิดไฟล์ข้อมูลได้สำเร็จ"));
    }
    if (!DBFactory.isExist("depart", "cunderwrite")) {
      throw new Exception(M.stou("ไม่สามารถเปิดไฟล์ข้อมูลได้สำเร็จ"));
    }
    CunderwriteCenter cunderwrite = new CunderwriteCenter();
    SelectResponsibilityCunderwrite selResp = new SelectResponsibilityCunderwrite();
    XTempList xresp = selResp.selectByEmployeeID(param);
    // The list is assumed to hold this employee's rows consecutively; the loop stops at the first
    // row with a different employeeID or at the end.
    if (xresp.first()) {
      do {
        String[] strBranch = new String[2];
        DepartBean depBean = cunderwrite.getDepartByCode(user, xresp.get("branchCode"));
        if (depBean != null) {
          strBranch[0] = depBean.getCode();
          strBranch[1] = depBean.getDepartName();
          vData.addElement(strBranch);
        } else {
          // A branch with no depart entry is still listed, with its code and a blank name.
          strBranch[0] = xresp.get("branchCode");
          strBranch[1] = "          ";
          vData.addElement(strBranch);
        }

        if (xresp.next()) {
          if (xresp.get("employeeID").equals(param)) {
            readok = true;
          } else {
            readok = false;
          }
        } else {
          readok = false;
        }
      } while (readok);

    }
    return vData;
  }
}
