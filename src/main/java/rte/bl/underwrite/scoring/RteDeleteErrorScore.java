/*
 * Deletes one record from an errorscore table chosen by a suffix. The record is keyed by an
 * employee prefix, the error name's code and a sequence, and the call returns whether the delete
 * succeeded.
 */
package rte.bl.underwrite.scoring;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteDeleteErrorScore extends Mrte {
  Mrecord scoring;
  public boolean paramOK(Object ob) {
	return CheckParam.checkStringArray(ob,4) && isTableSuffix(((String[]) ob)[2]);
  }
  /**
   * Rejects '@', slashes, backslashes and '..' because the suffix is concatenated into the table
   * name passed to CFile.opens.
   */
  private static boolean isTableSuffix(String s) {
    return s.indexOf('@') < 0 && s.indexOf('/') < 0 && s.indexOf('\\') < 0 && s.indexOf("..") < 0;
  }
  public Object result(Object ob) throws Exception {
  	System.out.println("========== Delete Scoring ==========");
    String str[] = (String[]) ob;
	scoring = CFile.opens("errorscore" + str[2] + "@cunderwrite");
	String name = "";
	boolean ret = false;
	String code = searchCode(str[1]);
	// If no error name matches, code is empty and the key shrinks to str[0] + str[3].
	if ( scoring.equal(str[0] + code + str[3]) ) {
	  ret = scoring.delete();
	}
	if ( ret ) return new Boolean(true);
  	return new Boolean(false);
  }
  public String searchCode(String name) throws Exception {
	Mrecord errorname = CFile.opens("errorname@cunderwrite");
    String code = "";
	for ( boolean has=errorname.first() ; has ; has=errorname.next() ) {
      if ( errorname.get("name").trim().equals(name.trim()) ) {
      	code = errorname.get("code");
		break;
      }
    }
	return code;
  }
}
