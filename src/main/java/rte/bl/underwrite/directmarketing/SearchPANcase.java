/*
 * Tallies direct-marketing applications for one year key and one branch into per-plan totals.
 * execute stores the year and branch, builds the PolicyData lookup, runs getValue, and returns
 * info holding the iplan table with code 0, or a -1 Result that carries the exception message.
 * getValue walks the selected application list. It drops cancelled or rejected rows and rows whose
 * order master is absent or in another branch, works out each premium from the first-pay count,
 * and hands rows with a listed PA plan to updateInfo, which adds to iplan.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.underwrite.DMUtility;

public class SearchPANcase implements TaskUsr 
{
	/**
	 * Result payload. It is created once per instance and execute only appends to it, so a second
	 * execute on the same object adds the same iplan array again.
	 */
	Vector info = new Vector();
	String year = "";
	String branch = "";
	// per PA plan: policy count, total sum, total premium
	int[][] iplan = new int[DMUtility.paPlan.length][3];

	/**
	 * Number of first-period payments for the row being processed; getValue overwrites it for
	 * every row that reaches the premium step.
	 */
	int fpay = 0;
	UserInfo user;
	PolicyData polData;
	CunderwriteCenter unw;

	/**
	 * Expects a String[] whose element 0 is the year key and element 1 the branch. These reads
	 * happen before the try, so an array of fewer than two elements throws instead of giving a -1
	 * Result.
	 */
	public Result execute(UserInfo user, Object Obj) 
	{
		if(!(Obj instanceof String[]))
			return new Result(M.stou("Parmameter must be String [] !! "), -1);

		String[] parameter = (String[])Obj;
		this.year = parameter[0];
		this.branch = parameter[1];

		try 
		{
			System.out.println(" ----- Start SearchTaxMinus DD ----- ");
			this.user = user;
			unw = new CunderwriteCenter();

			polData = new PolicyData();
			
			System.out.println(" step ==> 1 ");
			getValue();
			info.addElement(iplan);

			System.out.println(" step ==> 2 ");

		}
		catch (Exception e) 
		{
			return new Result(M.stou("เกิดข้อผิดพลาดระหว่างการค้นหา : ")+e.getMessage(), -1);
		}
		return new Result(info, 0);
	}

	public void getValue() throws Exception 
	{
		String premium = "";
		// Zeroes every cell so that the totals come only from this scan.
		clearIntArray(iplan, 0);

		SelectDmapplicationYYMMCunderwrite sel = new SelectDmapplicationYYMMCunderwrite();
		// Only characters 2 to 5 of year pick the list, so year needs at least six characters or
		// substring throws inside the try.
		XTempList xdmapp = sel.selectAllByPolicyNo(year.substring(2,6));
		boolean ss = xdmapp.equalGreat("91000000");

		for (; ss ; ss = xdmapp.next())
		{
			// Rows with status C or approve R are not counted.
			if ((xdmapp.get("status").compareTo("C") == 0) || (xdmapp.get("approve").compareTo("R") == 0))  continue;

			Record ordmast = polData.getOrdmastRecordByPolicyNo(user, xdmapp.get("policyNo"));
			if ((ordmast == null) || !(ordmast.get("branch").equals(branch)))  continue;

			ordmast = polData.getOrdmastRecordByPolicyNo(user, xdmapp.get("policyNo"));
			if (ordmast == null) continue;

			String mode = xdmapp.get("mode");
			// DB and DC plans compute the first payment with mode "0" in place of the row's own
			// mode.
			if ((xdmapp.get("planCode").trim().compareTo("DB") == 0) || (xdmapp.get("planCode").trim().compareTo("DC") == 0)) mode = "0";

			fpay = M.ctoi(DMUtility.getFirstPay(xdmapp.get("effectiveDate"), xdmapp.get("dueDate"), mode));
			premium = M.itoc(M.ctoi(M.addnum(xdmapp.get("riderPremium"), xdmapp.get("lifePremium"))) * fpay);

			System.out.println(xdmapp.get("policyNo") + " " + xdmapp.get("planCode") + 
					" " + xdmapp.get("lifeSum") + " " + premium + "  fPay:" + fpay + " effDate:" + xdmapp.get("effectiveDate") + " dueDate:" + xdmapp.get("dueDate"));
			
			for (int i = 0; i < DMUtility.paPlan.length; i++)
			{
				// Plan codes are compared after trimming both sides. The first matching paPlan
				// index gets the row, and rows whose plan is not in paPlan add nothing.
				if (xdmapp.get("planCode").trim().compareTo(DMUtility.paPlan[i].trim()) == 0)
				{
					updateInfo(xdmapp.get("lifeSum"), premium, xdmapp.get("policyNo"), i);
					break;
				}
			}
		}
	}

	/**
	 * Sizes every row by row 0, so it expects a non-empty rectangular array such as iplan.
	 */
	private void clearIntArray(int[][] s, int value) 
	{
		int first = s.length;
		int second = s[0].length;
		for (int i = 0; i < first; i++)
			for (int j = 0; j < second; j++) s[i][j] = value;
	}

	private void updateInfo(String sum, String premium, String policyno, int idx) throws Exception
	{
		System.out.println("int updateInfo:"+policyno+" "+idx+" "+sum+" "+premium);
		// Example: two rows for plan index 1 with lifeSum 100000 and 50000 and premium 1500 and
		// 900 leave iplan[1] as {2, 150000, 2400}.
		iplan[idx][0]++;
		iplan[idx][1] = iplan[idx][1] + M.ctoi(sum);
		iplan[idx][2] = iplan[idx][2] + M.ctoi(premium);

	}
}
