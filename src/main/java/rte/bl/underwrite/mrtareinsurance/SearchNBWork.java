/*
 * Builds text lines describing automatic treaty work from three lists obtained through
 * getPolicyList. paramOK accepts only a non-empty Vector with a set first element. doSearch
 * filters two of the lists by reinsurer and year and tags every line with SR99 or SC99, chosen
 * from the work code's first two characters.
 */
package rte.bl.underwrite.mrtareinsurance;

import java.util.Vector;

import rte.Mrte;

import utility.support.TextUtility;

public class SearchNBWork  extends Mrte
{
  final static long serialVersionUID = 25550720001L;
  Vector vwk;
  boolean ok;
  boolean okk;
  Vector vdet;
  Vector vrec;


  /**
   * True only when the parameter is a non-empty Vector whose first element is set.
   */
  public boolean paramOK(Object parm)
  {
    try {
      vwk = (Vector) parm;
      // size() is tested first, so get(0) is never called on an empty Vector; a parm that is not a
      // Vector throws in the cast and yields false.
      ok = vwk.size()>0;
      okk=true;
      if (ok) {
        ok = vwk.get(0)!=null;
        okk=true;
      }
    } catch(Exception e) {
      ok=false;
    }
    System.out.println("in  = "+parm);
    return ok && okk;
  }

  public Object result(Object parm) throws Exception
  {

    // The reinsurer code comes from TextUtility.subStr(parm,1,1), and the year is fixed at 1.
    Vector vr = doSearch((String)parm,TextUtility.subStr((String)parm,1,1),Integer.parseInt("1"));

    return vr;
  }



  public Vector doSearch(String wk,String reins,int year) throws Exception
  {
    vdet = new Vector();


			Vector vIntRs  = getPolicyList("MIntRs");
			Vector vMortality = getPolicyList("NbMortality");
			Vector vIntNs = getPolicyList("NbInt");

      // wk needs at least two characters; T7 gives SR99 and anything else SC99.
      String accoutCode = wk.substring(0,2).equals("T7")?"SR99":"SC99";
			for(int i=0;i<vIntRs.size();i++){
				String [] temp = (String [])vIntRs.get(i);
				// Element 5 splits into a two-character reinsurer prefix and a year suffix, so
				// with reins SR and year 1 only SR1 matches.
				if(temp[5].substring(0,2).equals(reins)&&temp[5].substring(2).equals(String.valueOf(year)))
					vdet.add(temp[1]+temp[2]+temp[3]+temp[4]+temp[5]+"Auto Treaty by "+accoutCode);
			}
			for(int i=0;i<vMortality.size();i++){
				String [] temp = (String [])vMortality.get(i);
				if(temp[5].substring(0,2).equals(reins)&&temp[5].substring(2).equals(String.valueOf(year)))
					vdet.add(temp[1]+temp[2]+temp[3]+temp[4]+temp[5]+"Auto Treaty by "+accoutCode);
			}
			// NbInt entries are added without filtering and joined from elements 0 to 6.
			for(int i=0;i<vIntNs.size();i++){
				String [] temp = (String [])vIntNs.get(i);
					vdet.add(temp[0]+temp[1]+temp[2]+temp[3]+temp[4]+temp[5]+temp[6]+"Auto Treaty by "+accoutCode);
			}
      return vdet;
  }





}
