/*
 * Static helpers that check plan codes against the three plan lists held in DMUtility, and that
 * ask PlanSpec for a plan's policy type.
 */
package rte.bl.underwrite.directmarketing;

import insure.PlanSpec;
import insure.TLPlan;

import utility.underwrite.DMUtility;

class DMSInfo { 

 /**
  * The starting "O" is always replaced by the policyType of the plan found for the trimmed code.
  */
 public static String getPolicyDMType(String planCode) throws Exception{
   String typeOfDM = "O";
  System.out.println(" ----------------- >>>DMSINfo :  planCode = " + planCode );
  TLPlan ps =         PlanSpec.getPlan(planCode.trim());
     typeOfDM = ps.policyType() ;
  System.out.println(" ----------------- >>>DMSINfo :  typeOfDM : " + typeOfDM);
    return typeOfDM;
  }
  
  /**
   * Matches planCode exactly against trimmed list entries. planCode itself is not trimmed, so a
   * code with surrounding spaces is reported as false. isPAPlan and isIndPlan follow the same rule
   * with their own lists.
   */
  public static boolean isTaxPlan(String planCode) throws Exception {
    boolean isTax = false; 
    String[] taxAr = DMUtility.taxPlan;
    for (int i=0; i < taxAr.length ; i++) {
    if (  planCode.compareTo(taxAr[i].trim())==0)    {
      isTax = true;   
break;      
      }
    }
    return isTax;
  }

    public static boolean isPAPlan(String planCode) throws Exception {
    boolean isPA = false; 
    String[] paAr = DMUtility.paPlan;
    for (int i=0; i < paAr.length ; i++) {
    if (  planCode.compareTo(paAr[i].trim())==0)    {
      isPA = true;
break;      
      }
    }
    return isPA;
  }
    
     public static boolean isIndPlan(String planCode) throws Exception {
    boolean isInd = false; 
    String[] indAr = DMUtility.indPlan;
    for (int i=0; i < indAr.length ; i++) {
    if (  planCode.compareTo(indAr[i].trim())==0)    {
      isInd = true;
break;      
      }
    }
    return isInd;
  }
  
  /**
   * Joins the three lists in the order tax, PA, ind, trimming each entry and keeping duplicates.
   * For example, 2 tax, 1 PA and 3 ind entries give 6 results: tax at indexes 0 and 1, PA at 2,
   * and ind at 3 to 5.
   */
  public static String[] getAllDMSPlan() throws Exception {
      String[] taxAr = DMUtility.taxPlan;
    String[] paAr = DMUtility.paPlan;
    String[] indAr = DMUtility.indPlan;
   int lenTax = taxAr.length; 
   int lenPa = paAr.length;
   int lenInd = indAr.length;
   String[] dmPlan = new String[lenTax+lenPa+lenInd];
   int inx = 0;
   for (int i=0; i < taxAr.length ; i++) {
     dmPlan[inx] = taxAr[i].trim();
     inx++;
   }
   for (int i=0; i < paAr.length ; i++) {
     dmPlan[inx] = paAr[i].trim();
     inx++;
   }
   for (int i=0; i < indAr.length ; i++) {
     dmPlan[inx] = indAr[i].trim();
     inx++;
   }
   return dmPlan;
  }
}
