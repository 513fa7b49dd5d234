/*
 * Decides whether an employee may confirm the chosen decision type on an underwriting application,
 * with the answer returned as a Boolean. result opens the record files into shared fields and then
 * calls checkLastDecision, so it must run first. checkLastDecision first screens every person on
 * the application through getAMLOCode and checkMoneyLaundering, which throw if the screen forbids
 * it. It then takes one of several shortcuts, or checks the decision against checkAuthorize's
 * limits or against the stored last decision. On the path with no stored decision, it finally
 * checks per-employee permission records.
 */
package rte.bl.underwrite.preunderwrite;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.Branch;
import utility.underwrite.BankAssure;
import utility.underwrite.ClientApp;
import utility.underwrite.ClientMoneyLaunder;

public class CheckLastDecision extends Mrte {
	
	/**
	 * Taken from the four parameters in result: yymm picks the monthly files, and the first
	 * character of approveType selects the branch in checkAuthorize and checkLastDecision.
	 */
	String yymm,applicationNo,approveType;
    String empID;
    /**
     * Record handles shared by all methods and opened in result; only the final return path of
     * checkLastDecision closes them.
     */
    Mrecord lsd,emp,perms,ap,ext;

    /**
     * result reads p[0] to p[3] without its own check, so CheckParam is asked to accept only a
     * four-entry string array.
     */
    public boolean paramOK(Object param) {
    	return CheckParam.checkStringArray(param,4);
    }
    
    public Object result(Object param) throws Exception {
    	lsd = Masic.opens("");
    	emp = Masic.opens("");
    	perms = CFile.opens("");
    	String[] p =(String[])param;
    	yymm=p[0];   
    	applicationNo = p[1];
    	approveType = p[2];
    	empID = p[3];
    	// The application and extra files are chosen per period by putting yymm into the file
    	// name.
    	ap = Masic.opens("appln"+yymm+"@cunderwrite");
    	ext = Masic.opens("extra"+yymm+"@cunderwrite");
    	System.out.println("RteCheckLastDecision : "+yymm+" "+applicationNo+" "+approveType);
    	Boolean ret = new Boolean(checkLastDecision());
    	System.out.println("Rte CheckLastDecision : "+ret.booleanValue());
    	return ret;
    }
    
            
    /**
     * The position argument must be non-empty for the 'D' and refuse/postpone branches, and dtype
     * non-empty everywhere, because their first characters are read without a check; limitSum is
     * fetched before any branch.
     */
    public boolean checkAuthorize(String pos,String dtype,String ls,String ins,String aps,String ma,String emratex,String amlocode,String pcode,String ci,String dti,String ded,String grade ) {
    	if (amlocode != null && (amlocode.equals("") || amlocode.equals("")))  return pos.equals("");
        String[] limitSum = ClientApp.limitSumAndEM(pos,ded,grade);
	
        // Decision types starting with 'C' are always authorized here; the permission check for
        // them is made in checkLastDecision.
        if(dtype.charAt(0) == 'C') return true;
        
        if(dtype.charAt(0) == 'D') { // Follower Decision
            if("".indexOf(pos.charAt(0)) < 0 ) return false;
            if(pos.compareTo("") != 0 && pos.compareTo("") != 0) return true;
            return false;
        }

        if(dtype.charAt(0) == 'P') { // Medical Decision
            if(amlocode != null && amlocode.charAt(0) == 'N') return pos.equals("");
            
                System.out.println("Max Insured Sum : "+limitSum[0]+" -- "+ins + "  " + M.cmps(limitSum[0], ins));
                System.out.println("Max Acc Sum : "+limitSum[1]+" -- "+aps + " " + M.cmps(limitSum[1], aps));
                System.out.println("Max PA Sum : "+limitSum[2]+" -- "+ma + " " + M.cmps(limitSum[2], ma));
                System.out.println("Max EM Rate : "+limitSum[3]+" -- "+emratex + " " + M.cmps(limitSum[3], emratex));
                System.out.println(""+limitSum[4]+" -- "+dti);
                System.out.println("Max Credit  : "+limitSum[5]+" -- "+ci);
              // The plan type picks which limit applies: PA plans compare index 2, GIO plans index
              // 4 and bank MRTA plans index 5, while other plans must pass indexes 0, 1 and 3
              // together. A negative M.cmps, as when a limit sorts below the requested amount,
              // refuses the decision.
              if(PlanType.isPAPlan(pcode)) {
                if(M.cmps(limitSum[2] ,ma) < 0) return false;
              } else if(PlanType.isGIOPlan(pcode)) {
                if(M.cmps(limitSum[4] ,dti) < 0) return false;
              } else if(PlanType.isBankMRTA(pcode)) {
                if(!BankAssure.isTLPProduct(pcode)) {
                  if(M.cmps(limitSum[5] ,ci) < 0) return false;
                }
                else if(M.cmps(limitSum[5] ,ci) < 0) return false;
              }
              else if ( M.cmps(limitSum[0],ins) < 0 || M.cmps(limitSum[1],aps) < 0 ||
              			M.cmps(limitSum[3],emratex) < 0 ) return false;
            return true;
        }
        // Refuse Postpone
        System.out.println("DecisionRefuse: "+pos+" "+ls);
        // For remaining decision types the position decides: 'E' always passes, 'P' and 'O' never
        // pass, and some 'M' grades must also keep ls within a limit.
        switch(pos.charAt(0)) {
            case 'E':
                return true;
            case 'M':
                if(pos.charAt(1) == '1') return M.cmps(ls,"") <= 0;
                if(pos.charAt(1) == '2') return M.cmps(ls,"") <= 0;
                if(pos.charAt(1) == '3' || pos.charAt(1) == '4'
                		|| pos.charAt(1) == 'B' ) return M.cmps(ls,"") <= 0;
                return true;
            case 'P':
                return false;
            case 'O':
                return false;
        };
        return true;
    }

    /**
     * Takes the job records of this application that have process "03" and keeps the send and
     * receive dates of the latest send; a later record with an equal send date replaces an earlier
     * one.
     */
    boolean allConsultSuperiorOK() {
        String sent = "00000000",received = "00000000",lsType;
        Mrecord job = Masic.opens("job"+yymm+"@cunderwrite");
        // The scan stops at the first record of another application, so it relies on the job file
        // being ordered by application number.
        for(boolean ok = job.great(applicationNo);ok;ok = job.next()) {
            if(!job.get("applicationNo").equals(applicationNo)) break;
            lsType = job.get("processNo");
            if(lsType.equals("03") && M.cmps(sent,job.get("sendDate")) <= 0) {
            	sent = job.get("sendDate");
            	received = job.get("psReceiveDate");
            }
        }
        job.close();
        // An all-zero send date means no such job was found, so there is no consultation to rely
        // on.
        if(M.itis(sent,'0')) return false;
        // Otherwise the consultation counts only if its receive date is not all zeros.
        if(M.cmps(sent,"") <= 0) return !M.itis(received,'0');
        return false;
    }
    
    /**
     * Screens the applicant, extra name records, a further check record, related person records
     * and, for bank MRTA plans, co-creditors; each call may add comments or throw. Returns the
     * first comment collected, or null when none were found.
     */
    public String getAMLOCode(Record ap) throws Exception {
    	Object c = null;
    	Vector allComment = new Vector();
    	checkMoneyLaundering(allComment,'I',ap.get("birthDate"),ap.get("firstName"),ap.get("lastName"),ap.get(""));
    	Mrecord nm = (Mrecord)CFile.opens("cunderwrite","name"+yymm);
    	for(boolean ok = nm.equalGreat(applicationNo);ok;ok = nm.next()) {
    		if( nm.get("applicationNo").equals(applicationNo)) 
    			checkMoneyLaundering(allComment,'I',ap.get("birthDate"),nm.get("firstName"),nm.get("lastName"),ap.get(""));
    		else break;
    	}
    	Mrecord newcheck = (Mrecord)CFile.opens("cunderwrite",""+yymm);
    	if(newcheck.equal(applicationNo)) checkMoneyLaundering(allComment,'K',newcheck.get("birthDate"),newcheck.get("firstName"),newcheck.get("lastName"),newcheck.get(""));

    	Mrecord cr = (Mrecord)CFile.opens("cunderwrite","person"+yymm);
    	for(boolean ok = cr.equalGreat(applicationNo);ok;ok = cr.next()) {
    		if( cr.get("applicationNo").equals(applicationNo)) 
    			checkMoneyLaundering(allComment,cr.get("type").charAt(0),cr.get("birthDate"),cr.get("firstName"),cr.get("lastName"),cr.get(""));
    		else break;
    	}
    	// co-creditors of bank MRTA plans
    	if(PlanType.isBankMRTA(ap.get("planCode"))) {
     		cr = (Mrecord)CFile.opens("mortgage","cocreditor");
    		// Co-creditors are keyed by plan code, "000" and the application number; the match
    		// drops the first three characters of appNo before comparing.
    		for(boolean ok = cr.equalGreat(ap.get("planCode")+"000"+applicationNo);ok;ok = cr.next()) {
    			if( cr.get("policyNo").equals(ap.get("planCode")) && cr.get("appNo").substring(3).equals(applicationNo)) 
    				checkMoneyLaundering(allComment,'C',cr.get("birthDate"),cr.get("firstName"),cr.get("lastName"),cr.get(""));
    			else break;
    		}
    	}
    	if(allComment.isEmpty()) return null;
    	return allComment.get(0).toString();
    }
    
    /**
     * A blank first name skips the screen for that person. Results are kept unless they contain
     * certain codes; then an exception stops the decision, except when approveType starts with
     * 'B'.
     */
    private void checkMoneyLaundering(Vector allComment,char type,String birth,String first,String last,String nationID)	 throws Exception {
    	System.out.println("AMLO : "+type+" "+birth+" "+nationID+" "+first);
    	Vector ext = new Vector();
    	if(first.trim().length() == 0) return;
    	ext.add(new String[]{first,last,birth});
    	Vector ret = ClientMoneyLaunder.getMoneyLaunderingForUNW(type,nationID,ext);
    	if((!ret.contains("") && !ret.contains("")) || approveType.charAt(0) == 'B')  {
    		allComment.addAll(ret);
    	} else {
    		throw new Exception(M.stou("\ufffd\u0434\u047a\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u00a7\ufffd\ufffd FREEZE 06,07,15 \ufffd\ufffd\ufffd\ufffd\u02b8\ufffd\ufffd\ufffd\u04a7\ufffd\ufffd\ufffd\ufffd"));
    	}
    }
    public boolean checkLastDecision() throws Exception {
        // Both the application and the employee record must exist, or the check fails with an
        // exception rather than false.
        if( !ap.equal(applicationNo)) throw new Exception(M.stou(""));
        if( !emp.equal(empID)) throw new Exception(M.stou(""));

        // The money-laundering screen runs before every shortcut, so a blocked person throws even
        // where the next line would approve.
        String amloCode = getAMLOCode(ap.copy());
        if(Branch.isADC(ap.get("branch")) && ap.get("attachment").trim().length() == 0 && emp.get("section").equals("1910")) return true;
        
        System.out.println("CODE AMLO = "+amloCode);

        String[] maxSum = ClientApp.getApplication(true,yymm,applicationNo).medAndCover();
        
        String[] xxx = {M.stou(""),M.stou(""),M.stou("")};
    	boolean all = false;
    	
    	// never entered while all is false
    	for(int i=0;i < xxx.length && all ;i++) 
    		all = true;
    	
    	
    	// For GIO plans the sum at index 11 replaces index 0, so later comparisons on maxSum[0]
    	// use it.
    	if(PlanType.isGIOPlan(ap.get("planCode")))	maxSum[0] = maxSum[11];
    	if(ap.get("planCode").compareTo("") == 0 && ap.get("applicationNo").substring(0,3).compareTo("")== 0 
    	&& ap.get("branch").compareTo("799") == 0 && M.itis(maxSum[0],'0') ) maxSum[0] = ap.get("lifeSum");
    	
        // The EM rate stays at "000.0" unless a matching extra record gives one.
        String em ="000.0";
        if( ext.equal(applicationNo+M.stou("\ufffd\ufffd"))) em = ext.get("EmRate");
        
		System.out.println("AllConsultSuperiorok -- > "+allConsultSuperiorOK());
        
        // A received superior consultation approves outright.
        if(allConsultSuperiorOK()) return true;

        // When the employee is not the application's own underwriter, the authority limits alone
        // decide and no permission or last-decision check follows.
        if(ap.get("underwriter").compareTo(empID) != 0)
			return checkAuthorize(emp.get("position"),approveType,ap.get("lifeSum"),maxSum[0],maxSum[7],maxSum[8],em,amloCode,ap.get("planCode"),maxSum[10],maxSum[11],emp.get("section"),emp.get("grade"));

        // With no stored decision the limits must pass; control then falls through to the
        // permission checks below.
        if(!lsd.equal(yymm+applicationNo)) {
            if(!checkAuthorize(emp.get("position"),approveType,ap.get("lifeSum"),maxSum[0],maxSum[7],maxSum[8],em,amloCode,ap.get("planCode"),maxSum[10],maxSum[11],emp.get("section"),emp.get("grade"))) return false;       
       }
        else {	// compare against the stored last decision
			System.out.println("Check Last Decision - "+maxSum[0]+" "+ap.get("totalSum")+" "+lsd.get("insuredSum")+" "+approveType+" "+lsd.get("decisionType"));
			// With a stored decision, the new decision must have the same type and must not raise
			// the sums it covered; these branches return directly and skip the permission checks.
			if(!lsd.get("decisionType").equals(approveType)) return false;
			
			System.out.println("APP - "+approveType+maxSum[7]+" "+maxSum[8]+" "+em+" "+M.cmps(em,lsd.get("emRate")));
			System.out.println(""+approveType+lsd.get("")+" "+lsd.get("paSum")+" "+lsd.get("emRate")+" "+M.cmps(em,lsd.get("emRate")));
	        switch(approveType.charAt(0)) {
	            case 'P':
	            	// For 'P' decisions the same plan-type split as in checkAuthorize decides
	            	// which current sum is compared with the stored one.
	            	if(PlanType.isPAPlan(ap.get("planCode"))) {
	            		if(M.cmps(maxSum[8] ,lsd.get("paSum")) > 0) return false;
	            	} else if(PlanType.isGIOPlan(ap.get("planCode"))) {
	            		if(M.cmps(maxSum[11] ,lsd.get("")) > 0) return false;
	            	} else if(PlanType.isBankMRTA(ap.get("planCode"))) {
	            		if(M.cmps(maxSum[10] ,lsd.get("creditSum")) > 0) return false;
	            	}
	           		else if(M.cmps(maxSum[0],lsd.get("insuredSum")) > 0 
				            	|| (all && M.cmps(maxSum[7],lsd.get("")) > 0)
				            	|| M.cmps(em,lsd.get("emRate")) > 0  ) 	{ 
				            		System.out.println("") ;
				            		return false;
				            	}
	                return true;
	            case 'A': case 'B': case 'Z':
			            // For 'A', 'B' and 'Z' decisions only a higher life sum than the stored
			            // one refuses.
			            if(M.cmps(ap.get("lifeSum"),lsd.get("lifeSum")) > 0) return false; 
	                return true;
	            default:
	                return true;
        	 }
        }
        // Each permission is a record keyed by employee ID plus a two-digit code whose canDo field
        // starts with 'Y'; the second one is only printed.
        boolean amlouth = perms.equal(empID+"01") && perms.get("canDo").charAt(0)=='Y';
        boolean sluth = perms.equal(empID+"02") && perms.get("canDo").charAt(0)=='Y';
        boolean manuth = perms.equal(empID+"03") && perms.get("canDo").charAt(0)=='Y';
        System.out.println(amlouth+" "+sluth+" "+manuth);
        // 'P' decisions need permission "01" and 'C' decisions need "03"; other types need
        // neither.
        if(approveType.charAt(0) == 'P') { if(!amlouth) return false;}    
        else if(approveType.charAt(0) == 'C') { if(!manuth) return false;}
                
        ap.close();ext.close();lsd.close();emp.close();perms.close();
        return true;
    }

    /**
     * Command-line arguments are passed straight to result, and the exit status is 0 when a result
     * is printed and 1 on any exception.
     */
    public static void main(String p[]) {
    	try {
    		Boolean b = (Boolean)new CheckLastDecision().result(p);
    		System.out.println("Return - "+b.booleanValue());
			System.exit(0);
    	} catch (Exception e) {
    		e.printStackTrace();
			System.exit(1);
    	}
    }
}
