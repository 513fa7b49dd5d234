/*
 * Lists free-look cases whose freelookDate falls within 25550101 to 25551231, matched to their
 * PayTest payment. Each match is numbered in file order and written as one CR LF-terminated,
 * colon-separated line to exp_flp.txt.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;

class Project5006
{
	public static void main(String[] arg)
	{
		try 
		{
			FileOutputStream fout = new FileOutputStream("exp_flp.txt");
			Mrecord freel = Masic.opens("freelook@cunderwrite"); // FreeLook
			Mrecord nbapp = Masic.opens("nbapplication@cbranch"); //NBApplication
			// Index 3 is used to find the application by policy number and obtain its
			// tempPolicyNo; index 1 is used for PayTest lookups.
			nbapp.start(3);
			Mrecord paytest = Masic.opens("paytest@cbranch"); //PayTest
			paytest.start(1);
			String str;
			int i=0;
			for(boolean has=freel.first(); has; has=freel.next())
			{
				 if(M.cmps(freel.get("freelookDate"),"25550101")>=0 && M.cmps(freel.get("freelookDate"),"25551231")<=0)
				{
					// The counter only advances for in-range records, so output numbering has no
					// gaps.
					i++;
					if(paytest.equal(freel.get("policyNo")))
					{
						str = i+":"
							+freel.get("policyNo")+":"
							+paytest.get("realPay")+":"
							+DateInfo.formatDate(1,paytest.get("payDate"))+":"
							+DateInfo.formatDate(1,freel.get("freelookDate"))+":"
							+paytest.get("branch");
					}
					else if(nbapp.equal(freel.get("policyNo")) && paytest.equal(nbapp.get("tempPolicyNo")))
					{
						str = i+":"
							+freel.get("policyNo")+":"
							+paytest.get("realPay")+":"
							+DateInfo.formatDate(1,paytest.get("payDate"))+":"
							+DateInfo.formatDate(1,freel.get("freelookDate"))+":"
							+paytest.get("branch");
					}
					else
					{
						// Without a payment, amount, pay date and branch are written as zero
						// placeholders so every line keeps six fields.
						str = i+":"
							+freel.get("policyNo")+":"
							+"00000000"+":"
							+"00/00/0000"+":"
							+DateInfo.formatDate(1,freel.get("freelookDate"))+":000";
					}
						
					fout.write(M.utos(str));
					fout.write(13);
					fout.write(10);
				}
			}
			freel.close();
			nbapp.close();
			paytest.close();
		}
		catch(Exception ex)
		{
			System.out.println("");
		}

	}
}
