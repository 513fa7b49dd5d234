/*
 * Writes a colon-separated report to file<fname>.txt for the policies named in an input file of
 * 11-byte records. Each line gives the holder name, plan and status details, and the chain of
 * sales units above the selling agent. Each policy is looked up in the ordinary master file first
 * and then the industrial one. Policies with status "X" go through search, which scans the monthly
 * void files from the end month back to the start month. insertName, insertTmp and search fill one
 * temporary-table row through shared fields: chk records that the holder's name was found and
 * controls every add, and mst must hold the current master record first.
 */
package rte.bl.underwrite.report;

import java.io.FileInputStream;
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class UpdateAgent {
	
	TempFile tmp;
	Mrecord  ord,ind,ivf,daily,nbfile,strbrn;
	Mrecord  name,refuse;
	Record   mst = null;
	String   str1;

	String   strTmp,yyyymm,startDate,endDate;

	boolean chk = false;
	boolean chkCode = false;

	String field[] = {"policyNo","preName","firstName","lastName","planCode","policyStatus1",
					  "unit","insuredAge","effectiveDate","policyStatusDate1","sum",
					  "lifePremium","detail","region","salesName"};
    int size[]   	= {8,20,30,30,4,1,1,2,8,8,9,9,80,300,100};	
    String key[]    = {"policyNo"};	

	public UpdateAgent(String fname,String startDate,String endDate) throws Exception
	{

		this.startDate = startDate;
		this.endDate   = endDate;

		ord  = Masic.opens("ordmast@mstpolicy");
		ind  = Masic.opens("indmast@mstpolicy");
		name = Masic.opens("name@mstperson");
		refuse = Masic.opens("refuse@cunderwrite");

		tmp = new TempFile(field,size);
		tmp.setNoOfKey(1);
		tmp.setKey(0,key);
		
		String version  = "";
		FileOutputStream fout = null;
		
		try {
			// If the output file cannot be created, the error is only printed and fout stays null.
			fout = new FileOutputStream("file" + fname + ".txt");
		}
		catch(Exception err){
				System.out.println("err = " + err.getMessage());
		}

		try {

			byte b[]  	    = new byte[11];
			FileInputStream fin
					 	    = new FileInputStream("outfile" + fname + ".txt");			

			System.out.println("read file " + fname);			

			// Characters 1 to 8 of each 11-byte record are taken as the policy number; a short
			// read ends the loop.
			while (fin.read(b) == 11) {

				String p1   = new String(b);
				mst		    = null;
				chk			= false;

		    	if (ord.equal(p1.substring(1, 9))) {
					strTmp = "";
					strTmp = findWhichRegion(ord.get("salesID"));	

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
					strTmp = "";
					strTmp = findWhichRegion(ind.get("salesID"));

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

				if (chk) {
					tmp.add();
				}

		   }
		}
		catch(Exception err){
				// Any exception stops the reading, and the rows collected so far are still written
				// below.
				System.out.println("err = " + err.getMessage());
		}

		boolean xxxx;

		for (xxxx = tmp.first(); xxxx; xxxx = tmp.next()) {
				String a = tmp.get("policyNo") + ":" + Prename.getFull(tmp.get("preName")) + " " + tmp.get("firstName") + " ";
				String b = a + tmp.get("lastName") + ":" + tmp.get("planCode") + ":" + tmp.get("policyStatus1") + ":";
				String c = b + tmp.get("unit") + ":" + tmp.get("insuredAge") + ":" + tmp.get("effectiveDate") + ":";
				String d = c + tmp.get("policyStatusDate1") + ":" + tmp.get("sum") + ":" + tmp.get("lifePremium") + ":";
				// Unlike the other fields, detail and region are trimmed before they are written.
				String e = d + tmp.get("detail").trim() + ":";
				String f = e + tmp.get("region").trim();

				fout.write(M.utos(f));
				fout.write('\r');
				fout.write('\n');
		}

		// Ends the process once every row has been written to the file.
		System.exit(0);
	}

	/**
	 * Returns "" when salesID has no structure record. Otherwise it returns one "strid:full name:"
	 * segment for each qualifying node, from the agent's own node upward, until a parentStrid
	 * lookup fails.
	 */
	String findWhichRegion(String salesID) throws Exception
	{
		Mrecord struct = CFile.opens("struct@sales");
		// Index 1 is used to look up the agent's node by salesID; index 0, chosen below, is used
		// to look up nodes by strid during the walk to each parentStrid.
		struct.start(1);
		String salesArea = "00000";
		boolean flag; 
		String tmpStr    = "";

		if (struct.equal(salesID))	{
			String strid = struct.get("strid");
			struct.start(0);
			
			// walk up the sales structure through the parent nodes
			for (flag = struct.equal(strid);flag ;flag=struct.equal(struct.get("parentStrid"))) {
				// Only nodes whose strid begins with B, D or G add a segment, and a node whose
				// salesID has no name@sales record adds nothing.
				if (struct.get("strid").charAt(0) == 'B' || struct.get("strid").charAt(0) == 'D' || struct.get("strid").charAt(0) == 'G') {
					String strTmp = struct.get("strid");
					Mrecord sales = CFile.opens("name@sales");
					sales.start(1);

					if (sales.equal(struct.get("salesID"))) {
						tmpStr = tmpStr.trim();
						tmpStr = tmpStr + strTmp + ":" + Prename.getFull(sales.get("preName")) + sales.get("firstName") + " " + sales.get("lastName") + ":";
					}
				}
			}
		}

		return tmpStr;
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
		
		// Both dates are six-character year-months. Dropping the first two characters gives
		// four-character keys such as "5112", which are walked from the end month back to the
		// start month inclusive.
		String start = startDate.substring(2);
		String yymm  = endDate.substring(2);

		System.out.println("startDate=" + start);
		System.out.println("endDate=" + yymm);

		// Sets the default to "U", so a policy with no void found in the range keeps "U".
		tmp.set("unit", "U");

		while (M.cmps(yymm, start)>=0) {
			System.out.println("yymm=" + yymm);
			ivf     = Masic.opens("voi" + fmt + fmt1 + yymm + "@cclaim");
			String tmpPNo[]  = {"A"+pNo,"D"+pNo};

			for (int k=0; k<tmpPNo.length; k++) {	
				boolean flag;
				for (flag = ivf.great(tmpPNo[k]); flag && ivf.get("policyNo").equals(pNo); flag = ivf.next()) {

					// chk still holds whether insertName found the name record.

					// Range from day one of the start month to the last day of the month walked,
					// for example start "5112" and yymm "5112" give 25511201 to 25511231.
					String a = "25"+start+"01";
					String b = "25"+yymm+M.itoc(DateInfo.dayOfMonth("25"+yymm.substring(0,2),yymm.substring(2,4)));
					if (M.cmps(ivf.get("voidDate"),a)>=0 && M.cmps(ivf.get("voidDate"),b)<=0) {
						// Checks the current void record against the policy, leaving the cursor
						// where the enclosing loop advances it.
						if (ivf.get("policyNo").equals(mst.get("policyNo"))) {
							if (chk) {
								tmp.set("unit","C");
								tmp.set("detail",ivf.get("detail"));
							}
							else {
								tmp.set("unit", "U");
							}
						}
					}
				}
			}
			ivf.close();
			yymm = DateInfo.previousYYMM(yymm);
			
		}

		// strTmp holds the region string the constructor worked out before it called search.
		tmp.set("region",strTmp);
		if (chk) {
			tmp.add();
		}
		// Cleared so that the constructor's own chk test after search does not add the same row
		// again.
		chk = false;

	}

	/**
	 * When the decremented month equals "00", it wraps to "12" and the year part is decremented,
	 * so "255101" gives "255012".
	 */
	public String previousYYYYMM(String inDateTime)
	{

		String firstPart = inDateTime.substring(4);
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
	 * Needs mst to hold the current master record; the name fields come from insertName, and the
	 * callers set unit, detail and region.
	 */
	public void insertTmp(String fmt)
	{
		tmp.set("planCode", mst.get("planCode"));
		tmp.set("policyStatus1",mst.get("policyStatus1"));
		tmp.set("insuredAge",mst.get("insuredAge"));	
		tmp.set("effectiveDate",mst.get("effectiveDate"));
		tmp.set("policyStatusDate1",mst.get("policyStatusDate1"));
		tmp.set("sum",mst.get("sum"));
		tmp.set("lifePremium",mst.get("lifePremium"));
	}

	public static void main(String args[])
	{						  
		try {
				// The arguments are the file-name part, the start year-month and the end
				// year-month; any exception that reaches here is reported only by its message.
				new UpdateAgent(args[0],args[1],args[2]);
		}	
		catch(Exception err){
				System.out.println("error = " + err.getMessage());
		}
						  
  
	}
}
