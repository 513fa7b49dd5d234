/*
 * Answers close-branch questions from the close-branch table, chosen by the first character of
 * element 0 of the request Vector. '0' tells whether the branch has any close record, '1' gives
 * its close date and '2' gives the supporting branch for a branch and extension pair. Each lookup
 * reads only the first matching row, and any other code returns null.
 */
package rte.bl.underwrite.preunderwrite;

import common.datarequest.CommontableData;

import java.util.Vector;

import rte.MrteUsr;

import utility.cfile.XTempList;

public class RteFindCloseBranch extends MrteUsr {
	CommontableData common = new CommontableData();

	public boolean paramOK(Object pObj) {
		 
		return pObj instanceof Vector ;
	}

	public Object result(Object arg0) throws Exception {
		Vector vCloseBranch = (Vector)arg0 ;
		String psProcess = (String)vCloseBranch.get(0);
		
		if(psProcess.charAt(0) == '0'){
			return isCloseBranch( (String)vCloseBranch.get(1) );
		}else if(psProcess.charAt(0) == '1'){
			return getCloseBranchDate( (String)vCloseBranch.get(1) );
		}else if(psProcess.charAt(0) == '2'){
			return getBranchSupport( (String)vCloseBranch.get(1) , (String)vCloseBranch.get(2));
		}else
			return null ;
	}

	public boolean isCloseBranch(String pBranchCode) throws Exception{
		
		boolean result = false;
		
		XTempList xlCloseBranch = common.getClosebranchByBranchCode(pBranchCode);
		
		if( xlCloseBranch.first() ){			
			result = true;			
		}
		
		return result;
		
	}

	public String getCloseBranchDate(String psBranchCode) throws Exception{
		
		// Stays an empty string when the branch has no close record.
		String pvResult = "";
		
		XTempList xlClosebranch = common.getClosebranchByBranchCode(psBranchCode);
		if (xlClosebranch.first()){			
			pvResult = xlClosebranch.get("date");	
		}			
			
		return pvResult ;
		
	
	}
	
	public String getBranchSupport(String poBranch, String poExt) throws Exception{
		
		String vReult = "";
		
		// Unlike the other two lookups, this one also matches on the extension passed as element
		// 2.
		XTempList xlClosebranch = common.getClosebranchByBranchCode(poBranch, poExt); 
		if (xlClosebranch.first()){			
			vReult = xlClosebranch.get("branchSupport");
		}			

		return vReult;
		
	}
}
