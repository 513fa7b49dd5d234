/*
 * Writes to flp.txt one line for each post-underwrite record with job 17 and a concluded status
 * dated from 25540601 to 25551130. It only considers free-look policies that also exist in the
 * ordmast policy file. Each line joins free-look, post-underwrite and policy fields.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;
import utility.underwrite.UnderwrtJob;

class Project5007
{
	public static void main(String[] arg)
	{
		try
		{
			FileOutputStream fout = new FileOutputStream("flp.txt");
			Mrecord freel = Masic.opens("freelook@cunderwrite"); // FreeLook
			Mrecord postunw = Masic.opens("postunderwrt@cunderwrite"); // PostUnderwrt
			// Index 2 lets the inner loop walk all post-underwrite records of one policy.
			postunw.start(2);
			Mrecord ord = Masic.opens("ordmast@mstpolicy"); // Policy
			String str;
			int i = 0;
			for(boolean has=freel.first(); has; has=freel.next())
			{
				if(ord.equal(freel.get("policyNo")))
				{
					// Starts at great(policyNo) and continues only while the record still belongs
					// to the same policy.
					for(boolean has2=postunw.great(freel.get("policyNo")); 
							has2&&postunw.get("policyNo").compareTo(freel.get("policyNo"))==0; 
							has2=postunw.next())
					{
						// Both conditions must hold: job 17 with a concluded postStatus, and a
						// postStatusDate inside the inclusive range.
						if(postunw.get("jobNo").compareTo("17")==0 && UnderwrtJob.isConclude(postunw.get("postStatus")))
							if(M.cmps(postunw.get("postStatusDate"),"25540601")>=0 && M.cmps(postunw.get("postStatusDate"),"25551130")<=0)
						{
							i++;
							str = freel.get("policyNo")+":"
									+DateInfo.formatDate(1,freel.get("freelookDate"))+":"
									+DateInfo.formatDate(1,postunw.get("receiveDate"))+":"
									+DateInfo.formatDate(1,postunw.get("postStatusDate"))+":"
									+freel.get("status")+":"
									+ord.get("policyStatus1");
									
							fout.write(M.utos(str));
							fout.write(13);
							fout.write(10);
						}
					}
				}
			}
			freel.close();
		}		
		catch(Exception ex)
		{
				System.out.println("Error : "+ex.getMessage());
		}

	}
}
