package rte.bl.underwrite.book;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

////////////////////// RTE ////////////////
public class GetRefuseRec extends Mrte {
  public boolean paramOK(Object param) { return param instanceof String; }
  public Object result(Object param) throws Exception {
    String res[] = {"000000", "00000000", "A"};    // bookNumber, cancelDate, refuseStatus
    String referenceNo = param.toString();
    //
    Mrecord fre = CFile.opens("unwunderwrt", "refuse");
    fre.start(1);    // referenceNo
    for(boolean ok = fre.equal(referenceNo); ok && fre.get("referenceNo").compareTo(referenceNo) == 0; ok = fre.next())
      if(M.cmps(res[1], fre.get("cancelDate")) < 0) {
        res[0] = fre.get("bookNo");
        res[1] = fre.get("cancelDate");
        res[2] = fre.get("status");
      }
    return res;
  }
}
