/*
 * Reads posttrainer rows in cunderwrite either by employeeID under key number 1 or by trainerID
 * under key number 2. Each method matches one field and then sets that same field as the list key,
 * so the two results are keyed on different columns.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPosttrainerCunderwrite {
  private final String TABLE  = "posttrainer";
  private final String SCHEMA = "cunderwrite";

  public SelectPosttrainerCunderwrite() {
  }

  public XTempList selectByEmployeeID(String employeeID)throws Exception{
    ByKey key = new ByKey();
    key.addKey("employeeID",employeeID);
    key.setKeyNumber(1);
    Where wh = new Where(key);
    SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
    XTempList out = s.select();
    out.addKey(new String[]{"employeeID"});
    return out;
  }
  public XTempList selectByTrainerID(String trainerID)throws Exception{
    ByKey key = new ByKey();
    key.addKey("trainerID",trainerID);
    key.setKeyNumber(2);
    Where wh = new Where(key);
    SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
    XTempList out = s.select();
    out.addKey(new String[]{"trainerID"});
    return out;
  }
}
