/*
 * Collects underwriting findings for one application into three lists: head, warning and error.
 * Each finding can be written out as a temporary message file. The constructor copies fields from
 * the application record, builds a Tpol from it, and loads the person's existing policies into an
 * Hpolicy, dropping those that carry this application's own numbers. It also fills a rider temp
 * file. startCheck must run before any check or saveConclusion, because it creates the lists and
 * sets the mode and date, then runs the name and ID screens, the unpaid/freelook scan and
 * checkProcess. Every finding passes through the private error(int, ...) router.
 */
package rte.bl.underwrite.bunderwrite;

import insure.UnwCondition;

import java.util.Vector;

import layout.branch.Nmsg;

import manit.M;
import manit.Masic;
import manit.Mframe;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.screen.TextDialog;
import utility.support.CitizenID;
import utility.support.DateInfo;
import utility.text.RelationshipCode;
import utility.text.ThaiConsonant;
import utility.underwrite.MessageID;
import utility.underwrite.tempfile.TmpRider;

public class AllCheck
{
	/**
	 * The error router compares this with 1 (BU.EXIT_WHEN_INVALID) to decide whether an error ends
	 * the run.
	 */
	int checkMode;
	boolean validApp;
	String checkDate;
	/**
	 * These are copied from apRec in the constructor. totalMed and totalIns stay null unless set
	 * elsewhere, and they are written out only when non-null.
	 */
	String idno, sex, age, pay, eff, occ, ocode, mode, plan, iyr, pyr, pack, fpay,
	 totalMed=null, totalIns=null, province1, province2;
	Record apRec, kbRec;
	/**
	 * This is null when the dependent vector is empty; otherwise it holds its Records in the same
	 * order.
	 */
	Record [] dpd = null;
	String[] fname, lname;
	TempFile trid;
	Tpol app;
	Hpolicy old;
	/**
	 * Each element is a two-string array {code, value}. The vectors are created only in
	 * startCheck.
	 */
	Vector vError, vWarn, vHead;
	UnwCondition U;
	ThaiConsonant T;
	MessageID E;

	/**
	 * Lists warnings, then errors, then heads, each as "code value" lines under a separator, in a
	 * dialog.
	 */
	public void showMessage()
	{
		Vector param = new Vector();	
		param.add("--------------------- WARNING ---------------------------");
		for (int i=0;i<vWarn.size();i++) 
		{
			String [] data = (String []) vWarn.get(i);
			param.add(data[0] + " " + data[1]);
		}
		param.add("--------------------- ERROR ---------------------------");
		for (int i=0;i<vError.size();i++) 
		{
			String [] data = (String []) vError.get(i);
			param.add(data[0] + " " + data[1]);
		}
		param.add("--------------------- HEAD ---------------------------");
		for (int i=0;i<vHead.size();i++) 
		{
			String [] data = (String []) vHead.get(i);
			param.add(data[0] + " " + data[1]);
		}
		new TextDialog(new Mframe(), "HELLO", param);
	}

	/**
	 * With no co-insured record, no riders and an empty dependent vector, dpd stays null and trid
	 * gets at most the life row.
	 */
	public AllCheck(Record apRec, String [] fname, String [] lname, String province1, String province2) throws Exception {
		this(apRec, null, null, null, new Vector(), fname, lname, province1, province2);
	}

	public AllCheck(Record apRec, Record kbRec, Record [] riderData, 
			Record [] riderInfo, Vector vpcb, String [] fname, String [] lname,
			String province1, String province2) throws Exception 
	{
		this.apRec = apRec;
		this.fname = fname;
		this.lname = lname;
		this.kbRec = kbRec;
		this.province1 = province1;
		this.province2 = province2;
		idno = apRec.get("idNo");
		sex = apRec.get("sex");
		age = apRec.get("insureAge");
		pay = apRec.get("payDate");
		eff = apRec.get("effectiveDate");
		occ = apRec.get("occupationType");
		ocode = apRec.get("occCode");
		mode = apRec.get("mode");
		plan = apRec.get("planCode");
		iyr = apRec.get("insureYear");
		pyr = apRec.get("payYear");
		pack = apRec.get("planPA");
		fpay = apRec.get("firstPay");
		dpd = vpcb.isEmpty() ? null : new Record [vpcb.size()];
		for (int i=0;dpd!=null&&i<dpd.length;i++) dpd[i] = (Record) vpcb.get(i);
		// A payDate filled with '0' falls back to the effective date.
		if (M.itis(pay, '0')) pay = eff;
		app = new Tpol();
		app.fromUnw(apRec, riderData, kbRec);
		old = new Hpolicy(idno, fname, lname);
		// trid
		trid = TmpRider.tempfile();
		// The life row is written before the riders and only when lifeSum is above "0". It reads
		// riderInfo[BU.LIFE] and, like the rider loop below, tolerates a null riderInfo.
		if (M.cmps(apRec.get("lifeSum"), "0") > 0)
		{
			TmpRider lifeInfo = new TmpRider();
			lifeInfo.setLife(apRec, riderInfo==null?null:riderInfo[BU.LIFE]);
			trid.insertRecord(lifeInfo);
		}
		for (int i=0;riderData!=null&&i<riderData.length;i++) 
			if (riderData[i]!=null)	
			{
				TmpRider tmpRider = new TmpRider();
				tmpRider.setRider(riderData[i], riderInfo==null?null:riderInfo[i]);
				trid.insertRecord(tmpRider);
			}	
		// Each equal positions old.tpol on this application's own application, temp policy or
		// policy number, and delCurrent removes it. Later scans of old.tpol, in
		// checkUnpaidAndFreelook and checkClaim, then see only other policies.
		if (old.tpol.equal(apRec.get("applicationNo"))) old.tpol.delCurrent();
		if (old.tpol.equal(apRec.get("tempPolicyNo"))) old.tpol.delCurrent();
		if (old.tpol.equal(apRec.get("policyNo"))) old.tpol.delCurrent();
		U = new UnwCondition();
		T = new ThaiConsonant();
		E = new MessageID();
	}

	/**
	 * Needs checkDate from startCheck. Eight-character references with freelook status "N" add a
	 * FREELOOK_REQUEST head. WAP/PHO references already in matchapp are removed from old.tpol. The
	 * others are collected when statusDate2 is on or after the six-month cutoff.
	 */
	public void checkUnpaidAndFreelook() throws Exception
	{
		String unpaid = "", ho = "";
		Mrecord medUnpaid = CFile.opens("cunderwrite", "matchapp");
		Mrecord refuse = CFile.opens("cunderwrite", "refuse");
		Mrecord freelook = CFile.opens("cunderwrite", "freelook");
		medUnpaid.start(1);
		refuse.start(1);
		// The cutoff is six months before checkDate, from DateInfo.nextMonth with -6.
		String payCheckDate = DateInfo.nextMonth(checkDate, -6);
		for (boolean eof=old.tpol.first();eof;eof=old.tpol.next()) 
		{
			String rno = old.tpol.get("referenceNo").trim();
			if (rno.length()==8)
			{
				if (freelook.equal(rno)&&freelook.get("status").compareTo("N")==0)
					head(MessageID.FREELOOK_REQUEST, rno);
			}
			else if (rno.startsWith("WAP") || rno.startsWith("PHO"))
			{
				if (medUnpaid.equal(rno)) old.tpol.delCurrent();
				else if (M.cmps(old.tpol.get("statusDate2"), payCheckDate)>=0)
				{
					// The lists build up as "WAP1,WAP2,"; the trailing comma is cut before
					// reporting, giving "WAP1,WAP2". This yields one HO_MEDICAL error for PHO
					// references and one HAVE_UNPAID error for WAP references.
					if (rno.startsWith("WAP")) unpaid += rno + ",";
					else ho += rno + ",";
				}
			}
		}
		// for ho
		if (ho.trim().length()>0) 
			error(MessageID.HO_MEDICAL, ho.substring(0, ho.lastIndexOf(",")));
		// for unpaid
		if (unpaid.trim().length()>0)
			error(MessageID.HAVE_UNPAID, unpaid.substring(0, unpaid.lastIndexOf(",")));
	}

	/**
	 * Resets state so that only errors raised in this run count. validApp turns false only through
	 * a level-103 error. The common screens run first and checkProcess runs last.
	 */
	public void startCheck(int cMode, String checkDate) throws Exception
	{
		checkMode = cMode;
		this.checkDate = checkDate;
		validApp = true;
		vError = new Vector();
		vWarn = new Vector();
		vHead = new Vector();
		// common process
		
		if (checkBankruptcy(fname, lname))
			head(MessageID.SOME_PROBLEM);
		// The insured is checked by ID and all names. The co-insured is checked only when kbRec is
		// present, using its single first and last name.
		if (checkYC(idno, fname, lname))
			head(MessageID.HEALTH_PROBLEM, M.stou("\u00bc\u00d9\u00e9\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"));
		if (kbRec!=null&&checkYC(kbRec.get("idNo"), new String[]{kbRec.get("firstName")}, 
				new String[]{kbRec.get("lastName")}))
			head(MessageID.HEALTH_PROBLEM, M.stou("\u00bc\u00d9\u00e9\u00bb\u00a1\u00a4\u00c3\u00cd\u00a7"));

		checkUnpaidAndFreelook();	
		// special process
		checkProcess();
	}

	public String saveConclusion(String header) throws Exception
	{
		if (vHead.isEmpty() && vWarn.isEmpty() && vError.isEmpty()) return null;
		Mrecord unwList = Masic.makeTemp(header, new Nmsg().getMasicSpec());
		for (int j=0;j<vWarn.size();j++)
		{
			String [] data = (String []) vWarn.get(j);
			unwList.set("type", "W");
			unwList.set("sequence", M.setlen(M.itoc(j+1), 2));
			unwList.set("messageCode", data[0]);
			unwList.set("value", data[1]);
			unwList.insert();
		}
		for (int j=0;j<vError.size();j++)
		{
			String [] data = (String []) vError.get(j);
			unwList.set("type", "E");
			unwList.set("sequence", M.setlen(M.itoc(j+1), 2));
			unwList.set("messageCode", data[0]);
			unwList.set("value", data[1]);
			unwList.insert();
		}
		System.out.println("Vhead = " + vHead.size());
		for (int j=0;j<vHead.size();j++)
		{
			String [] data = (String []) vHead.get(j);
			unwList.set("type", "H");
			unwList.set("sequence", M.setlen(M.itoc(j+1), 2));
			unwList.set("messageCode", data[0]);
			unwList.set("value", data[1]);
			unwList.insert();
		}
		if (totalMed!=null)
		{
			unwList.set("type", "I");
			unwList.set("sequence", "01");
			unwList.set("messageCode", "MED");
			unwList.set("value", totalMed);
			unwList.insert();
		}
		if (totalIns!=null)
		{
			unwList.set("type", "I");
			unwList.set("sequence", "02");
			unwList.set("messageCode", "INS");
			unwList.set("value", totalIns);
			unwList.insert();
		}
		return unwList.name();
	}

	public void showConclusion() {}

	/**
	 * ref needs at least two characters. It returns true for two uppercase letters A–Z (codes
	 * 65–90) followed by digits, e.g. "AB123", and otherwise for any eight-character ref.
	 */
	boolean isTempPol(String ref)
	{
		int A = 65, Z = 90;
		char c0 = ref.charAt(0), c1 = ref.charAt(1);
		String other = ref.substring(2);
		if ((int) c0 >= A && (int) c0 <= Z && (int) c1 >= A && (int) c1 <= Z &&
			M.numeric(other)) return true;
		return ref.length() == 8;
	}

	/**
	 * Only the length is tested: nine characters.
	 */
	boolean isAppNo(String ref) { return ref.length() == 9; }

	/**
	 * Called last by startCheck; it is empty here.
	 */
	public void checkProcess() throws Exception {} 

	/**
	 * head, warn and error map to levels 101, 102 and 103. The one-argument forms store "" as the
	 * value.
	 */
	public void head(String txtCode, String txtValue) throws Exception { error(101, txtCode, txtValue);}
	public void head(String txtCode) throws Exception { error(101, txtCode);}
	public void error(String txtCode, String txtValue) throws Exception { error(103, txtCode, txtValue);}
	public void error(String txtCode) throws Exception { error(103, txtCode);}
	public void warn(String txtCode, String txtValue) throws Exception { error(102, txtCode, txtValue);}
	public void warn(String txtCode) throws Exception { error(102, txtCode);}
	private void error(int errLev, String txtCode) throws Exception {error(errLev, txtCode, "");}
	/**
	 * Level 103 marks the application invalid, stores the error and, in mode 1, calls Mrte.exit
	 * with code 4. Level 102 stores a warning. Any other level stores a head.
	 */
	private void error(int errLev, String txtCode, String txtValue) throws Exception
	{
		if (errLev==103)
		{
			validApp = false;
			vError.add(new String [] {txtCode, txtValue});
			if (checkMode==1) Mrte.exit("\u00c1\u00d5\u00bb\u00d1\u00ad\u00cb\u00d2\u00ba\u00d2\u00a7\u00bb\u00c3\u00d0\u00a1\u00d2\u00c3", 4);
		}
		else if (errLev==102) vWarn.add(new String [] {txtCode, txtValue});
		else vHead.add(new String [] {txtCode, txtValue});
	}

	/**
	 * For each first name, walks the bankruptcy rows keyed on it. A match is any row whose last
	 * name equals any of the given last names, not only the one at the same index.
	 */
	public boolean checkBankruptcy(String []fname, String []lname) throws Exception
	{
		Mrecord bankrupt = CFile.opens("mstperson", "bankruptcy");
		for (int i=0;i<fname.length;i++) for (boolean eof=bankrupt.equal(fname[i]);
			eof&&bankrupt.get("firstName").compareTo(fname[i])==0;eof=bankrupt.next()) 
				for (int j=0;j<lname.length;j++) if (bankrupt.get("lastName").compareTo(lname[j])==0) 
					return true;
		return false;
	}

	/**
	 * Scans three files. It looks up idNo on key 3 unless idno is the blank ID, then first name on
	 * key 0, where a row must also match lname at the same index. A row counts only if activeYC
	 * finds an open entry, and the first one returns true.
	 */
	public boolean checkYC(String idno, String [] fname, String [] lname) throws Exception
	{
		String [] ycfile = {"yellowindex", "familyhealth", "previousname"};
		Mrecord ycinfo = CFile.opens("cunderwrite", "yellowinfo");
		for (int i=0;i<ycfile.length;i++)
		{
			Mrecord m = CFile.opens("cunderwrite", ycfile[i]);
			if (idno.compareTo(CitizenID.BLANK_ID)!=0)
			{
				m.start(3);
				for (boolean eof=m.equal(idno);eof&&m.get("idNo").compareTo(idno)==0;eof=m.next())
					if (activeYC(ycinfo, m.get("yptr"))) return true;
			}
			m.start(0);
			for (int j=0;j<fname.length;j++)
				for (boolean eof=m.equal(fname[j]);eof&&m.get("firstName").compareTo(fname[j])==0;eof=m.next())
					if (m.get("lastName").compareTo(lname[j])==0 &&
						activeYC(ycinfo, m.get("yptr"))) return true;
		}
		return false;
	}

	/**
	 * Follows the yptr to nextYptr chain through yellowinfo until a lookup fails. It returns true
	 * at the first entry whose whiteCardDate is all '0' or blank.
	 */
	private boolean activeYC(Mrecord ycinfo, String yptr) throws Exception
	{
		for (;ycinfo.equal(yptr);yptr=ycinfo.get("nextYptr"))
		{
			if (M.itis(ycinfo.get("whiteCardDate"), '0')
				|| ycinfo.get("whiteCardDate").trim().length()==0) return true;
		}
		return false;
	}

	/**
	 * Sends rno followed by {mstType, referenceNo} pairs for old policies with a non-blank
	 * mstType. A non-zero status exits with the returned value. A TRUE result adds one HO_CLAIM
	 * head.
	 */
	public void checkClaim(String rno) throws Exception
	{
		Vector data = new Vector();
		data.add(rno);
		for (boolean eof=old.tpol.first();eof;eof=old.tpol.next()) 
			if (old.tpol.get("mstType").trim().length()!=0)
				data.add(new String [] {old.tpol.get("mstType"), old.tpol.get("referenceNo")});
		Result result = PublicRte.getResult("searchclaim", "rte.search.claim.claim.SearchClaimForNewCase", data);
		if (result.status()!=0) Mrte.exit(result.value().toString(), result.status());
		if (result.value().equals(Boolean.TRUE))
		{
			head(MessageID.HO_CLAIM);
			return ;
		}
	}

	/**
	 * Adds a HEALTH_PROBLEM head when idno is present in hivpositive.
	 */
	public void checkHIV(boolean isHIVCheck) throws Exception
	{
		int nHIV = apRec.get("hivFlag").compareTo("Y") == 0 || isHIVCheck ? 1 : 0;
		int nPH = 0;
		Mrecord hiv = CFile.opens("cunderwrite", "hivpositive");
		if (hiv.equal(idno)) head(MessageID.HEALTH_PROBLEM);
	}

	/**
	 * Close relations are skipped. However many beneficiaries qualify, at most one
	 * RECHECK_RELATION warning and one DISTANCE_RELATION head are added, because the flags stop
	 * repeats.
	 */
	public void checkBnf(Vector brVec) throws Exception
	{
		int nhas3 = 0, nother = 0;
		for (int i=0;i<brVec.size();i++)
		{
			Record brRec = (Record) brVec.get(i);
			String rel = brRec.get("relationshipCode");
			if (RelationshipCode.isCloseRelation(rel)) continue;
			else if (RelationshipCode.isCheckRelation(rel))
			{
				if (nhas3==0) warn(MessageID.RECHECK_RELATION);
				nhas3 = 1;
			}
			else
			{
				if (nother==0) head(MessageID.DISTANCE_RELATION);
				nother = 1;
			}
		}
	}
}
