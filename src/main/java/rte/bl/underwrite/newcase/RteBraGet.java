/*
 * Returns, for an application number and an int[] of info indexes, the arrayString of
 * BraFiles.getInfo for each index, in the same order as the indexes.
 */
package rte.bl.underwrite.newcase;

import rte.CheckParam;
import rte.Mrte;

public class RteBraGet extends Mrte {
  public boolean paramOK ( Object p ) { return CheckParam.checkObjectArray(p,0); }
  
  public Object result ( Object o ) throws Exception {
    Object[] obj = (Object[])o;
    String   tno = obj[0].toString();
    int[]    ind = (int[])obj[1];
    
    Object[] res = new Object[ind.length];
    BraFiles br = new BraFiles();
    for (int i=0; i<res.length; i++) {
      res[i] = br.getInfo(tno,ind[i]).arrayString();
    }
    return res;
  }
}
