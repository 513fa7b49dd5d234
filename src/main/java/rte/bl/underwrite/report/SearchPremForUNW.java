/*
 * Deletes each premforunw row whose policy and pay period have an orctrl receipt with original
 * status A and current status P, printing that receipt's policyNo, payPeriod and rpNo. orctrl is
 * scanned on key 1 from just past policyNo+payPeriod, and the scan stops as soon as either field
 * differs.
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchPremForUNW { 
  
  SearchPremForUNW() throws Exception {
    Mrecord premforunw = CFile.opens("premforunw@receipt");
    Mrecord orctrl = CFile.opens("orctrl@receipt");
    orctrl.start(1);
    boolean b = premforunw.first();
    while(b) {
      boolean b1 = orctrl.great(premforunw.get("policyNo")+premforunw.get("payPeriod"));
      while(b1) {
        if(M.cmps(orctrl.get("policyNo"),premforunw.get("policyNo"))!=0)
          break;
        if(M.cmps(orctrl.get("payPeriod"),premforunw.get("payPeriod"))!=0)
          break;
        // Only the first character of each status is tested.
        if(orctrl.get("originalStatus").charAt(0)=='A'&&orctrl.get("currentStatus").charAt(0)=='P') {
          System.out.println("policyNo="+orctrl.get("policyNo")+"   payPeriod="+orctrl.get("payPeriod")+"   rpNo="+orctrl.get("rpNo"));
          // Runs once per premforunw row even if several receipts match.
          premforunw.delete();
          break;
        }
        b1 = orctrl.next();
      }
      b = premforunw.next();
    }
  }

  public static void main(String[] args) {

    try {
      new SearchPremForUNW();
    }
    catch(Exception e) {
      System.out.println("Error = "+ e.getMessage());
    }

  }
  
}
