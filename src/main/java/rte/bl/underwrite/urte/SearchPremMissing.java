/*
 * Returns the raw bytes of a zpremmissing record in unwpost for a given key, refusing keys already
 * present in premmissing. result passes the string key to searchPremMissing and calls getBytes on
 * the record it returns. Both refusals raise UnwException, the second with status 2.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.cfile.CFile;

/**
 * Function : ค้นหา Premium Missing ตาม key ที่ป้อน
 * Input    : String
 * Output   : bytes of the zpremmissing record
 */

public class SearchPremMissing extends Mrte {

  // string required search key
  public boolean paramOK(Object input) {

    if(!(input instanceof String))
      return false;

    return true;
  }

  public Object result(Object input) throws Exception {

    Record data = searchPremMissing(input.toString());
    return data.getBytes();
  }

  public Record searchPremMissing(String key) throws Exception {

    System.out.println("- SearchPremMissing : for "+key);

    System.out.println("- SearchPremMissing : open file");
    Vector v = new Vector();

    Mrecord zpremiss = CFile.opens("unwpost", "premmissing");

    // A key found in premmissing is refused before zpremmissing is even opened.
    if(zpremiss.equal(key))
      throw new UnwException(M.stou("\u00c1\u00d5\u00cd\u00c2\u00d9\u00e8\u00e3\u00b9\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00be\u00d4\u00c1\u00be\u00ec\u00e1\u00c5\u00e9\u00c7"));

    Mrecord premiss = CFile.opens("unwpost", "zpremmissing");

    // A key missing from zpremmissing fails with status 2.
    if(!premiss.equal(key))
      throw new UnwException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5"), 2);

    return premiss.copy();
  }


}
