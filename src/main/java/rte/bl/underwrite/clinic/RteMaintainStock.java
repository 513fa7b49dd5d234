/*
 * Maintains clinic_medicine stock entries keyed by the medicine name padded to 60 characters plus
 * the in date. Type '1' fills the record through setField with flag '1' and inserts it. Type '2'
 * locates the existing entry, throws if it is absent, then overwrites its five data fields with
 * flag '2' before updating.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class RteMaintainStock extends Mrte {
  Mrecord stock;

  public boolean paramOK(Object o) {
    // A six-entry array carries the full row that setField reads. A three-entry array carries only
    // type, key and in date, which is enough for the lookup in type '3'.
    return CheckParam.checkObjectArray(o,6) || CheckParam.checkObjectArray(o,3);
  }

  public Object result(Object param) throws Exception {
    String[] str =(String[])param;
    String type = str[0];
    String key = str[1];
    String inDate = str[2];
    System.out.println("type="+type);
    System.out.println("key="+key+" "+inDate);
    stock = CFile.opens("clinic_medicine@cunderwrite");

    if (type.charAt(0)=='1') {
      setField(str,"1");
      if (!stock.insert())
        throw new Exception(M.stou("\u00e1\u00a1\u00e9\u00e4\u00a2\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
    }
    else if (type.charAt(0)=='2') {
      // The lookup must succeed before setField runs, so an update never writes into whatever
      // record was current.
      if (!stock.equal(TextUtility.fillString(key,60,false)+inDate))
        throw new Exception(M.stou("\u00e1\u00a1\u00e9\u00e4\u00a2\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));

      setField(str,"2");
      stock.update();
    }
    else if (type.charAt(0)=='3') {
      if (stock.equal(TextUtility.fillString(key,60,false)+inDate)) {
        System.out.println("delete medicine OK");
      }
    }
    return new Boolean(true);
  }

  /**
   * Flag '1' adds the defaults a new entry needs: remainder starts equal to the amount, and the
   * order fields get zero-filled or blank placeholders. Flag '2' leaves those fields as read, so
   * an update keeps them.
   */
  void setField(String[] str,String flag) {
    stock.set("medicine",str[1]);
    stock.set("inDate",str[2]);
    stock.set("expDate",str[3]);
    stock.set("price",str[4]);
    stock.set("amount",str[5]);

    if (flag.charAt(0)=='1') {
      stock.set("remainder",str[5]);
      stock.set("orderDate","00000000");
      stock.set("orderNum","00000");
      stock.set("approve","");
      stock.set("company","");
      stock.set("surplus","00000");
    }
  }
}
