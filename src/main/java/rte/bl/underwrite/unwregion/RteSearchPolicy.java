/*
 * Collects receipt-control rows paid on one date for a list of branches. The parameter is a
 * two-element Object array: a Vector of branch strings and a yyyymmdd date. Each element of the
 * returned Vector is a String[4] of policyNo, the literal "name", rpNo and an empty string.
 */
package rte.bl.underwrite.unwregion;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteSearchPolicy extends Mrte {
  public boolean paramOK(Object param) {
    System.out.println("check Param ");
    return CheckParam.checkObjectArray(param,2);
  }

  public Object result(Object param) throws Exception {
    System.out.println("===== Rte Search Policy =====");
    Object[] pm = (Object[])param;
    Vector v = (Vector) pm[0];
    String date = (String)pm[1];
    String er = "";
    Mrecord orcot1;
    // er only feeds the log line below; for example, day "17" is greater than "15", so it gives
    // "30", and day "15" gives "15".
    if ( M.cmps(date.substring(6,8),"15") > 0) er = "30";
    else er = "15";

    Vector ret = new Vector();

    System.out.println("v.size = "+v.size() );
    System.out.println("date = "+date );

    // Years before the system year share one file, while the current or a later year uses its own
    // file; for example, 2024 opens "orctrl2024@receipt".
    if ( M.cmps(date.substring(0,4),DateInfo.sysDate().substring(0,4))<0)
      orcot1 = CFile.opens("orctrl@receipt");
    else
      orcot1 = CFile.opens("orctrl"+date.substring(0,4)+"@receipt");

    System.out.println("-- Open CFile --");
    for (int i=0;i<v.size();i++) {
      System.out.println("open file rpordo"+date.substring(4,6)+er );
        String branch = (String)v.elementAt(i);
        System.out.println("branch = "+branch.substring(0,3));
        System.out.println("date   = "+date);
        System.out.println("--------->>>>");

	      // For branch "012A", the start key is "00128", built from the first three characters
	      // only. The scan then walks records in order for as long as policyNo starts with "8",
	      // keeping those whose payDate equals the date exactly.
	      boolean st = orcot1.equalGreat("0"+branch.substring(0,3)+"8");
        while ( st && orcot1.get("policyNo").substring(0,1).equals("8") ) {
        	if (orcot1.get("payDate").equals(date)){
        	  String[] result = new String[4];
        	  result[0] = orcot1.get("policyNo");
        	  result[1] = "name";
        	  result[2] = orcot1.get("rpNo");
        	  result[3] = "";
            ret.addElement(result);
          }
          st = orcot1.next();
        }
    }
    return ret;
  }
}
