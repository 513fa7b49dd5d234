/*
 * Proposes the next error-name code from the last errorname@cunderwrite record, incremented with
 * M.inc and fitted to two characters with M.setlen.
 */
package rte.bl.underwrite.scoring;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteGenErrorCode extends Mrte {
  public boolean paramOK(Object ob) {
    return true;
  }
  public Object result(Object ob) throws Exception {
    Vector res = new Vector();
	Mrecord errorname;
	String value;
	
	errorname = CFile.opens("errorname@cunderwrite");
    errorname.last();
	value = M.inc(errorname.get("code"));
	value = M.setlen(value,2);
  	return value;
  }
}
