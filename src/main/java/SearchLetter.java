/*
 * Builds a temporary print list of unprinted underwriting letters for one mode and one page type,
 * and returns the name of that temp file. result creates the temp file and opens the lookup files,
 * then queryList walks the letter pool. Each letter is joined to its ubook record. A pre-letter
 * then draws on its application; a post-letter draws on a policy master and a person name. The
 * letter is given a page type and is written to the temp file only when that type matches the one
 * requested. Year and month files are opened on first use and cached in two vectors, and the temp
 * file is cut to 100 records at the end.
 */
import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.Branch;
import utility.underwrite.Letter;
import utility.underwrite.ProcessID;
import utility.underwrite.UNW;

public class SearchLetter extends Mrte {
	
	/**
	 * ftemp is the output file filled by insertTempFile; fletter is the letter pool, read in key
	 * order 2.
	 */
	private Mrecord ftemp,fletter;
	/**
	 * master, name and postcon are opened only when mode is 'S'; only the post-letter lookups read
	 * them.
	 */
	private Mrecord master[],name,postcon;
	private Mrecord empl,refuse;
	private String fileName;
	
	/**
	 * Caches of opened files: each vUbook entry is {year, ubook file}, and each vAppln entry is
	 * {yymm, appln file, job file}.
	 */
	private Vector vUbook,vAppln;
	/**
	 * Counts letters inserted, then is reused as a row counter while trimming.
	 */
	private int count;
	
	/**
	 * Mode and page type are the upper-cased first characters of the two arguments, so "s g" gives
	 * 'S' and 'G'; a missing argument throws and the trace is only printed.
	 */
	public static void main(String args[]){
		try{
			SearchLetter sltr = new SearchLetter();
			Character mode = new Character(args[0].toUpperCase().charAt(0));
			Character pageType = new Character(args[1].toUpperCase().charAt(0));
			sltr.result( new Object[]{mode,pageType});
		}catch(Exception e){
			e.printStackTrace();
		}
	}
		
	public boolean paramOK(Object param) {
		return (CheckParam.checkObjectArray(param,0));
	}
		
	/**
	 * The order matters: createTempFile and openFiles set the fields that queryList reads.
	 */
	public Object result(Object param) throws Exception {
		Object[] obj = (Object[]) param;
		char mode = ((Character) obj[0]).charValue();
		char pageType = ((Character) obj[1]).charValue();
		createTempFile();
		openFiles(mode);
		queryList(mode,pageType);
		
		return fileName;
	}

	private void queryList(char mode,char pageType) throws Exception {
		// The scan starts at key "N" followed by a filler from M.clears, and it ends at the first
		// record whose printStatus is not 'N'.
		String key = "N"+M.clears('0',6);
		count = 0;
		boolean have6 = false;
		boolean have5 = false;
		for (boolean moreLetter = fletter.equalGreat(key); moreLetter
			&& fletter.get("printStatus").charAt(0) == 'N';
			moreLetter = fletter.next()) {
			String type = fletter.get("letterType");
			String year = fletter.get("yyyy");
			String number = fletter.get("letterNo");
			if (!Letter.isPrintAtCenter(mode,type))
				continue;
			// have6 records that a six-character letter number not starting with '0' has been
			// seen; have5 records any five-character number.
			have6 = have6||(number.length()==6&&number.charAt(0)!='0');
			have5 = have5 ||number.length()==5;
			System.out.println(count+" "+number+" "+have6+" "+have5);
			if( insertLetterDetail(mode, pageType, type, year, number) )
				count++;

			// The scan stops early only at exactly 100 inserts when one number shape has been seen
			// and the other has not; if both or neither appeared, it runs to the end of the 'N'
			// range.
			if( count==100 && have6!=have5) break;
		}
		
		// keep only the first 100 records of the temp file
		if( ftemp.fileSize()<=100L){
			return ;
		}
		System.out.println("Clear Before "+ftemp.fileSize());
		count = 0;
		// Rows are counted in the temp file's key order, and each row after the hundredth is
		// deleted, so 130 rows lose their last 30.
		for(boolean more = ftemp.first();more;more=ftemp.next()){
			count++;
			if(count > 100){
				ftemp.delete();
			}
		}
	}

	/**
	 * Returns true only when the letter was written. It reads the current fletter record, so it
	 * must run while the cursor is on that letter.
	 */
	private boolean insertLetterDetail(char mode, char pageType, String type, String year, String number) throws Exception {
		Record ubook = getUbook(year, number);
		if (ubook == null) {
			System.out.println("cannot find data : "+year+" "+number);
			return false;
		}
		// Letters whose ubook section is "2404" are skipped.
		if( ubook.get("section").compareTo("2404")==0) return false;

		String[] result = null;
		if (Letter.isPreLetter(type)) {
			result = getPreLetter(ubook, year, number, type);
		} else {
			result = getPostLetter(ubook);
		}
		if (result == null) {
			System.out.println("cannot find name : "+ubook.get("referenceNo"));
			return false;
		}
		String insName = result[0];
		String printCounter = result[1];
		String star = result[2];
		String haveUnpaid = result[3];
		String preName = result[4];
		String firstName = result[5];
		String lastName = result[6];
		String refuseId = "";
		
		
		// The page type is picked by priority: 'B' for an ADC branch, else 'C' when printCounter
		// is "Y", else 'R' for AR letters, else 'G'. For example, a pre-letter of type "04" from a
		// non-ADC branch gets 'C'.
		int itisPrintPage = 'G';
		if(Branch.isADC(ubook.get("branch"))){
			itisPrintPage = 'B';
		}else
		if (printCounter.compareTo("Y") == 0) {
			itisPrintPage = 'C';
		} else
		if (Letter.isPrintAR(type)) {
			// refuseId is filled only when the refuse file holds the reference number; otherwise
			// it stays empty.
			if(refuse.equal(ubook.get("referenceNo"))){
				refuseId = refuse.get("refuseId");
			}
			itisPrintPage = 'R';
		}
		// Only letters whose page type equals the requested pageType reach the temp file.
		if( itisPrintPage != pageType) return false;
		
		Record letter = fletter.copy();
		insertTempFile(ubook, letter, insName, printCounter, star,refuseId,preName,firstName,lastName);
		return true;
	}

	private void insertTempFile(
		Record ubook,
		Record letter,
		String insName,
		String printCounter,
		String star,
		String refuseId,
		String preName, String firstName, String lastName)
		throws Exception {
		String underwriter = getEmployeeName(ubook.get("employeeID"));
		ftemp.set(' ');
		// letterNo is set to six characters, so five- and six-character numbers share one width.
		ftemp.set("letterNo", M.setlen(letter.get("letterNo"), 6));
		ftemp.set("sendToInsuredDate", letter.get("sendToInsuredDate"));
		ftemp.set("referenceNo", letter.get("referenceNo"));
		ftemp.set("letterType",letter.get("letterType"));
		System.out.println("insName : "+insName);
		
		System.out.println("insName : " + insName.length());
		ftemp.set("referenceName", insName.trim());
		ftemp.set("underwriter", underwriter);
		ftemp.set("address1", letter.get("address1"));
		ftemp.set("address2", letter.get("address2"));
		ftemp.set("forAr", letter.get("forAr"));
		ftemp.set("bookNo", ubook.get("bookNo"));
		ftemp.set("printCounter", printCounter);
		ftemp.set("star", star);
		ftemp.set("refuseId", refuseId);
		ftemp.set("preName", preName);
		ftemp.set("firstName", firstName);
		ftemp.set("lastName", lastName);
		CFile.insert(ftemp);
	}
	
	/**
	 * Gets the name and flags for a pre-letter from the application in the ubook's yymm file. star
	 * comes from the application's pay and system dates and from the last inform date in the job
	 * file. printCounter is "Y" only for type "04". The array order, name, printCounter, star,
	 * haveUnpaid and then the three name parts, is the order insertLetterDetail unpacks.
	 */
	private String[] getPreLetter(Record ubook,String year,String number,String type)throws Exception{
		String yymm = ubook.get("yymm");
		String applicationNo = ubook.get("referenceNo");
		Record appln = getAppln(yymm, applicationNo);
		String remainDate = getLastInformDate(yymm, applicationNo);
		String star = Letter.getStarTag(appln.get("payDate"), appln.get("sysDate"), remainDate);
		String printCounter = "N";
		
		System.out.println("preName : "+appln.get("preName")+"  "+appln.get("firstName")+"  "+appln.get("lastName"));
		String insName = UNW.getFullName(appln);
		
		String haveUnpaid = M.itis(appln.get("payDate"),'0')?"N":"Y";

		if (type.compareTo("04") == 0)
			printCounter = "Y";
		return new String[]{
			insName,printCounter,star,haveUnpaid,
			appln.get("preName"),appln.get("firstName"),appln.get("lastName")};
	}
	
	/**
	 * Returns null when no master gives a name, and insertLetterDetail treats that as a skip. For
	 * these letters star is always empty and haveUnpaid is always "Y".
	 */
	private String[] getPostLetter(Record ubook) throws Exception{
		String applicationNo = ubook.get("referenceNo");
		String fromDate = ubook.get("receiveDate");
		String fromTime = ubook.get("jobNo");
		String fromTermID = ubook.get("seqNo");
		Record appln = getMasterName(applicationNo);
		if (appln == null)
			return null;
		
		String star = "";
		String printCounter ="N";
		String insName = UNW.getFullName(appln);
		
		String haveUnpaid ="Y";
		// The postconclude key joins reference number, receive date, job number and sequence
		// number. printCounter becomes "Y" only when that record exists with concludeType
		// VOIDABLE_ADD_PREMIUM.
		if( postcon.equal(applicationNo+fromDate+fromTime+fromTermID) 
			&& postcon.get("concludeType").compareTo(ProcessID.VOIDABLE_ADD_PREMIUM)==0){
			printCounter = "Y";
		}
		return new String[]{
			insName,printCounter,star,haveUnpaid,
			appln.get("preName"),appln.get("firstName"),appln.get("lastName")};
	}
	
	/**
	 * Looks for the year's ubook file in the cache, and on first use opens it with key order 3 and
	 * caches it. It then looks up the letter number and returns a copy of the match, or null.
	 */
	private Record getUbook(String year,String number) throws Exception{
		Mrecord ubook = null;
		for(int i=0;ubook==null && i<vUbook.size();i++){
			Object[] bvec = (Object[])vUbook.get(i);
			if( bvec[0].toString().compareTo(year)==0){
				ubook = (Mrecord)bvec[1];
			}
		}
		if(ubook==null){
			ubook = CFile.opens("cunderwrite", "ubook"+year);
			ubook.start(3);
			vUbook.add(new Object[]{year,ubook});
		}

		if(ubook.equal(number)){
			return ubook.copy();
		}
		return null;
	}
	
	/**
	 * Returns the cached {yymm, appln, job} triple, opening both files the first time a month is
	 * asked for.
	 */
	private Object[] getAppln(String yymm) throws Exception{
		for(int i=0;i<vAppln.size();i++){
			Object[] bvec = (Object[])vAppln.get(i);
			if( bvec[0].toString().compareTo(yymm)==0){
				return bvec;
			}
		}
		
		Mrecord fappln = CFile.opens("cunderwrite", "appln" + yymm);
		Mrecord fjob = CFile.opens("cunderwrite", "job" + yymm);
		Object[] bvec=(Object[])new Object[]{yymm,fappln,fjob};
		vAppln.add(bvec);
		return bvec;
	}
	
	private Record getAppln(String yymm,String key)throws Exception{
		Mrecord appln =(Mrecord)getAppln(yymm)[1];
		if(appln.equal(key))
			return appln.copy();
		return null;
	}
	
	/**
	 * Reads the job records for the application, skipping those whose remark holds the marker text
	 * and those that are not inform processes. Each later match overwrites remainDate, so the last
	 * qualifying sendDate in key order wins; "00000000" is returned when none qualifies.
	 */
	private String getLastInformDate(String yymm,String applicationNo) throws Exception{
		Mrecord fjob =(Mrecord)getAppln(yymm)[2];

		String remainDate = "00000000";
		for (boolean more = fjob.great(applicationNo);
			more && fjob.get("applicationNo").compareTo(applicationNo) == 0;
			more = fjob.next()) {
			if (fjob.get("remark").indexOf(M.stou("/\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1/"))>=0 ) continue;
			if(!Letter.isInformProcess(fjob.get("processNo"))) continue;
			
			remainDate = fjob.get("sendDate");
		}
		return remainDate;
	}
	
	/**
	 * Returns the trimmed first and last name joined by a space, or an empty string when the ID is
	 * not found.
	 */
	private String getEmployeeName(String employeeID) {
		if(empl.equal(employeeID)){
			String ename = 
				empl.get("firstName").trim() + " " + empl.get("lastName").trim();
			return ename;
		}
		return "";
	}
	
	private void openFiles(char mode) throws Exception {
		// Both caches are reset, so each result call starts with no year files open.
		vUbook = new Vector();
		vAppln = new Vector();
		
		fletter = CFile.opens("cunderwrite", "letterpool");
		refuse = CFile.opens("cunderwrite", "refuse");
		empl = CFile.opens("cunderwrite", "employee");
		
		fletter.start(2);
		refuse.start(1);
		
		if (mode == 'S') {
			System.out.println("Open Post File");
			postcon = CFile.opens("cunderwrite", "postconclude");
			master = new Mrecord[5];
			master[0] = CFile.opens("mstpolicy", "ordmast");
			master[1] = CFile.opens("mstpolicy", "indmast");
			master[2] = CFile.opens("mstpolicy", "whlmast");
			master[3] = CFile.opens("universal", "universallife");
			master[4] = CFile.opens("mortgage", "cert");
			name = CFile.opens("mstperson", "name");
			postcon.start(1);
		}		
	}
	
	/**
	 * Walks the five masters in order and takes the nameID from the first one that holds the key
	 * with a policyStatus1 other than "P". It then reads that person's name record and returns a
	 * copy, or null when no master matches or the name is missing.
	 */
	private Record getMasterName(String key) {
		String nameID = null;
		for (int i = 0; i < master.length; i++) {
			System.out.println(master[i].name());
			if(i==master.length){
				String [] bank = PlanType.BANK_MRTA_PLAN;
				for(int iPlan=0;nameID!=null&&iPlan<bank.length;iPlan++){
					if( master[i].equal(bank[iPlan]+key)){
						nameID = master[i].get("nameID");
						break;
					}
				}
			}else {
				System.out.println("Equ : " + master[i].equal(key));
				if( master[i].equal(key)
					&& master[i].get("policyStatus1").compareTo("P")!=0){
					nameID = master[i].get("nameID");
					break;
				}
			}
		
		}
		if( nameID != null && name.equal(nameID)){
			return name.copy();
		}
		return null;
	}

	private void createTempFile(){
		// The temp file uses Letter's print layout, and its name is what result returns.
		ftemp = Masic.makeTemp("rptcunw", Letter.getSpecForPrint() );
		fileName = ftemp.name();
	}
}
