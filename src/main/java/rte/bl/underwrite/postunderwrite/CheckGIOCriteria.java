/*
 * Decides whether a policy passes a set of screening criteria and returns false as soon as one
 * fails. The constructor loads exclusion codes from two CSV files and opens the seven files that
 * check reads, and closeFile closes them. check resolves the insured person from the policy, then
 * rejects the case in this order: on yellow-card entries with an EM health code or an excluded
 * reason code, on a 'Y' claim result, or on a high extra-premium rate. When the policy, name or
 * person is not found, check returns true.
 */
package rte.bl.underwrite.postunderwrite;

import java.io.FileInputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.claim.claim.CheckClaim;

import utility.underwrite.ClientYC;

public class CheckGIOCriteria 
{
	/**
	 * Holds each distinct trimmed line of both exclusion files, so a code listed in either file
	 * excludes.
	 */
	private Vector v_exclude = new Vector();

	Mrecord person, name, comp, ordmast, orctrl, claim, extraPremium;	
	public CheckGIOCriteria() throws Exception
	{
		try
		{
			v_exclude = new Vector();
			String files[] =
				{ "/c/rte/bl/underwrite/postunderwrite/MIB_Exclude.csv",
					"/c/rte/bl/underwrite/postunderwrite/ICD_10_Exclude.csv"};
			for (int i = 0; i < files.length; i++)
			{
				FileInputStream fr = new FileInputStream(files[i]);
				// Each file is read into a buffer sized by available() and split on newlines;
				// trimming also strips any carriage return left by CRLF line endings.
				byte[] b = new byte[fr.available()];
				fr.read(b);
				String s = new String(b);
				System.out.println("s= " + s.length());
				String sp[] = s.split("\n");
				for (int j = 0; j < sp.length; j++)
				{
					if (!v_exclude.contains(sp[j].trim()))
						v_exclude.add(sp[j].trim());
				}
				System.out.println(
					"xclude - "
						+ v_exclude.size()
						+ " "
						+ v_exclude.contains("C349"));
			}
			person = Masic.opens("person@mstperson");
			name = Masic.opens("name@mstperson");
			comp = Masic.opens("compensateid@mstperson");
			ordmast = Masic.opens("ordmast@mstpolicy");
			orctrl = Masic.opens("orctrl@receipt");
			claim = Masic.opens("claim@cclaim");
			extraPremium = Masic.opens("extrapremium@mstpolicy");

		}
		catch (Exception e)
		{
			throw new Exception("CheckGIOCriteria : " + e.getMessage());
		}
	}

	// test
	public static void main(String[] args)
	{
		try
		{
			new CheckGIOCriteria().check(args[0]);
		}
		catch (Exception e)
		{
			System.out.println("Err - " + e.getMessage());
		}
	}
	
	public void closeFile() 
	{
		person.close();
		name.close();
		comp.close();
		ordmast.close();
		orctrl.close();
		claim.close();
		extraPremium.close();
	}

	public boolean check(String policyNo) throws Exception
	{
		boolean validCase = true;

		System.out.println("V eXCLUDE - " + v_exclude.size());

		if (ordmast.equal(policyNo)
			&& name.equal(ordmast.get("nameID"))
			&& person.equal(name.get("personID")))
		{
			String id = person.get("referenceID");
			// A referenceID starting with "COMP" is replaced by the referenceID of its
			// compensateid record, when that record exists.
			if (person.get("referenceID").substring(0, 4).compareTo("COMP") == 0
				&& comp.equal(person.get("referenceID")))
				id = comp.get("referenceID");
			
			System.out.println("id - " + id + " " + name.get("firstName") + " " + name.get("lastName") + " " + person.get("birthDate"));
			Vector vYellow = ClientYC.getYCInDetail(id, name.get("firstName"), name.get("lastName"), person.get("birthDate"));
			
			System.out.println("YellowCard - "+vYellow.size());
			if (!vYellow.isEmpty() && validCase)
			{
				for (int i = 0; i < vYellow.size(); i++)
				{
					Object obj[] = (Object[]) vYellow.get(i);
					String healthCode = ((String) obj[0]).trim();
					System.out.println(
						"healthCode - "
							+ (String) obj[0]
							+ "resultCode - "
							+ (String) obj[1]
							+ " reasonCode - "
							+ (String) obj[2]);
					if (healthCode.trim().length() > 0)
					{
						// An EM anywhere in a health code rejects the case and stops the scan,
						// while an excluded reason code only clears the flag and the loop goes on.
						if (healthCode.indexOf("EM") >= 0)
						{
							validCase = false;
							break;
						}
					}
					String reasonCode = ((String) obj[2]).trim();
					String vcode = "";
					Vector mcodes = new Vector();
					// Example: "C34.9" loses its first dot and is checked as "C349"; a dotless
					// 8-character code such as "ABCD1234" is checked as "ABCD" and "1234"; any
					// other dotless code is checked whole.
					int inx = reasonCode.indexOf(".");
					if (inx > 0)
						vcode = reasonCode.substring(0, inx) + reasonCode.substring(inx + 1);
					else
					{
						vcode = reasonCode;
						if (vcode.trim().length() == 8)
						{
							mcodes.add(vcode.substring(0,4));
							mcodes.add(vcode.substring(4));
						}
					}
					System.out.println(
						"vcode - inx -  " + inx + " " + vcode
							+ " contain = "
							+ v_exclude.contains(vcode)
							+ " vcode.legnth - "
							+ vcode.length());
					if (mcodes.isEmpty())
					{
						if (v_exclude.contains(vcode))
						{
							validCase = false;
						}
					}
					else
					{
						for (int j = 0; j < mcodes.size(); j++)
						{
							String mcode = (String) mcodes.get(j);
							System.out.println(
								"Mcode = "
									+ mcode
									+ "in exclude "
									+ v_exclude.contains(mcode));
							if (v_exclude.contains(mcode))
								validCase = false;
						}
					}
				}
			}
			System.out.println("YC Valid  - "+validCase);
			if (!validCase)
				return validCase;

			CheckClaim cla = new CheckClaim();
			String result = cla.checkClaim(policyNo);
			System.out.println("Claim - "+result);
			// A claim result beginning with 'Y' rejects the policy before the extra-premium check.
			if (result.charAt(0) == 'Y')
				return false;

			// The key is the policy number plus a fixed converted suffix; only the first three
			// characters of emRate are compared, so a rate sorting above "050", such as "075",
			// rejects the case.
			if (extraPremium.equal(policyNo+M.stou("\u00e0\u00b8\u008a\u00e0\u00b8\u00a7 01"))) 
			{
				System.out.println("emRate = "+extraPremium.get("emRate"));
				if (M.cmps(extraPremium.get("emRate").substring(0,3), "050") > 0)
				{
					System.out.println("validCase = false");
					return false;
				}
			}
				
		}
		System.out.println("validCase : " + validCase);
		return validCase;
	}
}
