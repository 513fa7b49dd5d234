/*
 * Builds one payin summary record for period ymt. It counts the non-cancelled policies per plan
 * and the edits in the period, then totals cases, premium, cost and net over the plans valid for
 * ymt.
 */
package rte.bl.underwrite.arthorn;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.underwrite.Arthorn;
import utility.underwrite.CarePlan;
import utility.underwrite.CareSpec;

public class RptPayin implements Task {
	/**
	 * Both records are opened again on each getReport call.
	 */
	Mrecord policy;
	Mrecord edit;
	public Result execute(Object inputdata) {
    	Object result = null;
    	try {
			result = getReport(inputdata.toString());
			return new Result(((Record) result).getBytes(), 0);
    	
		} catch (ClassCastException e) {
			return new Result(e.getMessage(),-2);
		} catch (Exception e) {
    		return new Result(e.getMessage(),-3);
    	
    	}
	}
	
	Record getReport(String ymt) throws Exception {
		policy = CFile.opens("cunderwrite","carepolicy");
		edit = CFile.opens("cunderwrite","careedit");
		
		String start = Arthorn.startDate(ymt);
		String last = Arthorn.lastDate(ymt);
		// Index 1 is read from the start date on, and the loop stops at the first payDate after
		// the last day.
		policy.start(1);
		
		String[] plans = CareSpec.validForYmt(ymt);
		Record rec= Arthorn.payinRecord(ymt,plans);
		rec.set("ymt",ymt);
		
		String caseN = "0";	
		String premium = "0";
		String cost = "0";
		String net = "0";

		boolean more = policy.equalGreat(start);
		while (more) {	
			if (!(M.cmps(policy.get("payDate"),last) > 0)) {
				if (policy.get("status").compareTo("C") != 0) {
					// The counter field is "plan" plus the trimmed plan code, so code "A " is
					// counted in planA; cancelled policies are not counted.
					String plan = "plan"+policy.get("planCode").trim();
					String x = M.addnum(rec.get(plan),"1");
					rec.set(plan,x);
				}
				more = policy.next();
			} else 
				more = false;
		}
		edit.start(1);
		more = edit.equalGreat(start);
		while (more) {
			// Each careedit record with a modifiedDate up to the last day adds one to caseE.
			if (!(M.cmps(edit.get("modifiedDate"),last) > 0)) {
				String x = M.addnum(rec.get("caseE"),"1");
				rec.set("caseE",x);
				more = edit.next();
			} else 
				more = false;
		}
		
		// For each plan, premium is cases times the plan premium, cost is cases times the admin
		// fee minus the tax deduction, and net is premium minus cost. For example, 3 cases with
		// premium 500, fee 100 and deduction 20 give 1500, 240 and 1260. Counts for plans not in
		// plans stay in rec but are left out of these totals.
		for (int i = 0; i < plans.length; i++) {
			String plan = "plan"+plans[i].trim();
			String cases = rec.get(plan);
			caseN = M.addnum(caseN,cases);
			CarePlan cp = CareSpec.getPlan(plans[i]);
			String prem = cp.premium();
			String cst = cp.adminFee();
			String arthorn = cp.taxDeduction();
			String x = M.multiply(cases,prem,0);
			String y = M.multiply(cases,M.subnum(cst,arthorn),0);
			premium = M.addnum(premium,x);
			cost = M.addnum(cost,y);
			x = M.subnum(x,y);
			net = M.addnum(net,x);
		}			
		rec.set("caseN",caseN);
		rec.set("premium",premium);
		rec.set("cost",cost);
		rec.set("net",net);
		
		return rec;
	}

}
