/*
 * Checks whether a person given by name, by ID or by a list of phone numbers appears in the
 * policy, sales, blacklist or name-list files, and writes each hit as a row of a temporary report
 * file. makeReport is the entry point: it calls startSearch, which builds the shared temp file and
 * then runs searchData, whose branch is chosen by the code argument. searchData reaches policies
 * through ordmast or indmast by nameID and fills channelCode from dmmast, and the ID branch first
 * consults haveYellowCard and isBlackList. After the search, makeReport copies the rows out with
 * RteRpt, records status 1 or 2, and closes temp.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;

/**
 * Implements UnwRpt so it can be driven through makeReport; the record handles opened in the
 * constructor are reused by every search method.
 */
public class CheckFileDuplicate implements UnwRpt {
	
	Mrecord nameI, nameS, personI, personS, ordmast, indmast, dmmast, tphoneM, tphoneS, dmlist, dmbklist;
	/**
	 * Output file of matches, created by startSearch; makeReport reads its size and closes it, so
	 * startSearch must run before either call.
	 */
	TempMasicFile temp;
    boolean remote = false;
    
	/**
	 * Opens the eleven files and starts ordmast, indmast, personI and personS with fixed numbers
	 * here; nameI and nameS are started later in searchData, with 3 in the name branch and 1 in
	 * the ID branch.
	 */
	public CheckFileDuplicate() throws Exception{
		nameI = CFile.opens("name@mstperson");
		nameS = CFile.opens("name@sales");
		ordmast = CFile.opens("ordmast@mstpolicy");
		indmast = CFile.opens("indmast@mstpolicy");
		dmmast = CFile.opens("dmmaster@cunderwrite");
		tphoneM = CFile.opens("telephone@mstperson");
		tphoneS = CFile.opens("telephone@sales");
		personI = CFile.opens("person@mstperson");
		personS = CFile.opens("person@sales");
		dmlist = CFile.opens("dmlistname@cunderwrite");
		dmbklist = CFile.opens("dmblacklist@cunderwrite");
		
		ordmast.start(1);
		indmast.start(1);
		personI.start(1);
		personS.start(3);
	}
	

	@Override
	public void makeReport(String[] args) throws Exception {
		// Needs at least seven arguments: server, output file name, search code, first name, last
		// name, ID and phone list; the prints below read up to args[6], so a shorter array throws
		// ArrayIndexOutOfBoundsException before any search.
		String appserv = args[0];
		String filename = args[1];
		String code = args[2];
			
		System.out.println( " ---- args[2] " + args[2]);
		System.out.println( " ---- args[3] " + args[3]);
		System.out.println( " ---- args[4] " + args[4]);
		System.out.println( " ---- args[5] " + args[5]);
		System.out.println( " ---- args[6] " + args[6]);
		System.out.println( " -- check 1 "+M.cmps(args[4].trim(), M.stou("จ้า")));
		
		// The search code in args[2] selects the branch taken in searchData.
		startSearch(args[2], args[3], args[4], args[5], args[6]);
		
		System.out.println( temp.fileSize() + "----------------------fileSize");
		
		// An empty temp file means nothing matched, so status 2 is recorded without copying;
		// otherwise the rows are copied to filename before status 1 is recorded.
		if(temp.fileSize() != 0){
			RteRpt.recToTemp(temp, filename);
			System.out.println("write status report -----complete");
			RteRpt.insertReportStatus(appserv, filename, 1);
			System.out.println("write status report -----complete");
		}else{
			RteRpt.insertReportStatus(appserv, filename, 2);
		}
		
		// Closed after either status, but an exception thrown above skips this call.
		temp.close();
	}
	
	private void startSearch(String code, String firstName, String lastName, String id, String phoneNo) throws Exception{
		System.out.println("build temp file.........");
		// Seven columns with widths 8, 30, 30, 8, 4, 50 and 2; the 30-wide name columns match the
		// width that searchData and isBlackList build name keys to.
		temp = new TempMasicFile("dmapp", new String[] {"policyNo", "firstName", "lastName", "effectiveDate", "channelCode", "status", "found"}, new int[] {8,30,30,8,4,50,2});
		// Declares policyNo and the firstName/lastName pair as the file's two keys; both must be
		// set before buildTemp creates the file.
		temp.keyField(true, true, new String[] {"policyNo"});
		temp.keyField(false, false, new String[] {"firstName", "lastName"});
		temp.buildTemp();
		
		System.out.println(" -- check "+M.cmps(lastName.trim(), M.stou("จ้า")));
		
		searchData(code, firstName, lastName, id, phoneNo);
	}
	
	private void searchData(String code, String firstName, String lastName, String id, String phoneNo) throws Exception{
		// Split for every code, so a null phoneNo throws here whatever the code; for example "A,B"
		// gives two entries that the code "2" branch looks up one by one.
		String[] arrPhone = phoneNo.split(",");
		
		if(code.equals("0")){
			System.out.println(" ------ lastName " + lastName);
			System.out.println(" ------ lastName " + lastName.length());
			System.out.println(" ------ firstName " + firstName);
			System.out.println(" ------ firstName " + firstName.length());
			
			// M.clears is given 30 minus the input length, for example 23 for a 7-character first
			// name, to build keys of the 30-character name width; a name over 30 characters passes
			// a negative count.
			String fname = firstName + M.clears(' ', 30 - firstName.length());
			String lname = lastName + M.clears(' ', 30 - lastName.length());
			
			// Started with 3 before the last-name lookup, unlike the ID branch, which starts nameI
			// with 1 before looking up a personID.
			nameI.start(3);
			
			System.out.println("------ firstName ------- " + fname);
			System.out.println("------ firstName length------- " + fname.length());
			System.out.println("------ lastName ------- " + lname);
			System.out.println("------ lastName length------- " + lname.length());
			System.out.println("------ lastName ------- " + lastName);
			System.out.println("------ lastName length------- " + lastName.length());
			System.out.println("===== nameI ====== " + nameI.equal(lname));
			System.out.println(" ********1 cmps "+M.cmps(M.stou("จ้า"), lastName));
			System.out.println(" ********2 cmps "+M.cmps("จ้า", lastName));
			System.out.println("===== nameI ======= " + nameI.equal(lastName));
			System.out.println("===== nameI 2====== " + nameI.equal(M.stou("จ้า")));
			System.out.println("===== nameI 2====== " + nameI.equal("จ้า"));
			
			// ok is false when no nameI record matches lname; the walk is then skipped and the
			// sales names are still searched.
			boolean ok = nameI.equal(lname);
			System.out.println("------ Ok " + ok);
			System.out.println("------ cmps "+ M.cmps(lname.trim(), nameI.get("lastName")));
			// Walks consecutive nameI records while their lastName compares as 0 against the
			// trimmed last name, so every person sharing the surname is visited; next() returning
			// false also ends the walk.
			while (ok && M.cmps(lname.trim(), nameI.get("lastName")) == 0) {
				System.out.println("------equal lastName ");
				System.out.println(" ------ firstName ------ " + nameI.get("firstName"));
				// An exact first-name match is recorded with found T; a name yields a row only
				// when its nameID has a policy in ordmast or, failing that, in indmast.
				if(M.cmps(fname, nameI.get("firstName")) == 0) {
					if(ordmast.equal(nameI.get("nameID"))) {
						temp.set("policyNo", ordmast.get("policyNo"));
						temp.set("firstName", nameI.get("firstName"));
						temp.set("lastName", nameI.get("lastName"));
						temp.set("effectiveDate", ordmast.get("effectiveDate"));
						// channelCode comes from dmmast for the same policy number and is a single
						// space when dmmast has no record.
						if(dmmast.equal(ordmast.get("policyNo"))) {
							temp.set("channelCode", dmmast.get("channelCode"));
						}else {
							temp.set("channelCode", " ");
						}
						temp.set("status", M.stou("ลูกค้า"));
						temp.set("found", "T");
						// A successful insert of the exact match stops the nameI walk, so later
						// same-surname names are not listed; a failed insert lets the walk
						// continue.
						if(temp.insert()) {
							break;
						}
					}else if(indmast.equal(nameI.get("nameID"))) {
						temp.set("policyNo", indmast.get("policyNo"));
						temp.set("firstName", nameI.get("firstName"));
						temp.set("lastName", nameI.get("lastName"));
						temp.set("effectiveDate", indmast.get("effectiveDate"));
						if(dmmast.equal(indmast.get("policyNo"))) {
							temp.set("channelCode", dmmast.get("channelCode"));
						}else {
							temp.set("channelCode", " ");
						}
						temp.set("status", M.stou("ลูกค้า"));
						temp.set("found", "T");
						if(temp.insert()) {
							break;
						}
					}
				}else {
					// Same surname but a different first name: the policy is still listed, marked
					// found F, and the walk continues whatever insert returns.
					if(ordmast.equal(nameI.get("nameID"))) {
						temp.set("policyNo", ordmast.get("policyNo"));
						temp.set("firstName", nameI.get("firstName"));
						temp.set("lastName", nameI.get("lastName"));
						temp.set("effectiveDate", ordmast.get("effectiveDate"));
						if(dmmast.equal(ordmast.get("policyNo"))) {
							temp.set("channelCode", dmmast.get("channelCode"));
						}else {
							temp.set("channelCode", " ");
						}
						temp.set("status", M.stou("ลูกค้า"));
						temp.set("found", "F");
						temp.insert();
					}else if(indmast.equal(nameI.get("nameID"))) {
						temp.set("policyNo", indmast.get("policyNo"));
						temp.set("firstName", nameI.get("firstName"));
						temp.set("lastName", nameI.get("lastName"));
						temp.set("effectiveDate", indmast.get("effectiveDate"));
						if(dmmast.equal(indmast.get("policyNo"))) {
							temp.set("channelCode", dmmast.get("channelCode"));
						}else {
							temp.set("channelCode", " ");
						}
						temp.set("status", M.stou("ลูกค้า"));
						temp.set("found", "F");
						temp.insert();
					}
				}
				ok = nameI.next();
			}
			
			// The sales names are searched next by the same rules; rows already written from the
			// nameI walk stay in temp.
			nameS.start(3);
			ok = nameS.equal(lname);
			
			// Compares the padded lname with the stored lastName and stops at the first record
			// where M.cmps is non-zero or next() fails.
			while (ok  && (M.cmps(lname, nameS.get("lastName")) == 0)) {
				if(M.cmps(fname, nameS.get("firstName")) == 0) {
					if(ordmast.equal(nameS.get("nameID"))) {
						temp.set("policyNo", ordmast.get("policyNo"));
						temp.set("firstName", nameS.get("firstName"));
						temp.set("lastName", nameS.get("lastName"));
						temp.set("effectiveDate", ordmast.get("effectiveDate"));
						if(dmmast.equal(ordmast.get("policyNo"))) {
							temp.set("channelCode", dmmast.get("channelCode"));
						}else {
							temp.set("channelCode", " ");
						}
						temp.set("status", M.stou("ลูกค้า"));
						temp.set("found", "T");
						temp.insert();
						// The first exact sales match that has a policy ends searchData entirely,
						// whether or not its insert succeeded.
						return;
					}else if(indmast.equal(nameS.get("nameID"))) {
						temp.set("policyNo", indmast.get("policyNo"));
						temp.set("firstName", nameS.get("firstName"));
						temp.set("lastName", nameS.get("lastName"));
						temp.set("effectiveDate", indmast.get("effectiveDate"));
						if(dmmast.equal(indmast.get("policyNo"))) {
							temp.set("channelCode", dmmast.get("channelCode"));
						}else {
							temp.set("channelCode", " ");
						}
						temp.set("status", M.stou("ลูกค้า"));
						temp.set("found", "T");
						temp.insert();
						return;
					}
				}else {
					if(ordmast.equal(nameS.get("nameID"))) {
						temp.set("policyNo", ordmast.get("policyNo"));
						temp.set("firstName", nameS.get("firstName"));
						temp.set("lastName", nameS.get("lastName"));
						temp.set("effectiveDate", ordmast.get("effectiveDate"));
						if(dmmast.equal(ordmast.get("policyNo"))) {
							temp.set("channelCode", dmmast.get("channelCode"));
						}else {
							temp.set("channelCode", " ");
						}
						temp.set("status", M.stou("ลูกค้า"));
						temp.set("found", "F");
						temp.insert();
					}else if(indmast.equal(nameS.get("nameID"))) {
						temp.set("policyNo", indmast.get("policyNo"));
						temp.set("firstName", nameS.get("firstName"));
						temp.set("lastName", nameS.get("lastName"));
						temp.set("effectiveDate", indmast.get("effectiveDate"));
						if(dmmast.equal(indmast.get("policyNo"))) {
							temp.set("channelCode", dmmast.get("channelCode"));
						}else {
							temp.set("channelCode", " ");
						}
						temp.set("status", M.stou("ลูกค้า"));
						temp.set("found", "F");
						temp.insert();
					}
				}
				ok = nameS.next();
			}

		}else if(code.equals("1")) {
			// The trimmed ID is tried in personI first; personS is consulted only when personI has
			// no match, so an ID found in personI is never looked up in personS.
			if(personI.equal(id.trim())) {
				// Started with 1 because the key here is the personID taken from personI, not a
				// last name.
				nameI.start(1);
				if(nameI.equal(personI.get("personID"))) {
					//YellowCard
					if(haveYellowCard(nameI.get("firstName"), nameI.get("lastName"), nameI.get("nameID"))) {
						if(ordmast.equal(nameI.get("nameID"))) {
							temp.set("policyNo", ordmast.get("policyNo"));
							temp.set("firstName", nameI.get("firstName"));
							temp.set("lastName", nameI.get("lastName"));
							temp.set("effectiveDate", ordmast.get("effectiveDate"));
							if(dmmast.equal(ordmast.get("policyNo"))) {
								temp.set("channelCode", dmmast.get("channelCode"));
							}else {
								temp.set("channelCode", " ");
							}
							temp.set("status", "blacklistunw");
							temp.set("found", "T");
							if(temp.insert()) {
								return;
							}
						}else if(indmast.equal(nameI.get("nameID"))) {
							temp.set("policyNo", indmast.get("policyNo"));
							temp.set("firstName", nameI.get("firstName"));
							temp.set("lastName", nameI.get("lastName"));
							temp.set("effectiveDate", indmast.get("effectiveDate"));
							if(dmmast.equal(indmast.get("policyNo"))) {
								temp.set("channelCode", dmmast.get("channelCode"));
							}else {
								temp.set("channelCode", " ");
							}
							temp.set("status", "blacklistunw");
							temp.set("found", "T");
							if(temp.insert()) {
								return;
							}
						}
					}
					//BlackList
					if(isBlackList(nameI.get("firstName"), nameI.get("lastName"))) {
						if(ordmast.equal(nameI.get("nameID"))) {
							temp.set("policyNo", ordmast.get("policyNo"));
							temp.set("firstName", nameI.get("firstName"));
							temp.set("lastName", nameI.get("lastName"));
							temp.set("effectiveDate", ordmast.get("effectiveDate"));
							if(dmmast.equal(ordmast.get("policyNo"))) {
								temp.set("channelCode", dmmast.get("channelCode"));
							}else {
								temp.set("channelCode", " ");
							}
							temp.set("status", "blacklistdm");
							temp.set("found", "T");
							if(temp.insert()) {
								return;
							}
						}else if(indmast.equal(nameI.get("nameID"))) {
							temp.set("policyNo", indmast.get("policyNo"));
							temp.set("firstName", nameI.get("firstName"));
							temp.set("lastName", nameI.get("lastName"));
							temp.set("effectiveDate", indmast.get("effectiveDate"));
							if(dmmast.equal(indmast.get("policyNo"))) {
								temp.set("channelCode", dmmast.get("channelCode"));
							}else {
								temp.set("channelCode", " ");
							}
							temp.set("status", "blacklistdm");
							temp.set("found", "T");
							if(temp.insert()) {
								return;
							}
						}
					}
					//regularmember
					if(ordmast.equal(nameI.get("nameID"))) {
						temp.set("policyNo", ordmast.get("policyNo"));
						temp.set("firstName", nameI.get("firstName"));
						temp.set("lastName", nameI.get("lastName"));
						temp.set("effectiveDate", ordmast.get("effectiveDate"));
						if(dmmast.equal(ordmast.get("policyNo"))) {
							temp.set("channelCode", dmmast.get("channelCode"));
						}else {
							temp.set("channelCode", " ");
						}
						temp.set("status", M.stou("ลูกค้า"));
						temp.set("found", "T");
						temp.insert();
					}else if(indmast.equal(nameI.get("nameID"))) {
						temp.set("policyNo", indmast.get("policyNo"));
						temp.set("firstName", nameI.get("firstName"));
						temp.set("lastName", nameI.get("lastName"));
						temp.set("effectiveDate", indmast.get("effectiveDate"));
						if(dmmast.equal(indmast.get("policyNo"))) {
							temp.set("channelCode", dmmast.get("channelCode"));
						}else {
							temp.set("channelCode", " ");
						}
						temp.set("status", M.stou("ลูกค้า"));
						temp.set("found", "T");
						temp.insert();
					}
				}
			}else if(personS.equal(id.trim())) {
				nameS.start(1);
				if(nameS.equal(personS.get("salesID"))) {
					//YellowCard
					if(haveYellowCard(nameS.get("firstName"), nameS.get("lastName"), nameS.get("nameID"))) {
						if(ordmast.equal(nameS.get("nameID"))) {
							temp.set("policyNo", ordmast.get("policyNo"));
							temp.set("firstName", nameS.get("firstName"));
							temp.set("lastName", nameS.get("lastName"));
							temp.set("effectiveDate", ordmast.get("effectiveDate"));
							if(dmmast.equal(ordmast.get("policyNo"))) {
								temp.set("channelCode", dmmast.get("channelCode"));
							}else {
								temp.set("channelCode", " ");
							}
							temp.set("status", "blacklistunw");
							temp.set("found", "T");
							if(temp.insert()) {
								return;
							}
						}else if(indmast.equal(nameS.get("nameID"))) {
							temp.set("policyNo", indmast.get("policyNo"));
							temp.set("firstName", nameS.get("firstName"));
							temp.set("lastName", nameS.get("lastName"));
							temp.set("effectiveDate", indmast.get("effectiveDate"));
							if(dmmast.equal(indmast.get("policyNo"))) {
								temp.set("channelCode", dmmast.get("channelCode"));
							}else {
								temp.set("channelCode", " ");
							}
							temp.set("status", "blacklistunw");
							temp.set("found", "T");
							if(temp.insert()) {
								return;
							}
						}
					}
					//BlackList
					if(isBlackList(nameS.get("firstName"), nameS.get("lastName"))) {
						if(ordmast.equal(nameS.get("nameID"))) {
							temp.set("policyNo", ordmast.get("policyNo"));
							temp.set("firstName", nameS.get("firstName"));
							temp.set("lastName", nameS.get("lastName"));
							temp.set("effectiveDate", ordmast.get("effectiveDate"));
							if(dmmast.equal(ordmast.get("policyNo"))) {
								temp.set("channelCode", dmmast.get("channelCode"));
							}else {
								temp.set("channelCode", " ");
							}
							temp.set("status", "blacklistdm");
							temp.set("found", "T");
							if(temp.insert()) {
								return;
							}
						}else if(indmast.equal(nameS.get("nameID"))) {
							temp.set("policyNo", indmast.get("policyNo"));
							temp.set("firstName", nameS.get("firstName"));
							temp.set("lastName", nameS.get("lastName"));
							temp.set("effectiveDate", indmast.get("effectiveDate"));
							if(dmmast.equal(indmast.get("policyNo"))) {
								temp.set("channelCode", dmmast.get("channelCode"));
							}else {
								temp.set("channelCode", " ");
							}
							temp.set("status", "blacklistdm");
							temp.set("found", "T");
							if(temp.insert()) {
								return;
							}
						}
					}
					// Unlike the personI branch, a sales person with no returning yellow-card or
					// blacklist insert still gets a row, with zeros in policyNo and effectiveDate,
					// channel 000 and the sales status text, since no policy is looked up.
					temp.set("policyNo", "00000000");
					temp.set("firstName", nameS.get("firstName"));
					temp.set("lastName", nameS.get("lastName"));
					temp.set("effectiveDate", "00000000");
					temp.set("channelCode", "000");
					temp.set("status", M.stou("ฝ่ายขาย"));
					temp.set("found", "T");
					temp.insert();
				}
			}
			
		}else if(code.equals("2")) {
			// Each comma-separated entry is looked up in dmlist, and every hit adds a row with
			// zero placeholders and status listname; an entry with no match adds nothing.
			for(int i=0; i<arrPhone.length; i++)
			if(dmlist.equal(arrPhone[i])) {
				temp.set("policyNo", "00000000");
				temp.set("firstName", dmlist.get("firstName"));
				temp.set("lastName", dmlist.get("lastName"));
				temp.set("effectiveDate", "00000000");
				temp.set("channelCode", "000");
				temp.set("status", M.stou("listname"));
				temp.set("found", "T");
				temp.insert();
			}	
		}
	}
	
	/**
	 * Returns true when the forwarded yellow-card search reports a match or returns a non-zero
	 * status; the ID card sent is personI's referenceID for nameID and stays empty when personI
	 * has no such record.
	 */
	public boolean haveYellowCard(String fname, String lname, String nameID) {
		String IDCard = "";
		if(personI.equal(nameID)) {
			IDCard = personI.get("referenceID");
		}
		
		// Sent in this order, first name, last name, ID card and then "NOT", as the arguments of
		// the CheckForDirectMarketing search.
		String[] yl = {fname, lname, IDCard, "NOT"};
		
		String searchRteName = "rte.search.underwrite.yellowcard.";
		Object[] obj = new Object[] {"searchcunderwrite", searchRteName+"CheckForDirectMarketing", yl};	
		// Forwarded through PublicRte to rte.ForwardRequest on blcunderwrite, which is given the
		// searchcunderwrite target and the full class name of the yellow-card search.
		Result rs = PublicRte.getResult("blcunderwrite", "rte.ForwardRequest", obj);
		System.out.println("rs - "+rs.status());
		Vector vy = new Vector();
		
		// Any non-zero status counts as a yellow card, so a failed remote call flags the person
		// rather than clearing them.
		if(rs.status() != 0) {
			return true;
		}
		else {
			// On status 0 the value is cast to a Vector of matches, and only an empty one clears
			// the person.
			vy = (Vector) rs.value();
			if(vy.isEmpty()){
				return false;
			}
			else {
				return true;
			}
		}
	}
	
	/**
	 * Builds a 60-character key from the padded first name followed by the padded last name, for
	 * example counts of 24 and 22 for names of 6 and 8 characters, and returns true only when
	 * dmbklist has that exact key.
	 */
	public boolean isBlackList(String fname, String lname) {
		boolean dup = false;
		String firstName = fname + M.clears(' ', 30 - fname.length());
		String lastName = lname + M.clears(' ', 30 - lname.length()); 
		if(dmbklist.equal(firstName+lastName)) {
			dup = true;
		}
		return dup;
	}

}
