/*
 * Gathers iwky claim records for a list of policy numbers, month by month backwards from the claim
 * system month, into a temp file. It returns every stored temp record as bytes. The temp file and
 * its field names are set up once per search and reused by each insert.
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
import utility.underwrite.tempfile.RgClaimIwky;

public class SearchClaimIwky extends Mrte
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
    return new SearchClaimIwky().searchClaim(max_month,policyNo);
  }

  private Vector searchClaim(int max_month,Vector policyNo)
      throws Exception {
    createTempFile();
    // Characters 2 to 5 of the claim system date give the first month to scan.
    String yymm = DateInfo.sysDate("claim").substring(2,6);

    // At most max_month monthly iwky files are read; a missing month ends the scan early even if
    // older months exist.
    for (int i=1;i<=max_month;i++) {
      String filename = "iwky"+yymm;
      if (!CFile.isFileExist("claim",filename)) break;

      Mrecord rcd = CFile.opens("claim",filename);
      for (int j=0;j<policyNo.size();j++) {
        String key = policyNo.elementAt(j).toString();
        // Each policy key yields all consecutive records from equalGreat whose policyNo equals it.
        for (boolean ok=rcd.equalGreat(key);
                      ok && rcd.get("policyNo").compareTo(key)==0;
                      ok=rcd.next())
          insertTempFile(yymm,rcd.copy());
      }
      // DateFnc.decMonth steps back one month for the next pass.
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
    // Flags the record "Y" when CheckClaimAC, using reject type "01", accepts it.
    tempFile.set("claimFlag",CheckClaimAC.isClaimAC(yymm,rcd,"01")?"Y":"N");
    // Fields from layout index 2 on are copied from the claim record by matching name.
    for (int i=2;i<fieldName.length;i++)
      tempFile.set(fieldName[i],rcd.get(fieldName[i]));

    tempFile.add();
  }

  private void createTempFile() throws Exception
  {
    tempFile = RgClaimIwky.tempfile();
    fieldName = ((tempFile.tempRecord()).layout()).fieldName();
  }
}
