/*
 * Saves a batch of supply rows into the clinic_medicalsupplies file. The Vector holds a type
 * string first, then one String[] row per item. Each row is located by the supply name in str[1],
 * padded to 60 characters, followed by the order date in str[0]. With a type starting '1', a row
 * that is found is updated and a missing row is inserted. With any other type, missing rows are
 * skipped and only found rows are updated. setField copies the row's columns onto the shared stock
 * record just before each write, and a failed write throws after earlier rows are already saved.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class RteMaintainMedicalSup extends Mrte {
  /**
   * Opened afresh on each result call and shared with setField, so setField writes into whichever
   * record equal just located or left current.
   */
  Mrecord stock;
  public boolean paramOK(Object o) { return (o instanceof Vector); }

  public Object result( Object param ) throws Exception {
    Vector v = (Vector) param;
    String[] str;

    String type =(String) v.elementAt(0);
    System.out.println("======== RteMaintainAccMedicine ========   ");
    stock = CFile.opens("clinic_medicalsupplies@cunderwrite");
    System.out.println("type="+type);

    if (type.charAt(0)=='1') {
      for (int i=1;i<v.size();i++) {
        str = (String[]) v.elementAt(i);
        System.out.println("orderDate="+str[0]+"  med="+str[1]);
        // Key example: name "ABC" becomes "ABC" followed by 57 spaces, with str[0] appended after
        // them.
        if (stock.equal(TextUtility.fillString(str[1],60,false)+str[0])) {
          setField(str,"2");
          System.out.println("-------- stock.update() --------  2");
          if (!stock.update())
            throw new Exception(M.stou("\u00e1\u00a1\u00e9\u00e4\u00a2\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8\u00a4\u00e8\u00d0"));
        } else {
          setField(str,"1");
          System.out.println("-------- stock.insert() --------  1");
          if (!stock.insert())
            throw new Exception(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8\u00a4\u00e8\u00d0"));
        }
      }
    } else {
      for (int i=1;i<v.size();i++) {
        str = (String[]) v.elementAt(i);
        if (stock.equal(TextUtility.fillString(str[1],60,false)+str[0])) {
          setField(str,"2");
          System.out.println("-------- stock.update() --------  2   else");
          if (!stock.update())
            throw new Exception(M.stou("\u00e1\u00a1\u00e9\u00e4\u00a2\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8\u00a4\u00e8\u00d0"));
        }
      }
    }
    return new Boolean(true);
  }

  /**
   * Reads str[0] to str[11], so each row needs at least 12 entries. Flag '1' also fills the key
   * fields, a zero quantity and a first remainder for a new record. For either flag, a remainder
   * equal to "0" is reset to the amount in str[6].
   */
  void setField(String[] str,String flag) {
    if (flag.charAt(0)=='1') {
      stock.set("orderDate",str[0]);
      stock.set("medical",str[1]);
      stock.set("quantity","0.00");
      stock.set("remainder",str[6]);
    }
    stock.set("payType",str[2]);
    stock.set("surplus",str[3]);
    stock.set("orderNum",str[4]);
    stock.set("inDate",str[5]);
    stock.set("amount",str[6]);
    stock.set("unit",str[7]);
    System.out.println("str[8]="+str[8]);
    stock.set("price",str[8]);
    stock.set("company",str[9]);
    stock.set("remark",str[10]);
    stock.set("expDate",str[11]);
    if (M.cmps(stock.get("remainder"),"0")==0)
      stock.set("remainder",str[6]);
  }
}
