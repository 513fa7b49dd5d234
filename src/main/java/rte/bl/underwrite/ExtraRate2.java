/*
 * Looks up an EPvalue for a plan code, or for each Vector element by its toString, from a head
 * table chosen by prefix: BD, BL and BR codes use meprate, and all others use neprate. The whole
 * code is the lookup key, a new table handle is opened per code, and a miss returns "0.0".
 */
package rte.bl.underwrite;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

/**
*
* @param	plancode
* @return	extra rate
*
*/
public class ExtraRate2 extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String || param instanceof Vector;
	}

  public Object result(Object param)
  {
    System.out.println("open eprate");

    if (param instanceof String) return getRate(param.toString());

    Vector axx = (Vector)param;

    Vector result = new Vector();
    for (int i=0;i<axx.size();i++)
      result.addElement(getRate(axx.elementAt(i).toString()));

    return result;
  }

  private String getRate(String sCode)
  {
	boolean plan_tp = (sCode.startsWith("BD") || sCode.startsWith("BL") || sCode.startsWith("BR"));
	String filename="neprate";

	if(plan_tp) filename="meprate";

    Mrecord m = Masic.opens(filename+"@headtable");

    System.out.println("get rate "+sCode);


    if (m.equal(sCode)) return M.endot(m.get("EPvalue"), 1);
    else
    {
      System.out.println("cannot get rate "+sCode);
      return "0.0";
    }
  }

}
