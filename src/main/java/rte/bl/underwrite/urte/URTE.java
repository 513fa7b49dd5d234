/*
 * Static entry points for underwriting lookups and actions. Each method builds a fresh helper
 * object, such as ApproveApplication or GetRegionCode, and returns its result, so no state is kept
 * between calls. Only the three-argument getRegionCode has logic of its own: it checks fixed
 * branch codes, then plan types, then the date, then a run of date-cutoff blocks that can swap the
 * branch for another one before the final one-argument lookup.
 */
package rte.bl.underwrite.urte;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Record;

import utility.underwrite.MiscFnc;

public class URTE {

static void approveApplication(String appNo,String username,String branch,String planCode,String submitNo,
	String acceptCode,String exceedFlag) throws Exception {
	// ApproveApplication receives these values as one array, so this element order is the contract
	// with it.
	String[] param = {appNo,username,branch,planCode,submitNo,acceptCode,exceedFlag};
	new ApproveApplication().approveApplication(param);
}

static void deleteApplication(char type,String appNo,String username,String branch) throws Exception {
	new DeleteApplication().deleteApplication(type,appNo,username,branch) ;
}

public static Vector getForwardBook(String planCode,String branch,Vector applications) throws Exception {
	return new GetForwardBook().getForwardBook(planCode,branch,applications);
}

public static Vector getInformBook(String planCode,String branch,String applicationNo,String submitNo) throws Exception {
	return new GetInformBook().getInformBook(planCode,branch,applicationNo,submitNo) ;
}

public static String getMainBranch(String branchCode) throws Exception {
	return new GetMainBranch().getMainBranch(branchCode);
}

public static String getNextBook(String planCode,String branch,char exceedInd) throws Exception {
	return new GetNextBook().getNextBook(planCode,branch,exceedInd) ;
}

public static Record getNsRecord(String nsCode,String branch) throws Exception {
	return getNsRecord(branch) ;
}

public static Record getNsRecord(String nsCode) throws Exception {
	return new GetNsRecord().getNsRecord(nsCode);
}

public static String getRegionCode(String branch,String planCode) throws Exception {
	// Forwards with a date built by M.clears('0',8). The three-argument form tests that value with
	// M.itis before any date cutoff is applied.
	return getRegionCode(branch,planCode,M.clears('0',8)) ;
}

public static String getRegionCode(String branch,String planCode,String effDate) throws Exception {

	System.out.println("getRegionCode----- "+branch+" "+planCode+" "+effDate) ;

	// These three branches return their own code before plan type or date is looked at, so no plan
	// rule or remapping affects them.
	if (branch.compareTo("795") == 0)
		return "795" ;
	if (branch.compareTo("799") == 0)
		return "799" ;
	if (branch.compareTo("894") == 0)
		return "894" ;
	// Any of these plan types gives region 001 whatever the branch or date, unless the branch was
	// one of the three above.
	if (PlanType.isDisablePlan(planCode) ||
			PlanType.isBankPlan(planCode) ||
			PlanType.isSETPlan(planCode) ||
			PlanType.isIslamPlan(planCode))
		return "001" ;

	// When M.itis holds for the date, the branch goes unmapped to the plain lookup and none of the
	// cutoff blocks below run.
	if (M.itis(effDate,'0'))
		return getRegionCode(branch) ;

/*
ถ้าสาขาเดิมคือ 261,262,263 ให้เปลี่ยนเป็น P38
ถ้าสาขาเดิมคือ 533,535 ให้เปลี่ยนเป็น P42
ถ้าสาขาเดิมคือ 532,534 ให้เปลี่ยนเป็น P71
*/

	if (M.cmps(effDate,"25530511") < 0) {
		// This first block returns its targets as literals, not through the lookup. For example,
		// branch 262 yields P38 here, but a date that misses this block and is caught by the next
		// one sends 262 to getRegionCode("261") instead.
		if (branch.compareTo("261") == 0 ||
			branch.compareTo("262") == 0 ||
			branch.compareTo("263") == 0)
			return "P38" ;
		if (branch.compareTo("533") == 0 ||
			branch.compareTo("535") == 0)
			return "P42" ;
		if (branch.compareTo("532") == 0 ||
			branch.compareTo("534") == 0)
			return "P71" ;
	}

    // Blocks are tested against later and later cutoff strings and have no else, so a date caught
    // by an earlier block can also fall into later ones. The first branch match returns. Mapped
    // branches go to the one-argument overload, so they are not run through these date rules
    // again.
    if(M.cmps(effDate,"25531011") < 0) {
		if(branch.compareTo("561") == 0)
			return getRegionCode("551") ;
		if(branch.compareTo("062") == 0 ||
			branch.compareTo("114") == 0 ||
			branch.compareTo("069") == 0 ||
			branch.compareTo("696") == 0)
			return getRegionCode("521") ;
		if(branch.compareTo("066") == 0 ||
			branch.compareTo("063") == 0 ||
			branch.compareTo("065") == 0)
			return getRegionCode("061") ;
		if(branch.compareTo("052") == 0 ||
			branch.compareTo("237") == 0)
			return getRegionCode("051") ;
		if(branch.compareTo("703") == 0)
			return getRegionCode("621") ;
		if(branch.compareTo("262") == 0)
			return getRegionCode("261") ;
		if(branch.compareTo("492") == 0)
			return getRegionCode("491") ;
		if(branch.compareTo("133") == 0 ||
			branch.compareTo("136") == 0)
			return getRegionCode("131") ;
    }

    if(M.cmps(effDate,"25531211") < 0) {
		if(branch.compareTo("275") == 0)
			return getRegionCode("274") ;
		if(branch.compareTo("205") == 0)
			return getRegionCode("201") ;
		if(branch.compareTo("233") == 0 ||
			branch.compareTo("351") == 0 ||
			branch.compareTo("352") == 0 ||
			branch.compareTo("353") == 0)
			return getRegionCode("231") ;
    }

    if(M.cmps(effDate,"25540311") < 0) {
		if(branch.compareTo("372") == 0)
			return getRegionCode("371") ;
		if(branch.compareTo("292") == 0 ||
			branch.compareTo("293") == 0)
			return getRegionCode("291") ;
		if(branch.compareTo("122") == 0)
			return getRegionCode("121") ;
		if(branch.compareTo("442") == 0)
			return getRegionCode("441") ;
		if(branch.compareTo("021") == 0 ||
			branch.compareTo("151") == 0)
			return getRegionCode("155") ;
		if(branch.compareTo("251") == 0 ||
			branch.compareTo("252") == 0 ||
			branch.compareTo("312") == 0)
			return getRegionCode("311") ;
    }

    if(M.cmps(effDate,"25540411") < 0) {
		if(branch.compareTo("373") == 0)
			return getRegionCode("371") ;
		if(branch.compareTo("294") == 0 ||
			branch.compareTo("295") == 0)
			return getRegionCode("291") ;
		if(branch.compareTo("123") == 0)
			return getRegionCode("121") ;
		if(branch.compareTo("645") == 0 ||
			branch.compareTo("644") == 0)
			return getRegionCode("641") ;
		if(branch.compareTo("224") == 0 ||
			branch.compareTo("225") == 0 ||
			branch.compareTo("228") == 0)
			return getRegionCode("221") ;
    }

    if(M.cmps(effDate,"25540511") < 0) {
		if(branch.compareTo("632") == 0 ||
			branch.compareTo("633") == 0 ||
			branch.compareTo("634") == 0 ||
			branch.compareTo("635") == 0 ||
			branch.compareTo("636") == 0)
			return getRegionCode("631") ;
		if(branch.compareTo("671") == 0 ||
			branch.compareTo("672") == 0 ||
			branch.compareTo("682") == 0 ||
			branch.compareTo("683") == 0)
			return getRegionCode("681") ;
		if(branch.compareTo("645") == 0)
			return getRegionCode("641") ;

   } else {
	    // This else belongs only to the last cutoff block, so MiscFnc.getOldRegionBranch is
	    // consulted only when M.cmps against 25540511 is not negative. A null reply keeps the
	    // branch as given.
	    String mapBranch = MiscFnc.getOldRegionBranch(branch,effDate) ;
	    if (mapBranch != null) {
	    	System.out.println("GET OLD : "+mapBranch) ;
		    return getRegionCode(mapBranch) ;
	    }
	}
	// Reached when no rule above matched, including branches no block lists and a null from
	// getOldRegionBranch.
	return getRegionCode(branch) ;
}

public static String getRegionCode(String branch) throws Exception {
	return new GetRegionCode().getRegionCode(branch) ;
}

public static String getSaleStruct(String planCode) throws Exception {
	return new GetSaleStruct().getSaleStruct(planCode) ;
}

public static String getMasterSaleStruct(String planCode) throws Exception {
	return new GetSaleStruct().getMasterSaleStruct(planCode);
}

public static String getUnwSection(String planCode) throws Exception {
	return new GetUnwSection().getUnwSection(planCode) ;
}

public static String searchTransByApp(String appNo) throws Exception {
	return new SearchTransByApp().searchTransaction(15,appNo);
}

public static void updateDailyReport(String branch,String effDate) throws Exception {
	new UpdateDailyReport().updateDailyReport(branch,effDate) ;
}

public static void main(String args[]) throws Exception {
	// Needs two arguments, branch then effective date. The plan code is fixed and the result is
	// discarded, so only the printed trace shows the outcome.
	getRegionCode(args[0],"EL",args[1]) ;
}
}
