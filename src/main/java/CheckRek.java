/*
 * Prints the rekpfile policy numbers for one region and month. args[0] is the region code whose
 * branches are read from portbook, and args[1] is the policyDate matched in rekpfile.
 */
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

public class CheckRek {
  public static void main(String[] args){
    String bk,month;
    bk = args[0];
    month = args[1];
    Vector br = new Vector();
    Mrecord portbook_r = Masic.opens("portbook@cunderwrite");
    portbook_r.start(1);
    boolean have = portbook_r.equal(bk);
    while ( have && portbook_r.get("regionCode").compareTo(bk)==0 ){
      br.add(portbook_r.get("branch"));
      have = portbook_r.next();
    }
    Mrecord rek_r = Masic.opens("rekpfile@cunderwrite");
    rek_r.start(1);
    boolean havek = rek_r.equal(month);
    while ( havek && rek_r.get("policyDate").compareTo(month)==0 ){
      // A row is printed only when its branch belongs to the region.
      if ( br.contains(rek_r.get("branch")) ) System.out.println(rek_r.get("policyNo"));
      havek = rek_r.next();
    }
  }
}
