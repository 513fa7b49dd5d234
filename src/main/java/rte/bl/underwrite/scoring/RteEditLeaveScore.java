/*
 * Applies a batch of (key, score) string pairs to leaveformat@cunderwrite, updating the score of
 * each key that exists.
 */
package rte.bl.underwrite.scoring;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

/**
 * rte edit leaveformat score
 */

public class RteEditLeaveScore extends Mrte {
  public boolean paramOK(Object ob) {
    return CheckParam.checkObjectArray(ob, 1);
  }
  public Object result(Object ob) throws Exception {
  	System.out.println("========== Edit @leaveformat ==========");
	Object obj[] = (Object[]) ob;
	Vector v = (Vector) obj[0];
	String str[];
	Mrecord file = CFile.opens("leaveformat@cunderwrite");
	boolean ret = false;
	// The returned flag comes from the update of the last key that was found. Pairs whose key is
	// missing are skipped without changing it, so [found, missing] still returns true.
	for ( int i=0 ; i<v.size() ; i++ ) {
	  str =(String[]) v.elementAt(i);
	  System.out.println("str[0] = " + str[0]);
	  System.out.println("str[1] = " + str[1]);
	  if ( file.equal(str[0]) ) {
		file.set("score",str[1]);
		ret = file.update();
	  }
	}
	if ( ret ) return new Boolean(true);
  	return new Boolean(false);
  }
}
