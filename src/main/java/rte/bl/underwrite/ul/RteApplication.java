/*
 * Answers named lookups for one application: param[0] holds yymm and appno, param[1] holds the
 * keys, and the values come back in key order from an NBApplication built with or without yymm.
 */
package rte.bl.underwrite.ul;

import rte.Mrte;

public class RteApplication extends Mrte{

  public boolean paramOK(Object obj){  return true;  }

  public Object  result(Object obj)throws Exception {
    String[][] param = (String[][])obj;
    String yymm = param[0][0];
    String appno = param[0][1];
    String[] keys = param[1];
  
    NBApplication info = null;

    if(yymm == null) info = new NBApplication(appno);
    else info = new NBApplication(yymm,appno);

    Object[] value = new Object[keys.length];
   
    for(int i=0;i<value.length;i++) value[i] = info.get(keys[i]);

    return value;
  }
}
