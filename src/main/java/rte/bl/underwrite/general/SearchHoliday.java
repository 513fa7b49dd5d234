package rte.bl.underwrite.general;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

/**
 * Lists the holidays of one month from the per-year holiday file.
 */
public class SearchHoliday implements Task {
  Mrecord fileHoli;

  /**
   * This method contains implementation of the associated task.
   * 
   * @param obj
   *          Data sent from the client.
   * @return Result object.
   */
  public Result execute(Object obj) {
    Vector vData = null;
    Result result = null;
    try {
      if (!(obj instanceof String)) {
        throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
      }
      vData = searchData((String) obj);
    }
    catch (Exception nsm) {
      return new Result(nsm.getMessage(), -1);
    }
    if (((Vector) vData).size() != 0) {
      result = new Result((Vector) vData, 1);
    }
    else {
      result = new Result(
          M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3"),
          0);
    }
    return result;
  }

  /**
   * Retrieve data from file holiyyyy(s) and return data in Vector
   * object.
   * 
   * @param yearMonth
   *          is a string containing year month.
   * @return Vector object.
   * 
   * @see utility.cfile.CFile#opens(String)
   * @see manit.Mrecord#lastError()
   * @see manit.Mrecord#great(String)
   * @see manit.Mrecord#next()
   */
  Vector searchData(String yearMonth) throws Exception {
    Vector vector = new Vector();
    // The parameter is a year in the first four characters followed by a month, e.g. "254905"
    // reads month "05" of year "2549".
    String year = yearMonth.substring(0, 4);
    System.out.println(year + "++++++");
    System.out.println(yearMonth.substring(4).trim() + "++++++");

    fileHoli = CFile.opens("holiyyyy" + year + "@cunderwrite");
    if (fileHoli == null) {
      throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00e4\u00bf\u00c5\u00ec\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5"));
    }
    else if (fileHoli.lastError() != 0) {
      throw new Exception(M.stou("*\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e0\u00bb\u00d4\u00b4\u00e4\u00bf\u00c5\u00ec\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00b4\u00e9\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
    }
    else if (!yearMonth.substring(4).trim().equals("00")) {
      boolean ok = fileHoli.great(yearMonth.substring(4).trim());
      // Rows are read while monthOfYear equals the requested month, starting at the first key
      // greater than it.
      while (ok && fileHoli.get("monthOfYear").equals(yearMonth.substring(4).trim())) {
        vector.addElement(getHoliMatch(fileHoli.copy()));
        ok = fileHoli.next();
      }
    }
    fileHoli.close();
    return vector;
  }

  /**
   * Helper method that retrieve detail and match them with array.
   * 
   * @param record
   *          is Record object.
   * @return Array of object.
   */
  String[] getHoliMatch(Record record) {
    String[] row = new String[3];
    row[0] = record.get("monthOfYear");
    row[1] = record.get("dayOfMonth");
    row[2] = record.get("reserve");
    return row;
  }
}
