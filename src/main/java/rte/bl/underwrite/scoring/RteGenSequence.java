/*
 * Computes the next sequence number for an employee in a suffixed scoring table. The score name in
 * str[2] is first mapped to its code through scorename@cunderwrite, and then the table is scanned
 * from employee plus code.
 */
package rte.bl.underwrite.scoring;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteGenSequence extends Mrte {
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
	scoring = CFile.opens("scoring" + str[0] + "@cunderwrite");
	name = CFile.opens("scorename@cunderwrite");
	System.out.println("str 1 2 = " + str[1] + "  " + str[2]);
	String code = searchCode(str[2]);
	System.out.println("code = " + code);
	// equalGreat positions at the first key at or after employee+code. The loop then runs until
	// the employee number changes, keeps the last sequence seen, and returns M.inc of it, or of
	// "00" when no row matches.
	boolean has = scoring.equalGreat(str[1] + code);
	boolean isLoop = false;
	String sequence = "00";
	while ( has && scoring.get("employeeNo").equals(str[1]) ) {
	  sequence = scoring.get("sequence");
      System.out.println("loop --> seq = " + sequence);
	  has = scoring.next();
      isLoop = true;
	}
	return M.inc(sequence);
  }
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
