/*
 * Keeps one applicant's rider totals in a fixed-width record (benefit amounts, a speed-rider level
 * and a VIP count), fed by repeated addValue calls. setToRider must run first for most other
 * methods, because it builds cRider and rPrm from the rider rows of one application. The check
 * methods compare this record's values with cRider. The max methods return limits taken from plan
 * code, sum assured, duration and age. totalTR, totalSR and TR3 carry over between calls, so
 * earlier calls affect later checks.
 */
package rte.bl.underwrite.urte;

import insure.PlanSpec;
import insure.PlanType;

import manit.M;
import manit.Mrecord;

import utility.cfile.Rtemp;

public class AllRider extends Rtemp {
	/**
	 * Field names and widths of this record and of cRider; the two arrays must stay the same
	 * length because clears_cRider_rPrm indexes both with one loop.
	 */
	static String[] fRider = 
	{"life","acc1","acc2","acc3","kj1","kj2","spType","rp","jp","tr","kb","vip","sr"};
	static int[] lRider = 
	{     10,     10,    10,    10,   10,   10,     4,   10,   10,  10,  1,       2,   9};

	//Rider premium
	String[] fRprem = 
	{"acc1","acc2","acc3","kj1","kj2","sp","rp","jp","tr","vip","sr"};
	/**
	 * Widths of the rider premium record rPrm. Each slot pairs with the name at the same position
	 * in fRprem, and all are nine characters.
	 */
	int[] lRprem = 
	{    9,    9,     9,   9,    9,   9,   9,   9,   9,9, 9};

    /**
     * Plan codes checked by SP_OR_RP; inGroup compares them trimmed.
     */
    String[] SP_OR_RP={"361","621","632"};
	/**
	 * Upper limits on totalTR used by rider_TR_OK: maxTR normally, maxTR3 once TR3 is set.
	 */
	String maxTR = "1000000"; 
	String maxTR3 = "2000000";
	/**
	 * Running totals added to by both addValue and setToRider; neither clearFields nor setToRider
	 * resets them.
	 */
	String totalTR = "0";
	String totalSR = "0";
	/**
	 * Only setToRider sets this flag, when a TR rider type starts with 'T', and nothing shown sets
	 * it back to false.
	 */
	boolean TR3 = false;
	/**
	 * Null until setToRider runs; spForGratefulPlan, rpForGratefulPlan and the check methods read
	 * it and throw NullPointerException before then.
	 */
	Rtemp cRider;  //list of rider benefit
	Rtemp rPrm;    //list of rider premium
	
//==============================
	public AllRider() {
		super(fRider,lRider);
		// Zero-fills every field to its declared width so the M arithmetic starts from "0000…"
		// rather than blanks.
		clearFields();
	}
//========================
	public void set(String f,String s) {
		// "age" is forced to two characters before storing, so a value such as "7" is stored at a
		// fixed width by M.setlen.
		if (f.equals("age"))
			super.set(f,M.setlen(s, 2));
		else
			super.set(f,s);
	}
//========================
	public void clearField(String f){
		set(f,M.clears('0',length(f)));
	}
//========================
	public void clearFields(){
		for (int i=0; i<fRider.length; i++){
			clearField(fRider[i]);
		}
	}
//========================
	public void addValue(String code,String val){
		// Adds val to the field matching the rider code's index. SP and SP-plus riders instead add
		// CkRiderType.getSPSum(code)/100 to spType, padded to four characters. VIP riders add a
		// fixed "02" or "04", so one VIP_RIDER_1 and one VIP_RIDER_2 leave vip at 6. Codes
		// matching no branch change nothing.
		int index = CkRiderType.getRiderIndex(code);
		if (index == CkRiderType.ACC1_RIDER)
			set("acc1",M.addnum(get("acc1"),val));
		else if (index == CkRiderType.ACC2_RIDER)
			set("acc2",M.addnum(get("acc2"),val));
		else if (index == CkRiderType.KJ1_RIDER)
			set("kj1",M.addnum(get("kj1"),val));
		else if (index == CkRiderType.KJ2_RIDER)
			set("kj2",M.addnum(get("kj2"),val));
		else if (index == CkRiderType.ACC3_RIDER)
			set("acc3",M.addnum(get("acc3"),val));
		else if (index == CkRiderType.RP_RIDER)
			set("rp",M.addnum(get("rp"),val));
		else if (index == CkRiderType.JP_RIDER)
			set("jp",M.addnum(get("jp"),val));
		else if (index == CkRiderType.TR_RIDER){
			set("tr",M.addnum(get("tr"),val));
			// TR and SR amounts also go into the cross-call totals checked later by rider_TR_OK.
			totalTR = M.addnum(val,totalTR);
		}
		else if (index == CkRiderType.SR_RIDER){
			System.out.println("app Sr ="+val);
			set("sr",M.addnum(get("sr"),val));
			totalSR = M.addnum(val,totalSR);
			System.out.println("add Value="+totalSR);
		}

		else if (CkRiderType.isSPRider(index) || CkRiderType.isSPPlusRider(index)){
				
			
			set("spType",M.setlen(M.addnum(get("spType"),
									  M.divide(CkRiderType.getSPSum(code),"100",0)),4));
			
			System.out.println("AllRider addValue-"+get("spType"));
		}
		else if (index == CkRiderType.VIP_RIDER_1)
			set("vip",M.addnum(get("vip"),"02"));
		else if (index == CkRiderType.VIP_RIDER_2)
			set("vip",M.addnum(get("vip"),"04"));
	}
//========================
	  public void setToRider(String aId,Mrecord mr){
		int sGP;
		boolean found;
		System.out.println("start set rider");
		// Fresh records on each call, zero-filled before the scan, so riders from a previous
		// application do not remain.
		cRider = new Rtemp(fRider,lRider);
		rPrm = new Rtemp(fRprem,lRprem);
		clears_cRider_rPrm();
		// mr.great positions on the first key at or after aId. The loop then reads rows only while
		// applicationNo still equals aId.
		found = mr.great(aId);
		while (found && M.cmps(aId,mr.get("applicationNo")) == 0) {
			sGP = CkRiderType.getRiderIndex(mr.get("riderType"));
			if (sGP == CkRiderType.ACC1_RIDER){
				cRider.set("acc1",mr.get("sum"));
				rPrm.set("acc1",mr.get("premium"));
			}
			else if (sGP == CkRiderType.ACC2_RIDER) {
				cRider.set("acc2",mr.get("sum"));
				rPrm.set("acc2",mr.get("premium"));
			}
			else if (sGP == CkRiderType.KJ1_RIDER){
				cRider.set("kj1",mr.get("sum"));
				rPrm.set("kj1",mr.get("premium"));
			}
			else if (sGP == CkRiderType.KJ2_RIDER){
				cRider.set("kj2",mr.get("sum"));
				rPrm.set("kj2",mr.get("premium"));
			}
			else if (sGP == CkRiderType.ACC3_RIDER){
				cRider.set("acc3",mr.get("sum"));
				rPrm.set("acc3",mr.get("premium"));
			}
			else if (sGP == CkRiderType.RP_RIDER) {
				cRider.set("rp",mr.get("sum"));
				rPrm.set("rp",mr.get("premium"));
			}
			else if (sGP == CkRiderType.JP_RIDER) {
				cRider.set("jp",mr.get("sum"));
				rPrm.set("jp",mr.get("premium"));
			}
			else if (sGP == CkRiderType.KB_RIDER){
				// KB keeps the rider type from its third character on, not a sum.
				cRider.set("kb",mr.get("riderType").substring(2));
			}
			else if (sGP == CkRiderType.TR_RIDER){
				cRider.set("tr",mr.get("sum"));
				totalTR = M.addnum(mr.get("sum"),totalTR);
				// A TR rider type starting with 'T' switches rider_TR_OK to the maxTR3 limit.
				if (mr.get("riderType").charAt(0) == 'T')
					TR3 = true;
				rPrm.set("tr",mr.get("premium"));
			}
			else if (sGP == CkRiderType.SP_RIDER_01){
				// Each SP and SP-plus index stores a fixed four-digit level in spType. A later SP
				// row replaces an earlier one rather than adding to it.
				cRider.set("spType","0007");
				rPrm.set("sp",mr.get("premium"));
			}
			else if (sGP == CkRiderType.SP_RIDER_02){
				cRider.set("spType","0010");
				rPrm.set("sp",mr.get("premium"));
			}
			else if (sGP == CkRiderType.SP_RIDER_03){
				cRider.set("spType","0015");
				rPrm.set("sp",mr.get("premium"));
			}
			else if (sGP == CkRiderType.SP_RIDER_04){
				cRider.set("spType","0020");
				rPrm.set("sp",mr.get("premium"));
			}
			else if (sGP == CkRiderType.SP_RIDER_05){
				cRider.set("spType","0025");
				rPrm.set("sp",mr.get("premium"));
			}
			else if (sGP == CkRiderType.SP_RIDER_06){
				cRider.set("spType","0030");
				rPrm.set("sp",mr.get("premium"));
			}
			else if (sGP == CkRiderType.SP_RIDER_07){
				cRider.set("spType","0040");
				rPrm.set("sp",mr.get("premium"));
			}
			else if (sGP == CkRiderType.VIP_RIDER_1){
				cRider.set("vip","02");
				rPrm.set("vip",mr.get("premium"));
			}
			else if (sGP == CkRiderType.VIP_RIDER_2){
				cRider.set("vip","04");
				rPrm.set("vip",mr.get("premium"));
			}
			else if (sGP == CkRiderType.SPP_RIDER_01){
				cRider.set("spType","0009");
				rPrm.set("sp",mr.get("premium"));
			}
			else if (sGP == CkRiderType.SPP_RIDER_02){
				cRider.set("spType","0012");
				rPrm.set("sp",mr.get("premium"));
			}
			else if (sGP == CkRiderType.SPP_RIDER_03){
				cRider.set("spType","0017");
				rPrm.set("sp",mr.get("premium"));
			}
			else if (sGP == CkRiderType.SPP_RIDER_04){
				cRider.set("spType","0022");
				rPrm.set("sp",mr.get("premium"));
			}
			else if (sGP == CkRiderType.SPP_RIDER_05){
				cRider.set("spType","0028");
				rPrm.set("sp",mr.get("premium"));
			}
			else if (sGP == CkRiderType.SPP_RIDER_06){
				cRider.set("spType","0035");
				rPrm.set("sp",mr.get("premium"));
			}
			else if (sGP == CkRiderType.SPP_RIDER_07){
				cRider.set("spType","0045");
				rPrm.set("sp",mr.get("premium"));
			}
			else if (sGP == CkRiderType.SR_RIDER){
					cRider.set("sr",mr.get("sum"));
					// Only SR rows add to totalSR here. The TR branch does the same for totalTR.
					totalSR = M.addnum(totalSR,mr.get("sum"));
			}
			found = mr.next();
		}
		System.out.println("setToRider="+totalSR);
	}
//========================
	int spForGratefulPlan(){
    return M.ctoi(cRider.get("spType"));
	}
//========================
	int rpForGratefulPlan(){
    return M.ctoi(cRider.get("rp"));
	}

//========================
	void clears_cRider_rPrm(){
		// Widths come from the paired length arrays, so each field is zero-filled at its own size.
		for (int i=0; i<fRider.length; i++) {
			cRider.set(fRider[i],M.clears('0',lRider[i]));
    }
		for (int i=0; i<fRprem.length; i++) {
			rPrm.set(fRprem[i],M.clears('0',lRprem[i]));
    }
	}
//========================
	boolean rider_TR_OK(String sum){
		boolean cTrOK = true;
		if(!TR3) {
			// Because && binds tighter than ||, this passes when cRider's tr equals sum and
			// totalTR is within maxTR, or when tr is below sum and totalTR equals maxTR exactly.
			if (M.cmps(cRider.get("tr"),sum) == 0 && 
					M.cmps(totalTR,maxTR) <= 0 ||
					(M.cmps(cRider.get("tr"),sum) < 0 &&
					M.cmps(totalTR,maxTR) == 0)) 
				cTrOK = true;
			else 
				cTrOK = false;
		}
		else {
			// With TR3, both cases only need totalTR at or below maxTR3.
			if (M.cmps(cRider.get("tr"),sum) == 0 && 
				M.cmps(totalTR,maxTR3) <=0 || 
				(M.cmps(cRider.get("tr"),sum) < 0 &&
				M.cmps(totalTR,maxTR3) <= 0))
				cTrOK = true;
			else 
				cTrOK = false;
		}
		return cTrOK;
	}
//========================
	boolean rider_RP_OK(String sum,String mRp,String plan){
		System.out.println("old="+get("rp")+" new="+cRider.get("rp"));
		// Combined RP is the value read by setToRider plus the amount gathered by addValue; the
		// result must not exceed mRp.
		String ctRP = M.addnum(cRider.get("rp"),get("rp"));
		if (PlanType.isGratefulPlan(plan)) {
			if (M.cmps(ctRP,mRp) <= 0)
				return true;
			else
				return false;
		}
		else {
			// Non-grateful plans also need cRider's rp to compare at least equal to "100".
			if (M.cmps(cRider.get("rp"),"100") >= 0 &&
					M.cmps(ctRP,mRp) <= 0)
				return true;
			else return false;
		}
	}
//========================
	boolean rider_SP_OK(int maxSP){
	System.out.println("cRiderSP="+cRider.get("spType"));
	// spType is read as an integer level, so "0015" compares as 15 against maxSP.
	return ((M.ctoi(cRider.get("spType"))) <= maxSP);
	}
//========================
	boolean SP_OR_RP(String pcode){
		// True only when M.itis reports neither spType nor rp as all '0' and pcode is one of the
		// SP_OR_RP codes.
		if (M.itis(cRider.get("spType"),'0') ||
			M.itis(cRider.get("rp"),'0'))
			return false;
		else if (!inGroup(SP_OR_RP,pcode))
			return false;
		return true;
	}
//========================
	public static boolean inGroup(String[] s,String t){
		for (int i=0; i<s.length; i++) {
			// Both sides are trimmed, so padded codes such as "361 " still match. A null t throws.
			if (t.trim().equals(s[i].trim()) )
				return true;
		}
		return false;
	}
//========================
	String maxRpSum(String age,String sum,String planCode) {
		System.out.println("Check maxRpSum");
		// Grateful plans and code "TR" get the top limit without any sum check.
		if (PlanType.isGratefulPlan(planCode) || 
				planCode.compareTo("TR") == 0)
            return "4000";
   	    else {
			System.out.println("maxrp");
			// Sum assured tiers. For example sum "400000" on a plan not starting 'W' gives "2000".
			// Sums from 100000 up to 300000, and 'W' plans under age 15, fall to the final else
			// and get "1000".
			if (M.cmps(sum,"100000") < 0)
				return "500";
			else if(M.cmps(sum,"300000") >= 0 && (planCode.charAt(0) != 'W'|| M.cmps(age,"15") >= 0)) 
			    if (M.cmps(sum,"500000") < 0)
				   return "2000";
			    else if (M.cmps(sum,"1000000") < 0)
				 return "2500";
			    else if (M.cmps(sum,"2000000") < 0)
				 return "3000";
               else
                 return "4000";
			else
			  return "1000";
		}

	}
//========================
	int max_SR(String planCode,String sum){
   	    // "TR" gets 10 whatever the sum. Otherwise a sum below 100000 gives 0, [100000, 200000)
   	    // gives 5, and 200000 or more gives 10.
   	    if (planCode.compareTo("TR") == 0)
            return 10;

		int result=0;
		if (M.cmps(sum,"100000") >= 0 && M.cmps(sum,"200000") < 0)
				result = 5;
		else if(M.cmps(sum,"200000") >= 0)
				result = 10;
		return result;
	}
//==============================
	int max_Viprider_Sprider
			(int dur,int vip,String sum,String plan){
		// Combined VIP and speed-rider limit. For example, dur 10 on a non-grateful plan gives 45.
		// dur 20 gives 45 below a sum of 1000000 and 65 from there.
		if (PlanType.isGratefulPlan(plan))
		   return 65;
		if (dur <= 5 ) return 22;
		else if (dur >=6 && dur <=15) return 45;
		else if (M.cmps(sum,"1000000") < 0)
			return 45;
		else return 65;
	}
//========================
	boolean sum_VP_OK(
			String planCode,String sum,int paidYear,String payment){
		// vip holds 2 per VIP_RIDER_1 or 4 for VIP_RIDER_2, so halving gives vp 1 or 2. Any value
		// other than 1 takes the higher thresholds.
		int vp = (M.ctoi(cRider.get("vip"))/2);
		// Four or fewer paid years never allow VIP.
		if (paidYear <= 4)
			return false;
	else if ("PNW".indexOf(planCode.charAt(0)) >= 0) {
		// P and N plans with second character 1–3, and W plans with second character in the listed
		// letters, need sum ≥ 1000000 for vp 1, else ≥ 2000000. Other P, N and W plans pass.
		if ((search(planCode.charAt(0),"PN") && search(planCode.charAt(1),"123")) ||
					(planCode.charAt(0) == 'W'&& search(planCode.charAt(1),"ABCDEFGHJKLMNPQR"))) {
				if (vp == 1) {
					if (M.cmps(sum,"1000000") < 0)
						return false;
				}
				else {
					if (M.cmps(sum,"2000000") < 0)
						return false;
				}
			}
		}
		else {
			// Codes 343 and 352 first get a payment-dependent test. The switch has no break, and
			// the general test after it then applies too, so both must pass.
			switch (xplanOK(planCode)) {
				case 343:
				case 352:
					if (M.ctoi(payment) > 20) {
						if (vp == 1) {
							if (M.cmps(sum,"1000000") < 0) 
								return false;
						}
						else {
							if (M.cmps(sum,"2000000") < 0)
								return false;
						}
					}
					else {
						if (vp == 1){
							if (M.cmps(sum,"500000") < 0)
								return false;
						}
						else {
							if (M.cmps(sum,"1000000") < 0)
								return false;
						}
					}
			}
			if (vp == 1) {
				if (M.cmps(sum,"500000") < 0) 
					return false;
			}
			else {
				if (M.cmps(sum,"1000000") < 0)
					return false;
			}
		}
		return true;
	}
//========================
	public static int xplanOK(String p) {
		// Maps the first two characters to an int. Two letters give (c0−'A')*10+(c1−'A')+300, e.g.
		// "AB" → 301. A letter then a digit gives +100, e.g. "B5" → 115. Two digits give their
		// value, e.g. "12" → 12. A code shorter than two characters throws.
		if (!Character.isDigit(p.charAt(0)) &&
				!Character.isLetter(p.charAt(0))) return -1;
		int r;
		if (Character.isLetter(p.charAt(0))) {
			if (Character.isLetter(p.charAt(1)))
				r = (p.charAt(0)-'A')*10+(p.charAt(1)-'A')+300;
			else
				r = (p.charAt(0)-'A')*10+(p.charAt(1)-'0')+100;
		}
		else 
			r = (p.charAt(0)-'0')*10+(p.charAt(1)-'0');
		return r;
	}
//=====================================
  public static boolean search(char c,String s) {
	return (s.indexOf(c) >= 0);
 }
//=====================================
         int check_Max_SP
	(int dur,int vip,int sp,String sum,String planCode,int plan) {
System.out.println("check_Max_sp parameter="+dur+" "+vip+" "+sp+" "+sum);
	  // Seven levels, each holding a lower and an upper two-digit bound.
	  String[] splev = {"0009","0912","1217","1722","2228","2835","3545"}; //speed plus rider 7 level

	int ctsp=0;	
	int maxsp;
	// Non-grateful plans: below a sum of 100000 the limit is 0. Within 5 years it is 22, and
	// otherwise it steps 22, 35 or 45 by sum. Grateful plans get 65.
	if (!PlanType.isGratefulPlan(planCode)) {
      if (dur <= 5 )
				   if (M.cmps(sum,"100000") < 0 )
		     			 maxsp = 0;
					 else
			   		maxsp = 22;
      else if (M.cmps(sum,"100000") < 0)
                        maxsp = 0;
      else if (M.cmps(sum,"300000") < 0) 
                        maxsp = 22;
      else if (M.cmps(sum,"500000") < 0)
                        maxsp = 35;
      else
                        maxsp = 45;
	}
else
	maxsp = 65;

System.out.println("check_Max_sp result maxsp="+maxsp);

      if (sp >= maxsp)
			 return 0;
		// With VIP present the remaining room comes from max_Viprider_Sprider minus sp and vip. It
		// is not rounded to a level and may be negative.
		if (vip > 0) 
			return (max_Viprider_Sprider(dur,vip,sum,planCode)-(sp+vip));
		else 
			ctsp = maxsp - sp;
System.out.println("canbyeSp="+ctsp);
		if (ctsp <= 0 )
			return 0;
		int srt,ent;
		// Rounds the remaining room up to the top of its level. For example maxsp 45 and sp 30
		// give 15, which falls in (12, 17] and becomes 17. A value above 45 matches no level and
		// is returned unchanged.
		for (int b= 0;b<7;b++)	{ //7 splev
			srt = M.ctoi(splev[b].substring(0,2));
			ent = M.ctoi(splev[b].substring(2,4));
			if(ctsp > srt && ctsp <= ent) { 
				ctsp = ent;
				break;
			}
		}

		return (ctsp);
	}
//========================
	int find_Upper_Sprider(int year,int orYear) {
		int ret = 0;
		// Distance from year to orYear, bucketed down to 0, 7, 10, 15, 20, 25 or 40. For example
		// year 2 and orYear 14 give 12, which becomes 10.
		if (year > orYear)
			return 0;
		int orCt = (orYear-year);
		if (orCt < 7)
			ret = 0;
		else if (orCt >= 7 && orCt < 10)
			ret = 7;
		else if (orCt >= 10 && orCt < 15)
			ret = 10;
		else if (orCt >= 15 && orCt < 20)
			ret = 15;
		else if (orCt >= 20 && orCt < 25)
			ret = 20;
		else if (orCt >= 25 && orCt < 30)
			ret = 25;
		else if (orCt >= 30)
			ret = 40;

		return ret;
	}
//========================
	String getVHealthSum(String planCode,String sum,String dob) {
		// Halves the sum for any 'W' plan. It also halves it for codes starting "EM" whose
		// endowment year compares at least equal to "20". A code can start with only one of these,
		// so halving happens at most once.
		String year = PlanSpec.getPlan(planCode).endowmentYear(dob);
		if (planCode.charAt(0) == 'W')
			sum = M.divide(sum,"2",0);
		if (M.match(2,planCode,0,"EM",0) && M.cmps(year,"20") >= 0) 
			sum = M.divide(sum,"2",0);

		return sum;
	}
//========================
	String getHealthSum(String planCode,String sum,String dob,String sDate) {
		//sDate format YYYYMMDD
		if (M.cmps(sDate,"25480616")>=0)
			return sum;
		// On or after the cutoff date the sum is returned unchanged. Before it, the same halving
		// applies, except 'W' plans with second letter K, L, M or N are not halved.
		String year = PlanSpec.getPlan(planCode).endowmentYear(dob);
		if (planCode.charAt(0) == 'W' &&  "KLMN".indexOf(planCode.charAt(1)) < 0)
			sum = M.divide(sum,"2",0);
		if (M.match(2,planCode,0,"EM",0) && M.cmps(year,"20") >= 0)
			sum = M.divide(sum,"2",0);
		return sum;
	}
}
