/*
 * Builds a table of the policies named in an input file of 11-byte records and prints it as
 * colon-separated lines. Each row holds the holder name, plan and status details and the sales
 * region, and the table is keyed by policy number. Each policy is looked up in the ordinary master
 * file first and then in the industrial one. Policies with status "X" go to search, which also
 * scans monthly void files and marks the row with the void detail. A row is added only when
 * insertName found the holder's name, which it signals through the shared chk flag, and mst must
 * hold the current master record before insertTmp runs.
 */
package rte.bl.underwrite.report;

import java.io.FileInputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.cfile.TempFile;
import utility.sales.FindWhichSales;
import utility.support.DateInfo;

public class TestUpdateAgent {
	
	TempFile tmp;
	Mrecord ord;
	Mrecord ind;
	Mrecord ivf;
	Mrecord daily;
	Mrecord nbfile;
	Mrecord strbrn;
	Mrecord name;

	Record  mst = null;
	String  str1;
	String strTmp;
	String yyyymm;

	boolean chk = false;
	boolean chkCode = false;

	String field[]  = {"policyNo","preName","firstName","lastName","planCode","policyStatus1",
							   "unit","insuredAge","effectiveDate","policyStatusDate1","sum","lifePremium","detail","region"};
    int size[]   	= {8,20,30,30,4,1,1,2,8,8,9,9,80,300};	
    String key[]    = {"policyNo"};	

	public TestUpdateAgent(String fname)
	{

		ord  = Masic.opens("ordmast@mstpolicy");
		ind  = Masic.opens("indmast@mstpolicy");
		name = Masic.opens("name@mstperson");
		tmp = new TempFile(field,size);
		tmp.setNoOfKey(1);
		tmp.setKey(0,key);
		
		String version  = "";
		
		try {
			byte b[]  	    = new byte[11];
			FileInputStream fin
					 	    = new FileInputStream("outfile" + fname + ".txt");			

			System.out.println("read file " + fname);			

			// Only full 11-byte reads are handled, and characters 1 to 8 of each record are used
			// as the policy number; a short read ends the loop.
			while (fin.read(b) == 11) {

				String p1   = new String(b);

				mst		    = null;
				chk			= false;

		    	if (ord.equal(p1.substring(1, 9))) {
					Vector vec = new Vector();
					vec = FindWhichSales.findRegion(ord.get("salesID"));		
					strTmp = "";

					// Joins every region string returned for the sales ID with no separator
					// between them.
					for (int i=0; i<vec.size(); i++) {
						if (i == 0)
							strTmp = (String) vec.elementAt(0);
						else
							strTmp = strTmp + (String) vec.elementAt(i);
					}
					
					version = "ord";
					mst = ord.copy();

					if (mst.get("policyStatus1").equals("X")) {
						search("ord","o",mst.get("policyNo"));
					}
					else {
						insertName(ord.get("nameID"),ord.get("policyNo"));
						insertTmp(version);
						tmp.set("region",strTmp);
					}
			
				}
				else if (ind.equal(p1.substring(1, 9))) {			
					Vector vec = new Vector();
					vec = FindWhichSales.findRegion(ind.get("salesID"));		
					strTmp = "";

					for (int i=0; i<vec.size(); i++) {
						if (i == 0)
							strTmp = (String) vec.elementAt(0);
						else
							strTmp = strTmp + (String) vec.elementAt(i);
					}

					version = "ind";
					mst = ind.copy();

					if (mst.get("policyStatus1").equals("X")) {
						search("ind","i",mst.get("policyNo"));
					}
					else {
						insertName(ind.get("nameID"),ind.get("policyNo"));
						insertTmp(version);
						tmp.set("region",strTmp);
					}
				}

				// chk is set when the name was found; search clears it after adding the row itself.
				if (chk) {
					tmp.add();
				}

		   }
		}
		catch(Exception err){
				// Any exception ends the reading, but the rows gathered so far are still printed
				// below.
				System.out.println("err = " + err.getMessage());
		}

		boolean xxxx;

		for (xxxx = tmp.first(); xxxx; xxxx = tmp.next()) {
				String a = tmp.get("policyNo") + ":" + tmp.get("preName") + " " + tmp.get("firstName") + " ";
				String b = a + tmp.get("lastName") + ":" + tmp.get("planCode") + ":" + tmp.get("policyStatus1") + ":";
				String c = b + tmp.get("unit") + ":" + tmp.get("insuredAge") + ":" + tmp.get("effectiveDate") + ":";
				String d = c + tmp.get("policyStatusDate1") + ":" + tmp.get("sum") + ":" + tmp.get("lifePremium") + ":";
				String e = d + tmp.get("detail") + ":";
				String f = e + tmp.get("region");
				System.out.println(f);
		}
	}
		
	public boolean chkOk(boolean flag)
	{
		
		// Returns true whatever flag is.
		return true;
	}


	public void search(String fmt,String fmt1,String pNo)
	{
		
		if (fmt1.compareTo("o") == 0) {
			insertName(ord.get("nameID"),pNo);
		}
		else if (fmt1.compareTo("i") == 0) {
			insertName(ind.get("nameID"),pNo);
		}
		insertTmp(fmt);
		

		// Walks the void files from month key "5101" back to "4901" inclusive, which is 25 files,
		// built from the fmt and fmt1 passed in.
		String yymm = "5101";

		while (M.cmps(yymm,"4901")>=0) {
			ivf     = Masic.opens("voi" + fmt + fmt1 + yymm + "@cclaim");
			String tmpPNo[]  = {"A"+pNo,"D"+pNo};

			for (int k=0; k<tmpPNo.length; k++) {	
				boolean flag;
				// great positions after the "A" or "D" prefixed policy number, and reading goes on
				// while the record's policyNo still equals pNo.
				for (flag = ivf.great(tmpPNo[k]); flag && ivf.get("policyNo").equals(pNo); flag = ivf.next()) {

					// Only voids dated from 25491201 to 25511231 inclusive mark the row, setting
					// unit to "C" and copying in the void detail.
					if (M.cmps(ivf.get("voidDate"),"25491201")>=0 && M.cmps(ivf.get("voidDate"),"25511231")<=0) {
								if (ivf.get("policyNo").equals(mst.get("policyNo")) && chk) {
									tmp.set("unit","C");
									tmp.set("detail",ivf.get("detail"));
								}
					}
				}
			}

			ivf.close();
			yymm = DateInfo.previousYYMM(yymm);
		}

		tmp.set("region",strTmp);
		if (chk) {
			tmp.add();
		}
		chk = false;

	}

	/**
	 * Splits a six-character year-month into year and month. When the decremented month equals
	 * "00", it wraps to "12" and the year is decremented, so "255101" gives "255012".
	 */
	public String previousYYYYMM(String inDateTime)
	{
		String firstPart  = inDateTime.substring(4);
		String secondPart = inDateTime.substring(0, 4);
		String decPart = M.dec(firstPart);
		if (M.cmps(decPart, "00") == 0) {
			decPart    = "12";
			secondPart = M.dec(secondPart);
		}
        return secondPart + decPart;
	}

	
	public void insertName(String nameID,String pNo)
	{
		
		if (name.equal(nameID)) {
			tmp.set("policyNo",pNo);
			tmp.set("preName",name.get("preName"));
			tmp.set("firstName",name.get("firstName"));
			tmp.set("lastName",name.get("lastName"));
			chk = true;
		}
	}

	/**
	 * Copies the plan, status, age, dates, sum and premium from mst; the name and policy number
	 * come from insertName, and the callers set region.
	 */
	public void insertTmp(String fmt)
	{
		tmp.set("planCode", mst.get("planCode"));
		tmp.set("policyStatus1",mst.get("policyStatus1"));
		tmp.set("insuredAge",mst.get("insuredAge"));	
		tmp.set("effectiveDate",mst.get("effectiveDate"));
		tmp.set("policyStatusDate1",mst.get("policyStatusDate1"));
		tmp.set("sum",mst.get("sum"));
		if (M.cmps(fmt,"ord") == 0) {
			tmp.set("lifePremium",mst.get("lifePremium"));
		}
		else {
			tmp.set("lifePremium",mst.get("lifePremium"));
		}
	}	

	public static void main(String args[])
	{						  
  
		// args[0] selects the input file outfile<fname>.txt.
		new TestUpdateAgent(args[0]);

	}
}
