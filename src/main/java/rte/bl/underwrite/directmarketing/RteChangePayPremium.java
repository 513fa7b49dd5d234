/*
 * Builds a monthly report of policies whose history shows a change of type '1' in the given yymm.
 * makeReport opens the master file and two handles on the history file, builds a keyed temp file
 * in setTemp, fills it in startCreateFile, then copies it out with RteRpt.recToTemp and records
 * status 1, 2 or 9. The outer history cursor picks the qualifying rows, while the second history
 * handle walks every history row of the same policy without moving the outer cursor.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.underwrite.DMUtility;

public class RteChangePayPremium implements UnwRpt
{
	Mrecord dmmaster, dmapp, dmhis, dmhis1;
	TempMasicFile temp;

	public RteChangePayPremium()
	{
	}
	/**
	 * args must hold at least three values: the app server, the output file name, and the yymm
	 * prefix matched against the history sysDate.
	 */
	public void makeReport(String[] args) throws Exception
	{
		String appserv = args[0];
		String filename = args[1];
		String yymm = args[2];

		System.out.println("yymm = "+yymm);
		try 
		{
			dmmaster = CFile.opens("dmmaster@cunderwrite");
			dmhis = CFile.opens("dmhistory@cunderwrite");
			dmhis1 = CFile.opens("dmhistory@cunderwrite");

			setTemp();
			startCreateFile(yymm);
			if (temp.fileSize() == 0)
			{
				// 2 = no data
				RteRpt.insertReportStatus(appserv,filename,2);
				return;
			}
			RteRpt.recToTemp(temp,filename);
			// 1 = complete
			RteRpt.insertReportStatus(appserv,filename,1);
		}
		catch (Exception e)
		{
			System.out.println("error = "+e);
			// 9 = error
			RteRpt.insertReportStatus(appserv,filename,9);
		}
	}
	private void setTemp() throws Exception
	{
		String[] fieldName = {"no","sysDate","policyNo","name","creditNo",
					"bank","expiryDate","seq","remark","userName","date"};
		// Each length belongs to the field name at the same index, so both arrays must change
		// together; no is 9 wide to fit the M.setlen padding below.
		int[] lnField = {9,8,8,150,20,50,4,2,100,50,8}; 
		String[] key0 = {"policyNo","date","seq"};
		String[] key1 = {"no"};
		temp = new TempMasicFile("rptcunw",fieldName,lnField);
		temp.keyField(false,false,key0);
		temp.keyField(true,true,key1);
		temp.buildTemp();
	}
	private void startCreateFile(String yymm) throws Exception
	{
		boolean st,ft;
		int i = 0;
		// start with dmhistory
		// find sysDate like yymm and typeOfChange = '1'
		for(st=dmhis.first();st;st=dmhis.next())
		{
			// Only rows whose sysDate starts with yymm (its first six characters) and whose
			// typeOfChange starts with '1' go on; a sysDate shorter than six characters throws and
			// ends the report with status 9.
			if (!dmhis.get("sysDate").substring(0,6).equals(yymm) ||
				!(dmhis.get("typeOfChange").charAt(0) == '1'))
			{
				 continue;  // nextLoop
			}
			// find in dmmaster
			if (!dmmaster.equal(dmhis.get("policyNo")))
			{
				continue;
			}
			// find in dmapplication
			dmapp = CFile.opens("dmapplication"+dmmaster.get("referenceNo").substring(0,4)+"@cunderwrite");
			// setOrder
			dmapp.start(1);

			if (dmapp.equal(dmmaster.get("policyNo")))
			{
				// i counts qualifying history rows, not output rows: if policy A has three history
				// rows and policy B one, all three temp rows of A get no 1 and the row of B gets
				// 2.
				i++;
				for (ft=dmhis1.equalGreat(dmhis.get("policyNo")) ;
					ft && dmhis1.get("policyNo").equals(dmhis.get("policyNo"));
					ft = dmhis1.next())
				{
					temp.set("no",M.setlen(i+"",9));
					temp.set("sysDate",dmhis.get("sysDate"));
					temp.set("policyNo",dmapp.get("policyNo"));
					temp.set("name",Prename.getFull(dmapp.get("preName"))+" "+dmapp.get("firstName")+" "+dmapp.get("lastName"));
					temp.set("creditNo",dmapp.get("creditNo"));
					// get Detail bank by bank Code
					if (M.itis(dmapp.get("bankCode"),'0'))
					{
						temp.set("bank",M.stou("ไม่พบข้อมูล"));
					}
					else
					{
						String[] bank = null;
						if (DMUtility.getBankDetail(dmapp.get("bankCode")) != null)
						{
							bank = DMUtility.getBankDetail(dmapp.get("bankCode"));
							temp.set("bank",bank[3]);
						}
						else
						{
							temp.set("bank",dmapp.get("bankCode"));
						}
					}
					// find exp
					temp.set("expiryDate",dmapp.get("expiryDate"));
	
					temp.set("seq",dmhis1.get("seqNo"));
					temp.set("remark",dmhis1.get("remark"));
					temp.set("userName",dmhis1.get("userName"));
					temp.set("date",dmhis1.get("sysDate"));
	
					if (!temp.insert())
					{
						System.out.println("not insert");
						// A failed insert takes back the count and skips the rest of this policy's
						// history rows.
						i--;
						break;
					}
					System.out.println("temp size = "+temp.fileSize());
				} //end for
			} //end if equal
		} // end for
	}
}
