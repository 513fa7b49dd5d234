/*
 * Builds the list of receivers for an application, each as {name, e-mail}. pack[0] gives the mail
 * type, pack[1] the table suffix and pack[2] the application number, and the method throws if the
 * application is missing. Letters go to the insured plus any hkbn, family-policy and
 * primary-person names, all with empty e-mail. ADC branches go through getSalesCoReceiver. Other
 * branches get the sales people with e-mails from the sales master. Every helper appends to the
 * shared vect through add.
 */
package rte.bl.underwrite.mail;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.urte.GetSaleStruct;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.Branch;
import utility.underwrite.UNW;

public class RteGetReceiver extends Mrte 
{
	/**
	 * Reassigned at the start of each result call and filled only by the add overloads.
	 */
	private Vector vect;
	
	public boolean paramOK(Object o) 
	{
		return CheckParam.checkStringArray(o, 0);
	}
	public Object result(Object o) throws Exception 
	{
		String[] pack = (String[]) o;

		char mailType = pack[0].toUpperCase().charAt(0); // 'L' = letter
		String tbl = pack[1];
		String appNo = pack[2];

		Mrecord dbApp = CFile.opens("cunderwrite", "appln" + tbl);					
		if (!dbApp.equal(appNo))
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a4\u00d3\u00a2\u00cd ")+appNo);
		
		System.out.println(mailType + " " + appNo + " " + tbl );

		
		vect = new Vector();
		if (mailType == 'L')
		{
			// copy hands the helpers a record snapshot instead of the open Mrecord.
			getLetterReceiver(tbl, appNo, dbApp.copy());
		}		
		else if (Branch.isADC(dbApp.get("branch")))
		{
			getSalesCoReceiver(dbApp.get("agent"));
		}
		else 
			getSaleReceiver(dbApp.copy());			

		System.out.println("COUNT : " + vect.size());
		
		return vect;
	}

	private void getSalesCoReceiver(String agent) throws Exception
	{
		// no receivers are added here; only the agent code parts are taken
		String fKey = agent.substring(0,3); //1 key
		// The agent code must be at least 8 characters long, or substring throws.
		String sKey = agent.substring(5,8); //2 key
	}


	private void getSaleReceiver(Record dbApp) throws Exception
	{
		GetSaleStruct sale = new GetSaleStruct();

		String[][] arySale = null;			
		// When M.itis matches payDate against '0', sales are read by agent code; otherwise by
		// temporary policy number.
		if (M.itis(dbApp.get("payDate"), '0'))
		{			
			arySale = sale.getMasterSales(dbApp.get("agent"));
		}
		else
			arySale = sale.getSales(dbApp.get("tempPolicyNo"));
						
		if (arySale == null) return;

		String fullName = null;		
		Mrecord dbPerson = CFile.opens("sales", "person"); //master

		for(int z = 0; z < arySale.length; z++)
		{			
			// Index 4 holds the person code; null rows and blank codes are skipped.
			if (arySale[z] != null && arySale[z][4].trim().length() != 0)
			{
				// Entries 0 and 1 are always added; later ones are compared only with the entry
				// just before. For example, codes A, A, A add z=0 and z=1 but skip z=2.
				if (z <= 1 || arySale[z][4].compareTo(arySale[z - 1][4]) != 0)// skip a person code repeated from the previous entry
				{
					fullName = Prename.getForLetter(arySale[z][3],false)//prename
									+ arySale[z][1] //firstname
									+ " " + arySale[z][2];//lastname																	
					String eMail = "";
					// The e-mail stays empty when the person code has no row in the sales master.
					if (dbPerson.equal(arySale[z][4]))//personCode
					{
						eMail = dbPerson.get("email").trim();
					}
					add(fullName, eMail);
				}
			}
		}				
		
	}

	/**
	 * Used for letter receivers, which carry no e-mail.
	 */
	private void add(String s)
	{
		vect.add(new String[] {s, ""});
	}

	private void add(String s, String eMail)
	{
		vect.add(new String[] {s, eMail});
	}

	private void getLetterReceiver(String tbl, String appNo, Record dbApp) throws Exception
	{
		add(UNW.getFullName(dbApp));

		Mrecord dbHkbn = CFile.opens("cunderwrite", "hkbn" + tbl);
		if (dbHkbn.equal(appNo))//applicationNo
		{
			add(UNW.getFullForLetter(dbHkbn.copy()));
		}

		Mrecord dbFamilyPolicy = CFile.opens("cunderwrite", "familypolicy" + tbl);
		if (dbFamilyPolicy.equal(appNo))//applicationNo
		{
			add(UNW.getFullForLetter(dbFamilyPolicy.copy()));
		}

		Mrecord dbPerson = CFile.opens("cunderwrite", "person" + tbl);
		// The primary person is keyed by the application number plus "P1".
		if (dbPerson.equal(appNo + "P1"))//primary key
		{
			add(UNW.getFullForLetter(dbPerson.copy()));
		}
	}
}
