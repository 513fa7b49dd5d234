/*
 * Scans oacm files backwards from the claim system month for given policy numbers. Each match is
 * written to a temp file as its month, policy number and a claimFlag taken directly from
 * claimOkDate, and every temp record is returned as bytes. Progress and each hit are printed to
 * standard output.
 */
package rte.search.underwrite.checker;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.DateFnc;
import utility.underwrite.tempfile.RgClaimOacm;

public class SearchClaimOacm extends Mrte
{
  TempFile 	tempFile;
  String[]	fieldName; 

  public boolean paramOK(Object params) {
    return CheckParam.checkObjectArray(params,2);
  }

  public Object result(Object params) throws Exception
  {
    Object[] objs = (Object[])params;
    Vector v = searchClaim(((Integer)objs[0]).intValue(),(Vector)objs[1]);
    return v;
  }

  public static Vector search(int max_month,Vector policyNo)
      throws Exception {
    return new SearchClaimOacm().searchClaim(max_month,policyNo);
  }

  private Vector searchClaim(int max_month,Vector policyNo)
      throws Exception {
    createTempFile();
    // Starts at characters 2 to 5 of the claim system date.
    String yymm = DateInfo.sysDate("claim").substring(2,6);

    // Ends after max_month months or at the first month with no oacm file.
    for (int i=1;i<=max_month;i++) {
      String filename = "oacm"+yymm;
      if (!CFile.isFileExist("claim",filename)) break;
System.out.println(filename);
      Mrecord rcd = CFile.opens("claim",filename);
      for (int j=0;j<policyNo.size();j++) {
        String key = policyNo.elementAt(j).toString();
System.out.println("oacm "+key);
        // Walks records from equalGreat while policyNo equals the key, storing and printing each
        // one.
        for (boolean ok=rcd.equalGreat(key);
                      ok && rcd.get("policyNo").compareTo(key)==0;
                      ok=rcd.next())
{
          insertTempFile(yymm,rcd.copy());
  System.out.println("found "+rcd.get("policyNo")+" "+rcd.get("claimOkDate"));
}
      }
      yymm = DateFnc.decMonth(yymm);
    }
    Vector v = new Vector();
    for (boolean empty=tempFile.first();empty;empty=tempFile.next())
      v.addElement((tempFile.tempRecord()).getBytes());
    return v;
  }

  private void insertTempFile(String yymm,Record rcd)
  {
    // Unlike the other claim searches, no newRecord call is made here; only initRecord precedes
    // the three sets and add.
    tempFile.initRecord(' ');
    tempFile.set("yymm",yymm);    
    tempFile.set("policyNo",rcd.get("policyNo"));
    // "Y" when M.itis matches claimOkDate against '0', without any reject lookup.
    tempFile.set("claimFlag",M.itis(rcd.get("claimOkDate"),'0')?"Y":"N");
    tempFile.add();
  }

  private void createTempFile() throws Exception
  {
    tempFile = RgClaimOacm.tempfile();
    fieldName = ((tempFile.tempRecord()).layout()).fieldName();
  }
}
