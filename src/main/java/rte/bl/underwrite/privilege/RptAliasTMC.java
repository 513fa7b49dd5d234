/*
 * Lists the active sub sales returned for a given status string. result gets sub-sale records from
 * Sale, keeps those with status "A", and looks each one up through TLSale. Each kept sale adds a
 * row of info field 0, a full name built from fields 5, 2 and 3, the SaleTrans tmcDate, and info
 * field 1.
 */
package rte.bl.underwrite.privilege;

import java.util.Vector;

import manit.Record;

import rte.Mrte;

import utility.underwrite.UNW;

public class RptAliasTMC extends Mrte {
  public boolean paramOK(Object param) {
    return param instanceof String;
  }
//**************************************************************************************************************************
  public Object result(Object param) throws Exception {
    String status = param.toString();
    Sale sale = new Sale();
    SaleTrans st = new SaleTrans("0000000");
    TLSale sl = new TLSale();
    Vector vResult = new Vector();
    Record[] subRecord = sale.getSubSale(status);

    String[] saleRecord;
    // A null array from getSubSale yields an empty Vector.
    for(int i=0; subRecord!=null&&i<subRecord.length; i++) {
      // 1. check status Active
      if(subRecord[i].get("status").compareTo("A") == 0) {
        // 2. get alias name
        saleRecord = sl.getInfoBySalesID(subRecord[i].get("salesID"));
        // Sales with no info record are left out of the result.
        if (saleRecord == null) continue;
        String tmcDate = st.tmcDate(subRecord[i].get("salesID"), subRecord[i].get("status"));
        vResult.add(new String[]{saleRecord[0],UNW.getFullName(saleRecord[5],saleRecord[2],saleRecord[3]), tmcDate, saleRecord[1]});
      }
    }
    return vResult;
  }
}
