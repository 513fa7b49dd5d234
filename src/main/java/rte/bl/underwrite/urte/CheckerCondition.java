/*
 * Small static helpers for underwriting conditions. upsum delegates to UnwCondition,
 * checkSecondPolicy returns false for any policy, and getOwnerCase reads agentsms@unwagent.
 */
package rte.bl.underwrite.urte;

import insure.UnwCondition;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class CheckerCondition
{
	static String [] upsum(String riderFlag,String rider,String format)
	{
		return UnwCondition.upsum(riderFlag,rider,format);
	}
	// true if chk occurs anywhere in str
	static boolean search(char chk, String str)
	{
		return str.indexOf(chk) >= 0 ?true:false;
	}
	static boolean checkSecondPolicy(String polNo)
	{
	   return false;
	}
	static String getOwnerCase(String polNo,String nap)
	{
		// Any exception below is swallowed, so a failed lookup returns this default or whatever
		// value was set before the failure.
		String unitCode = "0000000"; // init
		try {
			Mrecord unwagentsms = Masic.opens("agentsms@unwagent"); 
			if (unwagentsms.equal(polNo)) {
				if (M.itis(unwagentsms.get("agentCode"),' ')) {
					unitCode = unwagentsms.get("unitCode");
				}
				else {
					unitCode = unwagentsms.get("agentCode");
				}
			}
			unwagentsms.close();
		}
		catch (Exception e) {			
		}
		return unitCode;
	}
}
