/*
 * Looks up one hospital request by its code and returns a five-slot row: who worked, pay type, fee
 * amount, letter and document. The worker's first name is added from the employee file when that
 * employee is found. execute checks the input and calls SearchByCode, then closes both file
 * handles that SearchByCode leaves open in the shared fields.
 */
package rte.bl.underwrite.general;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class SearchDetailHosp implements Task {

  /**
   * Set by SearchByCode, then closed and cleared by execute's finally block, so they last for a
   * single call.
   */
  Mrecord fileHospReq;
  Mrecord fileEmp;

  /**
   * Works on: hospitalrequest@cunderwrite and invemployee@cunderwrite.
   * 
   * This method contains implementation of the associated task.
   * 
   * @param obj
   *          Data sent from the client.
   * @return Result object.
   */
  @Override
  public Result execute(Object obj) {
    if (!(obj instanceof String)) {
      return new Result(
          M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"),
          -1);
    }
    Object vData = null;
    String[] row = null;
    String code = (String) obj;
    try {
      row = SearchByCode(code);
    }
    catch (Exception ne) {
      return new Result(ne.getMessage(), -1);
    }
    finally {
      if (fileHospReq != null) {
        fileHospReq.close();
        fileHospReq = null;
      }
      if (fileEmp != null) {
        fileEmp.close();
        fileEmp = null;
      }
    }
    Result result;
    // Status 1 when the first slot holds a value, 0 otherwise; the row is sent back in both cases.
    if (row[0] != null) {
      result = new Result(row, 1);
    }
    else {
      result = new Result(row, 0);
    }
    return result;
  }

  /**
   * Retrieve data from file hospitalrequest and invemployee and return
   * them in array object.
   * 
   * @param code
   *          is a string containing hospital request number.
   * @return Array of object.
   * 
   * @see utility.cfile.CFile#opens(String)
   * @see manit.Mrecord#lastError()
   */
  String[] SearchByCode(String code) throws Exception {
    String[] ss = new String[5];

    fileHospReq = CFile.opens("hospitalrequest@cunderwrite");
    fileEmp = CFile.opens("invemployee@cunderwrite");
    // Both files must open with no error, or the search stops with an exception.
    if (fileHospReq != null && fileHospReq.lastError() == 0) {
      if (!(fileHospReq.start(0))) {
        throw new Exception(M.stou("Can not start key 0"));
      }
      if (fileEmp != null && fileEmp.lastError() == 0) {
        if (!fileEmp.start(0)) {
          throw new Exception(M.stou("Can not start key 0"));
        }
        fileHospReq.start(0);
        if (fileHospReq.equal(code)) {
          fileEmp.start(0);
          // The request's whoWork value is the employee key; with no matching employee only the
          // number is shown.
          if (fileEmp.equal(fileHospReq.get("whoWork"))) {
            ss[0] = fileHospReq.get("whoWork") + " "
                + fileEmp.get("firstName");
          }
          else {
            ss[0] = fileHospReq.get("whoWork");
          }
          ss[1] = fileHospReq.get("payType");
          ss[2] = fileHospReq.get("feeAmount");
          ss[3] = fileHospReq.get("letter");
          ss[4] = fileHospReq.get("document");
        }
        else {
          // An unknown code still gives a full row: a blank worker and type, and "0" in the other
          // three slots.
          ss[0] = "       ";
          ss[1] = " ";
          ss[2] = "0";
          ss[3] = "0";
          ss[4] = "0";
        }
      }
      else {
        throw new Exception(M.stou("Can not open file"));
      }
    }
    else {
      throw new Exception(M.stou("Can not open file"));
    }
    return ss;
  }
}
