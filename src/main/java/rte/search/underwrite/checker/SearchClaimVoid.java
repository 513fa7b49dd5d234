/*
 * Gathers void-claim records for a list of policy numbers from monthly claim files and returns the
 * raw bytes of each kept record. searchClaim first builds the temp file, because insertTempFile
 * writes through ftmp and fieldName. It then walks back from the current month, for each policy
 * reading the type "A" records and then the type "D" records, and stops early at the first monthly
 * file that does not exist. The returned Vector holds one byte array per temp record, in temp-file
 * order.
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
import utility.underwrite.tempfile.RgClaimVoid;

  public class SearchClaimVoid extends Mrte{
  TempFile ftmp;
  String[] fieldName;
  public boolean paramOK(Object arg){
     return CheckParam.checkObjectArray(arg,2);
  }
  /**
   * Element 0 must be an Integer month count and element 1 a Vector of policy numbers; each policy
   * is read with toString.
   */
  public Object result(Object arg) throws Exception{
   Object[] temp= (Object[])arg;
   return searchClaim((Integer) temp[0],(Vector)temp[1]);
  }
  public static Vector search(int month,Vector tPolicyList) throws Exception {
      return (new SearchClaimVoid()).searchClaim(month,tPolicyList);
  }
  private Vector searchClaim(int month,Vector tPolicyList) throws Exception {
      Mrecord f;
      createTempFile();
      // Characters 2 to 5 of the system date string become the yymm suffix of the monthly file
      // name.
      String yymm = DateInfo.sysDate("claim").substring(2, 6);
    
      // walk back one month per iteration until a monthly file is missing
      for (int i = 1; i <= month; i++) {
         String fileName = "voiordo" + yymm;
         if(!CFile.isFileExist("claim" , fileName))break;
         f = CFile.opens("claim" , fileName);                   
         for (int j = 0; j < tPolicyList.size(); j++) {
              String polNo = tPolicyList.elementAt(j).toString();
              // equalGreat positions at the first key not below claim type plus policy, so the
              // loop below must confirm both fields; the cursor may land on a different policy or
              // type.
              boolean gR = f.equalGreat("A" + polNo);
          
              // gR is tested first so that get is not called once positioning or next has failed.
              while (gR && f.get("claimType").compareTo("A") == 0 && f.get("policyNo").compareTo(polNo) == 0) {
                  insertTempFile(yymm,f.copy());
                  gR = f.next();
              }
              gR = f.equalGreat("D" + polNo);
              while (gR && f.get("claimType").compareTo("D") == 0 && f.get("policyNo").compareTo(polNo) == 0) {
                  insertTempFile(yymm,f.copy());
                  gR = f.next();
              }
          }
          // Steps to the previous month, so at most month files are read, counting back from the
          // current one.
          yymm = DateFnc.decMonth(yymm);   
      }

      Vector v = new Vector();
      for (boolean b = ftmp.first(); b; b = ftmp.next()) {
          v.addElement(ftmp.tempRecord().getBytes());
      }
      return v;

  }
  private void insertTempFile(String key,Record record) {
    // Records with a blank riderType are not stored.
    if(record.get("riderType").trim().length()==0) return;
    ftmp.newRecord();
    ftmp.initRecord(' ');
    ftmp.set("yymm", key);
    ftmp.set("claimFlag", CheckClaimAC.isClaimAC(key,record, "03") ? "Y" : "N");
    // the first two fields (yymm, claimFlag) are set above
    for (int i=2;i<fieldName.length;i++)
          ftmp.set(fieldName[i],record.get(fieldName[i]));
    ftmp.add();
  }
  private  void createTempFile() throws Exception{
    ftmp = RgClaimVoid.tempfile();
    fieldName=ftmp.tempRecord().layout().fieldName();
  }
}
