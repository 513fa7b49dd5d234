/*
 * Lists the reference numbers of one employee's underwriting cases that have investigation
 * records, taking a two-string key of a case kind and an employee ID. When key[0] starts with 'P'
 * it walks the employee's pre-underwriting rows and uses each applicationNo. Otherwise it walks
 * post-underwriting rows and uses policyNo, skipping rows whose postStatus isConcludeProcess
 * reports as concluded. Each candidate is kept only when the investigation lookup on case type
 * plus reference finds a record with the same trimmed referenceNo, and result returns the matches
 * as a Vector.
 */
package rte.bl.underwrite.investigation;

import java.util.Vector;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectInvestigationCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostunderwrtCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPreunderwrtCunderwrite;

import utility.cfile.XTempList;
import utility.underwrite.ProcessID;

public class FindInvestPDFByJob extends MrteUsr 
{
	public boolean paramOK(Object paramObject)
	{
		// CheckParam is given a count of 2, and findJob reads both key[0] and key[1].
		return CheckParam.checkStringArray(paramObject,2);
	}
	public Object result(Object obj) throws Exception
	{
		return findJob((String[]) obj);
	}
	private Vector findJob(String[] key) throws Exception
	{
		Vector<String> v = new Vector<String>();

		System.out.println("employeeID "+key[1]);
		// Only the first character of key[0] picks the source file: 'P' selects pre-underwriting,
		// any other character selects post-underwriting, and an empty key[0] makes charAt(0)
		// throw.
		XTempList pfile=key[0].charAt(0)=='P'?new SelectPreunderwrtCunderwrite().selectByEmployeeID(key[1]):new SelectPostunderwrtCunderwrite().selectByEmployeeID(key[1]);
		SelectInvestigationCunderwrite selectinvestigation = new SelectInvestigationCunderwrite();
        
		String casetype=""; 
		String refno="";
		for (boolean ok = pfile.first(); ok; ok = pfile.next()) {
			// Both values are reset for each row, so a concluded post case leaves them empty and
			// the investigation lookup below is skipped for it.
			casetype="";
			refno="";
			if (key[0].charAt(0)=='P') {
					casetype="P";
					refno = pfile.get("applicationNo");
				}else {
				if (!isConcludeProcess(pfile.get("postStatus"))){
					casetype="S";
					refno = pfile.get("policyNo");
				}
			}

			System.out.println("key - "+casetype+" | "+refno);
			if (casetype.length()>0&&refno.length()>0) {
				XTempList invfile= selectinvestigation.selectByReferenceNo(casetype, refno);
				// With caseType and referenceNo as the key, great(k) can position on the combined
				// value, e.g. "S" plus "9330843" gives "S9330843".
				invfile.addKey(new String [] {"caseType","referenceNo"});
				String k=casetype+refno;
				// great lands on the nearest record at or above k rather than an exact one, so
				// referenceNo is checked against k without its one-character case type before
				// "9330843" is added.
				if (invfile.great(k)&&invfile.get("referenceNo").trim().compareTo(k.substring(1))==0)
					v.add(k.substring(1));

			}
 		}
		System.out.println("v = "+ v.size());
		return v;
	}

	public static void main(String[] args) throws Exception
	{

   	try{ 
			new FindInvestPDFByJob().findJob(new String[]{"S","9330843"});
			
   	}catch (Exception e){
   		System.out.println("e-"+e.getMessage());
   	}
	}
	/**
	 * Returns true when processNo equals any of the listed ProcessID codes and false otherwise; a
	 * null processNo throws NullPointerException.
	 */
	public static boolean isConcludeProcess(String processNo){
		if (!processNo.equals(ProcessID.VOIDABLE)
				&&!processNo.equals(ProcessID.VOID)
				&&!processNo.equals(ProcessID.DECLINE)
				&&!processNo.equals(ProcessID.VOIDABLE_RIDER)
				&&!processNo.equals(ProcessID.VOIDABLE_ADD_PREMIUM)
				&&!processNo.equals(ProcessID.CANCEL_POLICY_PURPOSE)
				&&!processNo.equals(ProcessID.CANCEL_POLICY_FREELOOK)
				&&!processNo.equals(ProcessID.APPROVE_RIDER)
				&&!processNo.equals(ProcessID.APPROVE_RETURN_ALL)
				&&!processNo.equals(ProcessID.APPROVE_RETURN_ADD)
				&&!processNo.equals(ProcessID.APPROVE_RETURN_OTHER_BRANCH)
				&&!processNo.equals(ProcessID.APPROVE_REPLACE_POLICY)
				&&!processNo.equals(ProcessID.APPROVE_REIN_POLICY)
				&&!processNo.equals(ProcessID.APPROVE_REPEAT)
				&&!processNo.equals(ProcessID.REJECT_FREE_LOOK)
				&&!processNo.equals(ProcessID.REJECT_CANCEL_POLICY)
				&&!processNo.equals(ProcessID.REJECT_RIDER)
				&&!processNo.equals(ProcessID.REJECT_REPLACE_POLICY)
				&&!processNo.equals(ProcessID.REJECT_REIN_POLICY)
				&&!processNo.equals(ProcessID.CONFIRM_ADD_PREMIUM)
				&&!processNo.equals(ProcessID.CONFIRM_VOIDABLE)
				&&!processNo.equals(ProcessID.CONFIRM_RETURN_PREM_HEADOFFICE)
				&&!processNo.equals(ProcessID.CONFIRM_RETURN_PREM_BRANCH)
				&&!processNo.equals(ProcessID.CONFIRM_OTHER)
				&&!processNo.equals(ProcessID.PASSED_PROBLEM)){
	return false;			
		}

		return true;
	}
}
