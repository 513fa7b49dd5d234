/*
 * Computes the next sequence number for an employee's error entries in a suffixed errorscore
 * table, after mapping the error name in str[2] to its code through errorname@cunderwrite.
 */
package rte.bl.underwrite.scoring;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteGenSequenceError extends Mrte {
  Mrecord scoring;
  Mrecord name;
  public boolean paramOK(Object params) {
    return CheckParam.checkStringArray(params,3) && isTableSuffix(((String[]) params)[0]);
  }
  private static boolean isTableSuffix(String s) {
    return s.indexOf('@') < 0 && s.indexOf('/') < 0 && s.indexOf('\\') < 0 && s.indexOf("..") < 0;
  }
  public Object result(Object params) throws Exception {
    String str[] = (String[]) params;
	scoring = CFile.opens("errorscore" + str[0] + "@cunderwrite");
	name = CFile.opens("errorname@cunderwrite");
	System.out.println("str 1 2 = " + str[1] + "  " + str[2] + "  " + str[0]);
	String code = searchCode(str[2]);
	System.out.println("code = " + code);
	boolean has = scoring.equalGreat(str[1] + code);
	boolean isLoop = false;
	String sequence = "00";
	// Scanning starts at the first key at or after employee+code and, unlike the scoring variant,
	// also stops when the code changes. The result is M.inc of the last sequence under this
	// employee and code, or of "00" when none exists.
	while ( has && scoring.get("employeeNo").equals(str[1]) && scoring.get("code").equals(code) ) {
	  sequence = scoring.get("sequence");
      System.out.println(scoring.get("employeeNo") + "  loop --> seq = " + sequence);
	  has = scoring.next();
      isLoop = true;
	}
	return M.inc(sequence);
  }
  /**
   * Returns the code of the first error name that equals the argument after both are trimmed, or
   * an empty code when nothing matches.
   */
  public String searchCode(String nme) {
    String code = "";
    for ( boolean has=name.first() ; has ; has=name.next() ) {
      if ( name.get("name").trim().equals(nme.trim()) ) {
		code = name.get("code");
		break;
	  }
    }
	return code;
  }
}
