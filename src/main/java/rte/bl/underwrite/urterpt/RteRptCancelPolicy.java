package rte.bl.underwrite.urterpt;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.UNW;
import utility.underwrite.rpttemp.TmpRptCancelPolicy;

public class RteRptCancelPolicy extends Mrte
{
	String regionCode;
	String policyType;
	String yyyymm;
	String dd;
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 4);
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
			"- RteRptCancelPolicy "
				+ regionCode
				+ policyType
				+ " "
				+ fromDate
				+ " "
				+ toDate);
		this.regionCode = regionCode;
		this.policyType = policyType;
			
		Mrecord sumRec = getTempFile();
		Mrecord cancelrp = CFile.opens("cunderwrite", "cancelnewpolicy");
		Mrecord receipt = CFile.opens("cunderwrite", "receiptusage");
		cancelrp.start(2);
		receipt.start(1);
		
		boolean go = cancelrp.equalGreat(fromDate);
		while (go && M.cmps(cancelrp.get("cancelDate"), toDate) <= 0)
		{
			// Application numbers starting "PA" are type P, those starting with I, A or B are type
			// I, and all others are O; e.g. "B12345" gives I.
			String usePolicyType = cancelrp.get("applicationNo").substring(0,2).compareTo("PA")==0? "P":
			"IAB".indexOf(cancelrp.get("applicationNo").charAt(0))>=0? "I":"O";		
			if (usePolicyType.compareTo(policyType)==0)
			{
				// A failure on one cancellation is logged and the scan moves on to the next.
				try
				{
					// Blanks the record so fields of the previous cancellation do not leak into
					// this one.
					sumRec.set(' ');
					sumRec.set("cancelDate", cancelrp.get("cancelDate"));
					if (usePolicyType.charAt(0)=='I')
					{

						Mrecord appln =
							CFile.opens(
								"cunderwrite",
								"appln" + cancelrp.get("yymm"));
						if (appln.equal(cancelrp.get("applicationNo")))
						{
							sumRec.set("receiptNo",M.clears('0',8));
							sumRec.set("policyNo", cancelrp.get("policyNo"));
							sumRec.set("branch", appln.get("branch"));
							sumRec.set("planCode", appln.get("planCode"));
							sumRec.set(
								"insured",
								UNW.getFullName(appln));
							sumRec.set(
								"sum",
								M.setlen(appln.get("lifeSum"),9));
							sumRec.set(
								"premium",
								M.setlen(appln.get("lifePremium"),9));
							sumRec.insert();
						}
						// Each cancellation opens its own appln file and closes it here, whether
						// or not the application was found.
						appln.close();
					} else
					{
						Mrecord appln =
							CFile.opens(
								"cunderwrite",
								"appln" + cancelrp.get("yymm"));
						if (appln.equal(cancelrp.get("applicationNo")))
						{
							Record receiptRec = null;
							String minDate = "00000000";
							
							// take the latest used receipt of the policy
							boolean goRe =
								receipt.equal(cancelrp.get("policyNo"));
							while (goRe
								&& receipt.get("policyNo").compareTo(
									cancelrp.get("policyNo"))
									== 0)
							{
								if (receiptRec == null)
									receiptRec = receipt.copy();
								else
								if (receiptRec
									.get("useDate")
									.compareTo(receipt.get("useDate"))
									<= 0)
								{
									receiptRec = receipt.copy();
									
								}
								goRe = receipt.next();
							}
							// Eight zeros stay as the receipt number when the policy has no
							// receipt usage rows.
							sumRec.set("receiptNo", M.clears('0',8));
							if (receiptRec != null)
							sumRec.set("receiptNo", receiptRec.get("receiptNo"));
							System.out.println(cancelrp.get("policyNo")+ " " + sumRec.get("receiptNo"));
							sumRec.set("policyNo", cancelrp.get("policyNo"));
							sumRec.set("branch", appln.get("branch"));
							sumRec.set("planCode", appln.get("planCode"));
							sumRec.set(
								"insured",
								UNW.getFullName(appln));
							sumRec.set(
								"sum",
								M.setlen(appln.get("lifeSum"),9));
							sumRec.set(
								"premium",
								M.setlen(appln.get("lifePremium"),9));
							
							sumRec.insert();
						}
						appln.close();
					}
				} catch (Exception e)
				{
					System.out.println("- RteRptCancelPolicy skipped " + cancelrp.get("applicationNo") + " " + cancelrp.get("policyNo") + " : " + e);
				}
			}
			go = cancelrp.next();
		} // end while
		return sumRec;
	}
	
	private Mrecord getTempFile()
	{
		return CFile.createTemp("rptcunw", new TmpRptCancelPolicy());
	}
}
