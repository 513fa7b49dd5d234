/*
 * Collects idis claim records for a list of policy numbers across recent months into a temp file
 * and returns each temp record as bytes. The scan starts at the claim system month and steps back
 * through DateInfo.previousYYMM. createTempFile must run before any insertTempFile call, since
 * both share tempFile and fieldName.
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
import utility.underwrite.tempfile.RgClaimIdis;

public class SearchClaimIdis extends Mrte
{
  TempFile 	tempFile;
  String[]	fieldName;

  public boolean paramOK(Object params) {
    return CheckParam.checkObjectArray(params,2);
  }

  public Object result(Object params) throws Exception
  {
    Object[] objs = (Object[])params;
    // Element 0 must be an Integer month count and element 1 a Vector of policy numbers.
    Vector v = searchClaim(((Integer)objs[0]).intValue(),(Vector)objs[1]);
    return v;
  }

  public static Vector search(int max_month,Vector policyNo)  throws Exception {
    return new SearchClaimIdis().searchClaim(max_month,policyNo);
  }

  private Vector searchClaim(int max_month,Vector policyNo)
      throws Exception {
    createTempFile();
    // Takes characters 2 to 5 of the claim system date as the starting month, so that date needs
    // at least six characters.
    String yymm = DateInfo.sysDate("claim").substring(2,6);

    // Scans at most max_month months, newest first, and stops at the first month without an idis
    // file; zero or less scans nothing.
    for (int i=1;i<=max_month;i++) {
      String filename = "idis"+yymm;
      if (!CFile.isFileExist("claim",filename)) break;

      Mrecord rcd = CFile.opens("claim",filename);
      for (int j=0;j<policyNo.size();j++) {
        String key = policyNo.elementAt(j).toString();
        // Copies every record from the equalGreat position onward while policyNo still equals the
        // key; a policy with no records adds nothing.
        for (boolean ok=rcd.equalGreat(key);
                      ok && rcd.get("policyNo").compareTo(key)==0;
                      ok=rcd.next())
          insertTempFile(yymm,rcd.copy());
      }
      yymm = DateInfo.previousYYMM(yymm);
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
    // Reject type "02" is passed to CheckClaimAC, which marks the record "Y" or "N".
    tempFile.set("claimFlag",CheckClaimAC.isClaimAC(yymm,rcd,"02")?"Y":"N");
    // Starts at layout index 2, so the first two temp fields are not copied from the claim record.
    for (int i=2;i<fieldName.length;i++)
      tempFile.set(fieldName[i],rcd.get(fieldName[i]));

    tempFile.add();
  }

  private void createTempFile() throws Exception
  {
    tempFile = RgClaimIdis.tempfile();
    fieldName = ((tempFile.tempRecord()).layout()).fieldName();
  }
}
