package rte.bl.underwrite.book;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.UNW;

public class GetForReplaced extends Mrte {
  public boolean paramOK(Object param) { return param instanceof String; }
  //
  public Object result(Object param) throws Exception {
    String referenceNo = param.toString();
    String wh[] = {"00000000", ""};    // {cancelDate, fullname}

    Mrecord  frf = CFile.opens("unwunderwrt", "refuse");
    frf.start(3);
    if(frf.equal(referenceNo)) {
      wh[0] = frf.get("cancelDate");
      wh[1] = UNW.getFullName(frf.copy());
    }
    return wh;
  }
}
