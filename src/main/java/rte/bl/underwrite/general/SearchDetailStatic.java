/*
 * Counts, for one section, how many employees may do each process or job, and returns the counts
 * as one 25-slot string array inside a vector. Two passes over full lists fill the same array:
 * permission rows with processNo up to "08", then whowork rows with jobNo from "11". A row counts
 * only when canDo is "Y" and the listed employee exists and belongs to the section; each
 * employee's section comes from a lookup through CunderwriteCenter.
 */
package rte.bl.underwrite.general;

import java.util.Vector;

import layout.bean.cunderwrite.EmployeeBean;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectPermissionCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectWhoworkCunderwrite;

import utility.cfile.XTempList;

public class SearchDetailStatic implements TaskUsr {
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
    this.user = user;

    Vector vData = null;
    Result result = null;
    try {
      // Input that is not a String fails this cast, and its exception message comes back with
      // status -1.
      String section = (String) obj;
      vData = this.searchData(section);
    } catch (Exception ex) {
      return new Result(ex.getMessage(), -1);
    }

    // Here data comes back with status 0 and the empty case with status 1.
    if (vData.size() != 0) {
      result = new Result(vData, 0);
    }
    else {
      result = new Result(M.stou("ไม่พบข้อมูลงาน"), 1);
    }
    return result;
  }

  /**
   * Retrieve data from employee, permission and whowork and return
   * data in Vector object.
   * 
   * @param section
   *          is a string containing section.
   * @return Vector object.
   * 
   * @see rte.bl.underwrite.datarequest.internal.SelectPermissionCunderwrite
   * @see rte.bl.underwrite.datarequest.internal.SelectWhoworkCunderwrite
   * @see utility.cfile.XTempList
   */
  Vector searchData(String section) throws Exception {
    System.out.println("-----Section ------ "+section);
    Vector vData = new Vector();
    CunderwriteCenter cunderwrite = new CunderwriteCenter();
    SelectPermissionCunderwrite selPrm = new SelectPermissionCunderwrite();
    SelectWhoworkCunderwrite selWhw = new SelectWhoworkCunderwrite();

    System.out.println(" method searchData ");
    // Every slot starts as "0", so each update below has a count to add to.
    String[] arr = { "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
        "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0" };

    XTempList xprm = selPrm.selectAll();
    boolean ok = xprm.first();
    while (ok) {
      EmployeeBean empBean = cunderwrite.getEmployeeByEmployeeNo(user, xprm.get("employeeNo"));
      if (empBean != null) {
        if( M.cmps(empBean.getSection(),section.trim()) == 0 ){
          if (M.cmps(xprm.get("processNo"),"08") <= 0
              && M.cmps(xprm.get("canDo"),"Y") == 0) {
            System.out.println(xprm.get("employeeNo") + "----- emp section "+empBean.getSection() );
            // The slot index is derived from processNo, and the slot's count string is replaced.
            arr[M.ctoi(M.subnum(xprm.get("processNo"),"1"))]
                = M.addnum(arr[M.ctoi(M.subnum(xprm.get("processNo"),"1"))],"1");
          }
        }else {
          // The cursor must advance before continue because the next() at the end of the loop is
          // skipped; without it the same row would repeat forever.
          ok = xprm.next();
          continue;
        }
      } else {
        ok = xprm.next();
        continue;
      }

      ok = xprm.next();
    }

    XTempList xwhw = selWhw.selectAll();
    ok = xwhw.first();
    System.out.println(" method searchData 2");
    while (ok) {
      EmployeeBean empBean = cunderwrite.getEmployeeByEmployeeNo(user, xwhw.get("employeeNo"));
      if (empBean != null) {
        if( M.cmps(empBean.getSection(),section) == 0 ){
          if (M.cmps(xwhw.get("jobNo"),"11") >= 0
              && M.cmps(xwhw.get("canDo"),"Y") == 0) {
            System.out.println(xwhw.get("employeeNo") + "----- emp section "+empBean.getSection() );
            // Whowork counts go into slots derived from jobNo, in the same array as the permission
            // counts.
            arr[M.ctoi(M.subnum(xwhw.get("jobNo"),"3"))]
                = M.addnum(arr[M.ctoi(M.subnum(xwhw.get("jobNo"),"3"))],"1");
          }
        } else {
          ok = xwhw.next();
          continue;
        }
      } else {
        ok = xwhw.next();
        continue;
      }

      ok = xwhw.next();
    }
    // The vector always holds exactly this one array, even when no row matched.
    vData.addElement(arr);
    return vData;
  }
}
