/*
 * Finds, for each payment in a Vector of String arrays, the bank, branch and account used, and
 * returns a Vector of four-string arrays in the same order. Each input holds payYear, payDate and
 * policyNo; POSData gives the transfer master for the pay date, then either the bank record for
 * its transaction date or, by masterType, the perm or spec transfer list.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.POSData;
import rte.bl.underwrite.datarequest.external.SelectBttransferTTTTSrvService;

import utility.cfile.XTempList;

public class RteCheckBankSaleService extends MrteUsr 
{
	public boolean paramOK(Object o) 
	{
		if(o instanceof Vector)
			return true;
		else
			return false;
	}
	public Object result(Object o) throws Exception 
	{
		POSData pos = new POSData();
		new SelectBttransferTTTTSrvService();
		Vector vfile = new Vector();
		Vector vData = (Vector)o;

		for(int x=0;x<vData.size();x++)
		{
			String[] str = (String[])vData.get(x);
			String[] ss = new String[4];
			// Empty strings stay when nothing matches, so the output has one entry for each input.
			ss[0] = "";ss[1] = "";ss[2] = "";ss[3] = "";

			System.out.println("payDate : "+str[1]+"  policyNo : "+str[2]+" payYear : "+str[0]);
			Record ms = pos.getBttrfmasterRecordByPayDate(user,str[1],str[2]);
			
			if(ms != null)
			{
				System.out.println("equl master");				
				Record bk = pos.getBttrfbankRecordByTransactionDate(user,ms.get("transactionDate"),str[2]);
				if(bk != null)
				{
					System.out.println("equal bank");
					System.out.println("payDate : "+str[1]+"  policyNo : "+str[2]);
					ss[0] = bk.get("bankCode");//bank
					ss[1] = bk.get("bankBranch");//branch
					ss[2] = bk.get("bankAccount");//acc
					ss[3] = str[0].trim();//payYear
				}
				//PERM
				else if("P".equals(ms.get("masterType").trim()))
				{
					XTempList xtr = pos.selectBttransferTTTTByPolicyNo("perm",str[2]);
					for(boolean i=xtr.first();i;i=xtr.next())
					{
						// The loop stops at the first entry whose informDate compares after the
						// master transactionDate; the values kept come from the last entry read
						// before it.
						if(M.cmps(xtr.get("informDate").trim(),ms.get("transactionDate").trim()) > 0)break;
						ss[0] = xtr.get("bankCode");//bank
						ss[1] = xtr.get("bankBranch");//branch
						ss[2] = xtr.get("bankAccount");//acc
						ss[3] = str[0].trim();//payYear
					}
				}
				//SPEC
				else if("S".equals(ms.get("masterType").trim()))
				{
					System.out.println("equal spec");
					System.out.println("payDate : "+str[1]+"  policyNo : "+str[2]);
					XTempList xtr = pos.selectBttransferTTTTByPolicyNo("spec",str[2]);
					for(boolean i=xtr.first();i;i=xtr.next())
					{
						if(M.cmps(xtr.get("informDate").trim(),ms.get("transactionDate").trim()) > 0)break;
						ss[0] = xtr.get("bankCode");//bank
						ss[1] = xtr.get("bankBranch");//branch
						ss[2] = xtr.get("bankAccount");//acc
						ss[3] = str[0].trim();//payYear
					}
				}	
				
			}
			vfile.add(ss);	
		}
		return vfile;
	}
}
