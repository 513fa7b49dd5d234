/*
 * Builds the temporary report tables behind a direct-marketing commission module. result unpacks a
 * two-element request, switches on its integer case code and passes the second element to one
 * builder. Each builder pairs field names with widths, creates a TempMasicFile with one or more
 * key fields, fills it from lists returned by SearchForCommission, and returns the temp file's
 * name with the two layout arrays so the caller can read the rows. The sales reports share one
 * pattern: a pass over approved applications and a pass over free-look cancellations, both merged
 * into one row per key, then a pass over all rows that derives net figures, tier and commission.
 * Employee IDs start as the sales record's agent code and are replaced by the first match of a
 * citizen-ID lookup through EmployeeInfo.
 */
package rte.bl.underwrite.directmarketing;

import insure.PlanSpec;
import insure.TLPlan;

import java.util.ArrayList;
import java.util.Vector;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.TempMasicFile;

import utility.personnel.personnel.EmployeeInfo;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

/**
 * Declares no fields, so every temp table and intermediate value belongs to the single call that
 * created it.
 */
public class RteCommission extends Mrte {

	/**
	 * Returns whatever CheckParam decides for an object array of expected size 2, which is the
	 * shape result reads: obj[0] as the case code and obj[1] as that case's argument.
	 */
	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 2);
	}
	
	/**
	 * Case 0 takes a channel-code String, case 7 a Vector, and every other listed case a String[]
	 * whose slots each builder defines. A code outside 0 to 13 matches no case, so the plain
	 * Object created before the switch is returned.
	 */
	public Object result(Object ob) throws Exception {
		System.out.println("------ RteCommission : "+M.systime());
		
		Object[] obj	= (Object[])ob;
		// obj[0] must be an Integer; any other type fails this cast with a ClassCastException
		// before any builder runs.
		int typeCase	= ((Integer)obj[0]).intValue();
		
		System.out.println("------- typeCase = "+typeCase);
		
		Object res = new Object();
		switch(typeCase) {
			case 0  : res = getOperation((String)obj[1]);							break;
			case 1  : res = applicationForTSR((String[])obj[1]);					break;
			case 2  : res = applicationForSUP((String[])obj[1]);					break;
			case 3  : res = applicationForPL((String[])obj[1]);						break;
			case 4  : res = applicationForSalesSchool((String[])obj[1]);			break;
			case 5  : res = commissionForAll((String[])obj[1]);						break;
			case 6  : res = applicationForProduct((String[])obj[1]);				break;
			case 7  : res = saveProcess((Vector)obj[1]);							break;
			case 8  : res = incentive((String[])obj[1]);							break;
			case 9  : res = policyApproveForTSR((String[])obj[1]);					break;
			case 10 : res = policyCancelForTSR((String[])obj[1]);					break;
			case 11 : res = fixHoldForTSR((String[])obj[1]);						break;
			case 12 : res = policyLapseForTSR((String[])obj[1]);					break;
			case 13 : res = detailTSR((String[])obj[1]);							break;
		}
		return res;
	}

	/**
	 * Forwards the channel code unchanged. Callers in this class read each element of the result
	 * as a String[] with an operation code at [0] and a description at [1].
	 */
	Vector getOperation(String channelCode) throws Exception {
		System.out.println("-+-+-+-+-+-+-+-+-+- getOperation : "+channelCode);
		
		Vector vReturn = SearchForCommission.operationByChannel(channelCode);
		
		System.out.println("--- return");
		
		return vReturn;
	}
	
	/**
	 * Chooses a label from the policy-number prefix, converted through M.stou: prefix 90 gives one
	 * label for plan DU1 and another for any other plan, and prefixes 91 and 92 each have their
	 * own. Any other prefix leaves the empty string, which applicationForProduct then stores as
	 * the row's type.
	 */
	String getType(String policyNo, String planCode) throws Exception {
		System.out.println("-+-+-+-+-+-+-+-+-+- getType : "+policyNo+" "+planCode);
		
		String type = "";
		
		// The plan code matters only under prefix 90. For example, a 90 policy on plan DU1 fails
		// this test and takes the next branch.
		if (policyNo.startsWith("90") && !planCode.equals("DU1"))
			type = M.stou("รายงวด");	// รายงวด
		else if (policyNo.startsWith("90") && planCode.equals("DU1"))
			type = M.stou("บำนาญ");	// บำนาญ
		else if (policyNo.startsWith("91"))
			type = M.stou("PA");
		else if (policyNo.startsWith("92"))
			type = M.stou("รายเดือน");	// รายเดือน
		
		System.out.println("--- return : "+type);
		
		return type;
	}
	
	/**
	 * param holds channel code, approve date, plan code and operation code, in that order. Rows
	 * are keyed by employee ID, so each telesales representative gets one summary row. The sales
	 * pass counts policies and sums FYP and AFYP, the free-look pass sums cancelled AFYP, and the
	 * last pass turns those sums into commission figures.
	 */
	Object[] applicationForTSR(String[] param) throws Exception {
		System.out.println("-+-+-+-+-+-+-+-+-+- applicationForTSR : "+param.length);
		
		String channelCode = param[0];
		String approveDate = param[1];
		String planCode = param[2];
		String opCode = param[3];
		
		System.out.println("-- channelCode : "+channelCode);
		System.out.println("-- approveDate : "+approveDate);
		System.out.println("-- planCode    : "+planCode);
		System.out.println("-- opCode      : "+opCode);
		
		//===== temp
		String[] field = {"empID", "agentCode", "nameTSR", "opCode", "policyAmonth", "FYP", "AFYP", "freeLookAFYP", "netSale", "factor", "netSaleFactor", "tier", "comm", "fixHold", "fixHoldAmonth", "commFixHold", "holdMore", "holdMoreAmonth", "netReceive", "teamName", "projectName", "cancelDate", "position"};
		// Widths pair with field names by position, so adding or moving a column means editing
		// both arrays together; for example, empID gets 8 characters and teamName gets 70.
		int[] len = 	 {8,     8,           65,          2,            9,               12,    12,     12,                12,          5,        12,                5,      12,   5,          12,               12,            5,              12,               12,              70,         70,               8,            2};
		
		// keyField names empID as the key that tmp.equal searches. buildTemp runs after keyField,
		// so the key is in place before any row is set or inserted.
		TempMasicFile tmp = new TempMasicFile("rptcunw", field, len);
		tmp.keyField(false, false, new String[]{"empID"});
		tmp.buildTemp();
		
		System.out.println("-->> step 1 :: create temp");
		
		// The returned Vector holds parallel lists: 0 approved applications, 1 one sale list per
		// application, 2 free-look applications, 3 their sale lists, 4 one commission String[] per
		// approved application. Index i in lists 0, 1 and 4 describes the same policy, and so does
		// index i in lists 2 and 3.
		Vector vdata = SearchForCommission.application(channelCode, approveDate, planCode, opCode, "TSR");
		
		// Collects the codes of operations whose description contains SCHOOL in any letter case.
		// The code comes from arr[0] and the description from arr[1].
		Vector opSchool = new Vector();
		Vector vop = getOperation(channelCode);
		for (int i=0; i<vop.size(); i++) {
			String[] arr = (String[])vop.get(i);
			if (arr[1].toUpperCase().indexOf("SCHOOL") >= 0) {
				opSchool.add(arr[0]);
			}
		}
		
		System.out.println("----- opCode : "+opCode+" : --- opSchool : "+opSchool.size());
		
		// The raw casts are unchecked. A list holding another element type fails only when an
		// element is later cast to Record, ArrayList or String[].
		ArrayList<Record> arrApp = (ArrayList)vdata.get(0);
		ArrayList<ArrayList> arrSale = (ArrayList)vdata.get(1);
		ArrayList<Record> arrFLApp = (ArrayList)vdata.get(2);
		ArrayList<ArrayList> arrFLSale = (ArrayList)vdata.get(3);
		ArrayList<String[]> arrCom = (ArrayList)vdata.get(4);
		
		new EmployeeInfo();
		
		for (int i=0; i<arrApp.size(); i++) {
			Record rdApp = (Record)arrApp.get(i);
			// sale and com are read at the same index as rdApp, which relies on the search
			// returning lists of equal length.
			ArrayList<Record> sale = (ArrayList)arrSale.get(i);
			String[] com = (String[])arrCom.get(i);
			
			// Each sale list is ordered TSR, SUP, PL. The TSR record supplies identity, operation
			// and end date, the SUP record the team name, and the PL record the project name.
			Record rdTSR = (Record)sale.get(0);
			Record rdSUP = (Record)sale.get(1);
			Record rdPL = (Record)sale.get(2);
			
			// When M.itis matches opCode against '0', applications whose TSR operation is in
			// opSchool are left out of this report entirely.
			if (M.itis(opCode, '0') && opSchool.contains((String)rdTSR.get("opCode"))) continue;
			// With opCode "00", every remaining application counts, including one with a blank TSR
			// agent code. Any other opCode requires a non-blank TSR agent code.
			if (opCode.compareTo("00")==0 || rdTSR.get("agent").trim().length() != 0) {
				String empID = rdTSR.get("agent");
				
				// An idNo that M.itis matches against '0', or a blank one, is not looked up and
				// the agent code stays the key. Otherwise the first employee the search returns
				// replaces it; with several matches, element 0 wins.
				if (!M.itis((String)rdTSR.get("idNo"), '0') && ((String)rdTSR.get("idNo")).trim().length() != 0) {
					Vector vemp = EmployeeInfo.searchEmployeeInfoAllByCitizenID((String)rdTSR.get("idNo"));
					if (vemp.size() != 0) {
						String[] arr = (String[])vemp.get(0);
						empID = arr[0];
					}
				}
				
				// FYP is this application's life premium plus rider premium. calAmountTL then
				// turns it into AFYP according to the payment mode, so two policies with equal FYP
				// but different modes can add different AFYP.
				String FYP = M.addnum((String)rdApp.get("lifePremium"), (String)rdApp.get("riderPremium"));
				String AFYP = DMUtility.calAmountTL(FYP, (String)rdApp.get("mode"));
				
				// tmp.equal reports whether a row keyed by empID already exists, and on a hit it
				// is the row that the following set and update act on. A miss leads to a fresh row
				// that starts with a policy count of 1.
				if (tmp.equal(empID)) {
					tmp.set("policyAmonth", M.addnum((String)tmp.get("policyAmonth"), "1"));
					tmp.set("FYP", M.addnum((String)tmp.get("FYP"), FYP));
					tmp.set("AFYP", M.addnum((String)tmp.get("AFYP"), AFYP));
					tmp.update();
				} else {
					tmp.set("empID", empID);
					tmp.set("agentCode", (String)rdApp.get("agent"));
					// Names are stored as the trimmed first and last name joined by two spaces;
					// the same format is used for teamName and projectName.
					tmp.set("nameTSR", (((String)rdTSR.get("firstName")).trim()+"  "+((String)rdTSR.get("lastName")).trim()));
					tmp.set("opCode", (String)rdTSR.get("opCode"));
					tmp.set("policyAmonth", "1");
					tmp.set("FYP", FYP);
					tmp.set("AFYP", AFYP);
					tmp.set("freeLookAFYP", "0");
					tmp.set("netSale", "0");
					// factor and fixHold come from the commission array of the first policy seen
					// for this employee. Later policies of the same employee do not change them.
					tmp.set("factor", com[0]);
					tmp.set("netSaleFactor", "0");
					tmp.set("tier", "0");
					tmp.set("comm", "0");
					tmp.set("fixHold", com[1]);
					tmp.set("fixHoldAmonth", "0");
					tmp.set("commFixHold", "0");
					tmp.set("holdMore", "0");
					tmp.set("holdMoreAmonth", "0");
					tmp.set("netReceive", "0");
					tmp.set("teamName", ((String)rdSUP.get("firstName")).trim()+"  "+((String)rdSUP.get("lastName")).trim());
					tmp.set("projectName", ((String)rdPL.get("firstName")).trim()+"  "+((String)rdPL.get("lastName")).trim());
					tmp.set("cancelDate", (String)rdTSR.get("endDate"));
					// The position code stored here is what getTier grades against in the final
					// pass.
					tmp.set("position", SearchForCommission.getPosition("TSR"));
					tmp.insert();
				}
			}
		}
		
		// Free-look pass with the same school filter, opCode rule and employee-ID resolution as
		// the sales pass, except that amounts go to freeLookAFYP. An employee met only here gets a
		// row with zero sales, factor 0 and fixHold 0.
		for (int i=0; i<arrFLApp.size(); i++) {
			Record rdFLApp = (Record)arrFLApp.get(i);
			ArrayList<Record> sale = (ArrayList)arrFLSale.get(i);
			
			Record rdTSR = (Record)sale.get(0);
			Record rdSUP = (Record)sale.get(1);
			Record rdPL = (Record)sale.get(2);
			
			if (M.itis(opCode, '0') && opSchool.contains((String)rdTSR.get("opCode"))) continue;
			if (opCode.compareTo("00")==0 || rdTSR.get("agent").trim().length() != 0) {
				String empID = rdTSR.get("agent");
				
				if (!M.itis((String)rdTSR.get("idNo"), '0') && ((String)rdTSR.get("idNo")).trim().length() != 0) {
					Vector vemp = EmployeeInfo.searchEmployeeInfoAllByCitizenID((String)rdTSR.get("idNo"));
					if (vemp.size() != 0) {
						String[] arr = (String[])vemp.get(0);
						empID = arr[0];
					}
				}
				
				// Cancelled premium is converted the same way as sales, by life plus rider premium
				// through calAmountTL with the policy's own mode.
				String flFYP = M.addnum((String)rdFLApp.get("lifePremium"), (String)rdFLApp.get("riderPremium"));
				String flAFYP = DMUtility.calAmountTL(flFYP, (String)rdFLApp.get("mode"));
				
				// An employee who already has a row keeps their count, FYP and AFYP; only the
				// cancelled AFYP grows.
				if (tmp.equal(empID)) {
					tmp.set("freeLookAFYP", M.addnum((String)tmp.get("freeLookAFYP"), flAFYP));
					tmp.update();
				} else {
					tmp.set("empID", empID);
					tmp.set("agentCode", (String)rdFLApp.get("agent"));
					tmp.set("nameTSR", (((String)rdTSR.get("firstName")).trim()+"  "+((String)rdTSR.get("lastName")).trim()));
					tmp.set("opCode", (String)rdTSR.get("opCode"));
					tmp.set("policyAmonth", "0");
					tmp.set("FYP", "0");
					tmp.set("AFYP", "0");
					tmp.set("freeLookAFYP", flAFYP);
					tmp.set("netSale", "0");
					tmp.set("factor", "0");
					tmp.set("netSaleFactor", "0");
					tmp.set("tier", "0");
					tmp.set("comm", "0");
					tmp.set("fixHold", "0");
					tmp.set("fixHoldAmonth", "0");
					tmp.set("commFixHold", "0");
					tmp.set("holdMore", "0");
					tmp.set("holdMoreAmonth", "0");
					tmp.set("netReceive", "0");
					tmp.set("teamName", ((String)rdSUP.get("firstName")).trim()+"  "+((String)rdSUP.get("lastName")).trim());
					tmp.set("projectName", ((String)rdPL.get("firstName")).trim()+"  "+((String)rdPL.get("lastName")).trim());
					tmp.set("cancelDate", (String)rdTSR.get("endDate"));
					tmp.set("position", SearchForCommission.getPosition("TSR"));
					tmp.insert();
				}
			}
		}
		
		// Worked example: AFYP 120000 and freeLookAFYP 20000 give netSale 100000.00. A factor of
		// 1.2 gives 120000.00, cut to 120000. Tier 5 gives comm 6000.00. A fixHold of 10 gives
		// 60000.00, cut to 60000 and divided by 100 to 600.00, so commFixHold is 5400.00.
		for (boolean x=tmp.first(); x; x=tmp.next()) {
			String netSale = M.subnum((String)tmp.get("AFYP"), (String)tmp.get("freeLookAFYP"), 2);
			String netSaleFactor = M.multiply(netSale, (String)tmp.get("factor"), 2);
				   // Removes the fraction by cutting at the decimal point and then multiplying by
				   // 1 at scale 0, so 123456.78 becomes 123456: truncation, not rounding. The
				   // scale-2 product is relied on to contain a '.' for the cut.
				   netSaleFactor = M.multiply( netSaleFactor.substring(0, netSaleFactor.indexOf(".")), "1", 0);
			
			// The tier depends on the row's position code and the whole-number netSaleFactor. The
			// next lines treat it as a percentage of netSaleFactor.
			String tier = SearchForCommission.getTier((String)tmp.get("position"), netSaleFactor);
			
			String comm = M.multiply(netSaleFactor, tier, 2);
				   comm = M.divide(comm, "100", 2);
			
			String fixHoldAmonth = M.multiply(comm, (String)tmp.get("fixHold"), 2);
				   // Uses the same truncation as netSaleFactor, applied before dividing by 100, so
				   // 60050.75 becomes 60050 and then 600.50.
				   fixHoldAmonth = M.divide(fixHoldAmonth.substring(0,fixHoldAmonth.indexOf(".")), "100", 2);
			
			String commFixHold = M.subnum(comm, fixHoldAmonth, 2);
			
			// holdMore is "0" on every row this method inserts, so holdMoreAmonth evaluates to 0
			// here.
			String holdMoreAmonth = M.multiply(commFixHold, (String)tmp.get("holdMore"), 2);
				   
			// Subtracts the holdMoreAmonth value already stored on the row, which is read before
			// the newly computed value is set below.
			String netReceive = M.subnum(commFixHold, (String)tmp.get("holdMoreAmonth"), 2);
			
			// A row whose FYP or AFYP M.itis matches against '0', such as one created only by the
			// free-look pass, keeps its inserted zeros; the figures computed above are dropped for
			// it.
			if (M.itis((String)tmp.get("FYP"), '0') || M.itis((String)tmp.get("AFYP"), '0')) continue;
			
			// Only derived columns are overwritten. Identity, names, factor and the summed
			// premiums stay as the two passes left them.
			tmp.set("netSale", netSale);
			tmp.set("netSaleFactor", netSaleFactor);
			tmp.set("tier", tier);
			tmp.set("comm", comm);
			tmp.set("fixHoldAmonth", fixHoldAmonth);
			tmp.set("commFixHold", commFixHold);
			tmp.set("holdMoreAmonth", holdMoreAmonth);
			tmp.set("netReceive", netReceive);
			tmp.update();
		}
		
		System.out.println("--- return");
		
		// The caller receives the temp table's name with the layout arrays it needs to read the
		// rows back.
		return new Object[]{tmp.name(), field, len};
	}

	/**
	 * Builds the same two-pass summary as applicationForTSR, but each row belongs to the
	 * supervisor on the sale list. opCode is used only in the search, there is no school-operation
	 * filter, and the final pass stops at fixHoldAmonth, with no hold-more or net-receive columns.
	 */
	Object[] applicationForSUP(String[] param) throws Exception {
		System.out.println("-+-+-+-+-+-+-+-+-+- applicationForSUP : "+param.length);
		
		String channelCode = param[0];
		String approveDate = param[1];
		String planCode = param[2];
		String opCode = param[3];
		
		System.out.println("-- channelCode : "+channelCode);
		System.out.println("-- approveDate : "+approveDate);
		System.out.println("-- planCode    : "+planCode);
		System.out.println("-- opCode      : "+opCode);

		//===== temp
		String[] field = {"empID", "agentCode", "nameSUP", "projectName", "opCode", "policyAmonth", "FYP", "AFYP", "freeLookAFYP", "netSale", "factor", "netSaleFactor", "tier", "comm", "fixHold", "fixHoldAmonth", "position"};
		int[] len 	   = {8,        8,           65,        70,            2,        9,               12,    12,     12,              12,         5,        12,               5,      12,      5,           12,             2};
		
		TempMasicFile tmp = new TempMasicFile("rptcunw", field, len);
		tmp.keyField(false, false, new String[]{"empID"});
		tmp.buildTemp();
		
		System.out.println("-->> step 1 :: create temp");
		
		// Requested with role SUP. Lists 0 to 4 are read with the same parallel layout as the TSR
		// report.
		Vector vdata = SearchForCommission.application(channelCode, approveDate, planCode, opCode, "SUP");
		
		ArrayList<Record> arrApp = (ArrayList)vdata.get(0);
		ArrayList<ArrayList> arrSale = (ArrayList)vdata.get(1);
		ArrayList<Record> arrFLApp = (ArrayList)vdata.get(2);
		ArrayList<ArrayList> arrFLSale = (ArrayList)vdata.get(3);
		ArrayList<String[]> arrCom = (ArrayList)vdata.get(4);
		
		new EmployeeInfo();
		
		for (int i=0; i<arrApp.size(); i++) {
			Record rdApp = (Record)arrApp.get(i);
			ArrayList<Record> sale = (ArrayList)arrSale.get(i);
			String[] com = (String[])arrCom.get(i);
			
			Record rdTSR = (Record)sale.get(0);
			Record rdSUP = (Record)sale.get(1);
			Record rdPL = (Record)sale.get(2);
			
			// Unlike the TSR report, opCode "00" does not admit a blank supervisor code; such
			// applications are skipped in both passes.
			if (rdSUP.get("agent").trim().length() == 0) continue;
			
			String empID = rdSUP.get("agent");
			
			// The supervisor's idNo decides the key, with the same fallback to the agent code when
			// it is blank, matched against '0', or not found.
			if (!M.itis((String)rdSUP.get("idNo"), '0') && ((String)rdSUP.get("idNo")).trim().length() != 0) {
				Vector vemp = EmployeeInfo.searchEmployeeInfoAllByCitizenID((String)rdSUP.get("idNo"));
				if (vemp.size() != 0) {
					String[] arr = (String[])vemp.get(0);
					empID = arr[0];
				}
			}
			
			String FYP = M.addnum((String)rdApp.get("lifePremium"), (String)rdApp.get("riderPremium"));
			
			if (tmp.equal(empID)) {
				tmp.set("policyAmonth", M.addnum((String)tmp.get("policyAmonth"), "1"));
				tmp.set("FYP", M.addnum((String)tmp.get("FYP"), FYP));
				// AFYP is recomputed from FYP and the mode for each application and added to the
				// running sum, so a supervisor's AFYP adds up the converted amounts of all their
				// team's policies.
				tmp.set("AFYP", M.addnum((String)tmp.get("AFYP"), DMUtility.calAmountTL(FYP, (String)rdApp.get("mode"))));
				tmp.update();
			} else {
				tmp.set("empID", empID);
				// agentCode holds the supervisor's own code, while opCode is taken from the TSR
				// record of the first application that created the row.
				tmp.set("agentCode", (String)rdSUP.get("agent"));
				tmp.set("nameSUP", ((String)rdSUP.get("firstName")).trim()+"  "+((String)rdSUP.get("lastName")).trim());
				tmp.set("projectName", ((String)rdPL.get("firstName")).trim()+"  "+((String)rdPL.get("lastName")).trim());
				tmp.set("opCode", (String)rdTSR.get("opCode"));
				tmp.set("policyAmonth", "1");
				tmp.set("FYP", FYP);
				tmp.set("AFYP", DMUtility.calAmountTL(FYP, (String)rdApp.get("mode")));
				tmp.set("freeLookAFYP", "0");
				tmp.set("netSale", "0");
				tmp.set("factor", com[0]);
				tmp.set("netSaleFactor", "0");
				tmp.set("tier", "0");
				tmp.set("comm", "0");
				tmp.set("fixHold", com[1]);
				tmp.set("fixHoldAmonth", "0");
				tmp.set("position", SearchForCommission.getPosition("SUP"));
				tmp.insert();
			}
		}
		
		// A supervisor seen only in the free-look lists gets a row with zero sales, factor 0 and
		// fixHold 0, keyed the same way.
		for (int i=0; i<arrFLApp.size(); i++) {
			Record rdFLApp = (Record)arrFLApp.get(i);
			ArrayList<Record> sale = (ArrayList)arrFLSale.get(i);
			
			Record rdTSR = (Record)sale.get(0);
			Record rdSUP = (Record)sale.get(1);
			Record rdPL = (Record)sale.get(2);
			
			if (rdSUP.get("agent").trim().length() == 0) continue;
			
			String empID = rdSUP.get("agent");
			
			if (!M.itis((String)rdSUP.get("idNo"), '0') && ((String)rdSUP.get("idNo")).trim().length() != 0) {
				Vector vemp = EmployeeInfo.searchEmployeeInfoAllByCitizenID((String)rdSUP.get("idNo"));
				if (vemp.size() != 0) {
					String[] arr = (String[])vemp.get(0);
					empID = arr[0];
				}
			}
			
			String flFYP = M.addnum((String)rdFLApp.get("lifePremium"), (String)rdFLApp.get("riderPremium"));
			
			if (tmp.equal(empID)) {
				tmp.set("freeLookAFYP", M.addnum((String)tmp.get("freeLookAFYP"), DMUtility.calAmountTL(flFYP, (String)rdFLApp.get("mode"))));
				tmp.update();
			} else {
				tmp.set("empID", empID);
				tmp.set("agentCode", (String)rdSUP.get("agent"));
				tmp.set("nameSUP", ((String)rdSUP.get("firstName")).trim()+"  "+((String)rdSUP.get("lastName")).trim());
				tmp.set("projectName", ((String)rdPL.get("firstName")).trim()+"  "+((String)rdPL.get("lastName")).trim());
				tmp.set("opCode", (String)rdTSR.get("opCode"));
				tmp.set("policyAmonth", "0");
				tmp.set("FYP", "0");
				tmp.set("AFYP", "0");
				tmp.set("freeLookAFYP", DMUtility.calAmountTL(flFYP, (String)rdFLApp.get("mode")));
				tmp.set("netSale", "0");
				tmp.set("factor", "0");
				tmp.set("netSaleFactor", "0");
				tmp.set("tier", "0");
				tmp.set("comm", "0");
				tmp.set("fixHold", "0");
				tmp.set("fixHoldAmonth", "0");
				tmp.set("position", SearchForCommission.getPosition("SUP"));
				tmp.insert();
			}
		}
		
		// Uses the same derivation and truncation as the TSR report, but without the zero-premium
		// skip, so free-look-only rows are also rewritten. For example, AFYP 0 with freeLookAFYP
		// 5000 gives netSale -5000.00.
		for (boolean x=tmp.first(); x; x=tmp.next()) {
			String netSale = M.subnum((String)tmp.get("AFYP"), (String)tmp.get("freeLookAFYP"), 2);
			String netSaleFactor = M.multiply(netSale, (String)tmp.get("factor"), 2);
				   netSaleFactor = M.multiply( netSaleFactor.substring(0, netSaleFactor.indexOf(".")), "1", 0);
			
			String tier = SearchForCommission.getTier((String)tmp.get("position"), netSaleFactor);
			
			String comm = M.multiply(netSaleFactor, tier, 2);
				   comm = M.divide(comm, "100", 2);
			
			String fixHoldAmonth = M.multiply(comm, (String)tmp.get("fixHold"), 2);
				   fixHoldAmonth = M.divide(fixHoldAmonth.substring(0,fixHoldAmonth.indexOf(".")), "100", 2);
			
			tmp.set("netSale", netSale);
			tmp.set("netSaleFactor", netSaleFactor);
			tmp.set("tier", tier);
			tmp.set("comm", comm);
			tmp.set("fixHoldAmonth", fixHoldAmonth);
			tmp.update();
		}
		
		System.out.println("--- return");
		
		return new Object[]{tmp.name(), field, len};
	}

	/**
	 * Builds one row per project leader with AFYP, free-look AFYP and a derived net issue. Only
	 * lists 0 to 3 are read, so no commission arrays take part. Applications whose PL record has a
	 * blank agent code are skipped in both passes.
	 */
	Object[] applicationForPL(String[] param) throws Exception {
		System.out.println("-+-+-+-+-+-+-+-+-+- applicationForPL : "+param.length);
		
		String channelCode = param[0];
		String approveDate = param[1];
		String planCode = param[2];
		String opCode = param[3];
		
		System.out.println("-- channelCode : "+channelCode);
		System.out.println("-- approveDate : "+approveDate);
		System.out.println("-- planCode    : "+planCode);
		System.out.println("-- opCode      : "+opCode);
		
		//===== temp
		String[] field = {"opCode", "empID", "agentCode", "projectName", "month", "target", "AFYP", "freelook", "netIssue", "perAchieved", "perComm", "comm", "position"};
		int[] len 	   = {2,         8,       8,           70,            20,       12,       12,     12,         12,          12,            5,        12,     2};
		
		TempMasicFile tmp = new TempMasicFile("rptcunw", field, len);
		tmp.keyField(false, false, new String[]{"empID"});
		tmp.buildTemp();
		
		System.out.println("-->> step 1 :: create temp");
		
		// Requested with role PL. List 4 is not read here.
		Vector vdata = SearchForCommission.application(channelCode, approveDate, planCode, opCode, "PL");
		
		ArrayList<Record> arrApp = (ArrayList)vdata.get(0);
		ArrayList<ArrayList> arrSale = (ArrayList)vdata.get(1);
		ArrayList<Record> arrFLApp = (ArrayList)vdata.get(2);
		ArrayList<ArrayList> arrFLSale = (ArrayList)vdata.get(3);
		
		new EmployeeInfo();
		
		for (int i=0; i<arrApp.size(); i++) {
			Record rdApp = (Record)arrApp.get(i);
			ArrayList<Record> sale = (ArrayList)arrSale.get(i);
			
			Record rdTSR = (Record)sale.get(0);
			Record rdSUP = (Record)sale.get(1);
			Record rdPL = (Record)sale.get(2);
			
			// No opCode "00" exception exists for project leaders; a blank PL agent code always
			// skips the application.
			if (rdPL.get("agent").trim().length() == 0) continue;
			
			String empID = rdPL.get("agent");
			
			if (!M.itis((String)rdPL.get("idNo"), '0') && ((String)rdPL.get("idNo")).trim().length() != 0) {
				Vector vemp = EmployeeInfo.searchEmployeeInfoAllByCitizenID((String)rdPL.get("idNo"));
				if (vemp.size() != 0) {
					String[] arr = (String[])vemp.get(0);
					empID = arr[0];
				}
			}
			
			String FYP = M.addnum((String)rdApp.get("lifePremium"), (String)rdApp.get("riderPremium"));
			
			// A repeat project leader only adds AFYP. opCode, project name and month stay as the
			// first application set them.
			if (tmp.equal(empID)) {
				tmp.set("AFYP", M.addnum((String)tmp.get("AFYP"), DMUtility.calAmountTL(FYP, (String)rdApp.get("mode"))));
				tmp.update();
			} else {
				tmp.set("opCode", (String)rdTSR.get("opCode"));
				tmp.set("empID", empID);
				tmp.set("agentCode", (String)rdPL.get("agent"));
				tmp.set("projectName", ((String)rdPL.get("firstName")).trim()+"  "+((String)rdPL.get("lastName")).trim());
				// Characters 4 and 5 of approveDate give the month number; for example, "201503"
				// gives "03" and then 3, which M.getmonth turns into the value stored in the
				// 20-wide month column.
				tmp.set("month", M.getmonth(M.ctoi(approveDate.substring(4,6))));
				tmp.set("target", "0");
				tmp.set("AFYP", DMUtility.calAmountTL(FYP, (String)rdApp.get("mode")));
				tmp.set("freelook", "0");
				tmp.set("netIssue", "0");
				tmp.set("perAchieved", "0");
				tmp.set("perComm", "0");
				tmp.set("comm", "0");
				tmp.set("position", SearchForCommission.getPosition("PL"));
				tmp.insert();
			}
		}
		
		// A project leader who appears only among free-look applications gets a row with AFYP 0
		// and the converted cancelled amount in freelook.
		for (int i=0; i<arrFLApp.size(); i++) {
			Record rdFLApp = (Record)arrFLApp.get(i);
			ArrayList<Record> sale = (ArrayList)arrFLSale.get(i);
			
			Record rdTSR = (Record)sale.get(0);
			Record rdSUP = (Record)sale.get(1);
			Record rdPL = (Record)sale.get(2);
			
			if (rdPL.get("agent").trim().length() == 0) continue;
			
			String empID = rdPL.get("agent");
			
			if (!M.itis((String)rdPL.get("idNo"), '0') && ((String)rdPL.get("idNo")).trim().length() != 0) {
				Vector vemp = EmployeeInfo.searchEmployeeInfoAllByCitizenID((String)rdPL.get("idNo"));
				if (vemp.size() != 0) {
					String[] arr = (String[])vemp.get(0);
					empID = arr[0];
				}
			}
			
			String flFYP = M.addnum((String)rdFLApp.get("lifePremium"), (String)rdFLApp.get("riderPremium"));
			
			// Existing rows accumulate cancelled AFYP in freelook, the counterpart of freeLookAFYP
			// in the other reports.
			if (tmp.equal(empID)) {
				tmp.set("freelook", M.addnum((String)tmp.get("freelook"), DMUtility.calAmountTL(flFYP, (String)rdFLApp.get("mode"))));
				tmp.update();
			} else {
				tmp.set("opCode", (String)rdTSR.get("opCode"));
				tmp.set("empID", empID);
				tmp.set("agentCode", (String)rdPL.get("agent"));
				tmp.set("projectName", ((String)rdPL.get("firstName")).trim()+"  "+((String)rdPL.get("lastName")).trim());
				tmp.set("month", M.getmonth(M.ctoi(approveDate.substring(4,6))));
				tmp.set("target", "0");
				tmp.set("AFYP", "0");
				tmp.set("freelook", DMUtility.calAmountTL(flFYP, (String)rdFLApp.get("mode")));
				tmp.set("netIssue", "0");
				tmp.set("perAchieved", "0");
				tmp.set("perComm", "0");
				tmp.set("comm", "0");
				tmp.set("position", SearchForCommission.getPosition("PL"));
				tmp.insert();
			}
		}
		
		// netIssue is AFYP minus freelook; for example, 50000 and 5000 give 45000.00. perAchieved
		// divides netIssue by the row's target, scales by 100 and is brought to scale 0 by
		// multiplying by 1.
		for (boolean x=tmp.first(); x; x=tmp.next()) {
			String netIssue = M.subnum((String)tmp.get("AFYP"), (String)tmp.get("freelook"), 2);
			
			String perAchieved = M.divide(netIssue, (String)tmp.get("target"), 2);
				   perAchieved = M.multiply(perAchieved, "100", 2);
				   perAchieved = M.multiply(perAchieved, "1", 0);
			
			// perComm is written as 0 for every row.
			String perComm = "0";
			
			// Reads the row's existing comm as a percentage rate and brings the result to scale 0.
			// comm is "0" on every row inserted here, so the derived comm is 0 for those rows.
			String comm = M.multiply(netIssue, (String)tmp.get("comm"), 2);
				   comm = M.divide(comm, "100", 2);
				   comm = M.multiply(comm, "1", 0);
			
			tmp.set("netIssue", netIssue);
			tmp.set("perAchieved", perAchieved);
			tmp.set("perComm", perComm);
			tmp.set("comm", comm);
			tmp.update();
		}

		System.out.println("--- return");
		
		return new Object[]{tmp.name(), field, len};
	}

	/**
	 * Single-pass TSR summary for the SaleSchool role: only lists 0 and 1 are read, so there is no
	 * free-look netting. Rows are keyed by employee ID and carry policy count, FYP and AFYP, and
	 * the final pass sets comm to AFYP times the row's tier.
	 */
	Object[] applicationForSalesSchool(String[] param) throws Exception {
		System.out.println("-+-+-+-+-+-+-+-+-+- applicationForSalesSchool : "+param.length);
		
		String channelCode = param[0];
		String approveDate = param[1];
		String planCode = param[2];
		String opCode = param[3];
		
		System.out.println("-- channelCode : "+channelCode);
		System.out.println("-- approveDate : "+approveDate);
		System.out.println("-- planCode    : "+planCode);
		System.out.println("-- opCode      : "+opCode);
		
		//===== temp
		String[] field = {"empID", "agentCode", "nameTSR", "projectName", "opCode", "policyAmonth", "FYP", "AFYP", "tier", "comm" };
		int[] len 	   = {8,        8,           65,        70,            2,        9,               12,    12,     12,     5,      12};
		
		TempMasicFile tmp = new TempMasicFile("rptcunw", field, len);
		tmp.keyField(false, false, new String[]{"empID"});
		tmp.buildTemp();
		
		System.out.println("-->> step 1 :: create temp");
		
		Vector vdata = SearchForCommission.application(channelCode, approveDate, planCode, opCode, "SaleSchool");
		
		ArrayList<Record> arrApp = (ArrayList)vdata.get(0);
		ArrayList<ArrayList> arrSale = (ArrayList)vdata.get(1);
		
		new EmployeeInfo();
		
		for (int i=0; i<arrApp.size(); i++) {
			Record rdApp = (Record)arrApp.get(i);
			ArrayList<Record> sale = (ArrayList)arrSale.get(i);
			
			Record rdTSR = (Record)sale.get(0);
			Record rdSUP = (Record)sale.get(1);
			Record rdPL = (Record)sale.get(2);
			
			// opCode "00" admits applications with a blank TSR agent code. No school-operation
			// exclusion applies here, unlike applicationForTSR.
			if (opCode.compareTo("00")==0 || rdTSR.get("agent").trim().length() != 0) {
				String empID = rdTSR.get("agent");
				
				if (!M.itis((String)rdTSR.get("idNo"), '0') && ((String)rdTSR.get("idNo")).trim().length() != 0) {
					Vector vemp = EmployeeInfo.searchEmployeeInfoAllByCitizenID((String)rdTSR.get("idNo"));
					if (vemp.size() != 0) {
						String[] arr = (String[])vemp.get(0);
						empID = arr[0];
					}
				}
				
				String FYP = M.addnum((String)rdApp.get("lifePremium"), (String)rdApp.get("riderPremium"));
				
				// A repeat employee adds one to policyAmonth and accumulates FYP and converted
				// AFYP. A new employee starts at 1 with tier and comm at 0.
				if (tmp.equal(empID)) {
					tmp.set("policyAmonth", M.addnum((String)tmp.get("policyAmonth"), "1"));
					tmp.set("FYP", M.addnum((String)tmp.get("FYP"), FYP));
					tmp.set("AFYP", M.addnum((String)tmp.get("AFYP"), DMUtility.calAmountTL(FYP, (String)rdApp.get("mode"))));
					tmp.update();
				} else {
					tmp.set("empID", empID);
					tmp.set("agentCode", (String)rdApp.get("agent"));
					tmp.set("nameTSR", ((String)rdTSR.get("firstName")).trim()+"  "+((String)rdTSR.get("lastName")).trim());
					tmp.set("projectName", ((String)rdPL.get("firstName")).trim()+"  "+((String)rdPL.get("lastName")).trim());
					tmp.set("opCode", (String)rdTSR.get("opCode"));
					tmp.set("policyAmonth", "1");
					tmp.set("FYP", FYP);
					tmp.set("AFYP", DMUtility.calAmountTL(FYP, (String)rdApp.get("mode")));
					tmp.set("tier", "0");
					tmp.set("comm", "0");
					tmp.insert();
				}
			}
		}
		
		// tier is "0" on every row this method inserts, so AFYP 30000 yields comm 0.00. The
		// product is kept at scale 2 without the percentage division used elsewhere.
		for (boolean x=tmp.first(); x; x=tmp.next()) {
			String comm = M.multiply((String)tmp.get("AFYP"), (String)tmp.get("tier"), 2);
			
			tmp.set("comm", comm);
			tmp.update();
		}
		
		System.out.println("--- return");
		
		return new Object[]{tmp.name(), field, len};
	}

	/**
	 * Lists stored commission per sales person for a channel, approve date and operation, one
	 * insert per commission record with no merging. param[2] is not read and opCode comes from
	 * param[3], so callers pass the same four-slot array as the application reports.
	 */
	Object[] commissionForAll(String[] param) throws Exception {
		System.out.println("-+-+-+-+-+-+-+-+-+- commissionForAll : "+param.length);
		
		String channelCode = param[0];
		String approveDate = param[1];
		String opCode = param[3];
		
		System.out.println("-- channelCode : "+channelCode);
		System.out.println("-- approveDate : "+approveDate);
		System.out.println("-- opCode      : "+opCode);
		
		//===== temp
		String[] field = {"empID", "preName", "firstName", "lastName", "position", "opCode", "startDate", "endDate", "comm"};
		int[] len 	   = {8,        30,          30,          30,         30,          2,        8,           8,         11};
		
		TempMasicFile tmp = new TempMasicFile("rptcunw", field, len);
		tmp.keyField(false, false, new String[]{"empID"});
		tmp.buildTemp();
		
		System.out.println("-->> step 1 :: create temp");
		
		// List 0 holds commission records and list 1 one String[] per record at the same index:
		// [0] citizen ID, [1] to [3] the name parts, [4] position, [5] and [6] start and end
		// dates.
		Vector vdata = SearchForCommission.commission(channelCode, approveDate, opCode);
		
		ArrayList<Record> arrCom = (ArrayList)vdata.get(0);
		ArrayList<String[]> arrDetail = (ArrayList)vdata.get(1);
		
		new EmployeeInfo();
		
		for (int i=0; i<arrCom.size(); i++) {
			Record rdCom = (Record)arrCom.get(i);
			String[] detail = (String[])arrDetail.get(i);
			
			// The commission record's agentCode is the fallback key. The citizen ID in detail[0]
			// overrides it when it is neither blank nor matched against '0' and the employee
			// search finds a match.
			String empID = rdCom.get("agentCode");
			
			if (!M.itis(detail[0], '0') && detail[0].trim().length() != 0) {
				Vector vemp = EmployeeInfo.searchEmployeeInfoAllByCitizenID(detail[0]);
				if (vemp.size() != 0) {
					String[] arr = (String[])vemp.get(0);
					empID = arr[0];
				}
			}
			
			// Inserts without a tmp.equal lookup, unlike the sales reports, so each commission
			// record becomes its own insert.
			tmp.set("empID", empID);
			tmp.set("preName", detail[1].trim());
			tmp.set("firstName", detail[2].trim());
			tmp.set("lastName", detail[3].trim());
			tmp.set("position", detail[4]);
			tmp.set("opCode", (String)rdCom.get("opCode"));
			tmp.set("startDate", detail[5]);
			tmp.set("endDate", detail[6]);
			tmp.set("comm", (String)rdCom.get("commission"));
			tmp.insert();
		}	
		
		System.out.println("--- return");
		
		return new Object[]{tmp.name(), field, len};
	}

	/**
	 * Summarises applications per plan code for an approve date and a type filter, both passed to
	 * SearchForCommission.product. Each plan row counts applications and sums FYP and AFYP, with
	 * comm left at 0.
	 */
	Object[] applicationForProduct(String[] param) throws Exception {
		System.out.println("-+-+-+-+-+-+-+-+-+- applicationForProduct : "+param.length);
		
		String approveDate = param[0];
		String type = param[1];
		
		System.out.println("-- approveDate : "+approveDate);
		System.out.println("-- type        : "+type);
		
		//===== temp
		String[] field = {"planCode", "planName", "type", "app", "FYP", "AFYP", "comm"};
		int[] len 	   = {4,           100,        20,      5,      12,    12,     12};
		
		TempMasicFile tmp = new TempMasicFile("rptcunw", field, len);
		tmp.keyField(false, false, new String[]{"planCode"});
		tmp.buildTemp();
		
		System.out.println("-->> step 1 :: create temp");
		
		// Only list 0, the application records, is read from the result.
		Vector vdata = SearchForCommission.product(approveDate, type);
		
		ArrayList<Record> arrPro = (ArrayList)vdata.get(0);
		
		for (int i=0; i<arrPro.size(); i++) {
			Record rdPro = (Record)arrPro.get(i);
			
			String planCode = rdPro.get("planCode");
			// The plan name comes from the PlanSpec lookup and is read only when the plan gets its
			// first row; the type label comes from getType using the policy number's prefix.
			TLPlan tlplan = PlanSpec.getPlan(planCode);
			String typeName = getType(rdPro.get("policyNo"), planCode);
			
			String FYP = M.addnum(rdPro.get("lifePremium"), rdPro.get("riderPremium"));
			
			// Rows are keyed by planCode, so the type label is fixed by the first policy of each
			// plan. A later policy of that plan with another prefix does not change it.
			if (tmp.equal(planCode)) {
				tmp.set("app", M.addnum((String)tmp.get("app"), "1"));
				tmp.set("FYP", M.addnum((String)tmp.get("FYP"), FYP));
				tmp.set("AFYP", M.addnum((String)tmp.get("AFYP"), DMUtility.calAmountTL(FYP, rdPro.get("mode"))));
				tmp.update();
			} else {
				tmp.set("planCode", planCode);
				tmp.set("planName", tlplan.name());
				tmp.set("type", typeName);
				tmp.set("app", "1");
				tmp.set("FYP", FYP);
				tmp.set("AFYP", DMUtility.calAmountTL(FYP, rdPro.get("mode")));
				tmp.set("comm", "0");
				tmp.insert();
			}
		}
		
		System.out.println("--- return");
		
		return new Object[]{tmp.name(), field, len};
	}

	/**
	 * Builds a quarterly incentive table for TSR or SUP, selected by param[4]. param holds
	 * channel, approve year-month, plan code, operation code and type. Each application's AFYP
	 * goes into the first, second or third month bucket by its effective month, and free-look AFYP
	 * into the matching free-look buckets. The totals are then netted, weighted by the row's
	 * factor and graded with getTierQuater.
	 */
	Object[] incentive(String[] param) throws Exception {
		System.out.println("-+-+-+-+-+-+-+-+-+- incentiveForTSR : "+param.length);
		
		String channelCode = param[0];
		String approveDate = param[1];
		String planCode = param[2];
		String opCode = param[3];
		String type = param[4];
		
		// approveDate is used as a year-month, since "01" is appended to form a full date, and the
		// result of nextMonth is reused the same way for the third month. Later, only characters 4
		// and 5 of each are compared; for example, an approve month of 11 gives buckets 11, 12 and
		// 01.
		String second = DateInfo.nextMonth(approveDate+"01", 1);
		String third = DateInfo.nextMonth(second+"01", 1);
		
		System.out.println("-- channelCode : "+channelCode);
		System.out.println("-- approveDate : "+approveDate);
		System.out.println("-- planCode    : "+planCode);
		System.out.println("-- opCode      : "+opCode);
		System.out.println("-- type        : "+type);
		System.out.println("-- second      : "+second);
		System.out.println("-- third       : "+third);
		
		//===== temp
		String[] field = {"opCode", "empID", "name", "firstAFYP", "firstFreelook", "secondAFYP", "secondFreelook", "thirdAFYP", "thirdFreelook", "totalAFYP", "freelook", "netAFYP", "factor", "netAFYPFactor", "tier", "paymentDate", "position"};
		int[] len 	   = {2,       8,       100,    12,            12,              12,             12,               12,            12,             12,           12,          12,       5,        12,               12,      12,           8,          2};
		
		TempMasicFile tmp = new TempMasicFile("rptcunw", field, len);
		tmp.keyField(false, false, new String[]{"empID"});
		tmp.buildTemp();
		
		System.out.println("-->> step 1 :: create temp");
		
		Vector vdata = SearchForCommission.incentive(channelCode, approveDate, planCode, opCode, type);
		
		// Builds the same SCHOOL-operation exclusion list as applicationForTSR, applied in both
		// passes below.
		Vector opSchool = new Vector();
		Vector vop = getOperation(channelCode);
		for (int i=0; i<vop.size(); i++) {
			String[] arr = (String[])vop.get(i);
			if (arr[1].toUpperCase().indexOf("SCHOOL") >= 0) {
				opSchool.add(arr[0]);
			}
		}
		
		System.out.println("----- opCode : "+opCode+" : --- opSchool : "+opSchool.size());
		
		ArrayList<Record> arrApp = (ArrayList)vdata.get(0);
		ArrayList<ArrayList> arrSale = (ArrayList)vdata.get(1);
		ArrayList<Record> arrFLApp = (ArrayList)vdata.get(2);
		ArrayList<ArrayList> arrFLSale = (ArrayList)vdata.get(3);
		// Lists 4 and 5 hold one factor String per application and per free-look application,
		// rather than the String[] arrays of the TSR report.
		ArrayList<String> arrCom = (ArrayList)vdata.get(4);
		ArrayList<String> arrFLCom = (ArrayList)vdata.get(5);
		
		new EmployeeInfo();
		
		for (int i=0; i<arrApp.size(); i++) {
			Record rdApp = (Record)arrApp.get(i);
			ArrayList<Record> sale = (ArrayList)arrSale.get(i);
			String com = (String)arrCom.get(i);
			
			Record rdTSR = (Record)sale.get(0);
			Record rdSUP = (Record)sale.get(1);
			Record rdPL = (Record)sale.get(2);
			
			if (M.itis(opCode, '0') && opSchool.contains((String)rdTSR.get("opCode"))) continue;
			// Java reads this as (opCode not "00" and type TSR) ? TSR agent non-blank : (type not
			// SUP or SUP agent non-blank). A TSR report with opCode "00" therefore admits every
			// row, and a SUP report needs a non-blank supervisor code whatever the opCode.
			if (opCode.compareTo("00")!=0 && type.equals("TSR") ? rdTSR.get("agent").trim().length() != 0 : !type.equals("SUP") || rdSUP.get("agent").trim().length() != 0) {
				// Type TSR credits the TSR on the sale list; any other type credits the
				// supervisor, both for the citizen-ID lookup and for the agent-code fallback.
				String idNo = type.equals("TSR") ? (String)rdTSR.get("idNo") : (String)rdSUP.get("idNo");
				String empID = type.equals("TSR") ? rdTSR.get("agent") : rdSUP.get("agent");
				
				if (!M.itis(idNo, '0') && idNo.trim().length() != 0) {
					Vector vemp = EmployeeInfo.searchEmployeeInfoAllByCitizenID(idNo);
					if (vemp.size() != 0) {
						String[] arr = (String[])vemp.get(0);
						empID = arr[0];
					}
				}
				
				//====== month to cal incentive
				String effDate = rdApp.get("effectiveDate");
				// Chooses the date whose month picks the bucket: policyDate for 92 policies,
				// effectiveDate's month and day under the approve year for 91 policies, and
				// effectiveDate otherwise. For example, a 91 policy effective 20140312 with
				// approveDate 201503 becomes 20150312.
				if (rdApp.get("policyNo").startsWith("92"))
					effDate = rdApp.get("policyDate");
				else if (rdApp.get("policyNo").startsWith("91"))
					effDate = approveDate.substring(0,4)+rdApp.get("effectiveDate").substring(4);
				
				// Only the month is compared, never the year.
				String month = effDate.substring(4,6);
				
				String FYP = M.addnum((String)rdApp.get("lifePremium"), (String)rdApp.get("riderPremium"));
				String AFYP = DMUtility.calAmountTL(FYP, (String)rdApp.get("mode"));
				
				// Buckets are tested in the order first, second, third. An AFYP whose month
				// matches none of them still leads to an update or insert but adds to no bucket,
				// so a new row can start with all three at 0.
				if (tmp.equal(empID)) {
					if (month.equals(approveDate.substring(4,6))) {
						tmp.set("firstAFYP", M.addnum((String)tmp.get("firstAFYP"), AFYP));
					} else if (month.equals(second.substring(4,6))) {
						tmp.set("secondAFYP", M.addnum((String)tmp.get("secondAFYP"), AFYP));
					} else if (month.equals(third.substring(4,6))) {
						tmp.set("thirdAFYP", M.addnum((String)tmp.get("thirdAFYP"), AFYP));
					}
					tmp.update();
				} else {
					String firstAFYP = "0";
					String secondAFYP = "0";
					String thirdAFYP = "0";
					
					if (month.equals(approveDate.substring(4,6))) {
						firstAFYP = AFYP;
					} else if (month.equals(second.substring(4,6))) {
						secondAFYP = AFYP;
					} else if (month.equals(third.substring(4,6))) {
						thirdAFYP = AFYP;
					}
					
					// Name and position follow the same TSR-or-supervisor choice as the key, so
					// the row describes whoever the type credits.
					String firstName = type.equals("TSR") ? (String)rdTSR.get("firstName") : (String)rdSUP.get("firstName");
					String lastName = type.equals("TSR") ? (String)rdTSR.get("lastName") : (String)rdSUP.get("lastName");
					String position = type.equals("TSR") ? SearchForCommission.getPosition("TSR") : SearchForCommission.getPosition("SUP");
					
					tmp.set("opCode", (String)rdTSR.get("opCode"));
					tmp.set("empID", empID);
					tmp.set("name", firstName.trim()+"  "+lastName.trim());
					tmp.set("firstAFYP", firstAFYP);
					tmp.set("firstFreelook", "0");
					tmp.set("secondAFYP", secondAFYP);
				 	tmp.set("secondFreelook", "0");
					tmp.set("thirdAFYP", thirdAFYP);
					tmp.set("thirdFreelook", "0");
					tmp.set("totalAFYP", "0");
					tmp.set("freelook", "0");
					tmp.set("netAFYP", "0");
					// factor comes from the application that created the row, or from the
					// free-look factor list if the employee first appears in the second pass.
					// Later records do not change it.
					tmp.set("factor", com);
					tmp.set("netAFYPFactor", "0");
					tmp.set("tier", "0");
					// paymentDate starts as eight zeros, and nothing in this method sets it
					// otherwise.
					tmp.set("paymentDate", "00000000");
					tmp.set("position", position);
					tmp.insert();
				}
			}
		}

		// Second pass over cancellations, using the parallel free-look lists 2, 3 and 5 and the
		// same date rules to pick the free-look bucket.
		for (int i=0; i<arrFLApp.size(); i++) {
			Record rdFLApp = (Record)arrFLApp.get(i);
			ArrayList<Record> sale = (ArrayList)arrFLSale.get(i);
			String com = (String)arrFLCom.get(i);
			
			Record rdTSR = (Record)sale.get(0);
			Record rdSUP = (Record)sale.get(1);
			Record rdPL = (Record)sale.get(2);
			
			if (M.itis(opCode, '0') && opSchool.contains((String)rdTSR.get("opCode"))) continue;
			// For any given opCode and type, admits the same rows as the sales-pass condition
			// above.
			if (opCode.compareTo("00")!=0 && type.equals("TSR") ? (rdTSR.get("agent").trim().length() != 0 || opCode.compareTo("00")==0) : !type.equals("SUP") || rdSUP.get("agent").trim().length() != 0) {
				String idNo = type.equals("TSR") ? (String)rdTSR.get("idNo") : (String)rdSUP.get("idNo");
				String empID = type.equals("TSR") ? rdTSR.get("agent") : rdSUP.get("agent");
				
				if (!M.itis(idNo, '0') && idNo.trim().length() != 0) {
					Vector vemp = EmployeeInfo.searchEmployeeInfoAllByCitizenID(idNo);
					if (vemp.size() != 0) {
						String[] arr = (String[])vemp.get(0);
						empID = arr[0];
					}
				}
				
				//===== month to cal incentive
				String effDate = rdFLApp.get("effectiveDate");
				if (rdFLApp.get("policyNo").startsWith("92"))
					effDate = rdFLApp.get("policyDate");
				else if (rdFLApp.get("policyNo").startsWith("91"))
					effDate = approveDate.substring(0,4)+rdFLApp.get("effectiveDate").substring(4);
				
				String month = effDate.substring(4,6);
				
				String flFYP = M.addnum(rdFLApp.get("lifePremium"), rdFLApp.get("riderPremium"));
				String flAFYP = DMUtility.calAmountTL(flFYP, rdFLApp.get("mode"));
				
				// Existing rows add cancelled AFYP to the free-look bucket of the matching month.
				// A month outside the three leaves all buckets unchanged.
				if (tmp.equal(empID)) {
					if (month.equals(approveDate.substring(4,6))) {
						tmp.set("firstFreelook", M.addnum((String)tmp.get("firstFreelook"), flAFYP));
					} else if (month.equals(second.substring(4,6))) {
						tmp.set("secondFreelook", M.addnum((String)tmp.get("secondFreelook"), flAFYP));
					} else if (month.equals(third.substring(4,6))) {
						tmp.set("thirdFreelook", M.addnum((String)tmp.get("thirdFreelook"), flAFYP));
					}
					tmp.update();
				} else {
					String firstflAFYP = "0";
					String secondflAFYP = "0";
					String thirdflAFYP = "0";
				
					if (month.equals(approveDate.substring(4,6))) {
						firstflAFYP = flAFYP;
					} else if (month.equals(second.substring(4,6))) {
						secondflAFYP = flAFYP;
					} else if (month.equals(third.substring(4,6))) {
						thirdflAFYP = flAFYP;
					}
					
					String firstName = type.equals("TSR") ? (String)rdTSR.get("firstName") : (String)rdSUP.get("firstName");
					String lastName = type.equals("TSR") ? (String)rdTSR.get("lastName") : (String)rdSUP.get("lastName");
					String position = type.equals("TSR") ? SearchForCommission.getPosition("TSR") : SearchForCommission.getPosition("SUP");
					
					tmp.set("opCode", (String)rdTSR.get("opCode"));
					tmp.set("empID", empID);
					tmp.set("name", firstName.trim()+"  "+lastName.trim());
					tmp.set("firstAFYP", "0");
					tmp.set("firstFreelook", firstflAFYP);
					tmp.set("secondAFYP", "0");
				 	tmp.set("secondFreelook", secondflAFYP);
					tmp.set("thirdAFYP", "0");
					tmp.set("thirdFreelook", thirdflAFYP);
					tmp.set("totalAFYP", "0");
					tmp.set("freelook", "0");
					tmp.set("netAFYP", "0");
					tmp.set("factor", com);
					tmp.set("netAFYPFactor", "0");
					tmp.set("tier", "0");
					tmp.set("paymentDate", "00000000");
					tmp.set("position", position);
					tmp.insert();
				}
			}
		}

		// Worked example: buckets of 10000, 20000 and 30000 with free-look amounts of 5000, 0 and
		// 0 give totalAFYP 60000 and netAFYP 55000. A factor of 1.5 gives netAFYPFactor 82500.00,
		// which getTierQuater grades against the row's position. No truncation is applied, unlike
		// the monthly TSR report.
		for (boolean t=tmp.first(); t; t=tmp.next()) {
			String totalAFYP = M.addnum(M.addnum((String)tmp.get("firstAFYP"), (String)tmp.get("secondAFYP")), (String)tmp.get("thirdAFYP"));
			String freelook = M.addnum(M.addnum((String)tmp.get("firstFreelook"), (String)tmp.get("secondFreelook")), (String)tmp.get("thirdFreelook"));
			String netAFYP = M.subnum(totalAFYP, freelook);
			String netAFYPFactor = M.multiply(netAFYP, (String)tmp.get("factor"), 2);
			
			String tier = SearchForCommission.getTierQuater((String)tmp.get("position"), netAFYPFactor);
			
			tmp.set("totalAFYP", totalAFYP);
			tmp.set("freelook", freelook);
			tmp.set("netAFYP", netAFYP);
			tmp.set("netAFYPFactor", netAFYPFactor);
			tmp.set("tier", tier);
			tmp.update();
		}

		System.out.println("--- return");
		
		return new Object[]{tmp.name(), field, len};
	}

	/**
	 * Passes the whole Vector to SearchForCommission.save and returns its boolean result,
	 * autoboxed, as the single element of the array.
	 */
	Object[] saveProcess(Vector vdata) throws Exception {
		System.out.println("-+-+-+-+-+-+-+-+-+- saveProcess : "+vdata.size());
		
		boolean save = SearchForCommission.save(vdata);
		
		return new Object[]{save};
	}
	
	/**
	 * Lists each approved TSR application as its own row, with policy, customer, premium and
	 * sales-hierarchy details. The key combines opCode, supervisor agent code, TSR agent code,
	 * policy date and policy number, and rows are inserted without a tmp.equal lookup, so no
	 * per-employee merging happens.
	 */
	Object[] policyApproveForTSR(String[] param) throws Exception {
		System.out.println("-+-+-+-+-+-+-+-+-+- policyApproveForTSR : "+param.length);
		
		String channelCode = param[0];
		String approveDate = param[1];
		String planCode = param[2];
		String opCode = param[3];
		
		System.out.println("-- channelCode : "+channelCode);
		System.out.println("-- approveDate : "+approveDate);
		System.out.println("-- planCode    : "+planCode);
		System.out.println("-- opCode      : "+opCode);
		
		//===== temp
		String[] field = {"policyNo", "policyDate", "planCode", "channelCode",  "opCode", "firstName", "lastName", "FYP", "AFYP", "agentCode", "empID", "nameTSR", "agentCodeSUP", "nameSUP", "namePL"};
		int[] len 	   = {8,          8,            4,           3,                2,        30,          30,         12,     12,     8,           8,       65,         8,               65,          65};
		
		TempMasicFile tmp = new TempMasicFile("rptcunw", field, len);
		tmp.keyField(false, false, new String[]{"opCode", "agentCodeSUP", "agentCode", "policyDate", "policyNo"});
		tmp.buildTemp();
		
		System.out.println("-->> step 1 :: create temp");
		
		// Uses the same search and role as applicationForTSR, but reads only lists 0 and 1.
		Vector vdata = SearchForCommission.application(channelCode, approveDate, planCode, opCode, "TSR");
		
		ArrayList<Record> arrApp = (ArrayList)vdata.get(0);
		ArrayList<ArrayList> arrSale = (ArrayList)vdata.get(1);
		
		new EmployeeInfo();
		
		for (int i=0; i<arrApp.size(); i++) {
			Record rdApp = (Record)arrApp.get(i);
			ArrayList<Record> sale = (ArrayList)arrSale.get(i);
			
			Record rdTSR = (Record)sale.get(0);
			Record rdSUP = (Record)sale.get(1);
			Record rdPL = (Record)sale.get(2);
			
			// Applies the same opCode "00" rule as applicationForTSR, without the school-operation
			// exclusion.
			if (opCode.compareTo("00")==0 || rdTSR.get("agent").trim().length() != 0) {
				String empID = rdTSR.get("agent");
				
				if (!M.itis((String)rdTSR.get("idNo"), '0') && ((String)rdTSR.get("idNo")).trim().length() != 0) {
					Vector vemp = EmployeeInfo.searchEmployeeInfoAllByCitizenID((String)rdTSR.get("idNo"));
					if (vemp.size() != 0) {
						String[] arr = (String[])vemp.get(0);
						empID = arr[0];
					}
				}
				
				// FYP and AFYP are this policy's own amounts, not sums.
				String FYP = M.addnum((String)rdApp.get("lifePremium"), (String)rdApp.get("riderPremium"));
				String AFYP = DMUtility.calAmountTL(FYP, (String)rdApp.get("mode"));
				
				// firstName and lastName come from the application record, not from the sales
				// staff, whose names go to nameTSR, nameSUP and namePL.
				tmp.set("policyNo", (String)rdApp.get("policyNo"));
				tmp.set("policyDate", (String)rdApp.get("policyDate"));
				tmp.set("planCode", (String)rdApp.get("planCode"));
				tmp.set("channelCode", (String)rdApp.get("channelCode"));
				tmp.set("opCode", (String)rdTSR.get("opCode"));
				tmp.set("firstName", ((String)rdApp.get("firstName")).trim());
				tmp.set("lastName", ((String)rdApp.get("lastName")).trim());
				tmp.set("FYP", FYP);
				tmp.set("AFYP", AFYP);
				tmp.set("agentCode", (String)rdApp.get("agent"));
				tmp.set("empID", empID);
				tmp.set("nameTSR", (((String)rdTSR.get("firstName")).trim()+"  "+((String)rdTSR.get("lastName")).trim()));
				tmp.set("agentCodeSUP", (String)rdSUP.get("agent"));
				tmp.set("nameSUP", (((String)rdSUP.get("firstName")).trim()+"  "+((String)rdSUP.get("lastName")).trim()));
				tmp.set("namePL", (((String)rdPL.get("firstName")).trim()+"  "+((String)rdPL.get("lastName")).trim()));
				tmp.insert();
			}
		}
		
		System.out.println("--- return");
		
		return new Object[]{tmp.name(), field, len};
	}

	/**
	 * Lists each free-look cancellation from TSR sales as its own row, using lists 2, 3 and 5 of
	 * the same search as applicationForTSR. The row layout adds cancelDate to the approval
	 * report's columns and uses the same five-field key.
	 */
	Object[] policyCancelForTSR(String[] param) throws Exception {
		System.out.println("-+-+-+-+-+-+-+-+-+- policyCancelForTSR : "+param.length);
		
		String channelCode = param[0];
		String approveDate = param[1];
		String planCode = param[2];
		String opCode = param[3];
		
		System.out.println("-- channelCode : "+channelCode);
		System.out.println("-- approveDate : "+approveDate);
		System.out.println("-- planCode    : "+planCode);
		System.out.println("-- opCode      : "+opCode);
		
		//===== temp
		String[] field = {"policyNo", "policyDate", "cancelDate", "planCode", "channelCode",  "opCode", "firstName", "lastName", "FYP", "AFYP", "agentCode", "empID", "nameTSR", "agentCodeSUP", "nameSUP", "namePL"};
		int[] len 	   = {8,          8,            8,            4,          3,                2,        30,          30,         12,     12,     8,           8,       65,         8,               65,          65};
		
		TempMasicFile tmp = new TempMasicFile("rptcunw", field, len);
		tmp.keyField(false, false, new String[]{"opCode", "agentCodeSUP", "agentCode", "policyDate", "policyNo"});
		tmp.buildTemp();
		
		System.out.println("-->> step 1 :: create temp");
		
		Vector vdata = SearchForCommission.application(channelCode, approveDate, planCode, opCode, "TSR");
		
		// List 5 holds one record per free-look application at the same index as lists 2 and 3.
		ArrayList<Record> arrFLApp = (ArrayList)vdata.get(2);
		ArrayList<ArrayList> arrFLSale = (ArrayList)vdata.get(3);
		ArrayList<Record> arrFL = (ArrayList)vdata.get(5);
		
		new EmployeeInfo();
		
		for (int i=0; i<arrFLApp.size(); i++) {
			Record rdFLApp = (Record)arrFLApp.get(i);
			Record rdFL = (Record)arrFL.get(i);
			ArrayList<Record> sale = (ArrayList)arrFLSale.get(i);
			
			Record rdTSR = (Record)sale.get(0);
			Record rdSUP = (Record)sale.get(1);
			Record rdPL = (Record)sale.get(2);
			
			// Uses the same opCode "00" rule and citizen-ID override as the approval listing.
			if (opCode.compareTo("00")==0 || rdTSR.get("agent").trim().length() != 0) {
				String empID = rdTSR.get("agent");
				
				if (!M.itis((String)rdTSR.get("idNo"), '0') && ((String)rdTSR.get("idNo")).trim().length() != 0) {
					Vector vemp = EmployeeInfo.searchEmployeeInfoAllByCitizenID((String)rdTSR.get("idNo"));
					if (vemp.size() != 0) {
						String[] arr = (String[])vemp.get(0);
						empID = arr[0];
					}
				}
				
				String flFYP = M.addnum((String)rdFLApp.get("lifePremium"), (String)rdFLApp.get("riderPremium"));
				String flAFYP = DMUtility.calAmountTL(flFYP, (String)rdFLApp.get("mode"));
				
				tmp.set("policyNo", (String)rdFLApp.get("policyNo"));
				tmp.set("policyDate", (String)rdFLApp.get("policyDate"));
				// cancelDate is the freelookDate of the parallel record from list 5.
				tmp.set("cancelDate", (String)rdFL.get("freelookDate"));
				tmp.set("planCode", (String)rdFLApp.get("planCode"));
				tmp.set("channelCode", (String)rdFLApp.get("channelCode"));
				tmp.set("opCode", (String)rdTSR.get("opCode"));
				tmp.set("firstName", ((String)rdFLApp.get("firstName")).trim());
				tmp.set("lastName", ((String)rdFLApp.get("lastName")).trim());
				tmp.set("FYP", flFYP);
				tmp.set("AFYP", flAFYP);
				tmp.set("agentCode", (String)rdFLApp.get("agent"));
				tmp.set("empID", empID);
				tmp.set("nameTSR", (((String)rdTSR.get("firstName")).trim()+"  "+((String)rdTSR.get("lastName")).trim()));
				tmp.set("agentCodeSUP", (String)rdSUP.get("agent"));
				tmp.set("nameSUP", (((String)rdSUP.get("firstName")).trim()+"  "+((String)rdSUP.get("lastName")).trim()));
				tmp.set("namePL", (((String)rdPL.get("firstName")).trim()+"  "+((String)rdPL.get("lastName")).trim()));
				tmp.insert();
			}
		}
		
		System.out.println("--- return");
		
		return new Object[]{tmp.name(), field, len};
	}

	/**
	 * Lists fixed-hold amounts per sales person for a channel, hold date and operation, one insert
	 * per record. param has three slots here, so opCode is param[2], not param[3].
	 */
	Object[] fixHoldForTSR(String[] param) throws Exception {
		System.out.println("-+-+-+-+-+-+-+-+-+- fixHoldForTSR : "+param.length);
		
		String channelCode = param[0];
		String fixHoldDate = param[1];
		String opCode = param[2];
		
		System.out.println("-- channelCode : "+channelCode);
		System.out.println("-- fixHoldDate : "+fixHoldDate);
		System.out.println("-- opCode      : "+opCode);
		
		//===== temp
		String[] field = {"empID", "position", "opCode", "preName", "firstName", "lastName", "startDate", "endDate", "fixHold", "count"};
		int[] len      = {8,        30,         2,        30,          30,          30,         8,            8,         12,       9};
		
		TempMasicFile tmp = new TempMasicFile("rptcunw", field, len);
		tmp.keyField(false, false, new String[]{"empID"});
		tmp.buildTemp();
		
		System.out.println("-->> step 1 :: create temp");
		
		// The details in list 1 use a different order from commissionForAll: [0] citizen ID, [1]
		// position, [2] to [4] the name parts, [5] and [6] start and end dates.
		Vector vdata = SearchForCommission.fixHold(channelCode, fixHoldDate, opCode);
		
		ArrayList<Record> arrFix = (ArrayList)vdata.get(0);	
		ArrayList<String[]> arrDetail = (ArrayList)vdata.get(1);
		
		new EmployeeInfo();
		
		for (int i=0; i<arrFix.size(); i++) {
			Record rdFix = (Record)arrFix.get(i);
			
			String[] detail = (String[])arrDetail.get(i);
			
			// The fixed-hold record's agentCode is the fallback key, replaced by a citizen-ID
			// match from detail[0] when the ID is neither blank nor matched against '0'.
			String empID = rdFix.get("agentCode");
			
			if (!M.itis((String)detail[0], '0') && detail[0].trim().length() != 0) {
				Vector vemp = EmployeeInfo.searchEmployeeInfoAllByCitizenID(detail[0]);
				if (vemp.size() != 0) {
					String[] arr = (String[])vemp.get(0);
					empID = arr[0];
				}
			}
			
			tmp.set("empID", empID);
			tmp.set("position", detail[1]);
			tmp.set("preName", detail[2].trim());
			tmp.set("firstName", detail[3].trim());
			tmp.set("lastName", detail[4].trim());
			tmp.set("opCode", (String)rdFix.get("opCode"));
			tmp.set("startDate", detail[5]);
			tmp.set("endDate", detail[6]);
			// The fixHold column takes the record's fixHoldPremium as it is, with no arithmetic.
			tmp.set("fixHold", (String)rdFix.get("fixHoldPremium"));
			tmp.insert();
		}
		
		System.out.println("--- return");
		
		return new Object[]{tmp.name(), field, len};
	}

	/**
	 * Summarises lapsed TSR business per employee. param gives channel, lapse date, operation and
	 * a key that goes straight to SearchForCommission.lapse. An employee's first policy fixes the
	 * descriptive columns, and later policies add to FYP, AFYP and year.
	 */
	Object[] policyLapseForTSR(String[] param) throws Exception {
		System.out.println("-+-+-+-+-+-+-+-+-+- policyLapseForTSR : "+param.length);
		
		String channelCode = param[0];
		String lapseDate = param[1];
		String opCode = param[2];
		String key = param[3];
		
		System.out.println("-- channelCode : "+channelCode);
		System.out.println("-- lapseDate   : "+lapseDate);
		System.out.println("-- opCode      : "+opCode);
		System.out.println("-- key         : "+key);
		
		//===== temp
		String[] field = {"empID", "nameTSR", "opCode", "teamName", "approveDate", "policyNo", "planCode", "firstName", "lastName", "year", "AFYP", "lapse", "FYP", "status", "lapseDate"};
		int[] len 	   = {8,        65,        2,        70,         8,             8,          4,           30,          30,         2,      9,       9,      9,      1,        8};

		TempMasicFile tmp = new TempMasicFile("rptcunw", field, len);
		tmp.keyField(false, false, new String[]{"empID"});
		tmp.buildTemp();
				
		System.out.println("-->> step 1 :: create temp");
		
		// Lists 0 to 3 are parallel: application, sale list, policy master and detail record, all
		// for the same index.
		Vector vdata = SearchForCommission.lapse(channelCode, lapseDate, opCode, key);
		
		ArrayList<Record> arrApp = (ArrayList)vdata.get(0);
		ArrayList<ArrayList> arrSale = (ArrayList)vdata.get(1);
		ArrayList<Record> arrMaster = (ArrayList)vdata.get(2);
		ArrayList<Record> arrDetail = (ArrayList)vdata.get(3);
		
		new EmployeeInfo();
		
		for (int i=0; i<arrApp.size(); i++) {
			Record rdApp = (Record)arrApp.get(i);
			ArrayList<Record> sale = (ArrayList)arrSale.get(i);
			
			Record rdMaster = (Record)arrMaster.get(i);
			Record rdDetail = (Record)arrDetail.get(i);
			
			Record rdTSR = (Record)sale.get(0);
			Record rdSUP = (Record)sale.get(1);
			Record rdPL = (Record)sale.get(2);
			
			// Applies the same opCode "00" rule and citizen-ID override as the other TSR reports.
			if (opCode.compareTo("00")==0 || rdTSR.get("agent").trim().length() != 0) {
				String empID = rdTSR.get("agent");
				
				if (!M.itis((String)rdTSR.get("idNo"), '0') && ((String)rdTSR.get("idNo")).trim().length() != 0) {
					Vector vemp = EmployeeInfo.searchEmployeeInfoAllByCitizenID((String)rdTSR.get("idNo"));
					if (vemp.size() != 0) {
						String[] arr = (String[])vemp.get(0);
						empID = arr[0];
					}
				}
				
				String FYP = M.addnum((String)rdApp.get("lifePremium"), (String)rdApp.get("riderPremium"));
				String AFYP = DMUtility.calAmountTL(FYP, (String)rdApp.get("mode"));
				
				if (tmp.equal(empID)) {
					String year = "0";
					
					// year comes from payPeriod for 90 and 91 policies, and from
					// DateInfo.calyymmdd between effectiveDate and the system date for 92
					// policies. Only its first two characters are kept; for example, "020315"
					// keeps "02".
					if (rdMaster.get("policyNo").startsWith("90") || rdMaster.get("policyNo").startsWith("91"))
						year = (String)rdMaster.get("payPeriod");
					else if (rdMaster.get("policyNo").startsWith("92"))
						year = DateInfo.calyymmdd(rdMaster.get("effectiveDate"), DateInfo.sysDate());
					
					year = year.substring(0,2);
					
					tmp.set("FYP", M.addnum((String)tmp.get("FYP"), FYP));
					tmp.set("AFYP", M.addnum((String)tmp.get("AFYP"), AFYP));
					// year is summed across an employee's policies, so policies contributing 02
					// and 03 leave 5 in the two-wide column.
					tmp.set("year", M.addnum(year, (String)tmp.get("year")));
					tmp.update();
				} else {
					String year = "0";
					
					if (rdMaster.get("policyNo").startsWith("90") || rdMaster.get("policyNo").startsWith("91"))
						year = (String)rdMaster.get("payPeriod");
					else if (rdMaster.get("policyNo").startsWith("92"))
						year = DateInfo.calyymmdd(rdMaster.get("effectiveDate"), DateInfo.sysDate());
					
					// A new row computes year the same way before storing it with this policy's
					// details.
					year = year.substring(0,2);
					
					tmp.set("empID", empID);
					tmp.set("nameTSR", (((String)rdTSR.get("firstName")).trim()+"  "+((String)rdTSR.get("lastName")).trim()));
					tmp.set("opCode", (String)rdTSR.get("opCode"));
					tmp.set("teamName", (((String)rdSUP.get("firstName")).trim()+"  "+((String)rdSUP.get("lastName")).trim()));
					tmp.set("approveDate", rdDetail.get("approveDate"));
					tmp.set("policyNo", (String)rdApp.get("policyNo"));
					tmp.set("planCode", (String)rdApp.get("planCode"));
					tmp.set("firstName", ((String)rdApp.get("firstName")).trim());
					tmp.set("lastName", ((String)rdApp.get("lastName")).trim());
					tmp.set("year", year);
					tmp.set("AFYP", AFYP);
					tmp.set("lapse", "0");
					tmp.set("FYP", FYP);
					// status and lapseDate come from the master record's first policy-status
					// fields; lapse starts at 0.
					tmp.set("status", rdMaster.get("policyStatus1"));
					tmp.set("lapseDate", rdMaster.get("policyStatusDate1"));
					tmp.insert();
				}
			}
		}
		
		System.out.println("--- return");
		
		return new Object[]{tmp.name(), field, len};
	}

	/**
	 * Lists the sales staff of a channel and operation; param has two slots, channel code and
	 * opCode. SearchForCommission.allSaleName receives a copy of the temp table taken straight
	 * after buildTemp.
	 */
	Object[] detailTSR(String[] param) throws Exception {
		System.out.println("-+-+-+-+-+-+-+-+-+- detailTSR : "+param.length);
		
		String channelCode = param[0];
		String opCode = param[1];
		
		System.out.println("-- channelCode = "+channelCode);
		System.out.println("-- opCode      = "+opCode);
		
		//===== temp
		String[] field = {"empID", "idCard", "preName", "firstName", "lastName", "position", "opCode", "team", "pl", "headSale", "startDate", "endDate", "status", "license", "effDate", "expDate", "subCode"};
		int[] len 	   = {7,        13,        6,         30,          30,         30,         2,        65,     65,     65,          8,           8,         1,        10,        8,         8,           8};

		TempMasicFile tmp = new TempMasicFile("rptcunw", field, len);
		tmp.keyField(false, false, new String[]{"empID"});
		tmp.buildTemp();
		
		System.out.println("-->> step 1 :: create temp");
		
		// The returned Vector holds Record objects, which the loop inserts directly.
		Vector vdetail = SearchForCommission.allSaleName(channelCode, opCode, tmp.copy());
		
		System.out.println("---- vdetail size = "+vdetail.size());
		
		for (int i=0; i<vdetail.size(); i++) {
			Record rd = (Record)vdetail.get(i);
			
			System.out.println("--"+i+"-- subCode "+(String)rd.get("subCode"));
			
			// Each record is inserted whole through tmp.insert(rd) rather than field by field,
			// after its subCode is printed.
			tmp.insert(rd);
		}
		
		System.out.println("--- return");
		
		return new Object[]{tmp.name(), field, len};
	}
}
