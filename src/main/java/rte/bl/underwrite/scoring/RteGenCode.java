/*
 * Proposes the next score-name code: the code of the last scorename@cunderwrite record, passed
 * through M.inc and fitted to two characters with M.setlen.
 */
package rte.bl.underwrite.scoring;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteGenCode extends Mrte {
  public boolean paramOK(Object ob) {
    return true;
  }
  public Object result(Object ob) throws Exception {
    Vector res = new Vector();
	Mrecord scorename;
	String value;
	
	scorename = CFile.opens("scorename@cunderwrite");
    scorename.last();
	value = M.inc(scorename.get("code"));
	value = M.setlen(value,2);
  	return value;
  }
}
