/*
 * Builds a seven-row, five-column table for a sales person's upline and can join some of its names
 * into one slash-separated string. Each row holds a structure id, first name, last name, a third
 * name field and the sales ID. getSaleStruct calls getSales(policyno), which finds the policy in
 * the cbranch or hbranch application file and passes four characters of its payDate to the
 * three-argument getSales, falling back to getMasterSales through the underwriting agent. The
 * getMasterSales overloads start at a structure id and walk up the parentStrid links, using the
 * distributor file or the sales structure files. Every path starts from a table of empty strings,
 * so levels that are never found stay empty.
 */
import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SearchSaleStruct extends Mrte {
	/**
	 * Only String parameters are accepted; result then calls toString on its argument and returns
	 * the joined structure string for it.
	 */
	public boolean paramOK(Object obj) { return (obj instanceof String); }
	public Object result(Object obj) throws Exception { return getSaleStruct(obj.toString()); }
	/**
	 * Tries cbranch and then hbranch, and returns the first non-null table found. If neither file
	 * gives one, it returns a table of empty strings, so this method never returns null; it can
	 * still throw.
	 */
	public String[][] getSales(String policyno) throws Exception {
		String file;
		for (int i=0 ; i<2 ; i++) {
			file = i == 0 ? "cbranch" : "hbranch";
			Mrecord fileappln = CFile.opens(file,"nbapplication");
			// A numeric policy number switches the application file to key number 3 before the
			// lookup; any other value is looked up with the file's current key.
			if (M.numeric(policyno)) fileappln.start(3);
			if (fileappln.equal(policyno)) {
				// substring(2,6) takes characters 2 to 5 of payDate, so ABCDEFGH gives CDEF. It
				// throws if payDate is shorter than six characters.
				String[][] result=getSales(fileappln.get("payDate").substring(2,6), fileappln.get("caseOwnerBranch"), fileappln.get("salesID"));
				if (result != null) return result;
				// This runs when the three-argument lookup returned null. Unless M.itis matches
				// applicationNo with '0', the agent is read from the underwriting appln file and
				// that agent's master structure is returned.
				if (!M.itis(fileappln.get("applicationNo"),'0')) {
					Mrecord agent = CFile.opens("cunderwrite","appln"+fileappln.get(""));
					if (agent.equal(fileappln.get("applicationNo"))) {
						return getMasterSales(fileappln.get("payDate").substring(2,6), agent.get("agent"));
					}
				}
			}
		}
		// Neither branch file gave a result, so seven rows of five empty strings are returned and
		// callers can read any cell without null checks.
		String[][] null_sales = new String[7][5];
		for (int i=0 ; i<null_sales.length ; ) null_sales[i++] = new String[] { "", "", "", "", "" };
		return null_sales;
	}
	/**
	 * Fills the table for salesID as of period ymd. Channel IDs are read from the distributor
	 * file; other IDs are read from a sales structure file chosen by ymd.
	 */
	public String[][] getMasterSales(String ymd,String salesID) throws Exception {
		String[][] null_sales = new String[7][5];
		for (int i=0 ; i<null_sales.length ; ) null_sales[i++] = new String[] { "", "", "", "", "" };
		if (isChannelSale(salesID)) {
			Mrecord file = CFile.opens("cunderwrite", "distributor");
			file.start(3);
			String strid = ""+salesID;
			// equalGreat positions on the first strid at or after salesID. The prefix test
			// confirms that this record belongs to salesID before the climb starts; otherwise the
			// table stays all empty.
			if (file.equalGreat(strid) && file.get("strID").startsWith(strid)) {
				strid = file.get("strID");
				// Each pass reads the parent id and looks it up again, and the first failed lookup
				// ends the climb. getIndex picks the row from the strid, not from the number of
				// passes.
				while (file.equal(strid)) {
					int no = getIndex(file.get("strID"));
					if (no >= 0) {
						null_sales[no][0] = file.get("strID");
						null_sales[no][1] = file.get("firstName");
						null_sales[no][2] = file.get("lastName");
						null_sales[no][3] = file.get("");
						null_sales[no][4] = file.get("salesID");
					}
					strid = file.get("parentStrID");
				}
			}
		} else {
			String submitDate = DateInfo.getSubmitDate(false, DateInfo.sysDate());
			String strfile = null;
			Mrecord strrec;
			// The current struct file is used when M.itis matches ymd with '0', or when ymd is not
			// before characters 2 to 5 of the submit date. An earlier period opens the archive
			// named str plus ymd, so ymd ABCD opens strABCD.
			if (M.itis(ymd, '0') || M.cmps(ymd, submitDate.substring(2,6)) >= 0) {
				strrec = CFile.opens("sales","struct");
			} else {
				strrec = CFile.opens("sales","str"+ymd);
			}
			Mrecord personrec = CFile.opens("sales","person");
			Mrecord namerec = CFile.opens("sales","name");
			String strid = ""+salesID;
			// Rows are filled from index 1, so row 0 stays empty. i advances on every pass, found
			// or not, so at most six levels are read.
			int i=1;
			while (i < null_sales.length) {
				if (strrec.equalGreat(strid) && strrec.get("strid").startsWith(strid)) {
					null_sales[i][0] = strrec.get("strid");
					// Names are copied only when both the person record and its name record are
					// found; otherwise the row keeps just its strid.
					if (personrec.equal(strrec.get("salesID")) && namerec.equal(personrec.get("nameID"))) {
						null_sales[i][1] = namerec.get("firstName");
						null_sales[i][2] = namerec.get("lastName");
						null_sales[i][3] = namerec.get("");
						null_sales[i][4] = strrec.get("salesID");
					}
					strid = strrec.get("parentStrid");
				}
				i++;
			}
		}
		return null_sales;
	}
	/**
	 * True when salesID begins with one of six fixed three-digit prefixes. The result decides
	 * whether the distributor file or the sales structure files are searched.
	 */
	public boolean isChannelSale(String salesID) {
		return
			salesID.startsWith("798") ||
			salesID.startsWith("799") ||
			salesID.startsWith("795") ||
			salesID.startsWith("804") ||
			salesID.startsWith("805") ||
			salesID.startsWith("801");
	}
	/**
	 * Chooses the distributor or structure source with isChannelSale and reads the current
	 * structure, with no period argument.
	 */
	public String[][] getMasterSales(String salesID) throws Exception {
		return getMasterSales(isChannelSale(salesID), salesID);
	}
	/**
	 * Works like the ymd variant, but always reads the current struct file. For non-channel IDs,
	 * when the current person or name lookup fails, it uses the oldperson and oldname files
	 * instead.
	 */
	public String[][] getMasterSales(boolean isChannelSale, String salesID) throws Exception {
		String[][] null_sales = new String[7][5];
		for (int i=0 ; i<null_sales.length ; ) null_sales[i++] = new String[] { "", "", "", "", "" };
		if (isChannelSale) {
			Mrecord file = CFile.opens("cunderwrite", "distributor");
			file.start(3);
			String strid = ""+salesID;
			if (file.equalGreat(strid) && file.get("strID").startsWith(strid)) {
				strid = file.get("strID");
				while (file.equal(strid)) {
					int no = getIndex(file.get("strID"));
					if (no >= 0) {
						null_sales[no][0] = file.get("strID");
						null_sales[no][1] = file.get("firstName");
						null_sales[no][2] = file.get("lastName");
						null_sales[no][3] = file.get("");
						null_sales[no][4] = file.get("salesID");
					}
					strid = file.get("parentStrID");
				}
			}
		} else {
			System.out.println("--- not distributor "+salesID);
			Mrecord strrec = CFile.opens("sales","struct");
			Mrecord personrec = CFile.opens("sales","person");
			Mrecord namerec = CFile.opens("sales","name");
			Mrecord oldpersonrec = CFile.opens("sales","oldperson");
			Mrecord oldnamerec = CFile.opens("sales","oldname");
			String strid = ""+salesID;
			int i=1;
			while (i < null_sales.length) {
				if (strrec.equalGreat(strid) && strrec.get("strid").startsWith(strid)) {
					null_sales[i][0] = strrec.get("strid");
					if (personrec.equal(strrec.get("salesID")) && namerec.equal(personrec.get("nameID"))) {
						null_sales[i][1] = namerec.get("firstName");
						null_sales[i][2] = namerec.get("lastName");
						null_sales[i][3] = namerec.get("");
						null_sales[i][4] = strrec.get("salesID");
					} else if (oldpersonrec.equal(strrec.get("salesID")) && oldnamerec.equal(oldpersonrec.get("nameID"))) {
						null_sales[i][1] = oldnamerec.get("firstName");
						null_sales[i][2] = oldnamerec.get("lastName");
						null_sales[i][3] = oldnamerec.get("");
						null_sales[i][4] = strrec.get("salesID");
					}
					strid = strrec.get("parentStrid");
				}
				i++;
			}
		}
		return null_sales;
	}
	/**
	 * Joins the first names in rows 1 to 4 with slashes; row 0 is left out. If the result exceeds
	 * 90 characters, row 4 is dropped: four 25-character names give 103 characters, so only rows 1
	 * to 3 are joined, giving 77.
	 */
	public String getSaleStruct(String policyno) throws Exception {
		String sales[][] = getSales(policyno);
		if (sales == null) return M.stou("");
		String structno =
			sales[1][1] + "/" +
			sales[2][1] + "/" +
			sales[3][1] + "/" +
			sales[4][1];
		if (structno.length() > 90) structno =
			sales[1][1] + "/" + 
			sales[2][1] + "/" +
			sales[3][1];
		return structno;
	}
	/**
	 * Applies the same slash join and 90-character cut as getSaleStruct to the table from
	 * getMasterSales(salesID).
	 */
	public String getMasterSaleStruct(String salesID) throws Exception {
		String sales[][] = getMasterSales(salesID);
		String structno =
			sales[1][1] + "/" +
			sales[2][1] + "/" +
			sales[3][1] + "/" +
			sales[4][1];
		if (structno.length() > 90) structno =
			sales[1][1] + "/" + 
			sales[2][1] + "/" +
			sales[3][1];
		return structno;
	}
	/**
	 * Maps a structure id to a row: the index of the first entry in startwith that the id begins
	 * with, or -1 when none matches.
	 */
	private int getIndex(String strid) {
		String[] keyfield = new String[] { "agentCode", "unitCode", "divisionCode", "regionCode", "seniorCode", "departCode", "" };
		String[] startwith = new String[] {"", "" ,"" ,"" ,"" ,"" ,""};
		for (int i=0 ; i<startwith.length ; i++) if (strid.startsWith(startwith[i])) return i;
		return -1;
	}
	/**
	 * The second argument becomes salesID in the three-argument form, and paydate is passed as
	 * null.
	 */
	public String[][] getSales(String str, String paydate) throws Exception { return getSales(str, null, paydate); }
	/**
	 * One branch walks the distributor file. The other fills row 0 with the person, places the
	 * person's own structure entries from the file for period str, then climbs the parent chain.
	 * null is returned only from the distributor branch.
	 */
	public String[][] getSales(String str, String paydate, String salesID) throws Exception {
		String[][] sales = new String[7][5];
		for (int i=0 ; i<sales.length ; i++) {
			for (int j=0 ; j<sales[i].length ; j++) sales[i][j] = "";
		}

		String today = DateInfo.sysDate();
		if (salesID.startsWith("")) {
			Mrecord distrib = CFile.opens("cunderwrite","distributor");
			String nstrID = "";
			// Visits each distributor record with this salesID and places it with getIndex. nstrID
			// takes this record's parentStrID when nstrID is still empty, or when this strID's
			// first letter is not below the first letter of the id already held.
			for (boolean found=distrib.equal(salesID) ; found && distrib.get("salesID").compareTo(salesID)==0 ; found=distrib.next()) {
				String strID = distrib.get("strID");
				int index = getIndex(strID);
				if (index >= 0 && index < sales.length) {
					sales[index][0] = distrib.get("strID");
					sales[index][1] = distrib.get("firstName");
					sales[index][2] = distrib.get("lastName");;
					sales[index][3] = distrib.get("");
					sales[index][4] = distrib.get("salesID");
				}
				if (nstrID.length() == 0 || strID.charAt(0) >= nstrID.charAt(0))
					nstrID = distrib.get("parentStrID");
			}
			// No parent id was collected; returning null lets getSales(policyno) fall back to the
			// agent lookup.
			if (nstrID.length() == 0) return null;
			distrib.start(3);
			// The climb continues while the id is non-empty, its first letter is at most 'N', and
			// a record is found. An id starting with 'P' stops at once.
			while ((nstrID.length()>0 && nstrID.charAt(0)<='N') && distrib.equal(nstrID)) {
				int index = getIndex(distrib.get("strID"));
				if (index >= 0 && index < sales.length) {
					sales[index][0] = distrib.get("strID");
					sales[index][1] = distrib.get("firstName");
					sales[index][2] = distrib.get("lastName");;
					sales[index][3] = distrib.get("");
					sales[index][4] = distrib.get("salesID");
				}
				nstrID = distrib.get("parentStrID");
			}
			return sales;
		}
		// The submit date for paydate and today sets a cutoff. A str of 0000, or a period at or
		// after the cutoff, reads the current struct file; an earlier period reads the str plus
		// period archive.
		String submitDate = DateInfo.getSubmitDate(false, paydate, today);
		String strfile = null;
		Mrecord strrec;
		if (M.cmps(str, "0000") == 0 || M.cmps(str, submitDate.substring(2,6)) >= 0) {
			strrec = CFile.opens("sales","struct");
		} else {
			strrec = CFile.opens("sales","str"+str);
		}
		Mrecord personrec = CFile.opens("sales","person");
		Mrecord namerec = CFile.opens("sales","name");
		Mrecord oldpersonrec = CFile.opens("sales","oldperson");
		Mrecord oldnamerec = CFile.opens("sales","oldname");
		String strid = "";
		Record personrecx=null, namerecx=null;
		// The person comes from the current person and name files, or else from the old ones.
		// Copies are taken because personrec and namerec are repositioned for other people during
		// the climb below.
		if (personrec.equal(salesID) && namerec.equal(personrec.get("nameID"))) {
			personrecx = personrec.copy();
			namerecx = namerec.copy();
		} else if (oldpersonrec.equal(salesID) && oldnamerec.equal(oldpersonrec.get("nameID"))) {
			personrecx = oldpersonrec.copy();
			namerecx = oldnamerec.copy();
		} else {
			exit(M.stou(""));
		}
		// Row 0's id joins branchCode and depositNo, so branch 12 and deposit 345 give 12345.
		sales[0][0] = ""+personrecx.get("branchCode")+personrecx.get("depositNo")+"";
		sales[0][1] = namerecx.get("firstName");
		sales[0][2] = namerecx.get("lastName");
		sales[0][3] = namerecx.get("");
		sales[0][4] = salesID;

		// Key 1 finds every struct entry for salesID, and each is placed with the person's own
		// names. strid keeps a parent id by the same first-letter rule as the distributor walk.
		strrec.start(1);
		for (boolean found=strrec.equal(salesID) ; found && strrec.get("salesID").compareTo(salesID)==0 ; found=strrec.next()) {
			String tstrid = strrec.get("strid");
			int index = getIndex(tstrid);
			if (index >= 0 && index < sales.length) {
				sales[index][0] = tstrid;
				sales[index][1] = namerecx.get("firstName");
				sales[index][2] = namerecx.get("lastName");;
				sales[index][3] = namerecx.get("");
				sales[index][4] = strrec.get("salesID");
			}
			if (strid.length() == 0 || tstrid.charAt(0) >= strid.charAt(0))
				strid = strrec.get("parentStrid");
		}
		// no structure entry for this sales: start from the person's upper level in the current structure
		if (strid.length() == 0) {
			strrec = CFile.opens("sales","struct");
			strid = personrecx.get("highStrid");
		}

		// Key 0 is used for the climb by strid. Each level's names come from the current person
		// files, or else the old ones, until the id is empty, starts after 'N', or is not found.
		strrec.start(0);
		while ((strid.length()>0 && strid.charAt(0)<='N') && strrec.equal(strid)) {
			int index = getIndex(strrec.get("strid"));
			sales[index][0] = strrec.get("strid");
			if (personrec.equal(strrec.get("salesID")) && namerec.equal(personrec.get("nameID"))) {
				sales[index][1] = namerec.get("firstName");
				sales[index][2] = namerec.get("lastName");;
				sales[index][3] = namerec.get("");
				sales[index][4] = strrec.get("salesID");
			} else if (oldpersonrec.equal(strrec.get("salesID")) && oldnamerec.equal(oldpersonrec.get("nameID"))) {
				sales[index][1] = oldnamerec.get("firstName");
				sales[index][2] = oldnamerec.get("lastName");;
				sales[index][3] = oldnamerec.get("");
				sales[index][4] = strrec.get("salesID");
			}
			strid = strrec.get("parentStrid");
		}
		return sales;
	}
	/**
	 * An argument of 8 characters is read as a policy number. Any other argument loses its first
	 * three characters and is read as a sales ID, so XYZ1234 gives 1234. Blank cells print as a
	 * dash.
	 */
	public static void main(String[] args) throws Exception {
		SearchSaleStruct searchsalestruct = new SearchSaleStruct();
		String[][] sales;
		if (args[0].trim().length() == 8) {
			sales = searchsalestruct.getSales(args[0]);
		} else {
			sales = searchsalestruct.getMasterSales(args[0].substring(3));
		}
		for (int i=0 ; i<sales.length ; i++) {
			for (int j=0 ; j<sales[i].length ; j++)
				if (sales[i][j].trim().length() == 0)
					System.out.print("- ");
				else
					System.out.print(sales[i][j].trim()+" ");
			System.out.println("");
		}
	}
}
