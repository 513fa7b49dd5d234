/*
 * Screens one person against anti-money-laundering lists for a given section and person type, and
 * returns a Vector of hit codes and messages. result parses the input Vector and runs
 * checkInformation for each name. checkInformation queries checklaunder records by id, exact name
 * and partial name, and insert with getIndex flags entries of inList. setResult turns those flags
 * into codes, and the freeze-list, PEP and SAO checks then append their own entries to the same
 * vRes. The fields section, inList, vRes and both data-access objects are rebuilt on each result
 * call and shared by the helpers during that call. callChecklaunder, check and getResultEngName80
 * form a separate message path keyed by list letters, and checkRCA is a standalone PEP relative
 * check.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.amlo.FreezeunTTTBean;
import layout.bean.amlo.FreezeunTTTRecord;
import layout.bean.cunderwrite.ChecklaunderBean;
import layout.bean.cunderwrite.ChecklaunderRecord;
import layout.underwrite.scoring.PepListDetail;
import layout.underwrite.scoring.Rpepname;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.checker.AdjustDetailPeplist;
import rte.bl.underwrite.datarequest.ComplianceData;
import rte.bl.underwrite.datarequest.internal.SelectChecklaunder;

import utility.cfile.XTempList;
import utility.support.CitizenID;
import utility.support.TextUtility;

public class CheckAMLOForUNW extends MrteUsr {
	/**
	 * Result list for one result call; setResult replaces it, and later checks append to it.
	 */
	Vector vRes;

	/**
	 * Accepts any Vector; the element layout that result casts to is not checked here.
	 */
	public boolean paramOK(Object param) {
		return param instanceof Vector;
	}
	
	/**
	 * Person-type codes, compared with the first uppercased character of the second input element.
	 */
	private char INSURED = 'I';
	private char PAYER = 'P';
	private char PARENT_KB = 'K';
	private char BENEFICIARY = 'B';
	private char CO_CREDITOR = 'C';
	private char OTHER = 'O';
	
	/**
	 * Section codes; CLM shares the letter 'C' with CO_CREDITOR, but one is compared with the
	 * section and the other with the person type.
	 */
	private char UNW = 'U';
	private char CLM = 'C';
	private char GROUP = 'G';
	private char SRV = 'S';
	
	/**
	 * Match strength passed to insert; only PARTIAL changes how getIndex maps an N record's
	 * source. PARTIAL shares 'P' with PAYER in a separate domain.
	 */
	private char EXACT = 'E';
	private char PARTIAL = 'P';
	
	/**
	 * One flag per listName entry at the same index; insert sets them and setResult reads them.
	 */
	private boolean[] inList = null;
	/**
	 * Each code is a record type letter, optionally followed by a source character. getIndex
	 * builds the same shape and searches this array, so this order fixes the order of the reported
	 * codes.
	 */
	private String[] listName = { "N1", "N8", "Na", "Nh", "N2", "Nb", "H", "S", "W", "P" };
	
	/**
	 * Parsed from the first input element and read by most checks to decide which lookups run.
	 */
	private char section;
	private ComplianceData complianceData;
	private SelectChecklaunder selectChecklaunder;
	
	/*
	 * Input Vector - 0 : section - 1 : type - 2 : idNo - 3... : first, last, birthdate
	 */
	@Override
	public Object result(Object param) throws Exception {

		// Element 0 is the section, element 1 the person type and element 2 the id. Every later
		// element must be a String array holding first name, last name and birth date.
		Vector v = (Vector) param;

		// Only the first character counts, so "UNW" and "U" both select underwriting.
		this.section = v.get(0).toString().toUpperCase().charAt(0);
		char personType = v.get(1).toString().toUpperCase().charAt(0);
		String idNo = v.get(2).toString().trim();

		// Rebuilt on every call so flags and results from an earlier call do not carry over.
		vRes = new Vector<String>();
		inList = new boolean[listName.length];
		
		complianceData = new ComplianceData();
		selectChecklaunder = new SelectChecklaunder();
		
		for (int i = 0; i < inList.length; i++) {
			inList[i] = false;
		}
		
		for (int idx = 3; idx < v.size(); idx++) {
			String[] name = (String[]) v.get(idx);
			// Names are uppercased before comparison with stored records; the birth date is only
			// trimmed.
			String fname = name[0].trim().toUpperCase();
			String lname = name[1].trim().toUpperCase();
			String dob = name[2].trim();

			checkInformation(personType, idNo, dob, fname, lname);
		}
		System.out.println("Checking ");
		// setResult replaces vRes, so it must run before the next three checks, whose entries (N1,
		// PL, PL(App), N) would otherwise be discarded.
		setResult();
		checkFreeze(v);
		checkPEP(v);
		checkSAO(v, personType);

		// An empty result is returned as one empty string, so callers always get at least one
		// element.
		if (vRes.isEmpty())
			vRes.add("");

		return vRes;
	}
	/**
	 * Checks each name against three freeze tables, first in both word orders and then by its
	 * letters-only form, adding "N1" for each table that matches.
	 */
	private void checkFreeze(Vector v) throws Exception {
		System.out.println("");
		System.out.println("--- Check FREEZE ---  ");
		// Each entry is table@database; the table part begins with the eight letters "freezeun"
		// and the rest is the list suffix.
		String[] freezeFiles = { "freezeuntal@amlo", "freezeunalk@amlo", "freezeunprk@amlo", "freezeunirn@amlo" };
		String suffix;
		for(String file : freezeFiles){
			String[] fileParts = file.split("@");
			suffix = fileParts[0].substring(8);
			if (! DBFactory.isExist(fileParts[0], fileParts[1])) {
			}
			// The first eight characters plus the suffix rebuild the same table name, e.g.
			// "freezeuntal", built with an empty freeze record layout.
			DBFactory.buildDBFile(fileParts[0].substring(0, 8)+suffix, fileParts[1], this.user, FreezeunTTTRecord.getRecord(FreezeunTTTBean.newInstance()));
		}
		String[] suffixes = { "tal", "alk", "irn" };
		for(int j=3;j < v.size();j++){
			String name[] = (String[]) v.get(j);
			String fname = name[0].trim().toUpperCase();
			String lname = name[1].trim().toUpperCase();
			// Both word orders are tried, e.g. "JOHN SMITH" and "SMITH JOHN".
			String name01 = fname + " " + lname;
			String name02 = lname + " " + fname;
			// The letters-only forms drop spaces and keep only uppercase A–Z, e.g. "JOHN O'NEIL"
			// becomes "JOHNONEIL"; a name with no such letters gives an empty string.
			String name80_01 = isEnglish(removeCharactor(name01, (char) 32));
			String name80_02 = isEnglish(removeCharactor(name02, (char) 32));
			System.out.println("name="+fname + " " + lname);
			System.out.println("name01="+name01);
			System.out.println("name02="+name02);
			System.out.println("name80_01="+name80_01);
			System.out.println("name80_02="+name80_02);
			// Each table adds at most one "N1" per name, but several tables or names can each add
			// one.
			for(int i=0;i<suffixes.length;i++){
				XTempList xtl = null;
				if (checkData(suffixes[i], name01, 0).first()) {
					System.out.println("FREEZE freezeun"+suffixes[i]+"@amlo");
					vRes.addElement("N1");
				} else if (checkData(suffixes[i], name02, 0).first()) {
					System.out.println("FREEZE freezeun"+suffixes[i]+"@amlo");
					vRes.addElement("N1");
				} else if (name80_01.trim().length() != 0 && name80_02.trim().length() != 0){
					if (checkData(suffixes[i], name80_01, 2).first()) {
						System.out.println("FREEZE freezeun"+suffixes[i]+"@amlo");
						vRes.addElement("N1");
					} else if (checkData(suffixes[i], name80_02, 2).first()) {
						System.out.println("FREEZE freezeun"+suffixes[i]+"@amlo");
						vRes.addElement("N1");
					}
				}
			}
			
		}
	}
	/**
	 * Key 0 selects the lookup by single full name; any other key selects the name80 lookup, for
	 * which checkFreeze passes 2.
	 */
	private XTempList checkData(String suffix, String field, int key) throws Exception {
		if (key == 0)
			return complianceData.selectFreezeunTTTBySingleName(suffix, field);
		else
			return complianceData.selectFreezeunTTTByName80(suffix, field);
	}
	/**
	 * Mode "2" of AdjustDetailPeplist reports whether name and id are on the PEP list; only in
	 * underwriting is mode "1" then called for the detail that decides which entry is added.
	 */
	private void checkPEP(Vector v) throws Exception {
		System.out.println(" -- Check PEP ");
		AdjustDetailPeplist adj = new AdjustDetailPeplist();
		String idNo = (String) v.get(2);
		for(int i=3;i < v.size();i++){
			String[] nm = (String[]) v.get(i);
			System.out.println("Data - "+nm[0]+" "+nm[1]+" "+idNo);
			boolean addOK = false;
			Vector vo = new Vector();
			vo.add("2");
			vo.add(new String[] {nm[0], nm[1], idNo });
			boolean foundPEP = (Boolean) adj.result(vo);
			System.out.println("CHeck PEP = " + foundPEP);
			if (foundPEP && this.section == UNW){
				vo = new Vector();
				vo.add("1");
				vo.add(new String[] {nm[0], nm[1], idNo });
				PepListDetail plst = (PepListDetail) adj.result(vo);
				ArrayList<Rpepname> pepName = plst.getName();
				ArrayList<Rpepname> pepReName = plst.getRelationName();
				System.out.println("I'm herer "+pepReName.size()+" "+pepName.size());
				for(int j=0;j<pepName.size();j++){
					System.out.println("PL - "+pepName.get(j).getFirstName());
					System.out.println("eid : "+pepName.get(j).getEntityID());
					// An entry in the RCA category adds one line naming the first related person
					// whose category contains PEP; if there is none, the scan moves on to the next
					// entry.
					if(pepName.get(j).getCategory().toUpperCase().indexOf("RCA") >= 0){
						for(int r=0;r<pepReName.size();r++){
							if(pepReName.get(r).getCategory().toUpperCase().indexOf("PEP") >= 0){
								addOK = true;
								vRes.add("PL (RCA) : "+pepReName.get(r).getFirstName()+" "+pepReName.get(r).getSurName());
								break;
							}
							System.out.println("Relation Name - "+pepReName.get(r).getFirstName());
						}
					}else if(pepName.get(j).getCategory().toUpperCase().indexOf("PEP") >= 0){
						addOK = true;
						vRes.add("PL");
						break;
					}
					if(addOK){
						break;
					}
				}
				// A PEP hit in underwriting thus adds exactly one entry per name: the RCA line or
				// "PL".
				if(!addOK){
					vRes.add("PL");
				}
			}
		}
	}
	/**
	 * Looks for type "T" records by name and id, then gives claim-section beneficiaries a fallback
	 * lookup by id alone.
	 */
	private void checkSAO(Vector v, char personType) throws Exception {
		System.out.println("-- Check SAO");
		String idNo = (String) v.get(2);
		for(int i=3;i<v.size();i++){
			String[] nm = (String[]) v.get(i);
			String fname = nm[0].trim();
			String lname = nm[1].trim();
			// Names here are trimmed but not uppercased. A hit needs the stored last name, id and
			// type "T" to agree exactly, and only the first hit per name is added.
			XTempList chk = selectChecklaunder.selectByFirstName(fname);
			boolean ok = chk.first();
			while (ok) {
				if(chk.get("lastName").trim().compareTo(lname) == 0 && chk.get("idNo").compareTo(idNo) == 0 && chk.get("type").compareTo("T") == 0){
					vRes.add("PL(App)");
					break;
				}
				ok = chk.next();
			}
		}
		// Runs only for beneficiaries in the claim section when nothing at all was added before.
		// It adds "N" for the first type "T" record with this id and stops.
		if (vRes.isEmpty() && this.section == CLM && personType == BENEFICIARY) {
			XTempList chk = selectChecklaunder.selectByIdNo(idNo);
			boolean ok = chk.first();
			while (ok) {
				if (chk.get("type").compareTo("T") == 0) {
					vRes.add("N");
					return;
				}
				ok = chk.next();
			}
		}
	}
	
	/**
	 * Returns false for an id that CitizenID treats as undefined, otherwise the negation of
	 * M.numeric on the id.
	 */
	private boolean isForeignID(String idNo) {
		
		if (CitizenID.isUndefined(idNo))
			return false;
		return ! M.numeric(idNo);
	}
	
	/**
	 * True as soon as any character, after spaces are removed and it is uppercased, lies outside
	 * A–Z, so digits, hyphens and apostrophes count too; empty input gives false.
	 */
	private boolean isThaiName(String firstName, String lastName) {
		
		String sName = new StringBuilder(String.valueOf(firstName)).append(lastName).toString().replaceAll(" ", "");
		for (int i = 0; i < sName.length(); i++) {
			char c = Character.toUpperCase(sName.charAt(i));
			if (c < 'A' || c > 'Z')
				return true;
		}
		return false;
	}

	/*
	 * Beneficiaries are checked by name only, except in the claim and group sections,
	 * where the ID number is checked first. Other person types are checked by ID
	 * number, exact name and 80% name match.
	 */
	private void checkInformation(char personType, String idNo, String birthDate, String firstName, String lastName) throws Exception {
		System.out.println("CheckAMLO : " + personType + " " + this.section);
		if (personType == BENEFICIARY) {
			if ((this.section == CLM) || (this.section == GROUP)) {
				// IN IDNO
				checkByIDNo(true, idNo, null, firstName, lastName);

				// Claim-section beneficiaries always go on to name checks without a birth date;
				// group-section ones only when the id is undefined.
				if (CitizenID.isUndefined(idNo) || this.section == CLM) {
					checkByName100(null, firstName, lastName);
					checkName80(null, firstName, lastName);
				}
			} else {
				checkByName100(null, firstName, lastName);
			}
		} else {

			// The H, S, W and P lists are consulted only for insured persons in underwriting.
			if ((this.section == UNW) && (personType == INSURED))
				checkLegacyData(idNo, birthDate, firstName, lastName);

			checkByIDNo(true, idNo, birthDate, firstName, lastName);
			checkByName100(birthDate, firstName, lastName);
			checkName80(birthDate, firstName, lastName);

			// Group-section insured persons are checked again without the birth date filter, so
			// name hits with another stored birth date also flag.
			if ((this.section == GROUP) && (personType == INSURED)) {
				System.out.println("Check this ==");
				checkByName100(null, firstName, lastName);
				checkName80(null, firstName, lastName);	
			}
		}
	}
	
	/**
	 * Names with any character outside A–Z use the name80 key lookup; pure A–Z names scan records
	 * with the positional 80% comparison.
	 */
	private void checkName80(String birthDate, String firstName, String lastName) throws Exception {
		
		if (isThaiName(firstName, lastName))
			checkByName80(birthDate, firstName, lastName);
		else
			checkByEngName80(birthDate, firstName, lastName);
	}
	
	/**
	 * Flags the list for the record; type and source are read here only for logging. The index
	 * from getIndex is used as is, so the record must map to a listName code.
	 */
	private void insert(char option, Record cRec) {
		
		char type = cRec.get("type").charAt(0);
		char source = cRec.get("source").charAt(0);
		int index = getIndex(option, cRec);
		System.out.println("Insert Type : " + option + " " + type + " " + source + " " + index);
		inList[index] = true;
	}
	/**
	 * Underwriting reports every flagged list, other sections only the codes starting with N. H, S
	 * and W become the escaped message strings; the rest are reported by code, e.g. "N1".
	 */
	private void setResult() {
		
		vRes = new Vector<String>();
		for (int i = 0; i < inList.length; i++) {
			if (inList[i])
				if ((this.section == UNW) || (listName[i].charAt(0) == 'N')) {
					if (listName[i].charAt(0) == 'H')
						vRes.add(M.stou("\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 HRJC")); // พบข้อมูล HRJC
					else if (listName[i].charAt(0) == 'S')
						vRes.add(M.stou("\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 Sanction List")); // พบข้อมูล
																					// Sanction
																					// List
					else if (listName[i].charAt(0) == 'W')
						vRes.add(M.stou("\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 Warning List")); // พบข้อมูล
																					// Warning
																					// List
					else
						vRes.add(listName[i]);
				}
		}
	}
	/**
	 * Example: type 'N', PARTIAL, source '1' becomes "Na" at index 2; PARTIAL with source '8'
	 * gives "Nh" at index 3; EXACT with source '8' gives "N8" at index 1.
	 */
	private int getIndex(char option, Record cRec) {
		
		char type = cRec.get("type").charAt(0);
		char source = cRec.get("source").charAt(0);
		
		if ((type == 'N') && (option == PARTIAL)) {
			
			switch (source) {
			case '1':
				source = 'a';
				break;

			// PARTIAL hits from sources 2 to 7 all share "Nb", e.g. source '5' gives index 5.
			case '2':
			case '3':
			case '4':
			case '5':
			case '6':
			case '7':
				source = 'b';
				break;

			case '8':
				source = 'h';
				break;

			}
		}
		
		// EXACT N hits from sources 3 to 7 fold into "N2"; partial ones were already mapped to
		// 'b', so this no longer applies to them.
		if ((type == 'N') && (source >= '3') && (source <= '7'))
			source = '2';

		// Other types match only when their source is whitespace that trim removes, e.g. type 'S'
		// with a blank source gives "S" at index 7. A code found nowhere returns -1.
		String code = new StringBuilder(String.valueOf(type)).append(String.valueOf(source)).toString().trim();
		for (int i = 0; i < listName.length; i++)
			if (listName[i].compareTo(code) == 0)
				return i;

		return -1;
	}

	/**
	 * Compares position by position over the shorter string and divides by the longer length.
	 * "JOHNSMITH" against "JOHNSMYTH" gives 8 of 9, about 0.89, a match; a name with any character
	 * outside A–Z gives false.
	 */
	private boolean isMatchEng80(String fname1, String lname1, String fname2, String lname2) {
		
		if (isThaiName(fname1, lname1) || isThaiName(fname2, lname2))
			return false;

		String str1 = new StringBuilder(String.valueOf(fname1)).append(lname1).toString().toUpperCase().replaceAll(" ", "");
		String str2 = new StringBuilder(String.valueOf(fname2)).append(lname2).toString().toUpperCase().replaceAll(" ", "");

		int len1 = str1.length();
		int len2 = str2.length();
		int match = 0;
		for (int i = 0; (i < len1) && (i < len2); i++) {
			
			if (str1.charAt(i) == str2.charAt(i))
				match++;	
		}
		float divider = (len1 > len2 ? len1 : len2);
		float ratio = ((float) match) / divider;
		if (ratio >= (float) 0.8)
			return true; 
		return false;
	}
	
	/**
	 * True for every type letter other than N.
	 */
	private boolean isLegacyType(String type) {
		
		if (type.charAt(0) != 'N')
			return true;
		return false;
	}
	
	/**
	 * The H list is looked up by the first three id characters and counts only for ids isForeignID
	 * reports. S, W and P are each looked up by that prefix and then by exact name under their
	 * type. The id needs at least three characters or substring throws.
	 */
	private void checkLegacyData(String idNo, String birthDate, String firstName, String lastName) throws Exception {
		System.out.println("Check Legacy");
		XTempList xtl = selectChecklaunder.selectByKey0("H", idNo.substring(0, 3));
		if (isForeignID(idNo) && xtl.first())
			insert(EXACT, getchecklaunderRecord(xtl).copy());

		char[] type = { 'S', 'W', 'P' };
		for (int i = 0; i < type.length; i++) {

			xtl = selectChecklaunder.selectByKey0(Character.toString(type[i]), idNo.substring(0, 3));

			if (xtl.first())
				insert(EXACT, getchecklaunderRecord(xtl).copy());

			checkByName100(type[i], birthDate, firstName, lastName);
		}
	}
	/**
	 * Copies every default field of the cursor's current row into a new checklaunder record, from
	 * which insert and getIndex read type and source.
	 */
	private Record getchecklaunderRecord(XTempList xtl) throws Exception {
		
		ArrayList<String> arl = xtl.getDefaultFields();
		Record rec = ChecklaunderRecord.getRecord(ChecklaunderBean.newInstance());
		for (String f : arl)
			rec.set(f, xtl.get(f));
		return rec;
	}
	
	/**
	 * Removes spaces; empty input is returned at once without calling TextUtility.
	 */
	private String getName80(String firstName, String lastName) {
		
		String name80 = new StringBuilder(String.valueOf(firstName)).append(lastName).toString().replaceAll(" ", "");
		if (name80.length() == 0)
			return name80;
		return TextUtility.getOnlyAlphabet(name80);
	}
	
	/**
	 * Looks up N records by the name80 key; each record whose birth date matches, or every record
	 * when birthDate is null, flags a PARTIAL hit.
	 */
	private void checkByName80(String birthDate, String firstName, String lastName) throws Exception {
		
		String type = "N";
		String name80 = getName80(firstName, lastName);
		new StringBuilder(String.valueOf(type)).append(name80).toString();
		XTempList xtl = selectChecklaunder.selectByKey4(type, name80.trim());

		boolean ok = xtl.first();
		while (ok) {
			if ((birthDate != null) && (xtl.get("birthDate").compareTo(birthDate) != 0)) {

			} else
				insert(PARTIAL, getchecklaunderRecord(xtl).copy());
			ok = xtl.next();
		}
	}
	
	/**
	 * Scans N records in the order selectByType returns for key 4 and flags, after the birth date
	 * filter, those that isMatchEng80 accepts.
	 */
	private void checkByEngName80(String birthDate, String firstName, String lastName) throws Exception {
		
		String type = "N";
		new StringBuilder(String.valueOf(type)).append("A").toString();
		XTempList xtl = selectChecklaunder.selectByType(type, 4);
		boolean b = xtl.first();
		while (b) {
			
			// records are ordered by name; stop once past the English names
			if (xtl.get("firstName").charAt(0) > 'z')
				break;

			if ((birthDate == null) || (xtl.get("birthDate").compareTo(birthDate) == 0))
				if (isMatchEng80(xtl.get("firstName"), xtl.get("lastName"), firstName, lastName))
					insert(PARTIAL, getchecklaunderRecord(xtl).copy());
			b = xtl.next();
		}

	}

	private void checkByName100(String birthDate, String firstName, String lastName) throws Exception {
		
		checkByName100('N', birthDate, firstName, lastName);
	}
	
	/**
	 * Skips if either name is blank. Records are looked up by type and first name, and a hit needs
	 * the trimmed stored last name to equal lastName. The P list ignores birth date; other types
	 * need an equal one unless birthDate is null.
	 */
	private void checkByName100(char type, String birthDate, String firstName, String lastName) throws Exception {

		if ((firstName.trim().length() == 0) || (lastName.trim().length() == 0))
			return;

		new StringBuilder(String.valueOf(type)).append(firstName).toString();
		XTempList xtl = selectChecklaunder.selectByKey3(Character.toString(type), firstName.trim());
		boolean ok = xtl.first();
		while (ok) {
			if (xtl.get("lastName").trim().compareTo(lastName) == 0) {
				System.out.println("found match name " + String.valueOf(birthDate));
				if (type != 'P') {
					if ((birthDate != null) && (xtl.get("birthDate").compareTo(birthDate) != 0)) {
						
					} else
						insert(EXACT, getchecklaunderRecord(xtl).copy());
					
				} else
					insert(EXACT, getchecklaunderRecord(xtl).copy());
			}
			ok = xtl.next();
		}
	}
		
	/**
	 * Skips empty, undefined or foreign ids. For each N record with this id, an equal non-blank
	 * birth date or equal first and last names flag EXACT. Failing both, a name with characters
	 * outside A–Z flags PARTIAL on an equal name80.
	 */
	private void checkByIDNo(boolean includeName80, String idNo, String birthDate, String firstName, String lastName) throws Exception {

		if ((idNo.length() == 0) || CitizenID.isUndefined(idNo) || isForeignID(idNo))
			return;
		String type = "N";
		XTempList xtl = selectChecklaunder.selectByKey0(type, idNo);
		boolean ok = xtl.first();
		while (ok) {
			
			// In the claim section without a birth date, the first id match flags and ends the
			// check.
			if ((this.section == CLM) && (birthDate == null)) {
				insert(EXACT, getchecklaunderRecord(xtl).copy());
				return;
			}

			if ((birthDate != null) && !M.itis(birthDate, '0') && (birthDate.trim().length() > 0)
					&& (xtl.get("birthDate").compareTo(birthDate) == 0))
				insert(EXACT, getchecklaunderRecord(xtl).copy());
			else if ((xtl.get("firstName").trim().compareTo(firstName) == 0)
					&& (xtl.get("lastName").trim().compareTo(lastName) == 0))
				insert(EXACT, getchecklaunderRecord(xtl).copy());
			else if (includeName80 && isThaiName(firstName, lastName)) {
				String name80 = getName80(firstName, lastName);
				if (xtl.get("name80").compareTo(name80) == 0)
					insert(PARTIAL, getchecklaunderRecord(xtl).copy());
			}

			ok = xtl.next();
		}
	}
	
	/**
	 * Runs check for each list letter in turn. The N result is always added, even when empty, so
	 * element 0 is the N outcome, and other lists appear only when they hit. Here v holds the id
	 * at index 0 and name arrays from index 1.
	 */
	private Vector callChecklaunder(Vector v) throws Exception {
		
		Vector vmsg = new Vector();
		String[] type = { "N", "H", "S", "W", "P", "T" };
		for (int i = 0; i < type.length; i++) {
			String msg = check(type[i], v);
			if (i == 0)
				vmsg.addElement(msg);
			else if (msg.trim().length() != 0)
				vmsg.addElement(msg);
		}
		return vmsg;
	}
	
	/**
	 * Tries the stages in order and returns the first non-empty message: id match, exact name,
	 * English 80% name, and for N alone the name80 lookup.
	 */
	private String check(String type, Vector v) throws Exception {
	
		String msg = "";
		String idNo = (String) v.elementAt(0);
		
		System.out.println("type="+type);
		
		XTempList xtl = selectChecklaunder.selectByKey0(type.trim(), idNo.trim());
		xtl.addKey(new String[] { "type", "idNo" });
		
		boolean ok = xtl.equalGreat(new StringBuilder(String.valueOf(type)).append(idNo).toString());
		// The loop runs while the cursor's type still equals type and the id is not blank.
		while (ok && (M.cmps(xtl.get("type"), type) == 0) && (idNo.trim().length() > 0)) {
			
			// The H list compares only the first three id characters.
			if (type.charAt(0) == 'H') {
				if (M.cmps(xtl.get("idNo").substring(0, 3), idNo.substring(0, 3)) == 0)
					msg = getMsg(type);
			} else if (type.charAt(0) != 'N') {
				if (M.cmps(xtl.get("idNo"), idNo) == 0)
					msg = getMsg(type);
			} else if (idNo.trim().length() > 0) {
				if (M.cmps(xtl.get("idNo"), idNo) == 0) {
					for (int i = 1; i < v.size(); i++) {
						String[] db = (String[]) v.elementAt(i);
						// Uppercasing writes into the caller's arrays, so the names stay
						// uppercased after this call.
						db[0] = db[0].toUpperCase();
						db[1] = db[1].toUpperCase();
						System.out.println(xtl.get("birthDate") + " " + db[2]);
						// A record whose birth date and name both differ, or whose input last name
						// is blank, is tried as partial: name80 first, then for names starting
						// between 'A' and '[' the positional score, which replaces that message.
						// Otherwise type plus source counts, e.g. "N1". Later records and names
						// overwrite msg.
						if ((M.cmps(db[2], xtl.get("birthDate")) != 0)
								&& ((xtl.get("firstName").compareTo(db[0]) != 0 || (db[1].trim().length() <= 0)) || (xtl.get("lastName").compareTo(db[1]) != 0))) {
							
							String name80 = TextUtility.getOnlyAlphabet(new StringBuilder(String.valueOf(db[0].trim())).append(db[1].trim()).toString());
							if (xtl.get("name80").compareTo(name80) == 0) {
								msg = new StringBuilder(String.valueOf(type)).append(getSource80(xtl.get("source"))).toString();
							}

							if (db[0].charAt(0) >= 'A' && db[0].charAt(0) <= '[') {
								String dstr = new StringBuilder(String.valueOf(xtl.get("firstName").trim())).append(xtl.get("lastName").trim()).toString().replaceAll(" ", "");
								String str = new StringBuilder(String.valueOf(db[0].trim().toUpperCase())).append(db[1].trim().toUpperCase()).toString().replaceAll(" ", "");
								msg = engName80(type, dstr, str, xtl.get("source"));
							}
						} else
							msg = new StringBuilder(String.valueOf(type)).append(xtl.get("source")).toString();
					}
				}
			}
			ok = xtl.next();
		}
		System.out.println(" Check idNo : " + msg);
		if (msg.length() > 0)
			return msg;
		System.out.println("name -- 100%  " + (xtl.recordSize() == 0));

		// Exact-name stage: other lists but P need last name plus a non-blank equal birth date and
		// give getMsg; P needs only the last name and gives "PL"; N needs last name and birth date
		// and gives type plus source.
		for (int i = 1; i < v.size(); i++) {
			
			String[] name = (String[]) v.elementAt(i);
			if (name[0].trim().length() == 0)
				continue;
			name[0] = name[0].toUpperCase();
			name[1] = name[1].toUpperCase();

			System.out.println(name[0] + " " + name[1] + " " + name[2]);
			xtl = selectChecklaunder.selectByKey3(type, name[0]);

			boolean nok = xtl.first();
			while (nok) {
				if (type.charAt(0) != 'N') {
					
					if (type.charAt(0) != 'P') {
						
						if ((xtl.get("lastName").compareTo(name[1]) == 0) && (name[2].trim().length() > 0))
							if (M.cmps(xtl.get("birthDate"), name[2]) == 0)
								msg = getMsg(type);
					} else {
						if (xtl.get("lastName").compareTo(name[1]) == 0) {
							msg = "PL";
						}
							
					}
				} else if ((xtl.get("lastName").compareTo(name[1]) == 0) && (xtl.get("birthDate").compareTo(name[2]) == 0)) {

					msg = new StringBuilder(String.valueOf(type)).append(xtl.get("source")).toString();
				}
				nok = xtl.next();
			}

		}

		System.out.println(" Check name 100  : " + msg);
		if (msg.length() > 0)
			return msg;
		System.out.println(" Check ENG name 80  : " + msg);
		msg = getResultEngName80(type, v);
		if (msg.length() > 0)
			return msg;
		// Only the N list goes on to the name80 lookup.
		if (type.charAt(0) != 'N')
			return msg;
		System.out.println("name -- 80% ");
		for (int i = 1; i < v.size(); i++) {
			
			String[] name = (String[]) v.elementAt(i);

			if (name[0].trim().length() == 0)
				continue;
			String name80 = TextUtility.getOnlyAlphabet(new StringBuilder(String.valueOf(name[0].trim())).append(name[1].trim()).toString());

			xtl = selectChecklaunder.selectByKey4(type, name80);
			System.out.println(name[0] + " " + name[1] + " " + name[2] + " " + name80 + " " + type);
			boolean nok = xtl.first();
			while (nok) {
				// The first record with an equal birth date wins; sources other than 1, 2 and 8
				// give just "N".
				if ((msg.trim().length() == 0) && (xtl.get("birthDate").compareTo(name[2]) == 0))
					msg = new StringBuilder(String.valueOf(type)).append(getSource80(xtl.get("source"))).toString();
				nok = xtl.next();
			}

		}
		System.out.println("message : " + msg);
		return msg;

	}
	
	/**
	 * Only for N. Skips names with a blank first name, a blank birth date or one that M.itis flags
	 * for '0'. For names starting between 'A' and '`', scans every N record from key 0 and scores
	 * those with an equal birth date whose name also starts in that range.
	 */
	private String getResultEngName80(String type, Vector v) throws Exception {
		
		String msg = "";

		for (int i = 1; (type.charAt(0) == 'N') && (i < v.size()); i++) {
			String[] name = (String[]) v.elementAt(i);
			if (name[0].trim().length() == 0 || name[2].trim().length() == 0 || M.itis(name[2], '0'))
				continue;

			String str = new StringBuilder(String.valueOf(name[0].trim().toUpperCase())).append(name[1].trim().toUpperCase()).toString().replaceAll(" ", "");

			if (str.charAt(0) >= 'A' && str.charAt(0) <= '`') {

				XTempList xtl = selectChecklaunder.selectByType(type, 0);
				boolean nok = xtl.first();

				while (nok) {
					if (xtl.get("birthDate").compareTo(name[2]) == 0) {
						String dstr = new StringBuilder(String.valueOf(xtl.get("firstName").trim())).append(xtl.get("lastName").trim()).toString().replaceAll(" ", "");

						if (dstr.charAt(0) >= 'A' && dstr.charAt(0) <= '`') {
							// A record below the threshold keeps the hit of an earlier one.
							String m80 = engName80(type, dstr, str, xtl.get("source"));
							if (m80.length() > 0)
								msg = m80;
						}
					}
					nok = xtl.next();
				}

			}
		}
		return msg;

	}
	
	/**
	 * Counts equal characters at equal positions over the shorter string. c with "00" appended and
	 * the length of dstr, the stored name, go to M.divide, and the result is compared with
	 * "80.00". "JOHNSMITH" against "JOHNSMYTH" gives c = 8 over length 9.
	 */
	private String engName80(String type, String dstr, String str, String source) {
		
		int c = 0;
		String msg = "";
		if (str.trim().length() < dstr.trim().length()) {
			for (int j = 0; j < str.trim().length(); j++) {
				
				if (str.charAt(j) == dstr.charAt(j))
					c++;
			}
		} else {
			for (int j = 0; j < dstr.trim().length(); j++) {
				
				if (dstr.charAt(j) == str.charAt(j))
					c++;
			}
		}
		String r = M.divide(new StringBuilder(String.valueOf(M.itoc(c))).append("00").toString(), M.itoc(dstr.trim().length()), 2);
		System.out.println("pos - " + c + " " + dstr.trim().length() + " " + r);
		if (M.cmps(r, "80.00") >= 0) {
			System.out.println("80 Up ");
			msg = new StringBuilder(String.valueOf(type)).append(getSource80(source)).toString();
		}
		return msg;
	}
	
	/**
	 * Source 1 gives "a", 2 gives "b", 8 gives "h"; any other source gives "", so the message is
	 * the type letter alone.
	 */
	private String getSource80(String source) {

		switch (source.charAt(0)) {
		
		case '1':
			return "a";
		case '2':
			return "b";
		case '8':
			return "h";
		}
		return "";
	}
	
	/**
	 * H, S and T map to their escaped message strings; every other letter, including P, gets the
	 * Warning List string.
	 */
	private String getMsg(String type) {

		System.out.println("type = " + type);
		if (type.charAt(0) == 'H')
			return M.stou("\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 HRJC"); // พบข้อมูล
																		// HRJC
		else if (type.charAt(0) == 'S')
			return M.stou("\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 Sanction List"); // พบข้อมูล
																				// Sanction
																				// List
		else if (type.charAt(0) == 'T')
			return M.stou("\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e23\u0e32\u0e22\u0e0a\u0e37\u0e48\u0e2d\u0e19\u0e31\u0e01\u0e01\u0e32\u0e23\u0e40\u0e21\u0e37\u0e2d\u0e07 (App)"); // พบข้อมูลรายชื่อนักการเมือง
				
		else
			return M.stou("\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 Warning List"); // พบข้อมูล
																						// Warning
																						// List
	}

	/**
	 * Removes every occurrence of c, e.g. a space from "JOHN SMITH" gives "JOHNSMITH".
	 */
	public String removeCharactor(String s, char c) {
		
		String str = "";
		for (int i = 0; i < s.length(); i++)
			if (s.charAt(i) != c)
				str = new StringBuilder(String.valueOf(str)).append(s.charAt(i)).toString();
		return str;
	}
	
	/**
	 * Keeps only uppercase A–Z, dropping lowercase letters, digits and punctuation.
	 */
	public String isEnglish(String s) {
		
		String eng = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		String str = "";
		for (int i = 0; i < s.length(); i++) {
			
			String c = new StringBuilder(String.valueOf(s.charAt(i))).toString();
			if (eng.indexOf(c) >= 0)
				str = new StringBuilder(String.valueOf(str)).append(s.charAt(i)).toString();
		}
		return str;
	}
	
	/**
	 * v holds the id at index 0 and one name array at index 1. True only when the PEP check finds
	 * the name and some name entry's category contains "RCA"; unlike checkPEP it ignores the
	 * section and adds nothing to vRes.
	 */
	public boolean checkRCA(Vector v) throws Exception {
		System.out.println(" -- Check RCA ");
		boolean isRCA = false;
		AdjustDetailPeplist adj = new AdjustDetailPeplist();
		String idNo = (String) v.get(0);
		String[] nm = (String[]) v.get(1);

		System.out.println("Data - "+nm[0]+" "+nm[1]+" "+idNo);
		boolean addOK = false;
		Vector vo = new Vector();
		vo.add("2");
		vo.add(new String[] {nm[0], nm[1], idNo });
		boolean foundPEP = (Boolean) adj.result(vo);
		System.out.println("CHeck PEP = " + foundPEP);
		if (foundPEP) {
			vo = new Vector();
			vo.add("1");
			vo.add(new String[] {nm[0], nm[1], idNo });
			PepListDetail plst = (PepListDetail) adj.result(vo);
			ArrayList<Rpepname> pepName = plst.getName();
			ArrayList<Rpepname> pepReName = plst.getRelationName();
			System.out.println("I'm herer "+pepReName.size()+" "+pepName.size());
			for(int j=0;j<pepName.size();j++){
				System.out.println("PL \t\t: "+pepName.get(j).getFirstName());
				System.out.println("eid \t: "+pepName.get(j).getEntityID());
				System.out.println("cate \t: "+pepName.get(j).getCategory());
				if(pepName.get(j).getCategory().toUpperCase().indexOf("RCA") >= 0){
					isRCA = true;
					break;
				}
			}
		}
		return isRCA;

	}
	
	/**
	 * Sample run with underwriting section, insured type, an id and one name triple, printing each
	 * returned entry; an exception prints only its message.
	 */
	public static void main(String[] args) {

		try {
			System.out.println("Checking ");
			CheckAMLOForUNW chk = new CheckAMLOForUNW();

			Vector v = new Vector();
			String id = "1234567890123";
			v.addElement("U"); // Section ให้ใส่ = U
			v.addElement("I"); // Type มี insure, payer, parent, bene
			v.addElement(id); // Id No
			v.addElement(new String[] { M.stou("\u0e2a\u0e21\u0e0a\u0e32\u0e22"), M.stou("\u0e43\u0e08\u0e14\u0e35"), "25300101" }); // First
			// name , // Last name ,
			// Birthdate
			Vector vchk = (Vector) chk.result(v);

			System.out.println("v - " + vchk.size());
			for (int i = 0; i < vchk.size(); i++) {
				String str = (String) vchk.elementAt(i);
				System.out.println("i = " + i + " " + str);
			}

		} catch (Exception e) {
			System.out.println(e.getMessage());
		}

	}

}
