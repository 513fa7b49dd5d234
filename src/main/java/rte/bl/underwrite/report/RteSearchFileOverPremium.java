/*
 * Returns the overpremium rows whose policyDate falls between the day parts of start and end, each
 * as the bytes of a copied record. The file is chosen by start's yyyymm only, so the month part of
 * end plays no part in the search.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class RteSearchFileOverPremium extends Mrte {

  String start,end,depCode;
  Mrecord over;
  TempFile temp;
  Vector v=new Vector();

  public boolean paramOK(java.lang.Object param){ return CheckParam.checkStringArray(param,3); }

  public java.lang.Object result(java.lang.Object param) throws Exception{

    String[] pv=(String[])param;
    depCode=pv[0];
    start=pv[1];
    end=pv[2];
    
    over=CFile.opens("overpremium"+start.substring(0,6)+"@cunderwrite");
    boolean ok = over.equalGreat(start.substring(6));
    // Example: start "25490305" and end "25490320" read overpremium254903 from the equalGreat
    // position for "05" until policyDate passes "20".
    while(ok && M.cmps(over.get("policyDate"),end.substring(6))<=0){
       Record r=over.copy();
       v.addElement(r.getBytes());
       ok = over.next();
    }
    return v;
  }
   
}
