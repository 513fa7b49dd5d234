/*
 * Lists one day's policies for a plan code and region code "P99" whose seller sits under structure
 * "B035". result takes a yyyymmdd date and a plan code and walks that day's entries in the month's
 * daily file. For each entry it follows application, nbapplication and distributor records by key,
 * and adds a row only when the whole chain is found. Each row has eleven strings: branch code and
 * name, insured, policy, sum, premium, employee, three dates and address.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.address.AddressFnc;
import utility.cfile.CFile;

public class RteSearchUOB extends Mrte
{
	public RteSearchUOB()
	{
		super();
	} //new

	public boolean paramOK(Object obj)
	{
	return CheckParam.checkStringArray(obj,2);
	} //paramOK

	public Object result(Object obj)throws Exception
	{
	System.out.println("============  UOB Bank  =============");
	String date = ((String[])obj)[0];
	String planCode = ((String[])obj)[1];
	String year	= date.substring(0,6);
	String day  = date.substring(6,8);

	Vector rst = new Vector();
	Mrecord daily =(Mrecord)CFile.opens("daily"+year+"@cunderwrite");
	daily.start(2);
	// Index 2 is searched with the two-digit day. The loop ends at the first entry whose
	// policyDate is a different day.
	boolean ok = daily.equal(day);
	while(ok&&daily.get("policyDate").equals(day))
	{
		if(daily.get("regionCode").equals("P99")&&M.cmps(daily.get("planCode"),planCode)==0)
		{
		// The application and address files are chosen from each entry's own yymm field, not from
		// the month searched.
		Mrecord app = (Mrecord)CFile.opens("appln"+daily.get("yymm")+"@cunderwrite");
		if(app.equal(daily.get("applicationNo")))
		{
            Mrecord nbapp = (Mrecord)CFile.opens("nbapplication@cbranch");
            if(nbapp.equal(app.get("tempPolicyNo")))
            {
                String salesID = nbapp.get("salesID");
                Mrecord distributor = (Mrecord)CFile.opens("distributor@cunderwrite");
                if(distributor.equal(salesID))
                {
                    // parentStrID needs at least nine characters: characters 0–3 are matched to
                    // B035, and characters 6–8 become the branch code in column 0.
                    String distbr =  distributor.get("parentStrID").substring(6, 9);
                    if(M.cmps(distributor.get("parentStrID").substring(0,4),"B035")==0)
                    {
                        System.out.println("policyNo = "+daily.get("policyNo")+"  salesID = "+salesID);
                        String[] s = new String[11];
                        s[0] = distbr;
                        s[1] = getBranch(distributor.get("parentStrID"));
                        s[2] = daily.get("insuredName");
                        s[3] = daily.get("policyNo");
                        s[4] = daily.get("lifeSum");
                        s[5] = daily.get("lifePremium");
                        s[6] = distributor.get("employeeID");
                        s[7] = daily.get("effectiveDate");
                        s[8] = daily.get("matureDate");
                        s[9] = daily.get("policyDate");
                        Mrecord adr = (Mrecord)CFile.opens("adr"+daily.get("yymm")+"@cunderwrite");
                        if(adr.equal(app.get("applicationNo")+"I1"))
                        {
                            String address = AddressFnc.formatAddress(true, adr.get("address"), adr.get("tumbon"), adr.get("zipCode"));
                            // s[10] stays null when no address record exists for
                            // applicationNo+"I1".
                            s[10] = address;
                        }
                        rst.addElement(s);
                    }
                }
            }
        }
		}
	ok = daily.next();
	}

	return rst;
	}

    /**
     * Looks up the distributor by structure ID on index 3 and returns its firstName, which fills
     * the branch-name column. It returns an empty string when the ID is not found.
     */
    String getBranch(String strID) throws Exception
    {
        System.out.println("strID = "+strID);
        Mrecord dis = (Mrecord)CFile.opens("distributor@cunderwrite");
        dis.start(3);
        if(dis.equal(strID))
        {
            System.out.println("Branch Name = "+dis.get("preName")+" "+dis.get("firstName"));
            return dis.get("firstName");
        }
        return "";
    }
}
