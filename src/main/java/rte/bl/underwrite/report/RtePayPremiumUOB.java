/*
 * Lists regular-premium policies on C799-prefixed sales IDs whose due date falls within the
 * inclusive from-to range and whose plan code is BEV, BNK or BZN. result walks ordmast in index-3
 * order. For each match it gathers the branch from the distributor file, the next period's premium
 * from the master premium rte, the name and the formatted contact address.
 */
package rte.bl.underwrite.report;

import insure.Insure;
import insure.PlanSpec;
import insure.PlanType;
import insure.TLPlan;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.prename.Prename;
import utility.rteutility.PublicRte;

public class RtePayPremiumUOB extends Mrte {
	/**
	 * Opened in result before any getBranch call, which depends on it.
	 */
	Mrecord dis;
    public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 2);
    }
    public Object result(Object param) throws Exception
	{
		String param_[] = (String[])param;
		String fromDate = param_[0];
		String toDate = param_[1];
		Vector v = new Vector();
        Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
        Mrecord name = CFile.opens("name@mstperson");
        Mrecord address = CFile.opens("address@mstperson");
		dis = CFile.opens("distributor@cunderwrite");

		ordmast.start(3);
		// Seeks the first key at or after C799 and stops once the salesID prefix differs, so each
		// salesID needs at least four characters.
		boolean found = ordmast.great("C799");
		while(found && M.cmps(ordmast.get("salesID").substring(0,4),"C799")==0)
		{
			if(M.cmps(ordmast.get("dueDate"), fromDate)>=0
			&& M.cmps(ordmast.get("dueDate"), toDate)<=0
			&& chkPlan(ordmast.get("planCode")))
			{

				if(!PlanType.isSinglePremiumPlan(ordmast.get("planCode")))
				{
					String addr = "";
					String dataOV[] = getBranch(ordmast.get("salesID"));
					System.out.println("policyNo="+ordmast.get("policyNo")
						+"  "+Insure.nextPayPeriod(
							ordmast.get("payPeriod"),
							ordmast.get("mode")));
					// Requests the period following the recorded payPeriod, stepped according to
					// the payment mode.
					String premium = getPremium(ordmast.get("policyNo"),
						Insure.nextPayPeriod(
							ordmast.get("payPeriod"),
							ordmast.get("mode")));
					TLPlan plan = PlanSpec.getPlan(ordmast.get("planCode"));
					name.equal(ordmast.get("nameID"));
					if(address.equal(ordmast.get("contactAddressID")))
					{
						addr = AddressFnc.formatAddress(true,
											address.get("address"),
											address.get("tumbon"),
											address.get("zipCode"));
					}

					// Row order is branch code, branch head name, policy number, status, full
					// prename, first name, last name, sum, premium, due date, address and plan
					// name.
					v.addElement(new String[] {
							dataOV[0],
							dataOV[1],
							ordmast.get("policyNo"),
							ordmast.get("policyStatus1"),
							Prename.getFull(name.get("preName")),
							name.get("firstName"),
							name.get("lastName"),
							ordmast.get("sum"),
							premium,
							ordmast.get("dueDate"),
							addr,
							plan.name()
					});

				}
			}
			found = ordmast.next();
		}
		return v;
	}
	boolean chkPlan(String plan)
	{
		System.out.println("chkPlan");
		boolean b = false;
		String planOK[] = {
			"BEV",
			"BNK",
			"BZN"
		};
		for(int j=0;j<planOK.length;j++)
		{
			System.out.println("plan="+planOK[j]);
			if(M.cmps(planOK[j], plan)==0)
			{
				b = true;
			}
		}
		return b;
	}
	String getPremium(String policyNo, String payPeriod)
	{
		String premium = "0";
        PublicRte.setRemote(false);
        Result result = PublicRte.getResult(
				"blmaster",
				"rte.bl.master.RteMasterPremium",
				new String[] {
					policyNo,
					payPeriod
				});
        // A failure status returns "0", so the policy still appears in the list.
        if(result.status()!=0) {
            System.out.println("error = "+result.status());
            return premium; 
        }
        Vector trans = (Vector)result.value();
        Vector v = (Vector)trans.elementAt(0); //item
        String mc[] = (String[])v.elementAt(0);
        System.out.println("premium="+mc[0]+"  "+mc[1]+"  "+mc[2]);
		// Takes the first entry of the first returned Vector and adds its second and third fields.
		premium = M.addnum(mc[1],mc[2]);
		return premium;
	}
	String[] getBranch(String id)
	{
		String dataBranch[] = new String[] {
			" ", // id
			" " }; // name
		// Finds the distributor, then its parent under index 3. The branch code is characters 6 to
		// 8 of the parent's strID. If either lookup fails, both fields remain a single space.
		if(dis.equal(id)) {
			String parent = dis.get("parentStrID");
			System.out.println("parentStrID="+dis.get("parentStrID"));
			dis.start(3);
			if(dis.equal(parent)) {
				dataBranch[0] = dis.get("strID").substring(6,9);
				dataBranch[1] = dis.get("preName").trim()+" "
								+dis.get("firstName").trim()+" "
								+dis.get("lastName").trim();
			}
		}
		// Returns the file to index 0 for the next salesID lookup.
		dis.start(0);
		return dataBranch;
	}

}
