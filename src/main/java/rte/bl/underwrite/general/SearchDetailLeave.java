package rte.bl.underwrite.general;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

/**
 * Reads leave records for one employee from the per-year file named "leave" plus the year.
 */
public class SearchDetailLeave implements Task {
  Mrecord fileLev;

  /**
   * Works on: table leaveyyyy.
   * 
   * This method contains implementation of the associated task.
   * 
   * @param obj
   *          Data sent from the client.
   * @return Result object.
   */
  public Result execute(Object obj) {
    Object vData = null;
    Result result = null;
    String[] row = null;
    // The parameter must be a String array of at least two elements: key first, year second.
    row = (String[]) obj;
    try {
      if (!(row[0] instanceof String)) {
        throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
      }
      if (!(row[1] instanceof String)) {
        throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
      }
      vData = searchData(row[0], row[1]);
    }
    catch (Exception nsm) {
      return new Result(nsm.getMessage(), -1);
    }
    if (((Vector) vData).size() != 0) {
      result = new Result((Vector) vData, 1);
    }
    else {
      result = new Result(
          M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a1\u00d2\u00c3\u00c5\u00d2\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3"),
          0);
    }
    return result;
  }

  /**
   * Retrieve data from file leaveyyyy(s) and return data in Vector
   * object.
   * 
   * @param key
   *          contains employee number in each row.
   * @param year
   *          is a string containing year.
   * @return Vector object.
   * 
   * @see utility.cfile.CFile#opens(String)
   * @see manit.Mrecord#lastError()
   */
  Vector searchData(String key, String year) throws Exception {
    System.out.println("before");
    Vector vector = new Vector();

    fileLev = CFile.opens("leave" + year + "@cunderwrite");
    // Only an open file with a nonzero error is rejected here; a null file passes and fails on
    // first use.
    if ((fileLev != null) && (fileLev.lastError() != 0)) {
      throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e0\u00bb\u00d4\u00b4\u00e4\u00bf\u00c5\u00ec\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00b4\u00e9\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
    }
    System.out.println("behind");

    // A 15-character key is treated as a full key and matched once; any other length is read as an
    // employee number prefix and scanned.
    if (key.length() == 15) {
      System.out.println("55555" + key);
      if (fileLev.equal(key)) {
        System.out.println("Hello");
        vector.addElement(getLevMatch(fileLev.copy()));
      }
    }
    else {
      System.out.println("Leave");
      System.out.println(key);
      System.out.println(fileLev.great(key));
      boolean ok = fileLev.great(key);
      // The scan starts at the first key greater than the given value and stops when employeeNo no
      // longer equals it.
      while (ok && fileLev.get("employeeNo").equals(key)) {
        vector.addElement(getLevMatch(fileLev.copy()));
        ok = fileLev.next();
      }
      System.out.println("add vector = " + vector.size());
    }
    fileLev.close();
    System.out.println("after add vector = " + vector.size());
    return vector;
  }

  /**
   * Retrieve detail and match each field with array.
   * 
   * @param record
   *          is Record object.
   * @return Array of object.
   */
  String[] getLevMatch(Record record) {
    String[] row = new String[4];
    row[0] = record.get("employeeNo");
    row[1] = record.get("startDate");
    // A five-character ddhhmm is kept as is; for a longer value with "0" at index 2 that character
    // is dropped, e.g. "01030" becomes "0130". Other values leave row[2] null.
    if (record.get("ddhhmm").length() == 5) {
      row[2] = record.get("ddhhmm");
    }
    else if (record.get("ddhhmm").substring(2, 3)
        .equals("0")) {
      row[2] = (new StringBuffer(record
          .get("ddhhmm").substring(0, 2).trim()
          + record.get("ddhhmm").substring(3)
              .trim())).toString();
    }
    row[3] = record.get("leaveType");
    return row;
  }
}
