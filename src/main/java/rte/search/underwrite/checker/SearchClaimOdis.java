/*
 * Gathers odis claim records for given policy numbers over recent months into a temp file and
 * returns the temp records as byte arrays. searchClaim creates the temp file before scanning, each
 * match goes through insertTempFile, and the results are read back at the end.
 */
package rte.search.underwrite.checker;

import java.util.Vector;

import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.DateFnc;
import utility.underwrite.tempfile.RgClaimOdis;

public class SearchClaimOdis extends Mrte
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

  public static Vector search(int max_month,Vector policyNo)  throws Exception {
    return new SearchClaimOdis().searchClaim(max_month,policyNo);
  }

  private Vector searchClaim(int max_month,Vector policyNo)
      throws Exception {
    createTempFile();
    // Characters 2 to 5 of the claim system date give the newest month scanned.
    String yymm = DateInfo.sysDate("claim").substring(2,6);

    // Looks back at most max_month months with DateFnc.decMonth, stopping at the first missing
    // odis file.
    for (int i=1;i<=max_month;i++) {
      String filename = "odis"+yymm;
      if (!CFile.isFileExist("claim",filename)) break;

      Mrecord rcd = CFile.opens("claim",filename);
      for (int j=0;j<policyNo.size();j++) {
        String key = policyNo.elementAt(j).toString();
        // Adds each record from equalGreat onward whose policyNo still equals the requested key.
        for (boolean ok=rcd.equalGreat(key);
                      ok && rcd.get("policyNo").compareTo(key)==0;
                      ok=rcd.next())
          insertTempFile(yymm,rcd.copy());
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
    tempFile.newRecord();
    tempFile.initRecord(' ');

    tempFile.set("yymm",yymm);
    // Uses reject type "02" for CheckClaimAC, as the idis search does.
    tempFile.set("claimFlag",CheckClaimAC.isClaimAC(yymm,rcd,"02")?"Y":"N");
    // Copying by name starts at layout index 2, leaving the first two temp fields to the sets
    // above.
    for (int i=2;i<fieldName.length;i++)
      tempFile.set(fieldName[i],rcd.get(fieldName[i]));

    tempFile.add();
  }

  private void createTempFile() throws Exception
  {
    tempFile = RgClaimOdis.tempfile();
    fieldName = ((tempFile.tempRecord()).layout()).fieldName();
  }
}
