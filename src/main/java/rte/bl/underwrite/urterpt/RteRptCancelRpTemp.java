package rte.bl.underwrite.urterpt;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.underwrite.rpttemp.TmpRptCancelRp;

public class RteRptCancelRpTemp extends Mrte
{
	String regionCode;
	String policyType;
	String yyyymm;
	String dd;
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 4);
	}
	
	public static void main(String[] av) throws Exception
	{
		// Command-line arguments go straight to result, so four must be given.
		new RteRptCancelRpTemp().result(av);
	}
	
	public Object result(Object param) throws Exception
	{
		Mrecord temp = null;
		
		String[] argument = (String[]) param;
		temp =
			generateReport(
				argument[0],
				argument[1],
				argument[2],
				argument[3]);
		String fileName = temp.name();
		temp.close();
		return fileName;
	}
	private Mrecord generateReport(
		String regionCode,
		String policyType,
		String fromDate,
		String toDate)
		throws Exception
	{
		System.out.println(
			"- RteRptCancelRpTemp"
				+ regionCode
				+ policyType
				+ " "
				+ fromDate
				+ " "
				+ toDate);
		this.regionCode = regionCode;
		this.policyType = policyType;
		System.out.println("before gettemp");
		Mrecord sumRec = getTempFile();
		System.out.println("after gettemp");
		Mrecord appln =
			CFile.opens(
				"cunderwrite",((policyType.compareTo("O")==0 || policyType.compareTo("I")==0 || policyType.compareTo("U")==0)? 
				"creceipt":"cancelrp"));
		boolean go = appln.equalGreat(regionCode + fromDate);
		while (go
			&& appln.get("regionCode").compareTo(regionCode) == 0
			&& M.cmps(appln.get("cancelDate"), toDate) <= 0)
		{
			if (!sumRec.equal(appln.get("oldReceipt")) && 
			!(policyType.compareTo("I")==0 && appln.get("policyNo").charAt(0)!='4') && //type I keeps only policies starting with 4
			!(policyType.compareTo("I")!=0 && appln.get("policyNo").charAt(0)=='4') //other types skip them
			)
			{
				Mrecord aplnMst =
					CFile.opens("cunderwrite", "appln" + appln.get("yymm"));
				// Index 1 is selected so equal looks the policy up by policyNo.
				aplnMst.start(1);
				if (aplnMst.equal(appln.get("policyNo")))
				{
					sumRec.set("oldReceipt", appln.get("oldReceipt"));
					sumRec.set("newReceipt", appln.get("newReceipt"));
					sumRec.set("policyNo", appln.get("policyNo"));

					sumRec.set("premium", aplnMst.get("totalPrem"));
					
					// cancelStatus and cancelReason are copied as stored, without trimming.
					sumRec.set("cancelStatus", appln.get("cancelStatus"));
					System.out.println("S1");
					sumRec.set("cancelReason",appln.get("cancelReason"));
					System.out.println("S2");
					String fullName = Prename.getAbb(aplnMst.get("preName")) + aplnMst.get("firstName") + " " + aplnMst.get("lastName");						
					// When M.itis reports printDate as '9', the name gets a leading "**".
					if (M.itis(appln.get("printDate"),'9')) fullName = "**" + fullName;
					sumRec.set("insuredName", fullName);
					CFile.insert(sumRec);
				}
				aplnMst.close();
			}
			go = appln.next();
		}
		return sumRec;
	}
	
	private Mrecord getTempFile()
	{
		return CFile.createTemp("rptcunw", new TmpRptCancelRp());
	}
	
}
