/*
 * Returns the byte form of receipt records selected by use date, optionally filtered by receipt
 * type. paramOK gates the call by passing the object and a count of 2 to CheckParam. result then
 * reads a policy type and a use date, gets the matching rows from SelectNbmarketreceiptCunderwrite
 * as an XTempList, and walks them from first to last.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.NbmarketreceiptBean;
import layout.bean.cunderwrite.NbmarketreceiptRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectNbmarketreceiptCunderwrite;

import utility.cfile.XTempList;

public class SearchUsageNBReceipt extends MrteUsr {
  /**
   * This is an instance field, so rows from repeated result calls on one instance are added to the
   * same Vector.
   */
  Vector vResult = new Vector();
  public boolean paramOK(Object ob) {
    return CheckParam.checkStringArray( ob , 2);
  }
  @Override
  public Object result(Object ob) throws Exception {

    String[] sParam = (String[])ob;
    String policyType = sParam[0];//'P=normal','O=OTB'
    String useDate = sParam[1];

    String replace = "000000000000";

    SelectNbmarketreceiptCunderwrite selMarket = new SelectNbmarketreceiptCunderwrite();

    //output = NbmarketreceiptBean
    XTempList xtmpMarket = selMarket.selectByUseDate(useDate);
    //ตรวจสอบ Policy ก่อน และ Put ลง List

    for (boolean ok = xtmpMarket.first(); ok; ok = xtmpMarket.next()) {

      //normal
      if (policyType.charAt(0) == 'P' && xtmpMarket.get("rpNo").charAt(0) != 'A')
        continue;

      //otb
      if (policyType.charAt(0) == 'O' && xtmpMarket.get("rpNo").charAt(0) != 'B')
        continue;

      if (!M.itis(xtmpMarket.get("replaced"),'0') && !Character.isDigit(xtmpMarket.get("replaced").charAt(0))) {
        replace = M.inc(replace);
      }

      // Type P keeps only rows whose rpNo starts with A, and type O only rows whose rpNo starts
      // with B; any other type keeps every row. Each kept row is read into a NbmarketreceiptRecord
      // layout and stored as bytes.
      Record rec = xtmpMarket.getRecord(NbmarketreceiptRecord.getRecord(NbmarketreceiptBean.newInstance()));
      vResult.addElement(rec.copy().getBytes());
    }

    return vResult;

  }
}
