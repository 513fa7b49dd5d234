/*
 * Builds the reinsurance account list for one work period by reading the new-business, renewal,
 * alteration, termination and claim transaction files and inserting rows into the yearly acclist
 * file. The constructor opens every file, refuses to run when the renewal file is empty or the
 * process flag for the period is already set, and then runs the stages in a fixed order. It ends
 * by writing either the success message with counters or the error text to a temporary output
 * file. The new-business and renewal stages total premiums per account within each company group.
 * The alteration, termination and claim stages write one row per policy period: they reverse
 * earlier payments, charge new periods, or record claims, with premiums recomputed from NAR and
 * rate lookups in ReinsFunction. All stages share the one acclist buffer al and the reinsure
 * buffer reins; reins is positioned per cession and some of its fields are changed in memory along
 * the way.
 */
package rte.bl.underwrite.reinsurance;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.MasicOutputStream;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.Rtemp;
import utility.support.AppException;
import utility.support.DateInfo;
import utility.support.ReinsMsg;
import utility.underwrite.ReinsFunction;

/**
 * Has no fields of its own beyond the open file handles, the work period and four counters, so
 * every method works on the same record buffers and the order of calls matters.
 */
class ReadAccList {
	static final long serialVersionUID=25550720001L;
	/**
	 * Work period as year and month; substring(0,4) picks the yearly acclist file, substring(4,6)
	 * is stored as the row month, and the whole string names the per-period transaction files.
	 */
	private String workYear;	
	/**
	 * Record handles opened by the constructor. The acclist handle al is reused as the write
	 * buffer by every stage, so each row must be fully rebuilt (initAccList or explicit sets)
	 * before its insert.
	 */
	private Mrecord al;
	private Mrecord rn;
	private Mrecord nb;
	private Mrecord alt;
	private Mrecord reins;
	private Mrecord tm;
	private Mrecord clm;
	private Mrecord pay;
	private Mrecord his;
	private Mrecord ex;		
	private Mrecord pu;	
	private Mrecord pc;	
	private Mrecord ms;	
	private Mrecord gseq;
	private Mrecord rseq;
	private Mrecord wkre;
	/**
	 * Operation codes for getAccBuffer: INSERT adds a new acclist row, any other value updates the
	 * current one.
	 */
	private final int INSERT=1;
	private final int UPDATE=2;
	/**
	 * Seven-digit counters advanced with M.inc once per transaction read; they are joined into the
	 * success message.
	 */
	String countNB = "0000000";
	String countRN = "0000000";
	String countAlt = "0000000";
	String countTC = "0000000";
	
	
	/**
	 * Does the whole run from construction: args are the work period and the numeric user id
	 * passed to every insert through M.ctoi. Any exception from the stages is caught here and
	 * turned into the output message, so the constructor itself never throws.
	 */
	public ReadAccList(String workYear,String userID) {
		System.out.println("ReadAccList====>");
		this.workYear = workYear;
		String msg = "";
		try{	
		    // The acclist file is per year, while the transaction and claim files are per work
		    // period.
		    reins=CFile.opens("reinsure@cunderwrite");
		    al=CFile.opens("acclist"+workYear.substring(0,4)+"@cunderwrite");
		    nb=CFile.opens("nbtrans"+workYear+"@cunderwrite");
		    rn=CFile.opens("rntrans"+workYear+"@cunderwrite");
		    alt=CFile.opens("alter"+workYear+"@cunderwrite");
		    tm=CFile.opens("tmtrans"+workYear+"@cunderwrite");
			pay=CFile.opens("payment@cunderwrite");
			his=CFile.opens("reinshistory@cunderwrite");
		    clm=CFile.opens("claim"+workYear+"@cunderwrite");
			ex=CFile.opens("rextended@cunderwrite");
			pu=CFile.opens("repaidup@headtable");
		    pc=CFile.opens("process@cunderwrite");
		    ms=CFile.opens("ordmast@mstpolicy");
		    gseq=CFile.opens("gioseq@cunderwrite");
		    rseq=CFile.opens("riderseq@cunderwrite");
		    wkre=CFile.opens("workreins@cunderwrite");
			// An empty renewal file for the period stops the run before anything is written.
			if(!rn.first())throw new AppException(ReinsMsg.RenewalUnDone+" "+workYear);
			// The process record for the period acts as a run-once guard: a '1' in accList aborts,
			// otherwise the flag is set and saved before any rows are built, so a failure later
			// still leaves the flag set. When no process record exists for the period, no guard
			// applies.
			if(pc.equal(workYear)){
				if(pc.get("accList").charAt(0)=='1')
					throw new AppException(ReinsMsg.AccListDone);
				pc.set("accList","1");
				if(!pc.update())
					throw new AppException(ReinsMsg.UpdateError+"..accList("+DateInfo.formatDate(6,workYear)+")");
			}
			System.out.println(">>> 01");
			// Alterations run before terminations because accListTerminate skips any termination
			// whose company and cession also have an alteration record, and accListClaim reads the
			// same alteration records for age and date overrides.
			accListNB(userID,workYear);
			System.out.println(">>> 02");
			accListRN(userID);
			System.out.println(">>> 03");
			accListAlter(userID,workYear);
			System.out.println(">>> 04");
			// This local countTC receives the termination counter value and is the one joined into
			// the success message; accListClaim only advances its own parameter copy.
			String countTC = accListTerminate(userID,workYear);
			System.out.println(">>> 05");
			accListClaim(countTC,userID,workYear);
			System.out.println(">>> 06");
			writeMsg(ReinsMsg.ProcessSucceed+"\n"+countNB+"\n"+countRN+"\n"+countAlt+"\n"+countTC+"\n");
		}catch(Exception oe) { 
			// Some exceptions carry no message, so the exception's string form is written instead.
			writeMsg(oe.getMessage() != null ? oe.getMessage() : oe.toString());				
		}
		// Runs after either success or failure, since it sits after the try/catch.
		closeAllFiles();
	}
	/**
	 * Closes the listed handles one after another inside a single try; the first close that throws
	 * ends the sequence and the exception is ignored.
	 */
	public void closeAllFiles() {
		try {
			al.close();rn.close();alt.close();
			reins.close();tm.close();clm.close();
			pay.close();his.close();ex.close();pu.close();
			pc.close();
		}catch(Exception e) {}
	}

	/**
	 * Relies on the new-business file being ordered by company code: premiums are summed per
	 * account code while the code stays the same, and when it changes (or the file ends) one
	 * acclist row per account is inserted with cession NB0001, then the tally is cleared.
	 */
	public void accListNB(String userID ,String workYear) throws Exception{
		String errMsg="";
		Vector vtemp = new Vector();
		Record tempRec=null;
		int i=0;
		String xCompany,quarter,chk;	
		boolean found=false;
		chk="";
		// Quarter is computed once from the work period and used for every row of this stage.
		quarter=ReinsFunction.getQuarter(workYear);
		boolean status = nb.first();
		xCompany=nb.get("companyCode");
		while(status){	
			// Counts every transaction read, not the rows written.
			countNB=M.inc(countNB);
			// Index of the running tally for this account in vtemp, or -1 when this is the first
			// transaction of the account in the current company group.
			i=searchVtemp(vtemp,nb.get("accountCode"));
			if(i<0) {
				tempRec=buildTempRec(nb.get("accountCode"),nb.get("reType"),nb.get("cession"));
				tempRec = addVtemp(tempRec,nb.copy());
				vtemp.addElement(tempRec);
			}else {
				tempRec = addVtemp((Record)vtemp.elementAt(i),nb.copy());
				vtemp.setElementAt(tempRec,i);
			}
			// Advancing here before the company test lets the last group be flushed: when next()
			// fails the status is false, the continue is skipped and the pending tallies are
			// written.
			status = nb.next();
			// keep accumulating while the company code stays the same
			if(status && M.match(2, xCompany, 0, nb.get("companyCode"), 0))continue;
			
			// initAccList resets al before each account so no values carry over from the previous
			// row; every row is inserted, never updated.
			if(vtemp.size()>0) {
				for (i=0; i<vtemp.size(); i++) {
					initAccList(al,quarter,xCompany,"NB0001");
					errMsg=getAccBuffer(al,(Record)vtemp.elementAt(i),userID,INSERT);
				}					
			}
			
			// errMsg holds the result of the last getAccBuffer call in the loop, and a non-empty
			// message aborts the run through the constructor's catch.
			if(errMsg!="") 
				throw new AppException(errMsg);
				
			// The current record already belongs to the next company, so it becomes the new group
			// key; at end of file this line reads the buffer once more with no later effect.
			xCompany=nb.get("companyCode");
			vtemp.removeAllElements();

		}		
	}
	/**
	 * Makes an in-memory tally record with fixed field widths: 3 for account, 12 for each premium,
	 * 1 for reType and 6 for ciCode. The callers pass the transaction's cession as ciCode, and
	 * getAccBuffer tests its first character to decide the term commission.
	 */
	public Record buildTempRec(String accountCode,String reType,String ciCode) {
		String[] tField = {"accountCode","premiumLife","premiumTerm","premiumAcc",
							"extraPmLife","extraPmTerm","extraPmAcc","reType","ciCode"};
		int[] tLen = {3,12,12,12,12,12,12,1,6};		
		Rtemp tRec = new Rtemp(tField,tLen);
		tRec.set("accountCode",accountCode);
		tRec.set("premiumLife","000000000000");
		tRec.set("premiumTerm","000000000000");
		tRec.set("premiumAcc","000000000000");
		tRec.set("extraPmLife","000000000000");
		tRec.set("extraPmTerm","000000000000");
		tRec.set("extraPmAcc","000000000000");
		tRec.set("reType",reType);
		tRec.set("ciCode",ciCode);
		// A copy is returned so that each vtemp element is a separate record, independent of the
		// Rtemp builder.
		return tRec.copy();
	}
	/**
	 * Linear search over the tallies of the current company group; returns the first index whose
	 * accountCode matches exactly, or -1 when absent or the vector is empty.
	 */
	public int searchVtemp(Vector vtemp,String accountCode) {
		int i;
		Record tRec;
		if (vtemp.size()==0) {
			return -1;
		} else {
			for (i=0; i<vtemp.size(); i++) {
				tRec = (Record)vtemp.elementAt(i);
				if (tRec.get("accountCode").compareTo(accountCode)==0) {
					return i;
				}										
			}	
		}
		
		return -1;
	}
	/**
	 * Updates the tally in place and returns the same object, so the setElementAt in the callers
	 * stores the same reference back.
	 */
	public Record addVtemp(Record tempRec,Record nb) {
		// M.undot drops the transaction's decimal point and M.subnum takes it away from the
		// running value, so the tally builds up the sum of the six premium fields with its sign
		// reversed, kept as undotted digit strings.
		String premiumLife=M.subnum(tempRec.get("premiumLife"),M.undot(nb.get("premiumLife")));
		String premiumTerm=M.subnum(tempRec.get("premiumTerm"),M.undot(nb.get("premiumTerm")));
		String premiumAcc=M.subnum(tempRec.get("premiumAcc"),M.undot(nb.get("premiumAcc")));
		String extraPmLife=M.subnum(tempRec.get("extraPmLife"),M.undot(nb.get("extraPmLife")));
		String extraPmTerm=M.subnum(tempRec.get("extraPmTerm"),M.undot(nb.get("extraPmTerm")));
		String extraPmAcc=M.subnum(tempRec.get("extraPmAcc"),M.undot(nb.get("extraPmAcc")));
		// Each sum is forced back to 12 characters so it fits the fixed width set in buildTempRec.
		tempRec.set("premiumLife",M.setlen(premiumLife,12));
		tempRec.set("premiumTerm",M.setlen(premiumTerm,12));
		tempRec.set("premiumAcc",M.setlen(premiumAcc,12));
		tempRec.set("extraPmLife",M.setlen(extraPmLife,12));
		tempRec.set("extraPmTerm",M.setlen(extraPmTerm,12));
		tempRec.set("extraPmAcc",M.setlen(extraPmAcc,12));		
		return tempRec;
	}
	/**
	 * Copies one account tally into al and inserts or updates it. It returns an empty string on
	 * success or a message naming the key fields on failure, and leaves throwing to the caller.
	 */
	public String getAccBuffer(Mrecord al,Record tempRec,String userID,int op) {
		// Start and end dates come from the work period, not from the transactions.
		String xDate[]=ReinsFunction.startEndDate(workYear);
		al.set("startDate",xDate[0]);	
		al.set("endDate",xDate[1]);
		al.set("accountCode",tempRec.get("accountCode"));
		// The account code also serves as the row's sequence, so two accounts in one company group
		// get different keys.
		al.set("sequence",tempRec.get("accountCode"));
		al.set("reType",tempRec.get("reType"));	
		// M.endot(…,2) puts the two decimals back on the tally, and it is added to the 0.00 that
		// initAccList set. Each acclist premium therefore equals the tally with a decimal point.
		String buf=M.addnum(M.endot(tempRec.get("premiumLife"),2),al.get("premiumLife"));
		al.set("premiumLife",buf);
		
		buf=M.addnum(M.endot(tempRec.get("premiumTerm"),2),al.get("premiumTerm"));
		al.set("premiumTerm",buf);
		
		buf=M.addnum(M.endot(tempRec.get("premiumAcc"),2),al.get("premiumAcc"));
		al.set("premiumAcc",buf);
		
		buf=M.addnum(M.endot(tempRec.get("extraPmLife"),2),al.get("extraPmLife"));
		al.set("extraPmLife",buf);
		
		buf=M.addnum(M.endot(tempRec.get("extraPmTerm"),2),al.get("extraPmTerm"));
		al.set("extraPmTerm",buf);
		
		buf=M.addnum(M.endot(tempRec.get("extraPmAcc"),2),al.get("extraPmAcc"));
		al.set("extraPmAcc",buf);
		// Only rows built with cession NB0001 get a policy number and commission; the others get
		// the fixed policy number RN000001. initAccList has just reset policyNo to zeros, so the
		// number is NB plus those six zero digits incremented.
		if(al.get("cession").compareTo("NB0001")==0) {
			al.set("policyNo","NB"+M.inc((al.get("policyNo")).substring(2,8)));
			String p = M.addnum(al.get("premiumLife"),al.get("extraPmLife"));
			// Commission is half the life premium plus life extra, with the sign reversed by
			// dividing by -2, e.g. 1000.00 plus 200.00 gives -600.00.
			buf=M.divide(p,"-2",2);
			al.set("commLife",buf);
			// Term commission is skipped when the cession passed as ciCode starts with Q, leaving
			// commTerm at 0.00.
			if(tempRec.get("ciCode").charAt(0)!='Q'){
				p = M.addnum(al.get("premiumTerm"),al.get("extraPmTerm"));
				buf=M.divide(p,"-2",2);
				al.set("commTerm",buf);
			}	
		} else 
			al.set("policyNo","RN000001");
				
		// Insert failures are both printed and returned; update failures are only returned.
		if(op==INSERT){
			if(!al.insert(M.ctoi(userID))) {
				System.out.println("(getAccBuffer)Insert Fail:acclistyyyy "+al.get("quarter")+" "+
								al.get("companyCode")+" "+al.get("cession")+" "+al.get("month")+" "+al.get("sequence"));
				return "(getAccBuffer)Insert Fail:acclistyyyy "+al.get("quarter")+" "+
								al.get("companyCode")+" "+al.get("cession")+" "+al.get("month")+" "+al.get("sequence");
			}else{
				System.out.println("(getAccBuffer)Insert Success:acclistyyyy "+al.get("quarter")+" "+
								al.get("companyCode")+" "+al.get("cession")+" "+al.get("month")+" "+al.get("sequence"));
			}
		}else {
			if(!al.update(M.ctoi(userID)))
				return "(getAccBuffer)Update Fail:acclistyyyy "+al.get("quarter")+" "+
								al.get("companyCode")+" "+al.get("cession")+" "+al.get("month")+" "+al.get("sequence");
		}
		return "";
	
	}
	
	/**
	 * Resets every acclist field to a zero or blank default, keyed by quarter, company, cession
	 * and the work month. Each caller then overwrites only the fields it needs, so this must run
	 * before building a row or values from the previous row remain.
	 */
	public void initAccList(Mrecord al,String quarter,String xCompany,String cession) {

		al.set("quarter",quarter);
		al.set("companyCode",xCompany);	
		al.set("sequence"," ");
		al.set("cession",cession);
		al.set("reType"," ");
		al.set("accountCode"," ");	
		al.set("policyNo","00000000");
		al.set("startDate","00000000");		
		al.set("endDate","00000000");
		al.set("premiumLife","0.00");
		al.set("premiumTerm","0.00");
		al.set("premiumAcc","0.00");
		al.set("extraPmLife","0.00");
		al.set("extraPmTerm","0.00");
		al.set("extraPmAcc","0.00");
		al.set("commLife","0.00");
		al.set("commTerm","0.00");
		// The claim amounts are reset to 12 zero digits and the NAR amounts to 10, matching the
		// widths used elsewhere (payClaim prefixes 00 to the claim amounts).
		al.set("claimLife","000000000000");
		al.set("claimTerm","000000000000");
		al.set("claimAcc","000000000000");
		al.set("narLife","0000000000");
		al.set("narTerm","0000000000");
		al.set("narAcc","0000000000");
		al.set("status","N");
		al.set("yearOfPayment","00");
		al.set("submitDate","00000000");			
		// The month comes from the work period, not from any transaction date.
		al.set("month",workYear.substring(4,6));
	}
	
	/**
	 * Same grouping and totalling as accListNB, applied to the renewal file with cession RN0001;
	 * the renewal file must also be ordered by company code.
	 */
	public void accListRN(String userID) throws Exception{
		String errMsg="";
		String xCompany=" ";
		Vector vtemp = new Vector();
		Record tempRec=null;
		int i=0;
		boolean status = rn.first();
		xCompany=rn.get("companyCode");
		while(status){	
			countRN=M.inc(countRN);
			i=searchVtemp(vtemp,rn.get("accountCode"));
			if(i<0) {
				tempRec=buildTempRec(rn.get("accountCode"),rn.get("reType"),rn.get("cession"));
				tempRec = addVtemp(tempRec,rn.copy());
				vtemp.addElement(tempRec);
			}else {
				tempRec = addVtemp((Record)vtemp.elementAt(i),rn.copy());
				vtemp.setElementAt(tempRec,i);
			}
			status = rn.next();
			if(status && M.match(2, xCompany, 0, rn.get("companyCode"), 0))continue;
			
			// Computed on each company flush but always from the same work period, so it has the
			// same value every time.
			String quarter=ReinsFunction.getQuarter(workYear);
			if(vtemp.size()>0) {
				for (i=0; i<vtemp.size(); i++) {
					initAccList(al,quarter,xCompany,"RN0001");
					errMsg=getAccBuffer(al,(Record)vtemp.elementAt(i),userID,INSERT);
				}					
			}
			
			if(errMsg!="") 
				throw new AppException(errMsg);
				
			xCompany=rn.get("companyCode");
			vtemp.removeAllElements();

		}		
	}

	/**
	 * Handles each alteration record in turn against its reinsure record. Alterations coded only
	 * as CN, HN, CO or HO go straight to payRenewal. For the rest, the stage first reverses the
	 * payments from the alteration period through lastPaid, then writes ET, PU or general rows
	 * year by year, and finally (except for RI premium changes) adds the current renewal through
	 * payRenewal.
	 */
	public void accListAlter(String userID,String workYear) throws Exception{
		String buf="",bpremium="";		
		boolean cc;
		String stDate="00000000",endDate="00000000",xAge="00",days="0";
		int i;
		byte year[] = new byte[2];
		byte day[] = new byte[3];
		
		boolean status = alt.first();
		while(status){
			System.out.println("in accListAlter----cession:"+alt.get("cession"));
			countAlt=M.inc(countAlt);
			int MARK_CANCEL=0;
			int RI_COMM=0;
			int RI_PREM=0;
			// The return value of getOLCompanyCode is not used here.
			ReinsFunction.getOLCompanyCode(alt.get("cession"));	
			// Every alteration must have a reinsure record for its cession; a missing one aborts
			// the run.
			if(!reins.equal(alt.get("cession"))) 
				throw new AppException(ReinsMsg.GetEquError+": reinsure in accListALter routine "+alt.get("cession"));
			// An RI alteration with a non-zero commencement date is treated as a commencement
			// change (RI_COMM); with an all-zero date it is a premium change (RI_PREM).
			if(ReinsFunction.altCodeOK(alt.get("altCode"),"RI")){
				if(!M.itis(alt.get("commencementDate"),'0'))RI_COMM=1;
				else RI_PREM=1;	
			}	
			// Policy year in which the alteration takes effect, counted from the reinsurance
			// effective date; the reversal and rebuild loops start from it.
			String stPeriod = ReinsFunction.findPeriod(reins.get("effectiveDate"),alt.get("effectiveDate"));
			String ratio = "1.000000";
			int DUEDATE;
			// DUEDATE is 1 when the four characters from position 4 of the reinsurance
			// commencement date match those of the alteration effective date, i.e. the alteration
			// falls on the same month and day; then no pro-rating of the first period is needed.
			if(M.match(4,reins.get("commencementDate"),4,alt.get("effectiveDate"),4))
				DUEDATE = 1;
			else DUEDATE = 0;
			// Alterations made up only of these codes change nothing that needs reversing, so only
			// the renewal for the period is considered and the record loop moves on.
			if(onlyCNCO(alt.get("altCode"))){
				try{
					payRenewal(reins,alt,workYear,userID,RI_PREM);
				}catch(AppException e) {
					throw e;
				}	
				status = alt.next();
				continue;
			}	
				
			// Reverses one payment per policy year from stPeriod up to lastPaid. For an RI premium
			// change on a policy whose pStatus starts with L, no payments are reversed.
			i=0;
			while(M.cmps(stPeriod,reins.get("lastPaid"))<=0 
					&& !(RI_PREM==1 && reins.get("pStatus").charAt(0)=='L')){
				i++;
				// Positions the payment file at the first key after the cession followed by ten
				// zeros; the scan stays within payments whose first six characters match the
				// cession.
				cc=pay.great(alt.get("cession")+"0000000000");	
				if(cc)cc=M.match(6,alt.get("cession"), 0,pay.get("cession"), 0);
				// Scans the payments until one matches this policy year and neither its status nor
				// its reserve starts with C; after writing that row the scan stops, so at most one
				// row is written per year.
				while(cc){
					if(M.match(2,pay.get("period"),0,stPeriod,0) 
							&& (pay.get("status").charAt(0)!='C') 
							&& (pay.get("reserve").charAt(0)!='C')){	
								
						initAccList(al,ReinsFunction.getQuarter(workYear),alt.get("companyCode"),alt.get("cession"));
						al.set("sequence","001");			
						al.set("reType",alt.get("reType"));
						al.set("accountCode",alt.get("accountCode"));
						al.set("policyNo",alt.get("policyNo"));
						al.set("startDate",(pay.get("dueDate")));		
						al.set("endDate",(pay.get("endDate")));
						al.set("premiumLife",pay.get("premiumLife"));
						al.set("premiumTerm",pay.get("premiumTerm"));
						al.set("premiumAcc",pay.get("premiumAcc"));	
						al.set("extraPmLife",pay.get("extraPmLife"));
						al.set("extraPmTerm",pay.get("extraPmTerm"));
						al.set("extraPmAcc",pay.get("extraPmAcc"));		
						al.set("narLife",pay.get("narLifeRe"));
						al.set("narTerm",pay.get("narTermRe"));
						al.set("narAcc",pay.get("narAccRe"));			
						// Only the first year reversed can start mid-period: when the alteration
						// is not on the anniversary, the row starts at the alteration date and
						// every premium is scaled by findRetRatio, for example 4 of 12 months
						// gives 0.333333.
						if(i==1 && DUEDATE == 0) {
							al.set("startDate",alt.get("effectiveDate"));
							al.set("endDate",pay.get("endDate"));
							ratio = findRetRatio(pay.get("dueDate"),pay.get("endDate"),
											al.get("startDate"),al.get("endDate"));
							buf= M.multiply(al.get("premiumLife"),ratio,2);
							al.set("premiumLife",buf);
							buf= M.multiply(al.get("extraPmLife"),ratio,2);
							al.set("extraPmLife",buf);
							buf= M.multiply(al.get("premiumAcc"),ratio,2);
							al.set("premiumAcc",buf);
							buf= M.multiply(al.get("extraPmAcc"),ratio,2);
							al.set("extraPmAcc",buf);
							buf= M.multiply(al.get("premiumTerm"),ratio,2);
							al.set("premiumTerm",buf);
							buf= M.multiply(al.get("extraPmTerm"),ratio,2);
							al.set("extraPmTerm",buf);
						}
						// Commission is only reversed in policy year 01, at half of premium plus
						// extra with the sign flipped.
						if(M.match(2,stPeriod,0,"01",0)){		
							buf=M.addnum(al.get("premiumLife"),al.get("extraPmLife"));
							buf=M.divide(buf,"-2",2);					
							al.set("commLife",buf);
							if(al.get("cession").charAt(0)!='Q'){
								buf=M.addnum(al.get("premiumTerm"),al.get("extraPmTerm"));
								buf=M.divide(buf,"-2",2);	
								al.set("commTerm",buf);
							}			
						}
						al.set("status","C");
						al.set("yearOfPayment",stPeriod);
						al.set("submitDate",pay.get("submitDate"));
						
						// take the next free sequence within quarter/month/company/cession
						Record alrec = al.copy();
						// Picks the sequence: less() moves al to the last existing row whose key
						// is below this quarter, month, company and cession with 999. If that row
						// has the same four key fields, the new row takes its sequence plus one
						// (rows 001 and 002 make the new one 003); otherwise it keeps 001. The
						// copy is taken first because less() overwrites the buffer.
						if(al.less(al.get("quarter")+al.get("month")+al.get("companyCode")+al.get("cession")+"999") &&
							al.get("quarter").compareTo(alrec.get("quarter"))==0 && 
							al.get("month").compareTo(alrec.get("month"))==0 &&
							al.get("companyCode").compareTo(alrec.get("companyCode"))==0 &&
							al.get("cession").compareTo(alrec.get("cession"))==0)
							alrec.set("sequence",M.inc(al.get("sequence")));
						// Inserting alrec keeps the prepared data even though al now holds the row
						// that less() found.
						if(!al.insert(M.ctoi(userID),alrec))
							throw new AppException(ReinsMsg.InsertError+"(accListAlter):acclistyyyy in Return"+" Premium(accListAlter) "+
										al.get("companyCode")+" "+al.get("cession"));
						// Ends the scan for this year once one payment is reversed.
						cc=false;
					}else
							cc=pay.next() && M.match(6,alt.get("cession"), 0,pay.get("cession"), 0);
				}//end while(cc)
				// The next policy year restarts the payment scan from the start of the cession's
				// payments.
				stPeriod=M.inc(stPeriod);
			}	
			
			// For ET alterations the coverage is rebuilt one policy year at a time from the
			// alteration date up to lastPaid. The first row reverses the alteration's own life
			// premium, and later rows charge a new life premium on the NAR with the sign reversed.
			if(ReinsFunction.altCodeOK(alt.get("altCode"),"ET")){	
				stPeriod=ReinsFunction.findPeriod(reins.get("effectiveDate"),alt.get("effectiveDate"));
				i=0;	
				while(M.cmps(stPeriod,reins.get("lastPaid"))<=0 ){
					// The first period runs from the alteration date to findEndDate, and is capped
					// at the ET expiry date.
					if(i==0){
						stDate=alt.get("effectiveDate");
						endDate=ReinsFunction.findEndDate(alt.get("effectiveDate"),reins.get("effectiveDate"));
						days = "0";
						if(M.cmps(endDate,alt.get("expireDate"))>0)
							endDate=alt.get("expireDate");
					}else{
						// Later periods run one year from the previous end date; the loop stops
						// when a start date falls before the alteration date or on or after the
						// expiry date.
						stDate=endDate;
						endDate=M.inc(stDate.substring(0,4))+stDate.substring(4,8);
						if( M.cmps(stDate,alt.get("effectiveDate"))<0 ||
							M.cmps(stDate,alt.get("expireDate"))>=0)break;
						if(M.cmps(endDate,alt.get("expireDate"))>0){
							endDate = alt.get("expireDate");
							// When the last period runs past the expiry date it is cut there, and
							// days is set from calDay plus one. The premiums are then scaled by
							// days/365, e.g. 73 days gives 0.200000.
							days = M.itoc(DateInfo.calDay(M.addnum(stDate,"05430000"),M.addnum(endDate,"05430000"),year,day));
							days = M.inc(days);
						}
					}
					
					initAccList(al,ReinsFunction.getQuarter(workYear),alt.get("companyCode"),alt.get("cession"));
					al.set("sequence","001");			
					al.set("reType",alt.get("reType"));
					al.set("accountCode",alt.get("accountCode"));
					al.set("policyNo",alt.get("policyNo"));		
					al.set("startDate",stDate);
					al.set("endDate",endDate);
					al.set("narLife",alt.get("narLife"));
					al.set("narTerm","0000000000");
					al.set("narAcc","0000000000");
					if(i==0){
						// An alteration with a zero life premium produces no rows at all.
						if(M.itis(M.undot(alt.get("premiumLife")),'0'))break;
						al.set("premiumLife",M.subnum("0.00",alt.get("premiumLife")));
						al.set("extraPmLife",M.subnum("0.00",alt.get("extraPmLife")));
					}else{
						// belowMinRate decides whether the life NAR is still large enough to cede;
						// a zero result ends the rebuild.
						Record x = ReinsFunction.belowMinRate(alt.copy(), reins.get("planCode"), reins.get("commencementDate"));
						if(M.itis(x.get("narLife"),'0'))break;
						// Plan D03 uses rate type 4 with the reinsurance reType, while other plans
						// use the general lookup.
						if(alt.get("planCode").trim().compareTo("D03") == 0)
							bpremium=ReinsFunction.findPremiumRate(alt.get("planCode"),alt.get("companyCode"),
								reins.get("commencementDate"),reins.get("sex"),alt.get("attainedAge"),stPeriod,"4",reins.get("reType"));
						else
							bpremium=ReinsFunction.findPremiumRate(alt.get("planCode"),alt.get("companyCode"),
								reins.get("commencementDate"),reins.get("sex"),alt.get("attainedAge"),stPeriod,reins.get("reType"),true);
						buf=ReinsFunction.basicPremium(bpremium,alt.get("narLife"));	
						al.set("premiumLife",buf);
						String amtNar;
						// For the three company codes tested here the extra premium is based on
						// the reinsured amount reLife, otherwise on the NAR.
						if(M.match(2,alt.get("companyCode"),0,"MG",0) || 
							M.match(2,alt.get("companyCode"),0,"UN",0) || 
							M.match(2,alt.get("companyCode"),0,"SR",0))
							amtNar = alt.get("reLife");
						else 
							amtNar = alt.get("narLife");	
						buf=ReinsFunction.extraPremiumLife(alt.get("cession"),amtNar,M.undot(al.get("premiumLife")),
							M.undot(alt.get("emRate")),M.undot(alt.get("epLife")),M.undot(alt.get("speRate")),
							alt.get("epYrLife"),alt.get("speYear"),"01");		
						al.set("extraPmLife",M.subnum("0.00",buf));	
						al.set("premiumLife",M.subnum("0.00",al.get("premiumLife")));	
					}	
					// Only the capped last ET period has non-zero days; the other periods keep
					// their full premium.
					if(!M.itis(days,'0')){
						ratio = M.divide(days,"365",6);
						buf=M.multiply(al.get("premiumLife"),ratio,2);
						al.set("premiumLife",buf);
						buf=M.multiply(al.get("extraPmLife"),ratio,2);
						al.set("extraPmLife",buf);
					}
						
					al.set("yearOfPayment",stPeriod);
					Record alrec = al.copy();
					if(al.less(al.get("quarter")+al.get("month")+al.get("companyCode")+al.get("cession")+"999") &&
						al.get("quarter").compareTo(alrec.get("quarter"))==0 && 
						al.get("month").compareTo(alrec.get("month"))==0 &&
						al.get("companyCode").compareTo(alrec.get("companyCode"))==0 &&
						al.get("cession").compareTo(alrec.get("cession"))==0)
						alrec.set("sequence",M.inc(al.get("sequence")));
					if(!al.insert(M.ctoi(userID),alrec))
						throw new AppException(ReinsMsg.InsertError+"(accListAlter):acclistyyyy in Return"+" Premium(accListAlter) "+
									al.get("companyCode")+" "+al.get("cession"));
					stPeriod=M.inc(stPeriod);
					i++;
					// The attained age is advanced in the alteration buffer so the next year's
					// rate lookup uses an age one year higher.
					alt.set("attainedAge",M.inc(alt.get("attainedAge")));
				}
			}else if(ReinsFunction.altCodeOK(alt.get("altCode"),"PU")){
				System.out.println("222222222in PU accListAlter----cession:"+alt.get("cession"));
				// The PU rebuild needs an extended record for the cession with suffix PU; without
				// one no PU rows are written.
				stPeriod=ReinsFunction.findPeriod(reins.get("effectiveDate"),alt.get("effectiveDate"));
				if(ex.equal(reins.get("cession")+"PU")){
					i=0;
					while(M.cmps(stPeriod,reins.get("lastPaid"))<=0 ){
						if(i==0){
							stDate=alt.get("effectiveDate");
							endDate=ReinsFunction.findEndDate(alt.get("effectiveDate"),reins.get("effectiveDate"));
						}else{
							stDate=endDate;
							endDate=M.inc(stDate.substring(0,4))+stDate.substring(4,8);
							// Later PU periods stop once a start date falls before the PU
							// effective date.
							if( M.cmps(stDate,ex.get("effectiveDate"))<0 )break;
						}
						initAccList(al,ReinsFunction.getQuarter(workYear),alt.get("companyCode"),alt.get("cession"));
						al.set("sequence","001");			
						al.set("reType",alt.get("reType"));
						al.set("accountCode",alt.get("accountCode"));
						al.set("policyNo",alt.get("policyNo"));		
						al.set("startDate",stDate);
						al.set("endDate",endDate);
						al.set("narLife",alt.get("narLife"));
						al.set("narTerm","0000000000");
						al.set("narAcc","0000000000");
						if(i==0){
							System.out.println("222222222in PU accListAlter----i==0:"+al.get("narLife"));
							if(M.itis(M.undot(alt.get("premiumLife")),'0'))break;
							al.set("premiumLife",M.subnum("0.00",alt.get("premiumLife")));
							al.set("extraPmLife",M.subnum("0.00",alt.get("extraPmLife")));
						}else{
							System.out.println("222222222in PU accListAlter----i>0:");
							// Later PU periods start from the reinsured life amount;
							// findPayAmtRisk may then replace it.
							al.set("narLife",alt.get("reLife"));
							String stPU=M.subnum(ex.get("effectiveDate"),reins.get("effectiveDate"),0);	
							stPU=M.setlen(M.inc(stPU),2);
							// kYear is the number of premium years left, payYear minus the
							// previous policy year, and stPU is the policy year in which paid-up
							// took effect.
							String kYear=M.subnum(reins.get("payYear"),M.dec(stPeriod),0);
							kYear=M.setlen(kYear,2);
							String agePU=ReinsFunction.findAge(alt.get("effectiveDate"),alt.get("commencementDate"),
										reins.get("effectiveDate"),alt.get("insuredAge"));	
							// agePU is clamped to 15 through 80, e.g. a computed 12 becomes 15 and
							// 83 becomes 80.
							if(M.cmps(agePU,"15")<0)agePU="15";
							else if(M.cmps(agePU,"80")>0)agePU="80";
							System.out.println("222222222in PU accListAlter----agePU:"+agePU+" "+kYear);
							// The NAR is looked up under status U only from the paid-up year on
							// and while premium years remain. GIO plans and D03 use the sum
							// assured, other plans the reinsured amount.
							if(M.cmps(stPeriod,stPU)>=0 && M.cmps(kYear,"00")>0){
									if(PlanType.isReGIOPlan(reins.get("planCode")) 
									|| reins.get("planCode").trim().compareTo("D03")==0 ){
											al.set("narLife",ReinsFunction.findPayAmtRisk(pu,ex,pay,alt.get("cession"),reins.get("planCode"),
										reins.get("sex"),alt.get("insuredAge"),stPeriod,alt.get("sumLife"),"U",
										workYear,reins.get("companyCode"),reins.get("effectiveDate")));
									}else
										al.set("narLife",ReinsFunction.findPayAmtRisk(pu,ex,pay,alt.get("cession"),reins.get("planCode"),
										reins.get("sex"),alt.get("insuredAge"),stPeriod,alt.get("reLife"),"U",
										workYear,reins.get("companyCode"),reins.get("effectiveDate")));		
							}
							Record x = ReinsFunction.belowMinRate(alt.copy(), reins.get("planCode"), reins.get("commencementDate"));
							if(M.itis(x.get("narLife"),'0'))break;
							if(alt.get("planCode").trim().compareTo("D03")==0)
								bpremium=ReinsFunction.findPremiumRate(alt.get("planCode"),alt.get("companyCode"),
										reins.get("commencementDate"),reins.get("sex"),alt.get("attainedAge"),stPeriod,"4",reins.get("reType"));
							else
								bpremium=ReinsFunction.findPremiumRate(alt.get("planCode"),alt.get("companyCode"),
										reins.get("commencementDate"),reins.get("sex"),alt.get("attainedAge"),stPeriod,reins.get("reType"),true);
							buf=ReinsFunction.basicPremium(bpremium,al.get("narLife"));	
							al.set("premiumLife",buf);
							
							String amtNar;
							if(M.match(2,alt.get("companyCode"),0,"MG",0) || 
								M.match(2,alt.get("companyCode"),0,"UN",0) || 
								M.match(2,alt.get("companyCode"),0,"SR",0))
								amtNar = alt.get("reLife");
							else 
								amtNar = alt.get("narLife");	
							buf=ReinsFunction.extraPremiumLife(alt.get("cession"),amtNar,M.undot(al.get("premiumLife")),
								M.undot(alt.get("emRate")),M.undot(alt.get("epLife")),M.undot(alt.get("speRate")),
								alt.get("epYrLife"),alt.get("speYear"),"01");		
							al.set("extraPmLife",M.subnum("0.00",buf));	
							al.set("premiumLife",M.subnum("0.00",al.get("premiumLife")));	
						}	
						al.set("yearOfPayment",stPeriod);
						Record alrec = al.copy();
						if(al.less(al.get("quarter")+al.get("month")+al.get("companyCode")+al.get("cession")+"999") &&
							al.get("quarter").compareTo(alrec.get("quarter"))==0 && 
							al.get("month").compareTo(alrec.get("month"))==0 &&
							al.get("companyCode").compareTo(alrec.get("companyCode"))==0 &&
							al.get("cession").compareTo(alrec.get("cession"))==0)
							alrec.set("sequence",M.inc(al.get("sequence")));
						if(!al.insert(M.ctoi(userID),alrec))
							throw new AppException(ReinsMsg.InsertError+"(accListAlter):acclistyyyy in Return"+" Premium(accListAlter) "+
										al.get("companyCode")+" "+al.get("cession"));
						stPeriod=M.inc(stPeriod);
						i++;
						alt.set("attainedAge",M.inc(alt.get("attainedAge")));
					}
				}
			}else {
				
				System.out.println("1111111111111in accListAlter----cession:"+alt.get("cession"));
				// General alterations: the first row reverses the alteration's three premiums and
				// their extras, and later years charge premiums recomputed from the NAR through
				// getPremium, with the sign reversed.
				stPeriod=ReinsFunction.findPeriod(reins.get("effectiveDate"),alt.get("effectiveDate"));
				if(M.match(4,reins.get("commencementDate"),4,alt.get("effectiveDate"),4))
					DUEDATE = 1;
				else DUEDATE = 0;
				i = 0;
				//Alter Renewal RI_Comm
				if(RI_COMM==1){	
					// For a commencement change the periods count from the new commencement date.
					// The reinsure buffer's lastPaid and effectiveDate are changed in memory; no
					// update call follows, so the changes only steer this loop and the payRenewal
					// call below.
					stPeriod=ReinsFunction.findPeriod(alt.get("commencementDate"),alt.get("effectiveDate"));
					
					// lastPaid becomes its first two characters incremented, so the loop runs one
					// policy year beyond the previous lastPaid.
					reins.set("lastPaid",M.inc((reins.get("lastPaid")).substring(0,2)));
					reins.set("effectiveDate",alt.get("commencementDate"));			
					System.out.println("Alter RI_COMM===>"+reins.get("cession")+" "+stPeriod+" "+reins.get("lastPaid"));
				}else if(RI_PREM==1) {
					// For a premium change the loop runs up to the policy year reached in the work
					// period.
					reins.set("lastPaid",ReinsFunction.findPeriod(reins.get("effectiveDate"),workYear+reins.get("effectiveDate").substring(6,8)));
					System.out.println("Alter RI_PREM ===>"+reins.get("cession")+" "+stPeriod+" "+reins.get("lastPaid"));
				}
				while(M.cmps(stPeriod,reins.get("lastPaid"))<=0){
					System.out.println("Alter RI_PREM within loop===>"+reins.get("cession")+" "+stPeriod+" "+reins.get("lastPaid"));
					i++;
					initAccList(al,ReinsFunction.getQuarter(workYear),alt.get("companyCode"),alt.get("cession"));
					al.set("sequence","001");			
					al.set("reType",alt.get("reType"));
					al.set("accountCode",alt.get("accountCode"));
					al.set("policyNo",alt.get("policyNo"));	
					// The first row is skipped entirely, and the loop ended, when the alteration
					// carries no life, term or accident premium.
					if(i == 1){
						System.out.println("1Alter RI_PREM within loop===>"+reins.get("cession")+" "+stPeriod+" "+reins.get("lastPaid"));
						if(M.itis(M.undot(alt.get("premiumLife")),'0')	&& 
							M.itis(M.undot(alt.get("premiumTerm")),'0')	&&
							M.itis(M.undot(alt.get("premiumAcc")),'0'))break;
							
						stDate=alt.get("effectiveDate");
						endDate=ReinsFunction.findEndDate(alt.get("effectiveDate"),reins.get("effectiveDate"));
						al.set("startDate",stDate);
						al.set("endDate",endDate);	
						al.set("narLife",alt.get("narLife"));
						al.set("narTerm",alt.get("narTerm"));
						al.set("narAcc",alt.get("narAcc"));	
						al.set("premiumLife",M.subnum("0.00",alt.get("premiumLife")));
						al.set("premiumTerm",M.subnum("0.00",alt.get("premiumTerm")));
						al.set("premiumAcc",M.subnum("0.00",alt.get("premiumAcc")));
						al.set("extraPmLife",M.subnum("0.00",alt.get("extraPmLife")));
						al.set("extraPmTerm",M.subnum("0.00",alt.get("extraPmTerm")));
						al.set("extraPmAcc",M.subnum("0.00",alt.get("extraPmAcc")));
					}else {//(i > 1)
						System.out.println("2Alter RI_PREM within loop===>"+reins.get("cession")+" "+stPeriod+" "+reins.get("lastPaid"));
						// Each later year moves the end date forward one year, keeping the month
						// and day of the reinsurance effective date, and starts one year before
						// it.
						endDate=M.inc(endDate.substring(0,4))+reins.get("effectiveDate").substring(4,8);
						stDate=M.dec(endDate.substring(0,4))+reins.get("effectiveDate").substring(4,8);
						al.set("endDate",endDate);	
						al.set("startDate",stDate);

						// Non-GIO plans other than D03 take the NAR from the reinsured life
						// amount, while GIO plans and D03 use the sum assured.
						String amt = "0";
						if(!PlanType.isReGIOPlan(reins.get("planCode")) && 
							reins.get("planCode").trim().compareTo("D03")!=0){
								amt = ReinsFunction.findPayAmtRisk(pu,ex,pay,alt.get("cession"),reins.get("planCode"),
									reins.get("sex"),alt.get("insuredAge"),stPeriod,alt.get("reLife"),reins.get("pStatus"),workYear,
									reins.get("companyCode"),reins.get("effectiveDate"));	
							}else {
								amt = ReinsFunction.findPayAmtRisk(pu,ex,pay,alt.get("cession"),reins.get("planCode"),
									reins.get("sex"),alt.get("insuredAge"),stPeriod,alt.get("sumLife"),reins.get("pStatus"),workYear,
									reins.get("companyCode"),reins.get("effectiveDate"));
						}

						al.set("narLife",M.setlen(amt,10));
						// Plan D03 reuses the life NAR for the accident and term NAR; other plans
						// limit them by age and policy year through narAccOK and narTermOK.
						if(reins.get("planCode").trim().compareTo("D03")==0){
							al.set("narAcc",al.get("narLife"));
							al.set("narTerm",al.get("narLife"));
						}else{
							al.set("narAcc",ReinsFunction.narAccOK(alt.get("narAcc"),alt.get("insuredAge"),alt.get("attainedAge"),reins.get("payYear")));
							al.set("narTerm",ReinsFunction.narTermOK(alt.get("narTerm"),stPeriod,alt.get("planCode"),reins.get("payYear")));
						}
						// When none of the three NAR amounts passes belowMinRate the rebuild ends.
						Record x = ReinsFunction.belowMinRate(al.copy(), reins.get("planCode"), reins.get("commencementDate"));
						if(M.itis(x.get("narLife"),'0') && M.itis(x.get("narTerm"),'0') && M.itis(x.get("narAcc"),'0')) break;
						// getPremium fills the premiums into the alteration copy at full ratio;
						// blank altCode.
						x = getPremium(alt.copy(),x.get("narLife"),x.get("narAcc"),x.get("narTerm"),stPeriod,"   ","1.000000");
						al.set("premiumLife",M.subnum("0.00",x.get("premiumLife")));
						al.set("extraPmLife",M.subnum("0.00",x.get("extraPmLife")));
						al.set("premiumTerm",M.subnum("0.00",x.get("premiumTerm")));
						al.set("extraPmTerm",M.subnum("0.00",x.get("extraPmTerm")));
						al.set("premiumAcc",M.subnum("0.00",x.get("premiumAcc")));
						al.set("extraPmAcc",M.subnum("0.00",x.get("extraPmAcc")));
					}
					System.out.println("4Alter RI_PREM within loop===>"+reins.get("cession")+" "+stPeriod+" "+reins.get("lastPaid"));
					// Commission applies only in policy year 01.
					if(M.match(2,stPeriod,0,"01",0)){		
						buf=M.addnum(al.get("premiumLife"),al.get("extraPmLife"),0);
						buf=M.divide(buf,"-2",2);					
						al.set("commLife",buf);
						if(al.get("cession").charAt(0)!='Q'){
							buf=M.addnum(al.get("premiumTerm"),al.get("extraPmTerm"),0);
							buf=M.divide(buf,"-2",2);	
							al.set("commTerm",buf);
						}			
					}
					al.set("yearOfPayment",stPeriod);
					Record alrec = al.copy();
					
					if(al.less(al.get("quarter")+al.get("month")+al.get("companyCode")+al.get("cession")+"999") &&
						al.get("quarter").compareTo(alrec.get("quarter"))==0 && 
						al.get("month").compareTo(alrec.get("month"))==0 &&
						al.get("companyCode").compareTo(alrec.get("companyCode"))==0 &&
						al.get("cession").compareTo(alrec.get("cession"))==0)
						alrec.set("sequence",M.inc(al.get("sequence")));
					if(!al.insert(M.ctoi(userID),alrec))
						throw new AppException(ReinsMsg.InsertError+"(accListAlter)Insert fail:acclistyyyy in Return"+" Premium(accListAlter) "+
									al.get("companyCode")+" "+al.get("cession"));
					stPeriod=M.inc(stPeriod);
					alt.set("attainedAge",M.inc(alt.get("attainedAge")));
					System.out.println("6Alter RI_PREM within loop===>"+reins.get("cession")+" "+stPeriod+" "+reins.get("lastPaid"));
				}	
			}	
			// RI premium changes skip payRenewal; every other alteration also gets the renewal for
			// the work period.
			if(RI_PREM==1) status = alt.next();
			else {
					System.out.println("before payRenewal===>"+reins.get("cession")+" "+stPeriod+" "+reins.get("lastPaid"));
					payRenewal(reins,alt,workYear,userID,RI_PREM);
				status = alt.next();
			}
		}
	}
	
	/**
	 * Share of a payment period covered by an alteration, to six decimals. All four dates first
	 * get 0543 added to their year. When the alteration start and end share the same day of month,
	 * the ratio is in whole months (years times 12 plus months); otherwise it is in days from
	 * calDay.
	 */
	public String findRetRatio(String startDate,String endDate,String altStart,String altEnd){
		startDate = M.addnum(startDate.substring(0,4),"0543")+startDate.substring(4,8);
		endDate = M.addnum(endDate.substring(0,4),"0543")+endDate.substring(4,8);
		altStart = M.addnum(altStart.substring(0,4),"0543")+altStart.substring(4,8);
		altEnd = M.addnum(altEnd.substring(0,4),"0543")+altEnd.substring(4,8);
		String ratio="1.000000";
		String payd = "0000",altd="0000";
		byte year[] = new byte[2];
		byte day[] = new byte[3];
		// Example of the month branch: an alteration of 0 years 4 months against a payment of 1
		// year 0 months gives 4/12 = 0.333333.
		if(M.match(2,altStart,6,altEnd,6)){
			String yymmdd = DateInfo.calyymmdd(altStart,altEnd);
			altd = M.multiply(yymmdd.substring(0,2),"12",0);
			altd = M.addnum(altd,yymmdd.substring(2,4),0);
			yymmdd = DateInfo.calyymmdd(startDate,endDate);
			payd = M.multiply(yymmdd.substring(0,2),"12",0);
			payd = M.addnum(payd,yymmdd.substring(2,4),0);
		}else {
			altd = M.itoc(DateInfo.calDay(altStart,altEnd,year,day));
			payd = M.itoc(DateInfo.calDay(startDate,endDate,year,day));
		}
		ratio = M.divide(altd,payd,6);
		// A zero ratio falls back to 1.000000, so the full premium is used instead of nothing.
		if(M.itis(M.undot(ratio),'0'))
				ratio = "1.000000";
		return ratio;
	}
	
	/**
	 * Writes a row for the renewal that falls in the work period, using the NAR and rates after
	 * the alteration. It does nothing when the effective month differs from the work month, when
	 * that policy year is already paid, or when it is beyond payYear. It returns without a row
	 * when belowMinRate clears all three NAR amounts.
	 */
	public void payRenewal(Mrecord reins,Mrecord alt,String workYear,String userID,int RI_PREM) throws Exception{		
		String gioRe[] = {"0000000000","0000000000","0000000000"};
		String amt="0",buf="0",ddays="000",xAge="00";
		
		// Compares the month at positions 4–5 of the effective date with the month of the work
		// period.
		if(!M.match(2,reins.get("effectiveDate"),4,workYear,4))return;
		// Policy year reached in the work period, counted from the effective date to the work year
		// and month plus the effective day.
		String stPeriod = ReinsFunction.findPeriod(reins.get("effectiveDate"),workYear+reins.get("effectiveDate").substring(6,8));
		if(M.cmps(stPeriod.substring(0,2),reins.get("lastPaid").substring(0,2))<=0)return;
		if(M.cmps(stPeriod,reins.get("payYear"))>0)return;
		initAccList(al,ReinsFunction.getQuarter(workYear),alt.get("companyCode"),alt.get("cession"));
		al.set("sequence","001");			
		al.set("reType",alt.get("reType"));
		al.set("accountCode",alt.get("accountCode"));
		al.set("policyNo",alt.get("policyNo"));
		// Period dates: the end is the effective year plus stPeriod with the effective month and
		// day, and the start is one year earlier. E.g. effective 20150315 and period 04 give
		// 20180315 to 20190315.
		al.set("endDate",M.addnum(reins.get("effectiveDate").substring(0,4),stPeriod,0)+reins.get("effectiveDate").substring(4,8));
		al.set("startDate",M.dec(al.get("endDate").substring(0,4))+reins.get("effectiveDate").substring(4,8));
		System.out.println("<111======Pay Renewal   Begin====>");
		// For pStatus values R, U, A or E the NAR is not computed here, so al keeps the zero NAR
		// from initAccList; belowMinRate then decides on those zeros.
		if(reins.get("pStatus").charAt(0)!='R' && 
			reins.get("pStatus").charAt(0)!='U' && 
			reins.get("pStatus").charAt(0)!='A' && 
			reins.get("pStatus").charAt(0)!='E' ){
			// For a premium change the age comes from the reinsure record, otherwise from the
			// alteration.
			if(RI_PREM == 0) xAge = alt.get("insuredAge");
			else xAge = reins.get("insuredAge");
			// GIO plans take the NAR from the third element returned by getGIOReSet, after the
			// alteration's sum assured is copied into the reinsure buffer.
			if(PlanType.isReGIOPlan(alt.get("planCode"))){
				reins.set("sumLife",alt.get("sumLife"));
				gioRe = ReinsFunction.getGIOReSet(ms,reins,gseq,pu,pay,nb,wkre,rn,reins.copy(),workYear,"R");
				amt = gioRe[2];
				al.set("narLife",M.setlen(amt,10));
				al.set("narTerm",alt.get("narTerm"));
				al.set("narAcc",alt.get("narAcc"));
			}else if(alt.get("planCode").trim().compareTo(M.stou("\u0e2d\u0e1e7"))==0){
				String newPaid=reins.get("lastPaid");
				newPaid = M.inc(newPaid);
				String sumAcc = getRiderSeq(ms,reins,reins.copy());
				String narRe = ReinsFunction.findNAR_Rider(reins.get("planCode"),reins.get("sex"),reins.get("insuredAge"),
								newPaid,reins.get("sumAcc"));
				narRe = M.addnum(narRe,sumAcc);
				al.set("narLife",M.setlen("0",10));
				al.set("narTerm",alt.get("narTerm"));
				al.set("narAcc",(M.cmps(narRe,"3000000"))>0?M.subnum(narRe,"3000000"):M.clears('0',10));
			}else if(alt.get("planCode").trim().compareTo("D03")==0){
				System.out.println("<2111======Pay Renewal   Begin====>");
				amt = ReinsFunction.findPayAmtRisk(pu,ex,pay,alt.get("cession"),alt.get("planCode"),
										reins.get("sex"),xAge,stPeriod,alt.get("sumLife"),reins.get("pStatus"),
										workYear,reins.get("companyCode"),reins.get("effectiveDate"));
				al.set("narLife",M.setlen(amt,10));
				al.set("narTerm",al.get("narLife"));
				al.set("narAcc",al.get("narLife"));
			}else {		
					amt = ReinsFunction.findPayAmtRisk(pu,ex,pay,alt.get("cession"),alt.get("planCode"),
										reins.get("sex"),xAge,stPeriod,alt.get("reLife"),reins.get("pStatus"),
										workYear,reins.get("companyCode"),reins.get("effectiveDate"));
					
					al.set("narLife",M.setlen(amt,10));
					al.set("narTerm",alt.get("narTerm"));
					al.set("narAcc",alt.get("narAcc"));
			}
		
		System.out.println("<3111======Pay Renewal   Begin====>");
			// A PU alteration with an extended PU record overrides the life NAR, looked up under
			// status U for the year after lastPaid.
			if(ReinsFunction.altCodeOK(alt.get("altCode"),"PU")){
				if(ex.equal(alt.get("cession")+"PU")){
					// puAge is the insured age plus the years from the reinsurance effective date
					// to the PU date, clamped to 15 through 80; puYear is payYear minus lastPaid.
					String puAge=M.subnum(ex.get("effectiveDate").substring(0,4),reins.get("effectiveDate").substring(0,4),0);	
					puAge=M.addnum(puAge,reins.get("insuredAge"),0);
					puAge=M.setlen(puAge,2);
					String puYear=M.subnum(reins.get("payYear"),reins.get("lastPaid"),0);
					puYear=M.setlen(puYear,2);
					if(M.cmps(puAge,"15")<0)puAge="15";
					else if(M.cmps(puAge,"80")>0)puAge="80";
					if(PlanType.isReGIOPlan(alt.get("planCode")) || 
						alt.get("planCode").trim().compareTo("D03")==0 || 
						alt.get("planCode").trim().compareTo(M.stou("\u0e2d\u0e1e7"))==0 )
						amt = ReinsFunction.findPayAmtRisk(pu,ex,pay,alt.get("cession"),alt.get("planCode"),
										reins.get("sex"),reins.get("insuredAge"),M.inc(reins.get("lastPaid")),alt.get("sumLife"),"U",
										workYear,reins.get("companyCode"),reins.get("effectiveDate"));
					else
						amt = ReinsFunction.findPayAmtRisk(pu,ex,pay,alt.get("cession"),alt.get("planCode"),
										reins.get("sex"),reins.get("insuredAge"),M.inc(reins.get("lastPaid")),alt.get("reLife"),"U",
										workYear,reins.get("companyCode"),reins.get("effectiveDate"));
					al.set("narLife",amt);									
				}
			}else if(ReinsFunction.altCodeOK(alt.get("altCode"),"ET")){
				al.set("narLife",alt.get("reLife"));
				if(ex.equal(alt.get("cession")+"ET")){
					String dueDate = M.addnum(reins.get("effectiveDate").substring(0,4),reins.get("lastPaid"),0)+
									reins.get("effectiveDate").substring(4,8);
					// When the next due date passes the expiry, the period is cut at the expiry
					// and ddays is the julian day count between the two dates plus one. It is used
					// to pro-rate the premiums below.
					if(M.cmps(dueDate,ex.get("expireDate"))<0){
						dueDate = M.inc(dueDate.substring(0,4))+dueDate.substring(4,8);
						if(M.cmps(dueDate,ex.get("expireDate"))>0){
							String xDate = dueDate;
							xDate = M.addnum(xDate,"05420000",0);
							int dd = DateInfo.julian(xDate);
							xDate = ex.get("expireDate");
							xDate = M.addnum(xDate,"05430000");
							dd = DateInfo.julian(xDate)-dd+1;
							ddays = M.setlen(M.itoc(dd),3);
							al.set("endDate",ex.get("expireDate"));
						}
					}else al.set("narLife","0000000000");				
				}
			}	
		}
		// belowMinRate works on a copy of the row; its NAR amounts, not al's, drive the premium
		// calculations.
		Record x = ReinsFunction.belowMinRate(al.copy(), reins.get("planCode"), reins.get("commencementDate"));
		if(M.itis(x.get("narLife"),'0') && M.itis(x.get("narTerm"),'0') && M.itis(x.get("narAcc"),'0'))return;
		
		// The attained age for the rate lookup is the insured age plus the years from the
		// effective date to the work year plus one. When the effective and commencement dates are
		// identical it is the insured age plus lastPaid instead.
		if(!M.match(8,reins.get("effectiveDate"),0,reins.get("commencementDate"),0)){
			String agex=M.subnum(workYear.substring(0,4),reins.get("effectiveDate").substring(0,4));	
			agex=M.addnum(agex,"1");
			alt.set("attainedAge",M.setlen(M.addnum(agex,reins.get("insuredAge")),2));
		}else{
			alt.set("attainedAge",M.setlen(M.addnum(reins.get("insuredAge"),reins.get("lastPaid")),2));	
		}
		buf="0";
		String bpremium = "0";
		// Advances lastPaid in the reinsure buffer only; no update call follows.
		reins.set("lastPaid",M.inc(reins.get("lastPaid")));			
		// Each cover is priced only when its NAR exceeds zero; otherwise its premium stays 0.00.
		if(M.cmps(x.get("narLife"),"0")>0){
			if(alt.get("planCode").trim().compareTo("D03")==0)
				bpremium = ReinsFunction.findPremiumRate(alt.get("planCode"),alt.get("companyCode"),
							reins.get("commencementDate"),reins.get("sex"),alt.get("attainedAge"),stPeriod,
								"4",reins.get("reType"));
			else
				bpremium = ReinsFunction.findPremiumRate(alt.get("planCode"),alt.get("companyCode"),
								reins.get("commencementDate"),reins.get("sex"),alt.get("attainedAge"),stPeriod,
								reins.get("reType"),true);
																
			System.out.println("PayRenewal1====>"+reins.get("cession")+" "+bpremium+" "+x.get("narLife"));
			buf=ReinsFunction.basicPremium(bpremium,x.get("narLife"));
			al.set("premiumLife",buf);
		}else{
			al.set("premiumLife","0.00");
		}
		if(M.cmps(x.get("narTerm"),"0")>0){
			if(alt.get("planCode").trim().compareTo("D03")==0){
				bpremium = ReinsFunction.findPremiumRate(alt.get("planCode"),alt.get("companyCode"),
							reins.get("commencementDate"),reins.get("sex"),alt.get("attainedAge"),stPeriod,
								"5",reins.get("reType"));
				// For plan D03 with a commencement date on or after the date in the test, the term
				// and accident rates come from getPremiumRate instead of the table lookup.
				if(M.cmps(reins.get("commencementDate"),"20180401") >= 0) {
					bpremium = ReinsFunction.getPremiumRate("1");
				}
			}else
				bpremium = ReinsFunction.findPremiumRate(alt.get("planCode"),alt.get("companyCode"),
							reins.get("commencementDate"),reins.get("sex"),alt.get("attainedAge"),stPeriod,reins.get("reType"),true);
			buf=ReinsFunction.basicPremium(bpremium,x.get("narTerm"));
			al.set("premiumTerm",buf);
		}else{
			al.set("premiumTerm","0.00");
		}
		if(M.cmps(x.get("narAcc"),"0")>0){
			if(alt.get("planCode").trim().compareTo("D03")==0) {
				
				bpremium = ReinsFunction.findPremiumRate(alt.get("planCode"),alt.get("companyCode"),
							reins.get("commencementDate"),reins.get("sex"),alt.get("attainedAge"),stPeriod,
								"6",reins.get("reType"));
				if(M.cmps(reins.get("commencementDate"),"20180401") >= 0) {
					bpremium = ReinsFunction.getPremiumRate("2");
				}
				buf=ReinsFunction.basicPremium(bpremium,x.get("narAcc"));
			}else if(alt.get("planCode").trim().compareTo(M.stou("\u0e2d\u0e1e7"))==0){
				bpremium = ReinsFunction.findPremiumRate(alt.get("planCode"),alt.get("companyCode"),
							reins.get("commencementDate"),reins.get("sex"),alt.get("attainedAge"),stPeriod,
								"6",reins.get("reType"));
				buf=ReinsFunction.basicPremium(bpremium,x.get("narAcc"));
			}else {
				// Accident premiums for other plans are priced by account code, age, sex and
				// occupation rather than by a rate table.
				String accountCode = ReinsFunction.getAccountCode(reins.get("planCode"),reins.get("companyCode"),reins.get("reType"),reins.get("commencementDate"));		
				buf=ReinsFunction.basicPremiumAcc(x.get("narAcc"),reins.get("commencementDate"),accountCode,
									alt.get("insuredAge"),reins.get("sex"),reins.get("occupation"));
			}
			al.set("premiumAcc",buf);
		}else{
			al.set("premiumAcc","0.00");
		}
		// The extra life premium is based on reLife for the three company codes tested, otherwise
		// on the life NAR. For RE and IE alterations the extra-premium year is the speYear plus
		// stPeriod.
		if(!M.itis(x.get("narLife"),'0')){
			String amtNar;
			if(M.match(2,reins.get("companyCode"),0,"MG",0) || 
				M.match(2,reins.get("companyCode"),0,"UN",0) || 
				M.match(2,reins.get("companyCode"),0,"SR",0))
				amtNar = alt.get("reLife");
			else 
				amtNar = x.get("narLife");	

			if(!ReinsFunction.altCodeOK(alt.get("altCode"),"RE") && 
				!ReinsFunction.altCodeOK(alt.get("altCode"),"IE"))
			buf=ReinsFunction.extraPremiumLife(alt.get("cession"),amtNar,M.undot(al.get("premiumLife")),
				M.undot(alt.get("emRate")),M.undot(alt.get("epLife")),M.undot(alt.get("speRate")),
				alt.get("epYrLife"),alt.get("speYear"),stPeriod);
			else buf=ReinsFunction.extraPremiumLife(alt.get("cession"),amtNar,M.undot(al.get("premiumLife")),
				M.undot(alt.get("emRate")),M.undot(alt.get("epLife")),M.undot(alt.get("speRate")),
				alt.get("epYrLife"),M.addnum(alt.get("speYear"),stPeriod),stPeriod);
				
			al.set("extraPmLife",buf);
		}
		if(!M.itis(x.get("narTerm"),'0')){
			buf=ReinsFunction.extraPremiumTerm(alt.get("cession"),x.get("narTerm"),M.undot(al.get("premiumTerm")),
				M.undot(alt.get("emRate")),M.undot(alt.get("epTerm")),M.undot(alt.get("speRate")),
				alt.get("epYrTerm"),alt.get("speYear"),stPeriod);
			al.set("extraPmTerm",buf);		
		}
		if(!M.itis(x.get("narAcc"),'0')){
			buf=ReinsFunction.extraPremiumAcc(M.undot(al.get("premiumAcc")),M.undot(alt.get("accTime")));
			al.set("extraPmAcc",buf);	
		}
		// Only the ET cut-off case sets ddays, and then all six premiums are scaled by ddays/365.
		if(!M.itis(ddays,'0')){
			String ratio = M.divide(ddays,"365",6);
			buf=M.multiply(al.get("premiumLife"),ratio,2);
			al.set("premiumLife",buf);
			buf=M.multiply(al.get("extraPmLife"),ratio,2);
			al.set("extraPmLife",buf);
			buf=M.multiply(al.get("premiumAcc"),ratio,2);
			al.set("premiumAcc",buf);
			buf=M.multiply(al.get("extraPmAcc"),ratio,2);
			al.set("extraPmAcc",buf);
			buf=M.multiply(al.get("premiumTerm"),ratio,2);
			al.set("premiumTerm",buf);
			buf=M.multiply(al.get("extraPmTerm"),ratio,2);
			al.set("extraPmTerm",buf);
		}
		// All premiums are written with their sign reversed, consistent with the alteration rows.
		al.set("premiumLife",M.subnum("0.00",al.get("premiumLife")));
		al.set("extraPmLife",M.subnum("0.00",al.get("extraPmLife")));
		al.set("premiumTerm",M.subnum("0.00",al.get("premiumTerm")));
		al.set("extraPmTerm",M.subnum("0.00",al.get("extraPmTerm")));
		al.set("premiumAcc",M.subnum("0.00",al.get("premiumAcc")));
		al.set("extraPmAcc",M.subnum("0.00",al.get("extraPmAcc")));		
		al.set("yearOfPayment",stPeriod);
		Record alrec = al.copy();
		if(al.less(al.get("quarter")+al.get("month")+al.get("companyCode")+al.get("cession")+"999") &&
			al.get("quarter").compareTo(alrec.get("quarter"))==0 && 
			al.get("month").compareTo(alrec.get("month"))==0 &&
			al.get("companyCode").compareTo(alrec.get("companyCode"))==0 &&
			al.get("cession").compareTo(alrec.get("cession"))==0)
			alrec.set("sequence",M.inc(al.get("sequence")));
		// Sequence chosen as in the other stages: the last row of the same quarter, month, company
		// and cession, plus one.
		if(!al.insert(M.ctoi(userID),alrec))
			throw new AppException(ReinsMsg.InsertError+"(payRenewal):acclistyyyy in Return"+" Premium(accListAlter) "+
						al.get("companyCode")+" "+al.get("cession"));
	}
	/**
	 * Handles each termination record by its alteration code and reserve code, writing rows that
	 * reverse payments and, for some deaths and surrenders, rows that charge unpaid periods.
	 * Returns the termination counter for the constructor's message.
	 */
	public String accListTerminate(String userID, String workYear) throws Exception{
		boolean cc;
		String stPeriod;
		stPeriod = "00";

	    boolean status = tm.first();
		System.out.println("<======Terminate   Begin====>");
		while(status){
			countTC = M.inc(countTC);
			// Terminations for a company and cession that also have an alteration record are
			// skipped here.
			if(alt.great(tm.get("companyCode")+ tm.get("cession") + "  ") &&
				M.match(6,alt.get("cession"), 0,tm.get("cession"), 0)&&
				M.match(2,alt.get("companyCode"), 0,tm.get("companyCode"), 0)){
				status = tm.next();
				continue;
			}
			// Terminations without a reinsure record are skipped silently.
			if(!reins.equal(tm.get("cession"))){status = tm.next();continue;}
			
			String effDate = "00000000";
			// CX: reserve 1, 2, 5 or 6 reverses payments from the termination year on; reserve 3,
			// 4, 7 or 8 reverses every payment from year 01. Other reserve codes write nothing.
			if(M.match(2,tm.get("altCode"),0,"CX",0)){
				switch(tm.get("reserve").charAt(0)){
					case '1':
					case '2':
					case '5':
					case '6':
						stPeriod = ReinsFunction.findPeriod(reins.get("effectiveDate"),tm.get("effectiveDate"));
						returnPremium(tm,pay,al,stPeriod,userID);
						break;
					case '3':
					case '4':
					case '7':
					case '8':
						returnPremium(tm,pay,al,"01",userID);
						break;
					default:
						break;
				}
			}else if(M.match(2,tm.get("altCode"),0,"DE",0)){
				switch(tm.get("reserve").charAt(0)){
					case '1':
					case '2':
						stPeriod = ReinsFunction.findPeriod(reins.get("effectiveDate"),tm.get("effectiveDate"));
						// Attained age at death is the insured age plus the policy year minus one,
						// e.g. age 30 in year 05 gives 34.
						String attainedAge = M.addnum(stPeriod,reins.get("insuredAge"));
						attainedAge = M.dec(M.setlen(attainedAge,2));
						// A death in a year not yet paid, and within payYear, first charges that
						// year's premium; payments are then reversed from the following year.
						if(M.cmps(stPeriod,reins.get("lastPaid"))>0 &&
							M.cmps(stPeriod,reins.get("payYear"))<=0){
							newPayPremium(tm,pay,al,attainedAge,stPeriod,stPeriod,userID);
						}	
						stPeriod = M.inc(stPeriod);
						returnPremium(tm,pay,al,stPeriod,userID);
						break;
					case '3':
						returnPremium(tm,pay,al,"01",userID);
						break;
					// Reserve 4 and 9 reverse every payment and then charge again years 01 through
					// lastPaid at the original insured age.
					case '4':		
					case '9':
						returnPremium(tm,pay,al,"01",userID);
						newPayPremium(tm,pay,al,reins.get("insuredAge"),"01",reins.get("lastPaid"),userID);
						break;
					case '5':
						stPeriod = ReinsFunction.findPeriod(reins.get("effectiveDate"),tm.get("effectiveDate"));
						returnPremium(tm,pay,al,stPeriod,userID);
						break;
					default:
						break;
				}
			}else if(M.match(2,tm.get("altCode"),0,"LP",0) ||
					 M.match(2,tm.get("altCode"),0,"UX",0) ||
					 M.match(2,tm.get("altCode"),0,"NA",0) || 
					 M.match(2,tm.get("altCode"),0,"SD",0)){
				// LP, UX, NA and SD build their reversal rows inline. Payments ending on or before
				// the termination date are skipped, and only the payment of the termination year
				// is pro-rated by findRetRatio.
				if(reins.equal(tm.get("cession"))){
					stPeriod = ReinsFunction.findPeriod(reins.get("effectiveDate"),tm.get("effectiveDate"));
					cc=pay.great(tm.get("cession")+"0000000000");	
					if(cc)cc=M.match(6,tm.get("cession"), 0,pay.get("cession"), 0);

					while(cc){
						if(M.cmps(pay.get("period"),stPeriod)>=0 &&
							pay.get("status").charAt(0)!='C'	 && 
							pay.get("reserve").charAt(0)!='C'){
							// A payment whose end date is not after the termination date is left
							// untouched.
							if(M.cmps(pay.get("endDate"),tm.get("effectiveDate"))<=0){
								cc=pay.next() && M.match(6,tm.get("cession"), 0,pay.get("cession"), 0);
								continue;
							}
						
							al.set("quarter",ReinsFunction.getQuarter(workYear));
							al.set("month",workYear.substring(4,6));
							al.set("companyCode",tm.get("companyCode"));
							al.set("sequence","001");			
							al.set("cession",tm.get("cession"));		
							al.set("reType",tm.get("reType"));	
							al.set("accountCode",pay.get("accountCode"));
							al.set("policyNo",pay.get("policyNo"));	
							String ratio;
							if(M.match(2,pay.get("period"),0,stPeriod,0) ){
								al.set("startDate",tm.get("effectiveDate"));		
								al.set("endDate",pay.get("endDate"));
								ratio = findRetRatio(pay.get("dueDate"),pay.get("endDate"),
											al.get("startDate"),al.get("endDate"));
							}else {
								al.set("startDate",pay.get("dueDate"));
								al.set("endDate",pay.get("endDate"));
								ratio = "1.000000";
							}
							
							String buf = M.multiply(pay.get("premiumLife"),ratio,2);
							al.set("premiumLife",buf);
							buf = M.multiply(pay.get("premiumTerm"),ratio,2);
							al.set("premiumTerm",buf);
							buf = M.multiply(pay.get("premiumAcc"),ratio,2);
							al.set("premiumAcc",buf);
							buf = M.multiply(pay.get("extraPmLife"),ratio,2);
							al.set("extraPmLife",buf);
							buf = M.multiply(pay.get("extraPmTerm"),ratio,2);
							al.set("extraPmTerm",buf);
							buf = M.multiply(pay.get("extraPmAcc"),ratio,2);
							al.set("extraPmAcc",buf);
							// Commission is reversed only for year 01, and term commission is zero
							// for cessions starting with Q.
							if(M.match(2,pay.get("period"),0,"01",0)){
									buf=M.addnum(al.get("premiumLife"),al.get("extraPmLife"),0);
									buf=M.divide(buf,"-2",2);					
									al.set("commLife",buf);
									if(al.get("cession").charAt(0)!='Q'){
										buf=M.addnum(al.get("premiumTerm"),al.get("extraPmTerm"),0);
										buf=M.divide(buf,"-2",2);	
										al.set("commTerm",buf);
									}else al.set("commTerm","0.00");							
							}else{
								al.set("commLife","0.00");
								al.set("commTerm","0.00");
							}

							al.set("claimLife","0000000000");
							al.set("claimTerm","0000000000");
							al.set("claimAcc","0000000000");
							al.set("narLife",pay.get("narLifeRe"));
							al.set("narTerm",pay.get("narTermRe"));
							al.set("narAcc",pay.get("narAccRe"));	
							al.set("status","C");
							al.set("yearOfPayment",pay.get("period"));
							al.set("submitDate",pay.get("submitDate"));
						
							Record alrec = al.copy();
							if(al.less(al.get("quarter")+al.get("month")+al.get("companyCode")+al.get("cession")+"999") &&
								al.get("quarter").compareTo(alrec.get("quarter"))==0 && 
								al.get("month").compareTo(alrec.get("month"))==0 &&
								al.get("companyCode").compareTo(alrec.get("companyCode"))==0 &&
								al.get("cession").compareTo(alrec.get("cession"))==0)
								alrec.set("sequence",M.inc(al.get("sequence")));
							if(!al.insert(M.ctoi(userID),alrec)){
								throw new AppException(ReinsMsg.InsertError+"(accListTerminate):acclistyyyy "+
											alrec.get("companyCode")+alrec.get("cession")+" errCoder = "+al.lastError());
							}
							cc=pay.next() && M.match(6,tm.get("cession"), 0,pay.get("cession"), 0);
						}else
							cc=pay.next() && M.match(6,tm.get("cession"), 0,pay.get("cession"), 0);
					}
				}
				// A surrender (SD) in a year not yet paid also charges that year up to the
				// termination date; newPayPremium pro-rates it.
				if(M.match(2,tm.get("altCode"),0,"SD",0)){
					String attainedAge = M.addnum(stPeriod,reins.get("insuredAge"));
					attainedAge = M.dec(M.setlen(attainedAge,2));
					if(M.cmps(stPeriod,reins.get("lastPaid"))>0 &&
						M.cmps(stPeriod,reins.get("payYear"))<=0){
						newPayPremium(tm,pay,al,attainedAge,stPeriod,stPeriod,userID);
					}	
				}
					
			}else if(M.match(2,tm.get("altCode"),0,"CC",0)){
				// CC reverses every payment from year 01.
				returnPremium(tm,pay,al,"01",userID);
			}else if(M.match(2,tm.get("altCode"),0,"PU",0) ||
					M.match(2,tm.get("altCode"),0,"ET",0)){
				// PU and ET reverse payments from the year of the termination date onwards.
				stPeriod = ReinsFunction.findPeriod(reins.get("effectiveDate"),tm.get("effectiveDate"));
				returnPremium(tm,pay,al,stPeriod,userID);
			}	
			status = tm.next();
		}
		return countTC;
	}
	/**
	 * Writes one claim row for each claim whose cession has a reinsure record. Before that, it
	 * walks the alteration records of the same company and cession so that later records override
	 * the insured age (CB) and the effective date (RC or RI with a commencement date).
	 */
	public void accListClaim(String countTC, String userID, String workYear) throws Exception{
		String stPeriod;
		stPeriod = "00";
												
	    boolean status = clm.first();
		while(status){
			System.out.println("<======AccLIstClaim   Begin====>");
			// Advances the parameter copy only.
			countTC=M.inc(countTC);	
			if(reins.equal(clm.get("cession"))){
				String insAge = reins.get("insuredAge");
				String effectiveDate = reins.get("effectiveDate");
				// Positions the alteration file after the company, cession and 00 key and checks
				// that the record found belongs to this claim; the do-while then runs over all
				// consecutive matching records.
				if(alt.great(clm.get("companyCode")+clm.get("cession")+"00") && 
						M.match(2,clm.get("companyCode"), 0,alt.get("companyCode"), 0) &&
						M.match(6,clm.get("cession"), 0,alt.get("cession"), 0)){
					
					do{	
						if(ReinsFunction.altCodeOK(alt.get("altCode"),"CB")){
							insAge = alt.get("insuredAge");
						}
						if( ( ReinsFunction.altCodeOK(alt.get("altCode"),"RC") ||
							ReinsFunction.altCodeOK(alt.get("altCode"),"RI")) &&
							!M.itis(alt.get("commencementDate"),'0')){
								effectiveDate = alt.get("commencementDate");
						}
					}while(alt.next() && M.match(2,clm.get("companyCode"), 0,alt.get("companyCode"), 0) &&
								 M.match(6,clm.get("cession"), 0,alt.get("cession"), 0));
				}			
				// The effective date passed here decides the claim's policy year in payClaim.
				payClaim(al,clm,workYear,effectiveDate,insAge,userID);
			}
			status = clm.next();	
		}	
	}
	/**
	 * Builds and inserts one acclist row with status P for a claim: claim amounts from the claim
	 * record, start date at the event date, and a life NAR looked up for the event's policy year.
	 */
	public void payClaim(Mrecord al,Mrecord clm,String workYear,
					String effectiveDate,String insAge,String userID) throws Exception{
									
		System.out.println("<======AccLIstClaim   Begin payClaim ====>");
		String amtNar = "0";	
		String quarter = ReinsFunction.getQuarter(workYear);
		initAccList(al,quarter,clm.get("companyCode"),clm.get("cession"));
		al.set("sequence","001");			
		al.set("reType",clm.get("reType"));	
		al.set("accountCode",clm.get("accountCode"));
		al.set("policyNo",clm.get("policyNo"));	
		al.set("startDate",clm.get("eventDate"));		
		al.set("endDate","00000000");
		// 00 is prefixed to the claim amounts to fill the wider acclist claim fields.
		al.set("claimLife","00" + clm.get("reinsLife"));
		al.set("claimTerm","00" + clm.get("reinsTerm"));
		al.set("claimAcc","00" + clm.get("reinsAcc"));
				
		// Policy year of the event, counted from the effective date passed in, which accListClaim
		// may have replaced with an alteration's commencement date.
		String stPeriod = ReinsFunction.findPeriod(effectiveDate,clm.get("eventDate"));
		
		System.out.println("<======AccLIstClaim  payClaim 1====>"+clm.get("cession")+" "+reins.get("planCode")+" "+reins.get("sex")+" "+
				insAge+" "+	stPeriod+" "+clm.get("narLife")+" "+reins.get("pStatus")+" "+workYear+" "+reins.get("companyCode"));
				
		// The life NAR is looked up only when reinsLife is non-zero; otherwise it stays 0. GIO
		// plans and D03 use the sum assured, others the claim's NAR.
		if(M.cmps(clm.get("reinsLife"),"0")!=0){
			if(PlanType.isReGIOPlan(reins.get("planCode")) || 
				reins.get("planCode").trim().compareTo("D03")==0 )
				amtNar = ReinsFunction.findPayAmtRisk(pu,ex,pay,clm.get("cession"),reins.get("planCode"),
											reins.get("sex"),insAge,stPeriod,reins.get("sumLife"),
											reins.get("pStatus"),workYear,reins.get("companyCode"),reins.get("effectiveDate"));
			else 
				amtNar = ReinsFunction.findPayAmtRisk(pu,ex,pay,clm.get("cession"),reins.get("planCode"),
											reins.get("sex"),insAge,stPeriod,clm.get("narLife"),
											reins.get("pStatus"),workYear,reins.get("companyCode"),reins.get("effectiveDate"));
		}
		
		al.set("narLife",M.setlen(amtNar,10));
		al.set("narTerm",clm.get("narTerm"));
		al.set("narAcc",clm.get("narAcc"));	
		al.set("status","P");
		
		Record alrec = al.copy();
		// Same next-sequence rule as the other stages.
		if(al.less(al.get("quarter")+al.get("month")+al.get("companyCode")+al.get("cession")+"999") &&
			al.get("quarter").compareTo(alrec.get("quarter"))==0 && 
			al.get("month").compareTo(alrec.get("month"))==0 &&
			al.get("companyCode").compareTo(alrec.get("companyCode"))==0 &&
			al.get("cession").compareTo(alrec.get("cession"))==0)
			alrec.set("sequence",M.inc(al.get("sequence")));
		if(!al.insert(M.ctoi(userID),alrec)){
			throw new AppException(ReinsMsg.InsertError+"(payClaim):acclistyyyy "+al.get("companyCode")+al.get("cession"));
		}
	}
	/**
	 * Writes a reversal row with status C for every payment of the cession whose period is at or
	 * after stPeriod and whose status and reserve do not start with C. The row copies the
	 * payment's premiums, NAR and submit date, and quarter, company and cession come from the
	 * termination record.
	 */
	public void returnPremium(Mrecord tm, Mrecord pay,Mrecord al,String stPeriod,String userID) throws Exception{
		byte year[] = new byte[2];
		byte day[] = new byte[3];
		String buf,altCode,days,ratio;
		altCode = tm.get("altCode");
		// Payments are read from the first key after the cession and ten zeros, for as long as the
		// first six characters match the cession.
		boolean cc=pay.great(tm.get("cession")+"0000000000");	
		if(cc)cc=M.match(6,tm.get("cession"), 0,pay.get("cession"), 0);
		while(cc){
			if(M.cmps(pay.get("period"),stPeriod)>=0 &&
				pay.get("status").charAt(0)!='C'	 && 
				pay.get("reserve").charAt(0)!='C'){
				al.set("quarter",ReinsFunction.getQuarter(workYear));
				al.set("companyCode",tm.get("companyCode"));
				al.set("sequence","001");			
				al.set("cession",tm.get("cession"));
				al.set("reType",tm.get("reType"));	
				al.set("accountCode",pay.get("accountCode"));
				al.set("policyNo",pay.get("policyNo"));	
				al.set("startDate",pay.get("dueDate"));		
				al.set("endDate",pay.get("endDate"));
				al.set("premiumLife",pay.get("premiumLife"));
				al.set("premiumTerm",pay.get("premiumTerm"));
				al.set("premiumAcc",pay.get("premiumAcc"));	
				al.set("extraPmLife",pay.get("extraPmLife"));
				al.set("extraPmTerm",pay.get("extraPmTerm"));
				al.set("extraPmAcc",pay.get("extraPmAcc"));
				// Only the payment of the starting period is pro-rated, and only for CX or reserve
				// 5 when the termination does not fall on its due date. The ratio is days from
				// termination to end date over 365, e.g. 146 days gives 0.400000.
				if(M.cmps(pay.get("period"),stPeriod)==0){
					// pro-rate the first period from the termination date
					if( (M.match(2,altCode,0,"CX",0) || tm.get("reserve").charAt(0)=='5') &&
						!(M.match(8,pay.get("dueDate"),0,tm.get("effectiveDate"),0))){
							al.set("startDate",tm.get("effectiveDate"));
							days = M.itoc(DateInfo.calDay(M.addnum(tm.get("effectiveDate"),"05430000"),M.addnum(pay.get("endDate"),"05430000"),year,day));
							if(!M.itis(days,'0')){
								ratio = M.divide(days,"365",6);
								buf=M.multiply(al.get("premiumLife"),ratio,2);
								al.set("premiumLife",buf);
								buf=M.multiply(al.get("extraPmLife"),ratio,2);
								al.set("extraPmLife",buf);
								buf=M.multiply(al.get("premiumTerm"),ratio,2);
								al.set("premiumTerm",buf);
								buf=M.multiply(al.get("extraPmTerm"),ratio,2);
								al.set("extraPmTerm",buf);
								buf=M.multiply(al.get("premiumAcc"),ratio,2);
								al.set("premiumAcc",buf);
								buf=M.multiply(al.get("extraPmAcc"),ratio,2);
								al.set("extraPmAcc",buf);
							}				
					}
				}	
			
				// Commission reversal applies only to period 01; otherwise both commissions are
				// 0.00.
				if(M.match(2,pay.get("period"),0,"01",0)){
					buf=M.addnum(al.get("premiumLife"),al.get("extraPmLife"),0);
					buf=M.divide(buf,"-2",2);					
					al.set("commLife",buf);
					if(al.get("cession").charAt(0) != 'Q'){
						buf=M.addnum(al.get("premiumTerm"),al.get("extraPmTerm"),0);
						buf=M.divide(buf,"-2",2);	
						al.set("commTerm",buf);
					}else al.set("commTerm","0.00");			
				}else{
					al.set("commLife","0.00");
					al.set("commTerm","0.00");
				}
				al.set("claimLife","0");
				al.set("claimTerm","0");
				al.set("claimAcc","0");
				al.set("narLife",pay.get("narLifeRe"));
				al.set("narTerm",pay.get("narTermRe"));
				al.set("narAcc",pay.get("narAccRe"));	
				al.set("status","C");
				al.set("yearOfPayment",pay.get("period"));
				al.set("submitDate",pay.get("submitDate"));		
			
				Record alrec = al.copy();
				if(al.less(al.get("quarter")+al.get("month")+al.get("companyCode")+al.get("cession")+"999") &&
					al.get("quarter").compareTo(alrec.get("quarter"))==0 && 
					al.get("month").compareTo(alrec.get("month"))==0 &&
					al.get("companyCode").compareTo(alrec.get("companyCode"))==0 &&
					al.get("cession").compareTo(alrec.get("cession"))==0)
					alrec.set("sequence",M.inc(al.get("sequence")));
				if(!al.insert(M.ctoi(userID),alrec)){
					throw new AppException(ReinsMsg.InsertError+"(returnPremium):acclistyyyy "+al.get("companyCode")+al.get("cession"));
				}		
				// Every payment that qualifies is reversed, not only the first.
				cc=pay.next() && M.match(6,tm.get("cession"), 0,pay.get("cession"), 0);
			}else
				cc=pay.next() && M.match(6,tm.get("cession"), 0,pay.get("cession"), 0);
		}	
	}
	
	
	/**
	 * Charges premiums for policy years stPeriod through endPeriod from the reinsure record. Each
	 * year's life, term and accident NAR is priced through initAltRec and getPremium and written
	 * with the sign reversed. The loop stops early when belowMinRate clears all three NAR amounts.
	 */
	public void newPayPremium(Mrecord tm, Mrecord pay,Mrecord al, String attainedAge,String stPeriod,String endPeriod,String userID) throws Exception{
		String buf="0";
		String stDate="00000000",endDate="00000000",amt="0";

		// Reserve 4 drops accident retention in the reinsure buffer; with no life or term
		// retention either, nothing is charged.
		if(tm.get("reserve").charAt(0)=='4'){
			reins.set("psReAcc","0000000000");
			if(M.itis(reins.get("psReLife"),'0') && M.itis(reins.get("psReTerm"),'0')) return;
		}
		int i=0;	
		while(M.cmps(stPeriod,endPeriod)<=0){
			i++;

			initAccList(al,ReinsFunction.getQuarter(workYear),reins.get("companyCode"),reins.get("cession"));
			al.set("sequence","001");			
			al.set("reType",reins.get("reType"));
			al.set("accountCode",reins.get("accountCode"));
			al.set("policyNo",reins.get("policyNo"));
			String ratio = "1.000000";
			if(i==1){
				// First period dates: the start year is the effective year plus stPeriod minus
				// one, e.g. effective 20150315 and stPeriod 03 give 20170315, and the end comes
				// from findEndDate.
				String yyyy = M.addnum(reins.get("effectiveDate").substring(0,4),stPeriod,0);
				
				stDate=M.dec(M.setlen(yyyy,4))+reins.get("effectiveDate").substring(4,8);
				endDate=ReinsFunction.findEndDate(stDate,reins.get("effectiveDate"));
			}else{
				// Later periods move one year at a time, keeping the effective month and day.
				endDate=M.inc(endDate.substring(0,4))+reins.get("effectiveDate").substring(4,8);
				stDate=M.dec(endDate.substring(0,4))+reins.get("effectiveDate").substring(4,8);
			}
			// For a surrender before the period end, the end is cut at the termination date and
			// premiums are scaled by the days covered over 365.
			if(M.match(2,tm.get("altCode"),0,"SD",0) && M.cmps(tm.get("effectiveDate"),endDate)<0){
				endDate = tm.get("effectiveDate");
				byte year[] = new byte[2]; 
				byte day[] = new byte[3];
				String ddays = M.itoc(DateInfo.calDay(M.addnum(stDate,"05430000"),M.addnum(endDate,"05430000"),year,day));
				ratio = M.divide(ddays,"365",6);
			}
			al.set("endDate",endDate);	
			al.set("startDate",stDate);
			if(PlanType.isReGIOPlan(reins.get("planCode")) || 
				reins.get("planCode").trim().compareTo("D03")==0 ) 
				amt = ReinsFunction.findPayAmtRisk(pu,ex,pay,reins.get("cession"),reins.get("planCode"),
							reins.get("sex"),reins.get("insuredAge"),stPeriod,reins.get("sumLife"),reins.get("pStatus"),workYear,
							reins.get("companyCode"),reins.get("effectiveDate"));
			else
			amt = ReinsFunction.findPayAmtRisk(pu,ex,pay,reins.get("cession"),reins.get("planCode"),
							reins.get("sex"),reins.get("insuredAge"),stPeriod,reins.get("psReLife"),reins.get("pStatus"),workYear,
							reins.get("companyCode"),reins.get("effectiveDate"));
			al.set("narLife",M.setlen(amt,10));
			if(reins.get("planCode").trim().compareTo("D03")==0){
				al.set("narAcc",al.get("narLife"));
				al.set("narTerm",al.get("narLife"));
			}else{
				al.set("narAcc",ReinsFunction.narAccOK(reins.get("psReAcc"),reins.get("insuredAge"),attainedAge,reins.get("payYear")));
				al.set("narTerm",ReinsFunction.narTermOK(reins.get("psReTerm"),stPeriod,reins.get("planCode"),reins.get("payYear")));
			}
			// A copy is tested so that the minimum-rate adjustment does not change al.
			Record x = ReinsFunction.belowMinRate(al.copy(), reins.get("planCode"), reins.get("commencementDate"));
			if(M.itis(x.get("narLife"),'0') && M.itis(x.get("narTerm"),'0') && M.itis(x.get("narAcc"),'0'))break;
			
			// getPremium needs an alteration-shaped record, so one is built from the reinsure data
			// with the given attained age.
			Record altRec = initAltRec(attainedAge);
			x =getPremium(altRec,x.get("narLife"),x.get("narAcc"),x.get("narTerm"),stPeriod,"   ",ratio);
			
			al.set("premiumLife",M.subnum("0.00",x.get("premiumLife")));
			al.set("extraPmLife",M.subnum("0.00",x.get("extraPmLife")));
			al.set("premiumTerm",M.subnum("0.00",x.get("premiumTerm")));
			al.set("extraPmTerm",M.subnum("0.00",x.get("extraPmTerm")));
			al.set("premiumAcc",M.subnum("0.00",x.get("premiumAcc")));
			al.set("extraPmAcc",M.subnum("0.00",x.get("extraPmAcc")));

			
			if(M.match(2,stPeriod,0,"01",0)){		
				buf=M.addnum(al.get("premiumLife"),al.get("extraPmLife"),0);
				buf=M.divide(buf,"-2",2);					
				al.set("commLife",buf);

				if(al.get("cession").charAt(0)!='Q'){
					buf=M.addnum(al.get("premiumTerm"),al.get("extraPmTerm"),0);
					buf=M.divide(buf,"-2",2);	
					al.set("commTerm",buf);
				}			
			}
			al.set("yearOfPayment",stPeriod);
			Record alrec = al.copy();
			if(al.less(al.get("quarter")+al.get("month")+al.get("companyCode")+al.get("cession")+"999") &&
				al.get("quarter").compareTo(alrec.get("quarter"))==0 && 
				al.get("month").compareTo(alrec.get("month"))==0 &&
				al.get("companyCode").compareTo(alrec.get("companyCode"))==0 &&
				al.get("cession").compareTo(alrec.get("cession"))==0)
				alrec.set("sequence",M.inc(al.get("sequence")));
			if(!al.insert(M.ctoi(userID),alrec))
				throw new AppException(ReinsMsg.InsertError+"(newPayPremium):acclistyyyy in Return"+" Premium(newPayPremium) "+
							al.get("companyCode")+" "+al.get("cession"));

			stPeriod=M.inc(stPeriod);
			// Writes to the alteration buffer but always from the same attainedAge argument; the
			// record passed to getPremium is rebuilt each year from that argument.
			alt.set("attainedAge",M.inc(attainedAge));
		}
	}
	/**
	 * Copies the layout of the current alteration record and fills it from the reinsure buffer.
	 * Dates are zeroed and the life NAR and premiums cleared, while term and accident NAR come
	 * from the retention fields. The result is the input getPremium expects.
	 */
	public Record initAltRec(String attainedAge) throws AppException{
		Record altRec = alt.copy();
		altRec.set("companyCode",reins.get("companyCode"));
		altRec.set("cession",reins.get("cession"));
		altRec.set("sequence","00");
		altRec.set("reType",reins.get("reType"));
		altRec.set("accountCode",reins.get("accountCode"));
		altRec.set("policyNo",reins.get("policyNo"));
		altRec.set("planCode",reins.get("planCode"));
		altRec.set("effectiveDate","00000000");
		altRec.set("commencementDate","00000000");
		altRec.set("expireDate","00000000");
		altRec.set("name","xxxxxxxxxx");
		altRec.set("birthDate",reins.get("birthDate"));
		altRec.set("insuredAge",reins.get("insuredAge"));
		altRec.set("occupation",reins.get("occupation"));
		altRec.set("sumLife",reins.get("sumLife"));
		altRec.set("sumTerm",reins.get("sumTerm"));
		altRec.set("sumAcc",reins.get("sumAcc"));
		altRec.set("psRetLife",reins.get("psRetLife"));
		altRec.set("psRetAcc",reins.get("psRetAcc"));
		altRec.set("psRetTerm",reins.get("psRetTerm"));
		altRec.set("narSumLife","0000000000");
		altRec.set("narSumTerm",reins.get("sumTerm"));
		altRec.set("narSumAcc",reins.get("sumAcc"));
		altRec.set("reLife",reins.get("psReLife"));
		altRec.set("reTerm",reins.get("psReTerm"));
		altRec.set("reAcc",reins.get("psReAcc"));
		altRec.set("narLife","0000000000");
		altRec.set("narTerm",reins.get("psReTerm"));
		altRec.set("narAcc",reins.get("psReAcc"));
		altRec.set("premiumLife","0.00");
		altRec.set("premiumTerm","0.00");	
		altRec.set("premiumAcc","0.00");
		altRec.set("extraPmLife","0.00");
		altRec.set("extraPmTerm","0.00");
		altRec.set("extraPmAcc","0.00");
		altRec.set("emRate",reins.get("emRate"));
		altRec.set("epLife",reins.get("epLife"));
		altRec.set("epTerm",reins.get("epTerm"));
		altRec.set("epYrLife",reins.get("epYrLife"));
		altRec.set("epYrTerm",reins.get("epYrTerm"));
		altRec.set("accTime",reins.get("accTime"));
		// accyear is 00 when accTime is all zeros, otherwise it comes from minAccYear.
		if(M.itis(altRec.get("accTime"),'0'))altRec.set("accyear","00");
		else altRec.set("accyear",ReinsFunction.minAccYear(reins.get("lastPaid"),altRec.get("insuredAge"),reins.get("payYear")));
		altRec.set("speRate",reins.get("speRate"));
		altRec.set("speYear",reins.get("speYear"));
		altRec.set("altCode"," ");
		altRec.set("remark"," ");
		altRec.set("declineAcc"," ");
		altRec.set("flagCB"," ");
		altRec.set("attainedAge",attainedAge);
		altRec.set("reserve"," ");
		return altRec;
	}
	/**
	 * Fills the six premium fields of altRec for the given NAR amounts and policy year, each
	 * scaled by ratio. A zero NAR gives 0.00 for that cover and its extra. Returns the same
	 * altRec.
	 */
	public Record getPremium(Record altRec,String narLife, String narAcc, String narTerm,String narYear,String altCode,String ratio) throws Exception{
		String buf="0",pm = "0000000000";
		if(!M.itis(narLife,'0')){
			String bpremium;
			
			if(altRec.get("planCode").trim().compareTo("D03")==0)
				bpremium = ReinsFunction.findPremiumRate(altRec.get("planCode"),altRec.get("companyCode"),
								reins.get("commencementDate"),reins.get("sex"),altRec.get("attainedAge"),narYear,
									"4",reins.get("reType"));
			else
				bpremium = ReinsFunction.findPremiumRate(altRec.get("planCode"),altRec.get("companyCode"),
						reins.get("commencementDate"),reins.get("sex"),altRec.get("attainedAge"),narYear,reins.get("reType"),true);
			// The basic premium is rate times NAR; the extra premium below is worked out from the
			// unscaled basic amount and scaled afterwards.
			pm = ReinsFunction.basicPremium(bpremium,narLife);
			buf=M.multiply(pm,ratio,2);
			altRec.set("premiumLife",buf);
			String amtNar = narLife;
			// For the three company codes tested, the extra life premium uses a NAR recomputed by
			// findNAR from reLife for year 01 instead of the life NAR passed in.
			String c = ReinsFunction.getOLCompanyCode(altRec.get("cession"));
			if(M.match(2,c,0,"MG",0) || 
				M.match(2,c,0,"UN",0) || 
				M.match(2,c,0,"SR",0))
				amtNar = ReinsFunction.findNAR(altRec.get("cession"),altRec.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),
									"01",altRec.get("reLife"),"O");

			// The special extra rate depends on whether the due date falls inside an SP extension;
			// see findSpeRate.
			String speRate = findSpeRate(reins,ex,altRec.get("speRate"));
		
			buf=ReinsFunction.extraPremiumLife(altRec.get("cession"),amtNar,M.undot(pm),
													M.undot(altRec.get("emRate")),M.undot(altRec.get("epLife")),
													speRate,altRec.get("epYrLife"),altRec.get("speYear"),narYear);
			buf=M.multiply(buf,ratio,2);
			altRec.set("extraPmLife",buf);
		}else {
			altRec.set("premiumLife","0.00");
			altRec.set("extraPmLife","0.00");
		}
		if(!M.itis(narTerm,'0')){
			
			String bpremium;
		
			if(altRec.get("planCode").trim().compareTo("D03")==0){
			
				bpremium = ReinsFunction.findPremiumRate(altRec.get("planCode"),altRec.get("companyCode"),
					reins.get("commencementDate"),reins.get("sex"),altRec.get("attainedAge"),narYear,
						"5",reins.get("reType"));
				// For plan D03 with a commencement date on or after the date in the test, the term
				// rate comes from getPremiumRate.
				if(M.cmps(reins.get("commencementDate"),"20180401") >= 0) {
					bpremium = ReinsFunction.getPremiumRate("1");
				}
				
			}else
				bpremium = ReinsFunction.findPremiumRate(altRec.get("planCode"),altRec.get("companyCode"),
					reins.get("commencementDate"),reins.get("sex"),altRec.get("attainedAge"),narYear,reins.get("reType"),true);
				pm = ReinsFunction.basicPremium(bpremium,narTerm);	
				buf=M.multiply(pm,ratio,2);		
				altRec.set("premiumTerm",buf);
				buf=ReinsFunction.extraPremiumTerm(altRec.get("cession"),narTerm,M.undot(pm),
													M.undot(altRec.get("emRate")),M.undot(altRec.get("epTerm")),
													M.undot(altRec.get("speRate")),altRec.get("epYrTerm"),altRec.get("speYear"),narYear);
				buf=M.multiply(buf,ratio,2);
				altRec.set("extraPmTerm",buf);
		}else {
			altRec.set("premiumTerm","0.00");
			altRec.set("extraPmTerm","0.00");
		}
		// Accident premiums are priced by account code, age, sex and occupation, and the extra
		// accident premium by accTime.
		if(!M.itis(narAcc,'0')){
			String accountCode = ReinsFunction.getAccountCode(reins.get("planCode"),reins.get("companyCode"),reins.get("reType"),reins.get("commencementDate"));		
			pm =ReinsFunction.basicPremiumAcc(narAcc,reins.get("commencementDate"),accountCode,
							altRec.get("insuredAge"),reins.get("sex"),reins.get("occupation"));
			buf=M.multiply(pm,ratio,2);
			altRec.set("premiumAcc",buf);

			buf=ReinsFunction.extraPremiumAcc(M.undot(pm),M.undot(altRec.get("accTime")));
			buf=M.multiply(buf,ratio,2);
			altRec.set("extraPmAcc",buf);	
		}else {
			altRec.set("premiumAcc","0.00");
			altRec.set("extraPmAcc","0.00");
		}
		return altRec;
	}
	/**
	 * Returns the special extra rate without its decimal point. Without an SP extended record it
	 * is the reinsure rate. With one, the alteration's rate applies only when the due date lies
	 * from the SP effective date up to, but not including, its expiry; otherwise it is zero.
	 */
	public String findSpeRate(Mrecord reins,Mrecord ex,String altSpeRate){
		String cSPErate = reins.get("speRate");

		if(ex.equal(reins.get("cession")+"SP")){
			// The due date adds lastPaid years to the effective date, e.g. 20150315 with lastPaid
			// 03 gives 20180315.
			String dueDate=M.addnum(reins.get("effectiveDate"),"00"+reins.get("lastPaid")+"0000");
			if(M.cmps(dueDate,ex.get("effectiveDate"))>=0 && M.cmps(dueDate,ex.get("expireDate"))<0)
				cSPErate = altSpeRate;
			else cSPErate = "0000.00";
		}
		return M.undot(cSPErate);
	}
	/**
	 * Totals NAR over the insured's other policies listed in the rider-sequence file, starting at
	 * currentData's idNo, for policies whose master status is one of the letters in IEARU. Riders
	 * of the escaped-string type use getNarRider; other rows add their narSum.
	 */
	private String getRiderSeq(Mrecord ms,Mrecord rseq,Record currentData) throws Exception{
		String sum ="0";
		// A separate reinsure handle is opened so the search in getNarRider does not move the
		// caller's reinsure buffer; it is closed before returning.
		Mrecord reins_eq=CFile.opens("reinsure@cunderwrite");
		boolean w = rseq.equalGreat(currentData.get("idNo"));
		while(w && currentData.get("idNo").equals(rseq.get("idNo")) ){
			// The policy being priced is excluded, and a policy is only counted when its master
			// record is found.
			if(!(currentData.get("policyNo")).equals(rseq.get("policyNo")) && ms.equal(rseq.get("policyNo")) && "IEARU".indexOf(ms.get("policyStatus1"))>=0){
				if(rseq.get("riderType").trim().equals(M.stou("\u0e2d\u0e1e7"))){
					String sumNar = getNarRider(reins_eq,rseq.copy());
					sum = M.addnum(sum,sumNar);
				}else sum = M.addnum(sum,rseq.get("narSum"));
			}
			w = rseq.next();
		}
		reins_eq.close();
		return sum;
	}
	/**
	 * Returns the rider NAR of the first reinsure record under this policy number whose plan code
	 * is the escaped-string rider code, or 0 when none is found.
	 */
	private String getNarRider(Mrecord re, Record rec) throws Exception{
		// Selects key 1 before searching by policy number.
		re.start(1);
		String sumNar="0";
		boolean w= re.equalGreat(rec.get("policyNo"));
		while(w && rec.get("policyNo").equals(re.get("policyNo"))){
			if(re.get("planCode").trim().equals(M.stou("\u0e2d\u0e1e7"))){
				sumNar =  ReinsFunction.findNAR_Rider(re.get("planCode"),re.get("sex"),re.get("insuredAge"),
									re.get("lastPaid"),rec.get("narSum"));
				break;
			}			
			w = re.next();
		}
		return sumNar;
	}
	/**
	 * True when every two-character code in altCode is CN, HN, CO or HO, e.g. CNHO is true and
	 * CNRI is false. An empty or blank code also gives true.
	 */
	public boolean onlyCNCO(String altCode){
		String c = altCode.trim();
		for(int i=0;i<c.length();i+=2)
			if(!(M.match(2,c,i,"CN",0) ||
				M.match(2,c,i,"HN",0) ||
				M.match(2,c,i,"CO",0) ||
				M.match(2,c,i,"HO",0)))
					return false;
		return true;
	}

	/**
	 * Overwrites the temporary output with the message; a write failure is only printed, so the
	 * run still ends normally.
	 */
	public void writeMsg(String msg){
		try{
			MasicOutputStream out = new MasicOutputStream("processtemp@unwcreinstmpfile");
			out.write(msg.getBytes());
			out.close();
		}catch(Exception e){
			System.out.println("masic..."+e.getMessage());
		}
	}
	/**
	 * Expects the work period in args[0] and the numeric user id in args[1]; everything runs
	 * inside the constructor.
	 */
	public static void main(String args[]) {
		new ReadAccList(args[0],args[1]);
	}
}
