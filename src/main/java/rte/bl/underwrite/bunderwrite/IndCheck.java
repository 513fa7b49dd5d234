/*
 * Checker for industrial plans, working over the inherited history in old.tpol against the
 * inherited check date. Each history record may raise messages through head: master policies with
 * problem or debt conditions, ME or MF held twice, an industrial policy lapsed within six months,
 * and a high-risk non-industrial policy. Industrial policies accepted by indEffSum are summed, and
 * their totals are checked against fixed limits at the end.
 */
package rte.bl.underwrite.bunderwrite;

import insure.PlanType;
import insure.UnwCondition;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.support.DateInfo;
import utility.underwrite.MessageID;

public class IndCheck extends AllCheck{
public IndCheck(Record appln,String[] name,String[] duplicate) throws Exception{
   // Matching the argument order used by OrdCheck, this passes no hkbn record, riders, extras or
   // addresses, and an empty hdpd vector.
   super(appln,null,null,null,new Vector(),name,duplicate,null,null);
   }
public void showConclusion(){
}
public void checkProcess() throws Exception{
System.out.println("----------- query history --------------------------------");
String className = "", statusSp = "";
String totalInd = "0";
String totalPrm = "0";
// Once set, flag5 stops further indmast lookups, so the recent-lapse message is raised for at most
// one policy.
boolean flag5 = false;
// Lapse dates are compared against six months before the check date.
String tmpTday = DateInfo.nextMonth(checkDate, -6);

for(boolean flag = old.tpol.first(); flag; flag = old.tpol.next()){
	Record r = (Record)old.tpol.tempRecord();
	String policyNo = (String)r.get("referenceNo");
	String planCode = String.valueOf(PlanType.planType((String)r.get("planCode")));
	char state1 = ((String)r.get("status1")).charAt(0);
	char state2 = ((String)r.get("status2")).charAt(0);
	String d1 = (String)r.get("statusDate1");
	String d2 = (String)r.get("statusDate2");

	System.out.print("\n"+policyNo+" "+state1+" "+state2+" "+
	(String)r.get("planCode")+" "+M.edits((String)r.get("sumLife"))+" ");

	// Temporary policies skip the status checks entirely. Application numbers skip the whole
	// record unless state2 is P, N or O. Only the remaining master policies get the problem and
	// debt tests.
	if(isTempPol((String)r.get("referenceNo"))){

	}else if(isAppNo((String)r.get("referenceNo"))){
		if(!BU.oneOf(state2,"PNO")) continue;
	}else{
	    if(UnwCondition.policyHaveProblem(checkDate,(String)r.get("class"),d1,state1,state2))
	    	head(MessageID.OLD_POLICY_HAVE_PROBLEM);
	    if(UnwCondition.debtCondition(state1,state2,d1,d2,(String)r.get("effectiveDate"),(String)r.get("dueDate"),checkDate))
	    	head(MessageID.OLD_POLICY_HAVE_PROBLEM);
	}
    if(PlanType.isIndustrialPlan((String)r.get("planCode"))){
      // Raised only when both the plan under check and the old policy's trimmed plan code are ME
      // or MF.
      if((plan.compareTo("ME")==0 || plan.compareTo("MF")==0) &&
         (((String)r.get("planCode")).trim().compareTo("ME")==0 ||
          ((String)r.get("planCode")).trim().compareTo("MF")==0)){
          head(MessageID.HAVE_ME_OR_MF,(String)r.get("referenceNo"));
          }
      System.out.println("ind sum "+(String)r.get("status1")+" "+(String)r.get("referenceNo"));
      // Only policies that indEffSum accepts for their reference and status1 add their sumLife and
      // prmLife to the running totals.
      if(UnwCondition.indEffSum((String)r.get("referenceNo"),((String)r.get("status1")).charAt(0))){
 			 System.out.println("addd total");
          totalInd = M.addnum(totalInd,(String)r.get("sumLife"));
          totalPrm = M.addnum(totalPrm,(String)r.get("prmLife"));
      }
      if(!flag5 && ((String)r.get("status1")).compareTo("L")==0){
		  // The lapse date comes from the industrial master's policyStatusDate, not from the
		  // history record's own status dates.
		  Mrecord mr = Masic.opens("indmast@thailife");
    	  if(mr.equal((String)r.get("referenceNo"))){
      		// Lapse counts as recent when its status date is on or after six months before the check date.
      		flag5 = M.cmps((String)mr.get("policyStatusDate"),tmpTday) >=0;
  			}
  	      if(flag5) head(MessageID.LAPSE_IN_6_MONTH,(String)r.get("referenceNo"));
  				}
	}else if(((String)r.get("class")).compareTo("S")==0 ||
	         ((String)r.get("statSp")).compareTo("S")==0){
	  head(MessageID.HIGH_RISK_POLICY,(String)r.get("referenceNo"));
	   }
}
// The totals are compared with M.cmps after the loop; for example, industrial sums of 80000 and
// 90000 give 170000 and raise SUM_IND_OVER with the text "170000 > 150,000".
if(M.cmps(totalPrm,"1000")>0) head(MessageID.PREMIUM_IND_OVER,totalPrm+" > 1,000");
if(M.cmps(totalInd,"150000")>0) head(MessageID.SUM_IND_OVER,totalInd+" > 150,000");
}



}
