/*
 * Updates the receiving details of one existing clinic_medicalsupplies record found by str[0]
 * joined with str[1]. When it is found, fourteen fields are overwritten from str[2] to str[15],
 * and a failed update throws. When no record matches, nothing is written and true is still
 * returned.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteMaintainStockMedicine extends Mrte {
  public boolean paramOK(Object o) { return CheckParam.checkObjectArray(o,16); }

  public Object result(Object param) throws Exception {
    String[] str = (String[])param;
    String medicine = str[0];
    String order = str[1];
    Mrecord stock = CFile.opens("clinic_medicalsupplies@cunderwrite");
    // The key is joined as given with no padding, so str[0] must already have the width the file's
    // key expects.
    if (stock.equal(medicine+order)) {
      stock.set("inDate",str[2]);
      stock.set("exDate",str[3]);
      stock.set("orderNum",str[4]);
      stock.set("orderPrice",str[5]);
      stock.set("receiveNum",str[6]);
      stock.set("price",str[7]);
      stock.set("amount",str[8]);
      stock.set("unit1",str[9]);
      stock.set("unit2",str[10]);
      stock.set("discount",str[11]);
      stock.set("vat",str[12]);
      stock.set("billNo",str[13]);
      stock.set("company",str[14]);
      stock.set("remark",str[15]);

      if (!stock.update())
        throw new Exception(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8\u00a4\u00e8\u00d0"));
    }
    return new Boolean(true);
  }

}
