package rte.bl.underwrite.book;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.UNW;

public class GetPreAddress extends Mrte {
  public boolean paramOK(Object param) { return CheckParam.checkStringArray(param, 2); }
  public Object result(Object param) throws Exception {
    String  params[] = (String[])param;
    String  yymm   = params[0];
    String  applnNo = params[1];
    return getPreAddress(yymm, applnNo);
  }
  //
  public static String[] getPreAddress(String yymm, String applnNo) throws Exception {
    Mrecord fadr = CFile.opens("adr"+yymm+"@unwapplication");
    if(fadr.equal(applnNo+"I1"))
      return UNW.format2LineAddress(fadr.get("address"), fadr.get("tumbon"), fadr.get("zipCode"));
    else    return new String[]{"", ""};
  }
}
