/*
 * Deletes one record from a scoring table chosen by the suffix in str[1]. The record is keyed by
 * str[0], the score name's code and the sequence in str[5], and the call returns whether it was
 * deleted.
 */
package rte.bl.underwrite.scoring;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteDeleteScoring extends Mrte {
  Mrecord scoring;
  public boolean paramOK(Object ob) {
    // The suffix check keeps '@', slashes, backslashes and '..' out of the table name built in
    // result.
    return CheckParam.checkStringArray(ob,6) && isTableSuffix(((String[]) ob)[1]);
  }
  private static boolean isTableSuffix(String s) {
    return s.indexOf('@') < 0 && s.indexOf('/') < 0 && s.indexOf('\\') < 0 && s.indexOf("..") < 0;
  }
  public Object result(Object ob) throws Exception {
  	System.out.println("========== Delete Scoring ==========");
    String str[] = (String[]) ob;
	scoring = CFile.opens("scoring" + str[1] + "@cunderwrite");
	boolean ret = false;
	String code = searchCode(str[2].trim());
	System.out.println("code = " + code + " sequence = " + str[5]);
	if ( scoring.equal(str[0] + code + str[5]) ) {
	  ret = scoring.delete();
	}
	if ( ret ) return new Boolean(true);
  	return new Boolean(false);
  }
  public String searchCode(String name) throws Exception {
	Mrecord scorename = CFile.opens("scorename@cunderwrite");
    String code = "";
	for ( boolean has=scorename.first() ; has ; has=scorename.next() ) {
      // Only the stored name is trimmed here, because the caller trims the searched name before
      // passing it; the first match wins and no match yields an empty code.
      if ( M.cmps(scorename.get("name").trim(),name) == 0 ) {
      	code = scorename.get("code");
		break;
      }
    }
	return code;
  }
}
