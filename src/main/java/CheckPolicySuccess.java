/*
 * Lists policies whose number starts with "90" and whose computed maturity date falls in a fixed
 * window, one colon-separated row each in Policy_Success.csv, under a fixed header. For each
 * master record, the application is read from the dmapplication file named by the first four
 * referenceNo characters. Its insured age gives the plan's endowment year, which, with the
 * effective date, plan code and birth date, yields the maturity date. Each row adds the premium,
 * the maturity amount, the contact address, the mobile phone and a ClientYC flag.
 */
import insure.Insure;
import insure.PlanSpec;
import insure.TLPlan;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ClientYC;

public class CheckPolicySuccess
{

	/**
	 * ord and add are opened once and used only by getAddress; app is reopened for each master
	 * record whose application file exists.
	 */
	Mrecord ord , add , app ;

	public static void main(String[] args)
	{
		try
		{
			new CheckPolicySuccess();
		}
		catch(Exception e){
			System.out.println("Error : " + e.getMessage());
		}
	}

	CheckPolicySuccess() throws Exception
	{
		FileOutputStream fout = new FileOutputStream("Policy_Success.csv");

		Mrecord mst = Masic.opens("dmmaster@cunderwrite");
		ord = Masic.opens("ordmast@mstpolicy");
		add = Masic.opens("address@mstperson");
		String successDate = "";
		String ab = "";
		String endowment = "";
		String birthDate = "00000000";
		int pos = 1;
		TLPlan plan ;
		String header = M.stou("\u00c5\u00d3\u00b4\u00d1\u00ba") + ":" + 
						M.stou("\u00c7\u00d1\u00b9\u00e0\u00b4\u00d7\u00cd\u00b9\u00bb\u00d5\u00a4\u00c3\u00ba\u00ca\u00d1\u00ad\u00ad\u00d2") + ":" + 
						M.stou("\u00aa\u00d7\u00e8\u00cd") + ":" + 
						M.stou("\u00b9\u00d2\u00c1\u00ca\u00a1\u00d8\u00c5") + ":" + 
						M.stou("\u00e1\u00ba\u00ba")+ ":" ;
		header += M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00b5\u00e8\u00cd\u00a7\u00c7\u00b4") + ":" + 
					M.stou("\u00e0\u00a7\u00d4\u00b9\u00a4\u00c3\u00ba\u00ca\u00d1\u00ad\u00ad\u00d2") + ":" + 
					M.stou("\u00c7\u00d1\u00b9\u00e0\u00b4\u00d7\u00cd\u00b9\u00bb\u00d5\u00e0\u00a1\u00d4\u00b4") + ":" + 
					M.stou("\u00b7\u00d5\u00e8\u00cd\u00c2\u00d9\u00e8") + ":" ;
		header += M.stou("\u00e0\u00ba\u00cd\u00c3\u00ec\u00e2\u00b7\u00c3\u00c8\u00d1\u00be\u00b7\u00ec") + ":" +
					M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0\u00a1\u00d2\u00c3\u00ec\u00b4\u00e0\u00cb\u00c5\u00d7\u00cd\u00a7") ;
		fout.write(M.utos(header + "\n"));

		boolean ok = mst.first();
		while ( ok )
		{
			// Reset for each record, so a birth date never carries over from an earlier policy.
			birthDate = "00000000";
			if (  mst.get("policyNo").startsWith("90") )
			{
				if ( CFile.isFileExist("dmapplication" + mst.get("referenceNo").substring(0,4)
																+ "@cunderwrite"))
				{
					app = Masic.opens("dmapplication" + mst.get("referenceNo").substring(0,4)
																	+ "@cunderwrite");
					// If the application is not found, app keeps the record it last held, so
					// the policy is skipped rather than read from that record.
					boolean appFound = app.equal(mst.get("referenceNo").substring(4));
					if ( appFound )
						birthDate = app.get("birthDate"); 
	
					if ( appFound && mst.get("planCode").trim().length() != 0 )
					{
						plan = PlanSpec.getPlan(mst.get("planCode"));
						endowment = plan.endowmentYear(app.get("insuredAge"));
						successDate = Insure.matureDate(mst.get("effectiveDate"),
											endowment,mst.get("planCode"),birthDate);
	
						System.out.println("policyNo : " + mst.get("policyNo") + 
									" successDate : " + successDate + " birthDate : " + birthDate );
	
						// Both dates are eight-digit strings, so the text comparison orders them
						// like numbers, and the window includes both ends. The add declared inside
						// hides the field add only in this block; getAddress still reads through
						// the field.
						if ( successDate.compareTo("25551101") >= 0 && successDate.compareTo("25561231") <= 0 )
						{
							// getAddress
							String add = getAddress(mst.get("policyNo"));
							String mp = getMatureAmount(plan.matureAmount(),app.get("lifeSum"));
							String type = "";
							ab = pos + ":" + DateInfo.formatDate(1,successDate) + ":" +
											mst.get("firstName").trim() + ":" +
											mst.get("lastName").trim() + ":" +
											mst.get("planCode") + ":" ;
							ab += M.edits(M.addnum(app.get("lifePremium"),app.get("riderPremium")))
									+ ":" + M.edits(mp) + ":" ;
							ab += DateInfo.formatDate(1,birthDate) + ":" + 
									add + ":" + mst.get("mobilePhone") + ":" ;
							if ( ClientYC.haveYC(mst.get("firstName").trim(),mst.get("lastName").trim()))
								ab += M.stou("\u00b5\u00d4\u00b4");
							else
								ab += M.stou("\u00e4\u00c1\u00e8\u00b5\u00d4\u00b4");
							fout.write(M.utos(ab + "\n"));
							// pos advances only for written rows, so row numbers run 1, 2, 3
							// without gaps.
							pos++;
						}
					}
				}
			}
			ok = mst.next();
		}

	}

	/**
	 * The percent text becomes a multiplier by putting a point after its first character: "150"
	 * gives "1.50" and "080" gives "0.80". Exactly "100" returns lifeSum unchanged. percent must
	 * not be empty.
	 */
	private String getMatureAmount(String percent,String lifeSum) throws Exception
	{
		String n1 = "0";
		if ( percent.compareTo("100") == 0 )
			n1 = lifeSum;
		else
			n1 = M.multiply(lifeSum,percent.substring(0,1) + "." + percent.substring(1),0);
		return n1;
	}

	/**
	 * Returns "" when ordmast has no record for the policy or the address file has none for its
	 * contactAddressID; otherwise it formats the address, tumbon and zip code together.
	 */
	private String getAddress(String policyNo) throws Exception
	{
		String n1 = "";
		if ( !ord.equal(policyNo) )
			return n1;
		if ( !add.equal(ord.get("contactAddressID").trim()) )
			return n1;

		return AddressFnc.formatAddress(add.get("address").trim(),
										add.get("tumbon").trim(),
										add.get("zipCode").trim());																	
	}

}
