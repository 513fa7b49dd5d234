/*
 * Builds the printable content of an underwriting pre-book, a letter tied to one insurance
 * application, from a year and a book number. getBookDetail first resets the outputs. It then
 * loads the header from the appbook table for numbers starting with "B", or from the ubook table
 * otherwise, and adds signature and sales lines. Finally it dispatches on bookType to one builder
 * that appends detail lines, extra-premium rows, a premium-return record, form codes or an
 * illustration. Fields set in the header stage (yymm, appno, canStatus, refuseID, the provinces)
 * are read by the builders, so getBookDetail must run first; getRteResult then flattens everything
 * for the RTE caller.
 */
package rte.bl.underwrite.book;

import common.datarequest.AddressData;

import insure.PlanSpec;
import insure.PlanType;
import insure.RiderType;
import insure.TLPlan;
import insure.UnwCondition;

import java.util.Vector;

import layout.underwrite.Rfromhead;
import layout.underwrite.Rfromheaddetail;
import layout.underwrite.Rheadextra;
import layout.underwrite.RheadextraCL;
import layout.underwrite.Rpremiumreturn;

import manit.M;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.MrteUsr;
import rte.RteException;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectAppclxdetailYYMM;
import rte.bl.underwrite.datarequest.internal.SelectAppxdetailYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectBookdetailYYYYCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectCancelnewpolicyCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectCancelrefuseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectCancelrpCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectCreceiptCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectEmployeeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectExtracldetailYYYY;
import rte.bl.underwrite.datarequest.internal.SelectExtradetailYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHivhospitalCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectOthertextYYYYCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectRefundrushCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectRefuseCunderwrite;
import rte.bl.underwrite.general.SearchBranchName;
import rte.bl.underwrite.preunderwrite.GetRefuseRecord;
import rte.bl.underwrite.preunderwrite.InformBook;
import rte.bl.underwrite.urte.GetSaleStruct;
import rte.bl.underwrite.urte.URTE;
import rte.bl.underwrite.urte.UpdateTotalPaid;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.support.CClass;
import utility.support.DateInfo;
import utility.ul.Illustration;
import utility.underwrite.Book;
import utility.underwrite.BookID;
import utility.underwrite.BookText;
import utility.underwrite.ExtraRefuse;
import utility.underwrite.FormCode;
import utility.underwrite.Imed;
import utility.underwrite.InformText;
import utility.underwrite.ProcessID;
import utility.underwrite.Structure;
import utility.underwrite.UNW;
import utility.underwrite.UText02;

/**
 * Per-request state lives in instance fields, so one object handles one book at a time. initResult
 * clears only the output holders; illust, rushBook and the province fields keep whatever an
 * earlier call on the same object left in them.
 */
public class GetPreBook extends MrteUsr {
	/**
	 * The book number exactly as passed in, including any leading "B"; bookNo holds the stripped
	 * form used for table lookups.
	 */
	private String xbook;
	private String yymm;		//- yymm for finding database
	private String appno;		//- applicationNo 
	/**
	 * Holds the ubook employeeID for non-"B" books and stays null for "B" books; changeConclusion
	 * looks up refuse rows with it.
	 */
	private String refuseID;
	/**
	 * Comes from the appbook reserve field or the ubook insuredType field; it is printed in cancel
	 * and refuse books, and its first character picks the return-premium cause.
	 */
	private String canStatus;
	private String branch;
	/**
	 * The ubook rushBook text, printed by rushBook as detail BK 01.
	 */
	private String rushBook;

	private String yyyy;
	private String bookNo;
	/**
	 * Set only for PRE_INFORM books, and only when the insured's address of that sequence resolves
	 * to a province that has at least one HIV hospital row.
	 */
	private String province1;
	private String province2;
	private String provinceName1;
	private String provinceName2;
	/**
	 * When true, an A0005 refuse code no longer suppresses the premium-return record in
	 * refuseBook.
	 */
	private boolean printAtHead;

	private Rfromhead hd;
	/**
	 * Built only by refuseBook; for every other path it stays null and slot 3 of the RTE result is
	 * null.
	 */
	private Rpremiumreturn rpm;
	/**
	 * Detail lines keyed by messageType, sequence and lineNo; every builder writes here through
	 * addDetail.
	 */
	private TempFile tmpDt;
	private TempFile tmpXt;
	/**
	 * Counterpart of tmpXt for the CL extra-detail tables, filled only by extraBook and returned
	 * in slot 6.
	 */
	private TempFile tmpXtC;
	/**
	 * Collects form codes; the document texts themselves go to local vectors and end up as DC
	 * detail lines.
	 */
	private Vector vDoc;
	/**
	 * Set by extraBook, or by informBook's code 31, through a remote illustration call; returned
	 * in slot 5.
	 */
	private Illustration illust = null;
	CunderwriteCenter cunderwrite;
	CbranchCenter cbranch;
	
	/**
	 * Accepts either a String[2] of {yyyy, bookNo} or an Object[3] of {Boolean printAtHead, yyyy,
	 * bookNo}.
	 */
	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj, 2) || CheckParam.checkObjectArray(obj,3);
	} // paramOK
	
	@Override
	public Object result(Object obj) throws Exception {
		
		cunderwrite = new CunderwriteCenter();
		cbranch = new CbranchCenter();
		// The two-string form always runs with printAtHead false.
		if (CheckParam.checkStringArray(obj, 2) ) {
			String[] aparam = (String [])obj;
			getBookDetail(false, aparam[0], aparam[1]);
			return getRteResult();
		} 
		Object[] aparam = (Object[])obj;
		Boolean abi = (Boolean)aparam[0];
		// The year and book number go through toString, so any object type is accepted in these
		// two slots.
		String s1 = aparam[1].toString();
		String s2 = aparam[2].toString();
		getBookDetail(abi.booleanValue(), s1, s2); 
		return getRteResult();
	}

	private void initResult() {
		//- HEADER
		hd = new Rfromhead();
		hd.initRecord(); // to prevent null error
		rpm = null;
		// Each call builds new temp files, so lines from an earlier request never mix into this
		// one.
		tmpDt = Rfromheaddetail.tempfile();
		tmpXt = Rheadextra.tempfile();
		tmpXtC = RheadextraCL.tempfile();
		vDoc = new Vector(); // string vector
	} // initResult

	public Record getHeader() { return hd; }
	public TempFile getDetail() { return tmpDt; }
	public TempFile getExtra() { return tmpXt; }
	public TempFile getExtraCL() { return tmpXtC; }
	public Record getReturnPch() { return rpm; }
	public Vector getDocument() { return vDoc; }

	//+++++++++++++++++++++++++++++++++++++++++++++++
	// for RTE convertion 
	//+++++++++++++++++++++++++++++++++++++++++++++++
	public Object[] getRteResult() {
		Object[] z = {hd, tmpDt, tmpXt, rpm, vDoc, tmpXtC}; // for debug
		// Slot layout: 0 header strings, 1 detail lines, 2 extras, 3 return premium or null, 4
		// form codes, 5 illustration, 6 CL extras.
		Object[] result = new Object[7];
		int i=0;
		for(i=0; i<result.length; i++) result[i] = null;

		result[0] = hd.toStrings();
		Vector v1 = new Vector();		// make vector of string[] to vector of string
		// Each temp record is turned into a plain string with CFile.toString, walking the file
		// from first to next in stored order.
		for(boolean ok=tmpDt.first(); ok; ok=tmpDt.next()) v1.addElement(CFile.toString(tmpDt.tempRecord()));
		Vector v2 = new Vector();
		for(boolean ok=tmpXt.first(); ok; ok=tmpXt.next()) v2.addElement(CFile.toString(tmpXt.tempRecord()));

		Vector v3 = new Vector();
		for(boolean ok=tmpXtC.first(); ok; ok=tmpXtC.next()) v3.addElement(CFile.toString(tmpXtC.tempRecord()));
		System.out.println("RETURN  = " + v1.size() + " v2 = " + v2.size() + " v3 = " + v3.size());

		result[1] = v1;
		result[2] = v2;
		result[3] = (rpm==null) ? null : rpm.toStrings();
		result[4] = vDoc;
		result[5] = illust;
		result[6] = v3;
		return result;
	} // getRteResult


	//- add a document text to vdoc and, when given, its form code to vDoc
	private void addDocument(Vector vdoc, String att, String head) {
		vdoc.addElement(att);
		// The text goes to the caller's vector, which informBook later writes as DC lines, while
		// the code goes to the vDoc field; a null code adds text with no form, and a throwaway
		// vector keeps only the code.
		if (head!=null) vDoc.addElement(head);
	} // addDocument 


	//- split text by new line and '!' and put each part into Rfromheaddetail
	//- use messageType and sequence to seperate group
	private void addDetail(String mtype, String seq, String att) {
		// Null or blank text adds nothing, so callers can pass optional fields without checking
		// them first.
		if (att==null || att.trim().length()==0) return;
		System.out.println("add d = "+mtype+seq);
		int order = 1;
		// The text splits on newlines and then on '!'. All parts share one type and sequence, with
		// a running line number: "A!B\nC" gives three records with lineNo 01, 02 and 03.
		String atta[] = att.split("\n");
		for(int i=0; i<atta.length; i++) {
			String[] parts = atta[i].split("!");
			for(int j=0; j<parts.length; j++) {
				tmpDt.newRecord();
				tmpDt.set("messageType", mtype);
				tmpDt.set("sequence", seq);
				tmpDt.set("lineNo", M.setlen(M.itoc(order), 2));
				// '#' characters are stripped from each stored part.
				tmpDt.set("text", parts[j].replace('!', ' ').replaceAll("#",""));
				tmpDt.add();
				order++;
			} // j
		} // atta
	} // addDetail

	/**
	 * Element i is stored under sequence i+1 (01, 02, …); each element may itself span several
	 * lines, and a null vector adds nothing.
	 */
	private void addDetail(String seq, Vector v) {
		int i;
		for(i=0; v!=null && i<v.size(); i++) {
			addDetail(seq, M.setlen(M.itoc(i+1), 2), (v.elementAt(i)).toString());
		} // i
	} // addDetail

	public void getBookDetail(boolean printAtHead, String yyyy, String bookNo) throws Exception {
		this.yyyy = yyyy;
		this.bookNo = bookNo;
		this.printAtHead = printAtHead;
		// Outputs are reset before anything else so that a failure mid-way never returns data from
		// a previous book.
		initResult();
		// Cleared so that an appbook request never sees the employee ID of an earlier ubook
		// request.
		refuseID = null;
		xbook = bookNo;
		Object o = null;
		cunderwrite = new CunderwriteCenter();
		cbranch = new CbranchCenter();
		Record appln;
		// "B" books come from the appbook table keyed by the number after the prefix; for example
		// "B123456" is looked up as "123456".
		if (bookNo.startsWith("B")) {
			String bno = bookNo.substring(1);
			this.bookNo = bno;
			Record ab = cunderwrite.getAppbookYYMMRecordBybookNo(user, yyyy, bno);
			// A missing book, like every lookup failure in this method, raises RteException with
			// code 9.
			if (ab==null) throw new RteException(M.stou("ไม่พบข้อมูลหนังสือ "+xbook), 9);
			// Only BOD and Pre book types are accepted on either path.
			if (!Book.isBODBook(ab.get("bookType")) && !Book.isPreBook(ab.get("bookType")))
				throw new RteException(M.stou("ไม่ใช่ประเภทหนังสือ Pre"), 9);
			// The appbook path has no separate month key, so the year string is reused as yymm for
			// the application tables.
			yymm = yyyy;
			appno = ab.get("applicationNo");
			hd.set("bookType", ab.get("bookType"));
			// Print status is fixed to "T". The send date defaults to zeros and is replaced below
			// when a job row exists for the application and sequence.
			hd.set("printStatus", "T");
			hd.set("bookNo", "B"+ab.get("bookNo"));
			hd.set("referenceNo", ab.get("applicationNo"));
			hd.set("sendDate", "00000000");
			hd.set("underwriterName", ab.get("employeeID"));
			appln = cunderwrite.getApplnYYMMRecordByApplicationNo(user, yyyy, appno);
			if (appln==null) throw new RteException(M.stou("ไม่พบคำขอ"), 9);
			hd.set("branch", appln.get("branch"));
			hd.set("preName", appln.get("preName"));
			hd.set("firstName", appln.get("firstName"));
			hd.set("lastName", appln.get("lastName"));
			// The section is derived from the underwriter's employee ID, whereas the ubook path
			// reads it directly.
			hd.set("section", Structure.sectionByEmployeeID(ab.get("employeeID")));
			Record job = cunderwrite.getJobYYMMRecordByApplicationNo(user, yyyy, ab.get("applicationNo"), ab.get("seqNo"));
			if (job!=null) hd.set("sendDate", job.get("sendDate"));
			canStatus = ab.get("reserve");
		} else {
			System.out.println("aa -=== " + yyyy + " " + xbook + "  " + bookNo);
			// The ubook path uses the first six characters only, so the book number must be at
			// least six characters long.
			String bno = bookNo.substring(0, 6);
			this.bookNo = bno;
			System.out.println("aa -=== " + yyyy + " " + xbook + "  " + bno);
			Record ub = cunderwrite.getUbookYYYYRecordByBookNo(user, yyyy, bno);
			System.out.println("ubook : " + ub);
			if (ub==null) throw new RteException(M.stou("ไม่พบข้อมูลหนังสือ "+xbook), 9);
			if (!Book.isBODBook(ub.get("bookType")) && !Book.isPreBook(ub.get("bookType")))
				throw new RteException(M.stou("ไม่ใช่ประเภทหนังสือ Pre"), 9);
			// For ADC branches, a book that an inform job remark marks as cancelled cannot be
			// printed.
			if (Branch.isADC(ub.get("branch")) && thisCancelBook(ub.get("yymm"), ub.get("referenceNo"), ub.get("bookNo")))
				throw new RteException(M.stou("หนังสือนี้ถูกยกเลิก ไม่สามารถพิมพ์ได้"), 9);
			System.out.println("=== 1");
			System.out.println("2. TTTTTTTTTTT bk : ");
			yymm = ub.get("yymm");
			appno = ub.get("referenceNo");
			System.out.println("=== 2 " + yymm + " " + appno + "   " + ub.get("section"));
			hd.set("bookType", ub.get("bookType"));
			hd.set("printStatus", ub.get("status"));
			hd.set("bookNo", ub.get("bookNo"));
			hd.set("branch", ub.get("branch"));
			hd.set("referenceNo", ub.get("referenceNo"));
			hd.set("preName", ub.get("preName"));
			hd.set("firstName", ub.get("firstName"));
			hd.set("lastName", ub.get("lastName"));
			hd.set("sendDate", ub.get("sendDate"));
			hd.set("underwriterName", ub.get("employeeID"));
			hd.set("section", ub.get("section"));
			System.out.println(hd.get("section"));
			// RF books stop here with the header only: no application lookup, no planCode and no
			// detail lines.
			if (ub.get("bookType").compareTo("RF")==0) return;
			refuseID = ub.get("employeeID");
			canStatus = ub.get("insuredType");
			rushBook = ub.get("rushBook");
			System.out.println("=== 3 " + refuseID + " " + canStatus + " " + rushBook);
			appln = cunderwrite.getApplnYYMMRecordByApplicationNo(user, yymm, appno);
			if (appln==null) throw new RteException(M.stou("ไม่พบคำขอ"), 9);
		} // if

		// planCode is set only when the header layout has such a field, so layouts without it do
		// not fail on set.
		String[] fields = hd.layout().fieldName();
		for(int i=0; i<fields.length; i++) {
			if (fields[i].compareTo("planCode")==0) {
				hd.set("planCode", appln.get("planCode"));
				break;
			} // if
		} // for

		//- find HIV hospitals of the insured's provinces
		if (hd.get("bookType").compareTo(BookID.PRE_INFORM)==0) {
			System.out.println("ddd 1");
			System.out.println("ddd 2");
			System.out.println("ddd 3");
			AddressData data = new AddressData();
			// Address type "I" sequences 1 and 2 are each resolved through tambon, amphur and
			// province; any missing link leaves that province unset.
			Record adr1 = cunderwrite.getAdrYYMMRecordBySequence(user, yymm, appno, "I", "1");
			if (adr1!=null) {
				System.out.println("ddd 4");
				XTempList tambon = data.getTambonById(adr1.get("tumbon"));
				if (tambon!=null) {
					XTempList amphur = data.getAmphurById(tambon.get("amphur"));
					if (amphur!=null) {
						XTempList province = data.getProvinceById(amphur.get("province"));
						if (province!=null) {
							XTempList hv = new SelectHivhospitalCunderwrite().searchByProvinceCode(province.get("id"));
							// The loop stops at the first hospital row whose provinceCode differs,
							// so the province is kept only when the first row returned matches it.
							for(boolean ok=hv.first(); ok && hv.get("provinceCode").compareTo(province.get("id"))==0; ok=hv.next()) {
								System.out.println("province 1 OK");
								province1 = province.get("id");
								provinceName1 = province.get("name");
							} // for
						} // if
					} // if
				} // if
			} // if
			Record adr2 = cunderwrite.getAdrYYMMRecordBySequence(user, yymm, appno, "I", "2");
			if (adr2!=null) {
				System.out.println("ddd 5");
				XTempList tambon = data.getTambonById(adr2.get("tumbon"));
				if (tambon!=null) {
					XTempList amphur = data.getAmphurById(tambon.get("amphur"));
					if (amphur!=null) {
						XTempList province = data.getProvinceById(amphur.get("province"));
						if (province!=null) {
							XTempList hv = new SelectHivhospitalCunderwrite().searchByProvinceCode(province.get("id"));
							for(boolean ok=hv.first(); ok && hv.get("provinceCode").compareTo(province.get("id"))==0; ok=hv.next()) {
								System.out.println("province 2 OK");
								province2 = province.get("id");
								provinceName2 = province.get("name");
							} // for
						} // if
					} // if
				} // if
			} // if
			System.out.println("ddd 6");
			// When both addresses fall in the same province, the second is cleared so that its
			// hospital list is printed once.
			if (province2!=null && province1!=null && province1.compareTo(province2)==0) {
				province2 = null;
				provinceName2 = null;
			} // if
			System.out.println("ddd 7 " + (province2==null));
		} // if

		System.out.println("addDetail--- SG 00 -- before");
		// SG 00 receives the raw employee ID before the header field is replaced by the employee's
		// first name below.
		addDetail("SG", "00", hd.get("underwriterName"));
		System.out.println("addDetail--- SG 00 -- after");
		Record emp = cunderwrite.getEmployeeRecordByEmployeeNo(user, hd.get("underwriterName"));
		if (emp!=null) {
			hd.set("underwriterName", emp.get("firstName"));
			hd.set("phoneNumber", emp.get("extendedNo"));
			// A first name that ends in a digit loses that one character, for example "ABC2"
			// becomes "ABC".
			if (Character.isDigit(hd.get("underwriterName").charAt(hd.get("underwriterName").length()-1)))
				hd.set("underwriterName", hd.get("underwriterName").substring(0, hd.get("underwriterName").length()-1));
		} // if
		// A zero payDate marks an unpaid application, whose header shows the agent code; paid
		// applications show tempPolicyNo.
		if (M.itis(appln.get("payDate"), '0')) hd.set("tempPolicyNo", appln.get("agent"));
		else hd.set("tempPolicyNo", appln.get("tempPolicyNo"));

		String text = "";
		GetSaleStruct struct = new GetSaleStruct();
		String[][] saleList = null;
		String saleStruct;
		String[][] sales;
		// Paid applications take the sale structure of policyNo, or of tempPolicyNo while policyNo
		// is zero, and fall back to the agent's master data when a lookup returns null; unpaid
		// ones use the master data directly.
		if (!M.itis(appln.get("payDate"), '0')) {
			String pno = appln.get("tempPolicyNo");
			if (!M.itis(appln.get("policyNo"), '0')) pno = appln.get("policyNo");
			saleStruct = URTE.getSaleStruct(pno);
			sales = struct.getSales(pno);
			if (saleStruct==null) saleStruct = URTE.getMasterSaleStruct(appln.get("agent"));
			if (sales==null) sales = struct.getMasterSales(appln.get("agent"));
		} else {
			saleStruct = URTE.getMasterSaleStruct(appln.get("agent"));
			sales = struct.getMasterSales(appln.get("agent"));
			System.out.println("saleDet=" + sales);
		} // if
		// An empty structure makes SG 04 add nothing, since addDetail skips blank text.
		if (saleStruct==null) saleStruct = "";

		System.out.println("addDetail--- SG 01 -- before");
		// SG 01 and SG 05 both carry the branch name of the header section.
		addDetail("SG", "01", SearchBranchName.getBranchName(hd.get("section")));
		System.out.println("addDetail--- SG 05 -- before");
		addDetail("SG", "05", SearchBranchName.getBranchName(hd.get("section")));
		System.out.println("addDetail--- SG 05 -- after");
		SelectEmployeeCunderwrite semp = new SelectEmployeeCunderwrite();
		System.out.println("section");
		System.out.println("section : " + hd.get("section"));
		XTempList el = semp.selectBySection(hd.get("section"));
		System.out.println("employee.selectBySection " + el.recordSize());
		for(boolean ok=el.first(); ok; ok=el.next()) {
			System.out.println("position");
			System.out.println("position : " + el.get("position"));
			// Only employees whose position starts with a letter up to 'M' are listed; each one
			// adds its own SG 02 name and SG 03 position records.
			if (el.get("position").charAt(0) <= 'M') {
				System.out.println("addDetail--- SG 02 -- before");
				addDetail("SG", "02", el.get("preName").trim() + el.get("firstName").trim() + " " + el.get("lastName").trim());
				addDetail("SG", "03", UNW.getPositionName(el.get("position")));
				System.out.println("UNW Pos - " + el.get("position") + " " + el.get("firstName") + " "
						+ UNW.getPositionName(el.get("position")));
			} // if
		} // for
		System.out.println("addDetail--- SG 04 -- before");
		addDetail("SG", "04", saleStruct);
		// Sales row 0 supplies the name parts at indexes 3, 1 and 2, and the key at index 4 for
		// the mobile-phone search.
		if (sales!=null && sales[0]!=null) {
			System.out.println("addDetail--- SL 01 -- before");
			addDetail("SL", "01", UNW.getFullName(sales[0][3], sales[0][1], sales[0][2]));
			Result result = PublicRte.getResult("searchsales", "rte.search.sales.SearchMobilePhoneNo",
					new String[] {"S", sales[0][4], ""});
			// A failed or empty phone search only leaves out SL 02; it does not stop the book.
			if (result.status()==0) {
				Vector vp = (Vector) result.value();
				if (!vp.isEmpty()) {
					String[] phone = (String[]) vp.get(0);
					System.out.println("addDetail--- SL 02 -- before");
					addDetail("SL", "02", phone[3]);
				} // if
			} // if
		} // if

		String btype = hd.get("bookType");
		// Exactly one builder runs for the book type; free-look types drop the first character of
		// referenceNo to get the policy number, and unmatched types keep only the header and
		// signature lines.
		if (btype.compareTo(BookID.PRE_INFORM)==0) informBook(appln.copy());
		else if (btype.compareTo(BookID.PRE_RUSH)==0) rushBook(appln.copy(), yymm);
		else if (btype.compareTo(BookID.PRE_REFUSE)==0) refuseBook(appln.copy());
		else if (btype.compareTo(BookID.PRE_EXTRA)==0) extraBook(appln.copy());
		else if (btype.compareTo(BookID.PRE_MED_DEBT)==0) pehoDebtBook();
		else if (btype.compareTo(BookID.PRE_RUSH_PCH)==0) rushReturnBook();
		else if (btype.compareTo(BookID.PRE_CANCEL_POLICY)==0) cancelNewPolicy(appln.copy(), hd.get("sendDate"));
		else if (btype.compareTo(BookID.PRE_CHANGE_CONCLUSION)==0) changeConclusion();
		else if (btype.compareTo(BookID.SINGLE_DOC_BOOK)==0)
			addDocument(new Vector(), M.stou("แบบฟอร์มรับรองสุขภาพผู้เอาประกัน"), FormCode.GHTH);
		else if (btype.compareTo(BookID.BOD_REJECT_FLP)==0 || btype.compareTo(BookID.POS_REJECT_FLP)==0)
			rejectFreelook(hd.get("referenceNo").substring(1));
		else if (btype.compareTo(BookID.BOD_APPROVE_FLP)==0 || btype.compareTo(BookID.POS_APPROVE_FLP)==0)
			approveFreelook(hd.get("referenceNo").substring(1));
	} // getBookDetail

	/**
	 * Calls exit when no free-look record exists; otherwise the date goes to DT 01 and the status
	 * to DT 02.
	 */
	private void rejectFreelook(String s) throws Exception {
		Record f = cunderwrite.getFreelookRecordBypolicyNo(user, s);
		if (f==null) exit("Freelook Not Found");
		System.out.println("addDetail--- DT 01 -- before");
		addDetail("DT", "01", f.get("freelookDate"));
		addDetail("DT", "02", f.get("status"));
	} // rejectFreelook
	
	private void approveFreelook(String freelookNo) throws Exception {
	
	} // approveFreelook

	/**
	 * Each othertext row of the book becomes a DT line under that row's own sequence.
	 */
	private void pehoDebtBook() throws Exception {
		//- go get text from othertext
		XTempList ps = new SelectOthertextYYYYCunderwrite().selectByBookNo(yyyy, bookNo);
		for(boolean ok=ps.first(); ok; ok=ps.next()) addDetail("DT", ps.get("sequence"), ps.get("message"));
	} // pehoDebtBook

	private void changeConclusion() throws Exception {
		//- search refuse from refuseID
		XTempList r = new SelectCancelrefuseCunderwrite().selectByRefuseId(refuseID);
		
		if(r != null) {
			TLPlan p = PlanSpec.getPlan(r.get("planCode"));

			addDetail("DT", "01", r.get("bookNo"));
			addDetail("DT", "02", r.get("firstName").trim() + " " + r.get("lastName").trim());
			addDetail("DT", "03", r.get("refuseId"));
			addDetail("DT", "04", p.name());
			String sum = "";

			// When the branch application exists, the LIFE rider sum goes to DT 05, and a missing
			// rider leaves it blank so no line is written; with no application, nine zeros are
			// printed.
			Record nb = cbranch.getNbapplicationRecordByTempPolicyNo(user, r.get("tempPolicyNo"));
			if (nb!=null) {
				Record nbr = cbranch.getNbriderRecordByContract(user, r.get("tempPolicyNo"), RiderType.LIFE);
				if (nbr!=null) sum = nbr.get("sum");
				addDetail("DT", "05", sum); // sum insured
			} else {
				addDetail("DT", "05", M.clears('0', 9));
			} // if
			addDetail("DT", "06", r.get("tempPolicyNo"));
		} // if
	} // changeConclusion

	private void cancelNewPolicy(Record a, String sendDate) throws Exception {
		String pno = "***";
		
		// The cancellation whose cancelDate equals the header send date supplies the policy
		// number; "***" is printed when none matches.
		XTempList mt = new SelectCancelnewpolicyCunderwrite().selectByYymmApplicationNo(yymm, appno);
		for(boolean ok=mt.first(); ok; ok=mt.next()) {
			if (sendDate.compareTo(mt.get("cancelDate"))!=0) continue;
			pno = mt.get("policyNo");
			break;
		} // for
		
		TLPlan p = PlanSpec.getPlan(a.get("planCode"));

		addDetail("DT", "01", UNW.getFullName(a));
		addDetail("DT", "02", pno);
		addDetail("DT", "03", p.name());
		addDetail("DT", "04", a.get("lifeSum"));
		
		String tempRpNo = "-";
		
		XTempList rp;
		SelectCancelrpCunderwrite srp = new SelectCancelrpCunderwrite();
		SelectCreceiptCunderwrite src = new SelectCreceiptCunderwrite();
		// PA plans read the cancel-rp table and other plans the receipt table, both under region
		// "001".
		if(PlanType.isPAPlan(a.get("planCode"))) {
			rp = srp.selectByRegionCodeCancelDatepolicyNo("001",mt.get("cancelDate"),mt.get("policyNo"));
		} else {
			rp = src.selectByRegionCodeCancelDatepolicyNo("001",mt.get("cancelDate"),mt.get("policyNo"));
		} // if
		
		// Rows are read from the exact key "001"+cancelDate+policyNo while policyNo still matches;
		// the last row's oldReceipt wins, and "-" is printed when there is none.
		for(boolean ok=rp.equal("001"+mt.get("cancelDate")+mt.get("policyNo")); ok; ok=rp.next()) {
			if (rp.get("policyNo").compareTo(mt.get("policyNo"))!=0) break;
			tempRpNo = rp.get("oldReceipt");
		} // for
		
		addDetail("DT", "05", tempRpNo);
		addDetail("DT", "06", canStatus);
	} // cancelNewPolicy 


	/**
	 * Returns the stored total when tempPolicyNo is blank or the status is "O"; otherwise it
	 * recomputes the total with UpdateTotalPaid for the field yymm, and returns "0" when that
	 * gives null.
	 */
	private String totalPaid(String tempPolicyNo, String applicationno, String totalpaid, String status) throws Exception {		
		if (tempPolicyNo.trim().length()==0 || status.compareTo("O")==0) return totalpaid;
		Object o = new UpdateTotalPaid().result(new String[] {yymm, applicationno});
		return o==null ? "0" : o.toString();
	} // totalPaid

	/**
	 * Builds an extra-premium book: the KB heading, the UL sales document and illustration, the
	 * plan DT lines, the extra rows in tmpXt and tmpXtC, the grouped message lines, and the
	 * closing DC texts.
	 */
	private void extraBook(Record a) throws Exception {
		
		int followAttach = 0;
		Record ot00;
		String extraCode = null;
		Result result;

		ot00 = cunderwrite.getOthertextYYYYRecordBySequence(user, yyyy, bookNo, "00","00");
		if (ot00!=null) addDetail("KB", "01", ot00.get("message"));

		Record bt01;
		bt01  = cunderwrite.getBookdetailYYYYRecordBySequence(user, yyyy, bookNo, "UL", "01");
		System.out.println("3. TTTTTTTTTTT bk : " + bt01);
		
		if(bt01 != null) {	
			// UL 01 holds the sales-document number; numeric values get a "25" prefix, so "1234"
			// becomes "251234".
			extraCode = bt01.get("messageCode");
			
			if(M.numeric(extraCode)) extraCode = "25" + extraCode;
			addDetail("DC", "01", M.stou("เอกสารประกอบการขายเลขที่ ")+extraCode );
		//- ----- illustation -----
			if (extraCode.compareTo("REFERENCE")==0) {
				result = PublicRte.getResult("bluniversal", "rte.bl.universal.illustration.CreateFromAppln", new String[] {yymm, appno} );
				if (result.status()!=0) exit(result.value().toString());
				illust = (Illustration) result.value();
			} else {
				result = PublicRte.getResult("bluniversal", "rte.bl.universal.illustration.RteIllustration", new Object[]{new Character('F'), extraCode } );
				if (result.status()!=0) exit(result.value().toString());
				illust = (Illustration) result.value();
			} // if		 	
		} // if	

		bt01 = cunderwrite.getBookdetailYYYYRecordBySequence(user, yyyy, bookNo, "UL", "02");
		if(bt01 != null) addDetail("UL", "02", bt01.get("messageCode"));

		bt01 = cunderwrite.getBookdetailYYYYRecordBySequence(user, yyyy, bookNo, "UL", "03");
		if (bt01!=null) addDetail("UL", "03", bt01.get("messageCode"));

		bt01 = cunderwrite.getBookdetailYYYYRecordBySequence(user, yyyy, bookNo, "UL", "04");
		if (bt01!=null) addDetail("UL", "04", bt01.get("messageCode"));

		String date;
		date = "";
		String updateDate = "";
		// The paid total is kept for DT 06, and date is then reused for the later date lines.
		date = totalPaid(a.get("tempPolicyNo"), a.get("applicationNo"), a.get("totalPaid"), a.get("status"));
		ot00 = cunderwrite.getOthertextYYYYRecordBySequence(user,yyyy, bookNo, "00", "02");
		TLPlan plan;
		String pcode;

		if(ot00 != null) {
			// The colon-separated message must have at least eight fields: [0] is the plan code,
			// [1]–[4] go to DT 02–05, [6] to DT 07 and [7] to DT 08, while DT 06 keeps the paid
			// total.
			String[] aa = ot00.get("message").split(":");
			pcode = aa[0];
			plan = PlanSpec.getPlan(pcode);
			addDetail("DT", "00", pcode);
			addDetail("DT", "01", plan.name());
			addDetail("DT", "02", aa[1]);
			addDetail("DT", "03", aa[2]);
			addDetail("DT", "04", aa[3]);
			addDetail("DT", "05", aa[4]);
			addDetail("DT", "06", date);
			date = aa[6];
			addDetail("DT", "07", date);
			addDetail("DT", "08", aa[7]);

		} else {
			// Without that othertext row, every plan line comes from the application record.
			pcode = a.get("planCode");
			plan = PlanSpec.getPlan(pcode);
		
			addDetail("DT", "00", pcode);
			addDetail("DT", "01", plan.name());
			addDetail("DT", "02", a.get("insureYear"));
			addDetail("DT", "03", a.get("payYear"));
			addDetail("DT", "04", a.get("mode"));
			addDetail("DT", "05", a.get("totalPrem"));
			addDetail("DT", "06", date);
			addDetail("DT", "07", a.get("firstPay"));

			// Unpaid ULIP applications numbered "WAP…" print effectiveDate, because their payDate
			// is still zero.
			if(PlanType.isULIP(a.get("planCode")) && a.get("applicationNo").startsWith("WAP") && M.itis(a.get("payDate"), '0')) 
				date = a.get("effectiveDate");
			else date = a.get("payDate");

			addDetail("DT", "08", date);
		} // if


		String seq;
		String bk1 = "0";
		String bk2 = "0";
		
		//- prepare DC sequence
		if (extraCode==null) seq = "01";
		else seq = "02";

		XTempList xdt, xdtc;
		SelectAppxdetailYYMMCunderwrite sxd = new SelectAppxdetailYYMMCunderwrite();
		SelectExtradetailYYMMCunderwrite sxp = new SelectExtradetailYYMMCunderwrite();
		Record xd = null;
		// "B" books read the application-level extra detail by yymm; other books read the
		// extradetail table by yyyy.
		if (xbook.startsWith("B")) {
			xdt = sxd.selectByBookNo(yymm,bookNo);
		} else { 
			xdt = sxp.selectByBookNo(yyyy,bookNo);
		} // if
		System.out.println("xdt : " + xdt.recordSize());
		for(boolean ok=xdt.first(); ok; ok=xdt.next()) {
			tmpXt.newRecord();
			// Each row starts from fields initialised with '0', so fields that are never set still
			// print as zeros.
			tmpXt.initRecord('0');
			tmpXt.set("riderType", xdt.get("riderType"));
			tmpXt.set("riderSum", xdt.get("riderSum"));
			tmpXt.set("riderPremium", xdt.get("riderPremium"));
			tmpXt.set("riderPayYear", xdt.get("riderPayYear"));
			tmpXt.set("extraPremium", xdt.get("extraPremium"));
			// With no unit extra premium, only extraYear is copied. When the rider pay year equals
			// the extra year, the unit premium is added into extraPremium (100 plus 50 gives 150);
			// otherwise it keeps its own column and year.
			if (M.itis(xdt.get("extraUPremium"), '0')) tmpXt.set("extraYear", xdt.get("extraYear"));
			else {
				if (M.cmps(xdt.get("riderPayYear"), xdt.get("extraYear"))==0) 
					tmpXt.set("extraPremium", M.addnum(tmpXt.get("extraPremium"), xdt.get("extraUPremium")));
				else {
					tmpXt.set("extraUPremium", xdt.get("extraUPremium"));
					tmpXt.set("extraYear", xdt.get("extraYear"));
				} // if
			} // if
			tmpXt.add();	
		} // for

		
		SelectAppclxdetailYYMM sclxx = new SelectAppclxdetailYYMM();
		SelectExtracldetailYYYY sclxxx = new SelectExtracldetailYYYY();

		// The CL rows follow the same table choice and the same premium-merging rule as the rows
		// above.
		if (xbook.startsWith("B")) {
			xdtc = sclxx.selectByBookNo(yymm,bookNo);
		} else { 
			xdtc = sclxxx.selectByBookNo(yyyy,bookNo);
		} // if
		
		System.out.println("xdtc : " + xdtc.recordSize());
		for(boolean ok=xdtc.first(); ok; ok=xdtc.next()) {
			tmpXtC.newRecord();
			tmpXtC.initRecord('0');
			tmpXtC.set("optionType", xdtc.get("optionType"));
			tmpXtC.set("riderType", xdtc.get("riderType"));
			tmpXtC.set("riderSum", xdtc.get("riderSum"));
			tmpXtC.set("riderPremium", xdtc.get("riderPremium"));
			tmpXtC.set("riderPayYear", xdtc.get("riderPayYear"));
			tmpXtC.set("extraPremium", xdtc.get("extraPremium"));
			if (M.itis(xdtc.get("extraUPremium"), '0')) tmpXtC.set("extraYear", xdtc.get("extraYear"));
			else {
				if (M.cmps(xdtc.get("riderPayYear"), xdtc.get("extraYear"))==0) 
					tmpXtC.set("extraPremium", M.addnum(tmpXtC.get("extraPremium"), xdtc.get("extraUPremium")));
				else {
					tmpXtC.set("extraUPremium", xdtc.get("extraUPremium"));
					tmpXtC.set("extraYear", xdtc.get("extraYear"));
				} // if
			} // if
			tmpXtC.add();	
		} // for
		

		String mt = "RK";
		String cmsg;
		//- prepare sequence no.
		String sER="01", sEN="01", sRP="01", sRG="01", sSR="01";
		//- massage initialization
		XTempList b = new SelectBookdetailYYYYCunderwrite().selectByBookNo(yyyy, bookNo);
		for(boolean ok=b.first(); ok; ok=b.next()) {
			cmsg = b.get("messageCode");
			mt = b.get("messageType");
			// UL rows were printed above and are skipped. Other codes get the othertext message of
			// the same type and sequence appended before routing.
			if(mt.compareTo("UL") != 0){
				String k = bookNo + b.get("messageType") +b.get("sequence");
				System.out.println("Key = " + k);
				Record xb = cunderwrite.getOthertextYYYYRecordBySequence(user, yyyy, bookNo, b.get("messageType"), b.get("sequence"));

				if(xb != null) cmsg = cmsg + xb.get("message");
				System.out.println("Get bookdetail " + cmsg);
				// The five-letter END prefixes are tested before the single "R" test because
				// "RPEND" also starts with 'R'; the prefix is cut off and the rest printed.
				if (cmsg.startsWith("ENDOR")) {
					addDetail("EN", sEN, cmsg.substring(5));
					sEN = M.inc(sEN);
				} else if(cmsg.startsWith("RPEND")) {
					addDetail("RP", sRP, cmsg.substring(5));
					sRP = M.inc(sRP);
				} else if(cmsg.startsWith("RGEND")) {
					addDetail("RG", sRG, cmsg.substring(5));
					sRG = M.inc(sRG);
				} else if(cmsg.startsWith("SREND")) {
					addDetail("SR", sSR, cmsg.substring(5));
					sSR = M.inc(sSR);
				} else if (cmsg.startsWith("R")) {
					// The digits at positions 1–4 select the text: "R0002" gives 2. Codes 1–3 use
					// fixed texts and any other number prints whatever follows the fifth
					// character.
					switch (M.ctoi(cmsg.substring(1, 5))) {
					case 1:
						addDetail("RK", sER, ExtraRefuse.E_R0001_1+"\n"+ExtraRefuse.E_R0001_2);
						break;
					case 2: 
						addDetail("RK", sER, ExtraRefuse.E_R0002);
						break;
					case 3: 
						addDetail("RK", sER, ExtraRefuse.E_R0003);
						break;
					default:
						addDetail("RK", sER, cmsg.substring(5));
					} // switch
					sER = M.inc(sER);
				} else if(cmsg.startsWith("A")) {
					switch(M.ctoi(cmsg.substring(1,5))) {
					case 1: 
						// A0001 and A0002 set followAttach for the metro-branch note at the end;
						// A0003 also adds the OLD_PE form code.
						addDetail("DC", seq, ExtraRefuse.E_A0001);
						followAttach = 1;
						break;
					case 2: 
						addDetail("DC", seq, ExtraRefuse.E_A0002);
						followAttach = 1;
						break;
					case 3: 
						addDetail("DC", seq, ExtraRefuse.E_A0003);
						vDoc.addElement(FormCode.OLD_PE);
						break;
					default: 
						addDetail("DC", seq, cmsg.substring(5));
					} // switch
					seq = M.inc(seq);
				} // cmsg
			} // if	
		} // for

		
		// The illustration remark is added under the current RK sequence, after all R codes.
		if(illust != null) {
			mt = "RK";
			addDetail(mt, sER, getIllustRemark(plan.name()));
		} // if

		
		//- prehead text
		mt = "DC";
		// The counter-offer text always closes the DC group. The follow-attach note is added only
		// for metro branches that had an A0001 or A0002 code.
		addDetail(mt, seq, InformText.COUNTER_OFFER);
		seq = M.inc(seq);
		if (UnwCondition.isMetroBranch(hd.get("branch")) && followAttach!=0)
			addDetail(mt, seq, InformText.FOLLOW_ATTACH);
	} // extraBook

	private String getIllustRemark(String the_plan) {
		return M.stou("ให้ฝ่ายขายนำเอกสารประกอบการขายกรมธรรม์")+ the_plan + M.stou(" ฉบับใหม่\nให้ผู้เอาประกัน")+ M.stou("ลงนามอีกครั้งหนึ่ง และนำส่งคืนบริษัท");
	}
	
	/**
	 * B0001–B0004 map to BookText. Any other code looks up a static field named by its first five
	 * characters in RefuseText and appends the remaining characters, so "R0008 xyz" gives the
	 * R0008 text plus " xyz"; an unknown field leaves only that suffix.
	 */
	private String decodeRefuse(String code) {
		if (code.startsWith("B")) {
			switch (M.ctoi(code.substring(1, 5))) {
			case 1: return BookText.B0001;
			case 2: return BookText.B0002;
			case 3: return BookText.B0003;
			case 4: return BookText.B0004;
			} // switch
		} // if
		Object o = CClass.getFieldValue("utility.underwrite.RefuseText", code.substring(0, 5));
		String s = o==null ? "" : o.toString();
		if (code.length()>5) s = s + code.substring(5);
		return s;
	} // decodeRefuse
	
	/**
	 * Builds a refuse or cancel book: DT lines from the refuse record, pay period, cheque lines,
	 * decoded CA/DC/RK messages, and optionally the premium-return record.
	 */
	private void refuseBook(Record a) throws Exception {
		GetRefuseRecord r0 = new GetRefuseRecord();
		
		System.out.println("XBOOK ="+  xbook );

		Record r = r0.getRefuseRecord(appno, xbook);
		if(!xbook.startsWith("B"))    
			if(r == null)
				 throw new RteException(M.stou("ไม่พบ Record refuse"), 9);
				 
		// isPerform picks which of the two minimum-fee remarks is printed for paid applications.
		boolean isPerform = r!=null && r.get("performance").compareTo("Y")==0;

		String date = "";
		date = totalPaid(a.get("tempPolicyNo"), a.get("applicationNo"), a.get("totalPaid"), a.get("status"));

		String[] date_period = new String[2];
		String period;
		// Non-numeric book numbers print "PROPOSE" instead of the refuse ID. For B books r may be
		// null, so the r.get calls below are reached only when a refuse record exists.
		addDetail("DT", "01", M.numeric(xbook) ? r.get("refuseId") : "PROPOSE");
		addDetail("DT", "02", xbook.startsWith("B") ? canStatus : r.get("status"));	
		addDetail("DT", "03", a.get("agent"));
		addDetail("DT", "04", a.get("payDate"));
		addDetail("DT", "05", date);

		addDetail("DT", "06", date);
 
		addDetail("DT", "07", a.get("tempRpNo"));
		addDetail("DT", "08", r==null ? null : r.get("reserve"));

		System.out.println("reserve:"+ (r==null ? null : r.get("reserve")));
		// Industrial plans print month/year from the effective date to the effective date advanced
		// by firstPay-1 months, taking characters 4–5 as the month and 0–3 as the year.
		if(PlanType.isIndustrialPlan(a.get("planCode"))) {
			date_period[0] = a.get("effectiveDate");
			date_period[1] = (DateInfo.nextMonth(a.get("effectiveDate"), M.ctoi(a.get("firstPay"))-1));
			date_period[0] = date_period[0].substring(4,6)+"/"+date_period[0].substring(0,4);
			date_period[1] = date_period[1].substring(4,6)+"/"+date_period[1].substring(0,4);
		} else {
			// Other plans print "01/01" up to the pay period, split after two characters, so
			// "0312" becomes "03/12".
			date_period[0] = "01/01";
			date_period[1] = UNW.getPayPeriod(a.get("mode"), a.get("firstPay"));
			date_period[1] = date_period[1].substring(0, 2)+"/"+date_period[1].substring(2);
		} // if

		Record h = cunderwrite.getHpayYYMMRecordByApplicationNo(user, yymm, appno);
		if (h!=null) {
			period = date;
			// Cheque lines appear only when chequeDate is neither all zeros nor blank. CQ 04 comes
			// from a remote pay-detail call, and a failure there exits with code 9.
			if (!M.itis(h.get("chequeDate"), '0') && h.get("chequeDate").trim().length()>0) {
				
				addDetail("CQ", "01", h.get("bankName"));
				addDetail("CQ", "02", h.get("chequeNo"));
				addDetail("CQ", "03", h.get("chequeDate"));

				Result result = PublicRte.getResult("blbranch", "rte.bl.branch.newcase.GetPayDetail",
						new Object[]{Boolean.FALSE, a.get("tempPolicyNo"), a.get("submitNo")});
		    	if(result.status() != 0) exit(result.value().toString(), 9);
			
		    	addDetail("CQ","04", result.value().toString());
			} // if
		} // if

		String sca="01", sdc="01", sdk="01", bkno;
		boolean hasA0005 = false; 
		bkno = bookNo;
		if (bkno.startsWith("B")) bkno = bkno.substring(1);
		XTempList bks = new SelectBookdetailYYYYCunderwrite().selectByBookNo(yyyy, bkno);
		for(boolean ok=bks.first(); ok; ok=bks.next()) {
			String code = bks.get("messageCode").trim();
			
			System.out.println("code : " +  code);
			String moretext; 
			Record otx = cunderwrite.getOthertextYYYYRecordBySequence(user, yyyy, bkno, bks.get("messageType"), bks.get("sequence"));

			if (otx!=null) {
				moretext = otx.get("message");
				// For R0008 and R0009 when reserve starts with '4' or '5', only the text before
				// the first '#' is appended, with a leading space; otherwise the whole message is
				// appended.
				if ( (code.equals("R0008") || code.equals("R0009") )
					 && r!=null && (r.get("reserve").charAt(0) == '4'
					|| r.get("reserve").charAt(0) == '5') ) { // split
					
				    // a remark may follow '#' in the message
					String[] cutt = otx.get("message").split("#");
				    if(cutt.length>0) moretext = " "+cutt[0];
				} // reserve
				code += moretext;
			}// if
			
			String mt = decodeRefuse(code);

			// K codes go to RK, R and B codes to CA, and A codes to DC. Codes starting with
			// anything else are decoded but never printed.
			if (code.startsWith("K")) {
				addDetail("RK", sdk, mt);
				sdk = M.inc(sdk);
			} else if (code.startsWith("R") || code.startsWith("B")) {
				addDetail("CA", sca, mt);
				sca = M.inc(sca);
				System.out.println("seq "+sca+" : "+ mt);
			} else if (code.startsWith("A")) {
				addDetail("DC", sdc, mt);
				// An A0005 code suppresses the premium return unless printAtHead is set.
				if (!printAtHead && code.startsWith("A0005")) hasA0005 = true;
				sdc = M.inc(sdc); 
			} // if
		} // for	

		if (!M.itis(a.get("payDate"), '0')) {
			if (isPerform) addDetail("RK", sdk, M.stou("อยู่ในเงื่อนไขจ่ายค่าจัดงานขั้นต่ำ")); 
			else addDetail("RK", sdk, M.stou("ไม่อยู่ในเงื่อนไขจ่ายค่าจัดงานขั้นต่ำ"));
			// The card-fee remark uses the sequence after the performance remark, and sdk is not
			// advanced afterwards.
			addDetail("RK", M.inc(sdk), M.stou("กรณีชำระเบี้ยประกันภัยด้วยบัตรเครดิต บริษัทฯ ขอสงวนสิทธิ์ในการเรียกเก็บค่าธรรมเนียม ในการใช้บัตรเครดิต ตามจำนวนเงินที่ธนาคารเรียกเก็บ"));			
		} // if

// ---------generate return premium -----	

		if (hasA0005 || M.itis(a.get("payDate"), '0')) return;
		// The premium return is built only for paid applications without a suppressing A0005 code.
		int length;
		char sta;

		// "B" books build it from the application and canStatus. The refuse ID inserts '0' after
		// the prefix, so "B123456" becomes "B0123456".
		if(xbook.startsWith("B")){
			TLPlan p = PlanSpec.getPlan(a.get("planCode"));

			rpm = new Rpremiumreturn();
			rpm.set("bookNo", xbook);
			//- rpm field 
			rpm.set("refuseID", xbook.substring(0,1)+"0"+xbook.substring(1));
			rpm.set("branch", a.get("branch"));
			rpm.set("sendDate", hd.get("sendDate"));
			rpm.set("insuredName", UNW.getFullName(a));	
			String pname = p.name();
			// ZR plan names are cut before their last "(".
			if(p.code().trim().startsWith("ZR")) pname = pname.substring(0,pname.lastIndexOf("("));
			rpm.set("planName", pname );
			rpm.set("policyNo", a.get("tempPolicyNo")); 
			length = rpm.layout().length("amount");
			rpm.set("amount", M.setlen(date, length));
			rpm.set("firstPeriod", date_period[0]);
			rpm.set("lastPeriod", date_period[1]);
			sta = canStatus.charAt(0);
		} // if
		else{
			// Other books build it from the refuse record, including its branch, policy, receipt
			// number and status.
			TLPlan p = PlanSpec.getPlan(r.get("planCode"));

			rpm = new Rpremiumreturn();
			rpm.set("bookNo", xbook);
			//- rpm field 
			rpm.set("refuseID", r.get("refuseId"));
			rpm.set("branch", r.get("branchCode"));
			rpm.set("sendDate", hd.get("sendDate"));
			rpm.set("insuredName", UNW.getFullName(hd));	
			String pname = p.name();
			if(p.code().trim().startsWith("ZR")) pname = pname.substring(0,pname.lastIndexOf("("));
			rpm.set("planName", pname );
			rpm.set("policyNo", r.get("tempPolicyNo")); 
			length = rpm.layout().length("amount");
			rpm.set("amount", M.setlen(date, length));
			rpm.set("firstPeriod", date_period[0]);
			rpm.set("lastPeriod", date_period[1]);
			rpm.set("tempRpNo", r.get("tempRpNo"));
			sta = r.get("status").charAt(0);
		}  // if
		
		// The first status letter chooses the cause: R/F/C is cancel, A/B/P/Q is refuse and Z/S is
		// postpone, with Islamic plans using their own wording; any other letter leaves the cause
		// empty.
		switch (sta) {
			case 'R':
			case 'F':
			case 'C':
				if(PlanType.isIslamPlan(a.get("planCode")))
					rpm.set("cause", M.stou("ยกเลิกการรับเป็นสมาชิกตะกาฟุล"));
				else rpm.set("cause",BookText.TITLE_CANCEL);
				break;
			case 'A':
			case 'B':
			case 'P':
			case 'Q':
				if(PlanType.isIslamPlan(a.get("planCode")))
					rpm.set("cause", M.stou("ปฏิเสธการรับเป็นสมาชิกตะกาฟุล"));
				else rpm.set("cause",BookText.TITLE_REFUSE);
				break;
			case 'Z':
			case 'S':
				if(PlanType.isIslamPlan(a.get("planCode")))
					rpm.set("cause", M.stou("เลื่อนการรับเป็นสมาชิกตะกาฟุล"));
				else rpm.set("cause",BookText.TITLE_POSTPONE);
				break;
			default: 
				rpm.set("cause", "");
		} // switch
	} // refuseBook

	private void rushBook(Record a, String ayymm) throws Exception {
		// BK 01 always gets the ubook rush text. The remaining header handling applies only to ADC
		// branches with no attachment.
		addDetail("BK", "01", rushBook);
		//- decide neXt date_sent by adc 
		boolean adc = Branch.isADC(a.get("branch"));
		String sdate;
		if (a.get("attachment").trim().length()!=0 || !adc) return;
		Vector xdate = getBODMemo(a.get("applicationNo"), ayymm);
		int len = xdate.size();
		if (len>1) {
			sdate = hd.get("sendDate");
			hd.set("underwriterName", hd.get("sendDate"));
			if (len==1) hd.set("sendDate", M.nextdate(sdate, 5));
		} // bodNo 
	} // rushBook

	/**
	 * Scans the application's INFORM, INFORM_EXTRA_PREMIUM and PRE_FATCA_INFORM jobs. found is
	 * overwritten at each match, so only the last such job decides; its remark must contain both
	 * the book number and the cancel word.
	 */
	boolean thisCancelBook(String aymm, String applicationno, String xbookno) throws Exception {
		boolean found = false;

		XTempList j = new SelectJobYYMMCunderwrite().selectByApplicationNo(aymm, applicationno);
		for(boolean ok=j.first(); ok; ok=j.next())
			if (j.get("processNo").compareTo(ProcessID.INFORM)==0 || 
				j.get("processNo").compareTo(ProcessID.INFORM_EXTRA_PREMIUM)==0 ||
				j.get("processNo").compareTo(ProcessID.PRE_FATCA_INFORM)==0 ) {
				found = (j.get("remark").indexOf(xbookno)>=0 && j.get("remark").indexOf(M.stou("ยกเลิก"))>=0); 
			} // if 
		
		return found;
	} // thisCancelBook


	/**
	 * Collects the sendDate of the first INFORM job, taken while key is still all zeros, plus
	 * every RUSH_PROCESS sendDate, in job order.
	 */
	Vector getBODMemo(String applicationno, String aymm) throws Exception {
		Vector v = new Vector();
		String key = M.clears('0', 8);
		
		XTempList j = new SelectJobYYMMCunderwrite().selectByApplicationNo(aymm, applicationno);
		for(boolean ok=j.first(); ok; ok=j.next()) {
			if (j.get("processNo").compareTo(ProcessID.INFORM)==0 && M.itis(key, '0')) {
				key = j.get("sendDate");
				v.add(key);
			} // inform
			else if (j.get("processNo").compareTo(ProcessID.RUSH_PROCESS)==0) {
				v.addElement(j.get("sendDate"));
			} // if
		}
		return v;
	} // getBODMemo 

	private void rushReturnBook() throws Exception {
	
		// The refund-rush row of this book supplies the refuse ID for DT 01, and the refuse row
		// supplies its book number for DT 02.
		XTempList rn = new SelectRefundrushCunderwrite().selectByBookNo(xbook);
		
		if(rn != null) {
			addDetail("DT", "01", rn.get("refuseId"));
		}
		String refText = "";

		XTempList r = new SelectRefuseCunderwrite().selectByRefuseID(rn.get("refuseId")); 
		
		if(r != null) {		
			addDetail("DT", "02", r.get("bookNo"));
			
			// The refuse status letter picks the DT 03 text; other letters leave it empty, so no
			// line is written.
			switch (r.get("status").charAt(0)) {
				case 'A':
				case 'B':
					refText = UText02.RUSH_STATUS_A_OR_B; break;
				case 'C':
					refText = UText02.RUSH_STATUS_C; break;
				case 'D':
					refText = UText02.RUSH_STATUS_D; break;
				case 'E':
					refText = UText02.RUSH_STATUS_E; break;
				case 'Z':
					refText = UText02.RUSH_STATUS_Z; break;			
			} // switch
		}
		addDetail("DT", "03", refText);
	} // rushReturnBook


	/**
	 * Builds an inform book from the InformBook vectors (CA codes, inform codes, documents and
	 * remarks), turning codes into form documents, HIV hospital lists, NPO ordering and grouped
	 * II/IP/IS/CI/CP/RK lines.
	 */
	private void informBook(Record a) throws Exception {		
	
		System.out.println("================================ informBook");
		Vector ev[], dv, decode;		// CA, DC
		InformBook book;

	//- initiate Vector of vector; EXAMINE, DOCUMENTs 
		Vector semp;		// SE
		Vector med;		//- get med vector from InformBook
		boolean is_sale = false;
		String ddate;
		
		
		book = new InformBook(yymm, appno, yyyy, xbook);
		ev = book.getDetail();
		// Any inform-sale code switches the CA decoding from mode 'B' to mode 'X'.
		for(int i=0; !is_sale && i<ev[1].size(); i++) {
			if (Book.isInformSale(ev[1].elementAt(i).toString())) is_sale = true;
		} // for
		//- prepare for vector of String

		ddate = !M.itis(a.get("payDate"), '0') ? a.get("payDate") : hd.get("sendDate");
		decode = Book.decodeInformVector(ddate, (is_sale ? 'X' : 'B'), 'N', ev[0]);
		dv = Book.decodeInformVector(ddate, 'B', 'N', ev[2]);
		System.out.println("DOCUMENT FROM  Book.decodeInformVector = "+dv.size());

		semp = Book.decodeInformVector(ddate, 'B', 'N', ev[3]);
		
		
		med = book.getMed();

		Imed im = new Imed(med);
		Vector om = im.toOldCode(false);

		im.close();
		// Medical codes are inserted at the front in their original order: inserting om backwards
		// at index 0 turns [m1, m2] into [m1, m2, …].
		for(int i=om.size()-1; i>=0; i--) {
			System.out.println(om.get(i).toString());
			ev[1].insertElementAt(om.get(i), 0);
		}

		a.get("tempPolicyNo");

		// Captured before any form is added, so the follow-attach note depends only on the
		// documents InformBook supplied.
		boolean docuInForm = !dv.isEmpty();

		Record ot00 = cunderwrite.getOthertextYYYYRecordBySequence(user, yyyy, bookNo, "00","00");
		
		if (ot00!=null) addDetail("KB", "01", ot00.get("message"));

		Record bt01;
		bt01  = cunderwrite.getBookdetailYYYYRecordBySequence(user, yyyy, bookNo, "UL", "01");
		System.out.println("TTTTTTTTTTT bk : " + bt01);
		
		String extraCode = null;
		Result result;
		if(bt01 != null) {
			extraCode = bt01.get("messageCode");
			if(M.numeric(extraCode)) extraCode = "25" + extraCode;
		} // if	
	
		addDetail("CA", decode);

		int testevent = 0, is_exam = 0;
		int exists;

		boolean is_hiv = false;
		String pcode;
		
		// Each CA code can add an inform code: 22→I0102, 21→I0101, 19/20/29/30→I0104 once,
		// 23→I0106 for ADC or I0046 otherwise, 24→I0047 plus its suffix, 25→I0048, and 31 handles
		// suspense.
		for(int detailindex=0; detailindex < ev[0].size(); detailindex++) {
		
			pcode = ev[0].elementAt(detailindex).toString();
			switch(M.ctoi(pcode.substring(1, 5))) {
			case 22:
				exists = 1;
				ev[1].addElement("I0102");
				break;
			case 21:
				exists = 1;
				ev[1].addElement("I0101");
				break;
			case 19:
			case 20:
			case 29:
			case 30:
			
				exists = 1;
				exists = ev[1].indexOf("I0104");
				if(exists < 0) ev[1].addElement("I0104");
				break;
			case 23:
				if (Branch.isADC(a.get("branch"))) ev[1].addElement("I0106");
				else ev[1].addElement("I0046");
				
				break;
			case 24:
				ev[1].addElement("I0047"+pcode.substring(5));
				break;
			case 25:
				ev[1].addElement("I0048");
				break;
			// Without '@', the amount is totalPrem minus totalPaid when positive. With '@', it is
			// the text between position 5 and '@': "X0031500@y" gives "500", and the CA entry is
			// rewritten as "X0031@y".
			case 31:		//- check suspence
				int ip = ev[1].indexOf("I0105");
				String add = "";
				System.out.println("TOTAL PAID : " + a.get("totalPrem") + " " +
						a.get("totalPaid") +" " + pcode ) ;
				
				if(pcode.indexOf("@") < 0) {
					if (M.cmps(a.get("totalPrem"),a.get("totalPaid"))>0) 
						add = M.stou(" พร้อมชำระเบี้ยประกันเพิ่มเติมจำนวน ")+ M.edits(M.subnum(a.get("totalPrem"),a.get("totalPaid"))) + M.stou(" \ufffd\u04b7");
				} // if
				else {
					String paid = pcode.substring(5, pcode.indexOf("@"));
					if (M.cmps(paid, "0")>0) 
						add = M.stou(" พร้อมชำระเบี้ยประกันเพิ่มเติมจำนวน ")+ M.edits(paid) + M.stou(" บาท");
					//- reset suspense
					ev[0].setElementAt(pcode.substring(0, 5)+pcode.substring(pcode.indexOf("@")), detailindex);	
				} // 
	
				//- change amount
				if(ip >= 0) ev[1].setElementAt("I0105"+add, ip);
				else ev[1].addElement("I0105"+add);
		
				//- add doc
				addDocument(dv,
						M.stou("เอกสารประกอบการขายเลขที่ ")+extraCode, null);
				
				//- illustation
				if (extraCode.compareTo("REFERENCE")==0) {
					result = PublicRte.getResult("bluniversal", "rte.bl.universal.illustration.CreateFromAppln",
							new String[] {yymm, appno} );
					if (result.status()!=0) exit(result.value().toString());
					illust = (Illustration) result.value();
				
				} else {
					result = PublicRte.getResult("bluniversal", "rte.bl.universal.illustration.RteIllustration",
						new Object[]{new Character('F'), extraCode } );
					if (result.status()!=0) exit(result.value().toString());
					illust = (Illustration) result.value();
				} // if		 	
			
				break;
			} // switch

		} // for 
		
		boolean is_disclose = false;
		boolean is_disclose_CH = false;
		
		//- this inform text will add docement
		for(int detailindex=0; detailindex < ev[1].size(); detailindex++) {
			pcode = ev[1].elementAt(detailindex).toString();
			System.out.println("CC CODE - " + pcode);
			switch(M.ctoi(pcode.substring(1, 5))) {
			case 2:
				// Insured ages below "16" by M.cmps with an 'I' at position 5 get the two youth
				// forms; everyone else gets FORM16.
				if (M.cmps(a.get("insureAge"), "16")<0 && pcode.charAt(5)=='I') {
					addDocument(dv, InformText.FORM16Y, null);
					addDocument(dv, InformText.FORM16Y_A, null);
				} else addDocument(dv, InformText.FORM16, null);
				break;
			case 23:
				exists = 1;    //- do not print again
				switch (M.ctoi(pcode.substring(5))) {
					case 0:addDocument(dv, InformText.AIA_PEPQ, FormCode.PEPQ);break;
					case 1:addDocument(dv, InformText.AIA_DMAQ, FormCode.DMAQ);break;
					case 2:addDocument(dv, InformText.FORM08, FormCode.ADDQ);break;
					case 3:addDocument(dv, InformText.FORM09, FormCode.UTOQ);break;
					case 4:addDocument(dv, InformText.AIA_ASTQ, FormCode.ASTQ);break;
					case 5:addDocument(dv, InformText.AIA_ACCQ, FormCode.ACCQ);break;		
					case 6:addDocument(dv, InformText.FORM12, FormCode.EMPQ);break;		
					case 7:addDocument(dv, InformText.AIA_EPLQ, FormCode.EPLQ);break;	
					case 8:addDocument(dv, InformText.AIA_ALCQ, FormCode.ALCQ);break;		
					case 9:addDocument(dv, InformText.AIA_ALGQ, FormCode.ALGQ);break;	
					case 10:addDocument(dv, InformText.AIA_AVIQ, FormCode.AVIQ);break;		
					case 11:addDocument(dv, InformText.AIA_BLDQ, FormCode.BLDQ);break;
					case 12:
						if(M.cmps(a.get("insureAge"), "16") < 0) 
							addDocument(dv, InformText.AIA_BUJQ, FormCode.BUJQ);
						else addDocument(dv, InformText.AIA_BUAQ, FormCode.BUAQ);
						break;
					case 13:addDocument(dv, InformText.AIA_CHKQ, FormCode.CHKQ);break;
					case 14:addDocument(dv, InformText.AIA_CHPQ, FormCode.CHPQ);break;
					case 15:addDocument(dv, InformText.AIA_DIVQ, FormCode.DIVQ);break;
					case 16:addDocument(dv, InformText.AIA_ELEQ, FormCode.ELEQ);break;		
					case 17:addDocument(dv, InformText.AIA_FISQ, FormCode.FISQ);break;		
					case 18:addDocument(dv, InformText.AIA_HTAQ, FormCode.HTAQ);break;	
					case 19:addDocument(dv, InformText.AIA_LWTQ, FormCode.LWTQ);break;		
					case 20:addDocument(dv, InformText.AIA_PARQ, FormCode.PARQ);break;		
					case 21:addDocument(dv, InformText.AIA_PHYQ, FormCode.PHYQ);break;		
					case 22:addDocument(dv, InformText.AIA_PPOQ, FormCode.PPOQ);break;
					case 23:addDocument(dv, InformText.AIA_QALQ, FormCode.QALQ);break;		
					case 24:addDocument(dv, InformText.AIA_RACQ, FormCode.RACQ);break;
					case 25:addDocument(dv, InformText.AIA_SMOQ, FormCode.SMOQ);break;			
					case 26:addDocument(dv, InformText.AIA_TUMQ, FormCode.TUMQ);break;		
					case 27:addDocument(dv, InformText.AIA_TUP1, FormCode.ACCD);break;		
					case 28:addDocument(dv, InformText.AIA_TUP2, FormCode.SAIL);break;		
					case 29:addDocument(dv, InformText.AIA_TUP3, FormCode.STDF);break;		
					case 30:addDocument(dv, InformText.ENG_CORONARY, FormCode.CORONARY);break;
					case 31:addDocument(dv, InformText.FATCA, FormCode.FATCA);break;
					case 32:addDocument(dv, InformText.W9, FormCode.W9);break; 
					case 33:addDocument(dv, InformText.W8BEN, FormCode.W8BEN);break; 
					case 34: addDocument(dv, InformText.WRITTEN_EXPLANATION, FormCode.WRITTEN_EXPLANATION); break;
					case 35: addDocument(dv, InformText.HOSPITAL, FormCode.HOSPITAL); break;
					case 36: addDocument(dv, InformText.OCC, FormCode.OCC); break;
					case 37: addDocument(dv, InformText.FORM23, FormCode.DISCLOSE); break;
					case 38: addDocument(dv, InformText.FORM24, FormCode.DISCLOSE_CH); break;
					case 39: addDocument(dv, InformText.FORM25, FormCode.OLD_PE); break;
					case 40: addDocument(dv, InformText.FORM26, FormCode.BUJQ); break;
					case 41: addDocument(dv, InformText.FORM27, FormCode.HPTQ); break;
					case 42: addDocument(dv, InformText.FORM28, FormCode.GHTH); break;
					case 43: addDocument(dv, InformText.FORM29, FormCode.AUTH); break;
					case 44: addDocument(dv, InformText.FORM30, FormCode.TKFATCA); break;
					case 45: addDocument(dv, InformText.PAYMENT_ADVANCE, FormCode.PAYMENT_ADVANCE); break;
				} // switch
				break;
			case 29: 
				exists=1;    //-do not print again
				addDocument(dv, InformText.FORM13, FormCode.HPTQ);
				break;
			case 7:
			case 8:
			case 15:
				System.out.println("HIV "+is_hiv);
				if (!is_hiv) { 
					addDocument(dv, InformText.FORM17, null);
					// Each province list carries the form code "HIV" plus the province code found
					// in getBookDetail.
					if (province1!=null) addDocument(dv, 
							M.stou("รายชื่อสถานพยาบาล ")+provinceName1,
							"HIV"+province1);
					if (province2!=null) addDocument(dv, 
							M.stou("รายชื่อสถานพยาบาล ")+provinceName2, 
							"HIV"+province2);					
				} // if
				is_hiv = true;
				break;
			case 24:
				exists = 1; //-do not print again
				if(M.ctoi(pcode.substring(5,7).toString()) == 1)
					addDocument(dv, InformText.FORM05, FormCode.OLD_PE);
				break;
			case 54:
				System.out.println("GET NEW FORM");
				addDocument(dv, 
						M.stou("แบบฟอร์มรับรองสุขภาพผู้เอาประกัน"), FormCode.GHTH);
				break;
			case 17:
				exists = 1;
				    String femposeq = "";

					// Any text after '@' is appended to the APSQ form code so that each APS form
					// is distinct.
					int qx = pcode.indexOf("@");

					if (qx > 0) {
						femposeq = pcode.substring(qx + 1);
					} // if

				String femsub = pcode.substring(6, 8);
				// Sub-codes 04 and 05 at positions 6–7 add no form. A 'Y' or a digit at position 5
				// takes the child-disclosure path; other codes use the general form, each
				// disclosure added once.
				if (M.ctoi(femsub) == 4 || M.ctoi(femsub) == 5) {
					// do nothing
				} else {
					if (pcode.charAt(5) == 'Y' || Character.isDigit(pcode.charAt(5))) {
						if (is_disclose_CH == false)
							addDocument(dv, InformText.FORM04_Y, FormCode.DISCLOSE_CH);
						if (pcode.charAt(0) == 'Y') {
							addDocument(dv, InformText.FORM14, FormCode.APSQ);
						} else addDocument(dv, InformText.FORM14, (FormCode.APSQ + femposeq));
						is_disclose_CH = true;
					} else {
						if (is_disclose == false){
							addDocument(dv, InformText.FORM04, FormCode.DISCLOSE);
						} 
						if (pcode.charAt(5) == 'I') {
							addDocument(dv, InformText.FORM14, FormCode.APSQ);
						} else if (pcode.charAt(5) == 'P') {
							addDocument(dv, InformText.FORM14, FormCode.APSP);
						} else addDocument(dv, InformText.FORM14, (FormCode.APSQ + femposeq));
						is_disclose = true;
					}
				} // if
				break;
				case 103:
					exists = 1;
					String posseq = "";

					int x = pcode.indexOf("@");

					if (x > 0) {
						posseq = pcode.substring(x + 1);
					} // if

					String smsub = pcode.substring(6, 8);

					// Sub-codes 04 and 05 add nothing; others add the death disclosure form, and a
					// non-zero sub-code also adds an APS form.
					if (M.ctoi(smsub) == 4 || M.ctoi(smsub) == 5) {
						// do nothing
					} else {
						addDocument(dv, (InformText.FORM04 +  M.stou("(มรณกรรม)")), FormCode.DISCLOSE_DEATH);
					
						if (M.ctoi(smsub) != 0) addDocument(dv, InformText.FORM14, (FormCode.APSQ + posseq));
					}
					break;

			} // switch
		} // for

		System.out.println("ADD Vdoc == " + vDoc.size() + "document-  "+dv);
	
		// The follow-attach note is added when the application has an attachment, is outside a
		// metro branch and InformBook listed documents.
		if (a.get("attachment").trim().length()!=0 && !UnwCondition.isMetroBranch(a.get("branch")) && docuInForm)
			dv.addElement(InformText.FOLLOW_ATTACH);
		addDetail("DC", dv);

		// dividePreInform splits the inform codes into groups that become ev[0], ev[1] and ev[2]
		// for the II, IP and IS lines.
		ev = Book.dividePreInform(ev[1]);
	//- prepare for directly add 
		//- ev[1]-> divide to three group
		boolean npo;
		String npoPos = "";
		String o;
		int k;
		boolean is_id10 = false;
		boolean is_id2_17 = false;
		int icode;
		// Only the first two groups get NPO handling. Codes 9 and 10 are blanked to "XXXXXXX",
		// code 9 keeps its sixth character, and codes 2–12 or 17 request a remark.
		for(int i=0; i<2; i++) {
			npo = false;
			for(k=0; k<ev[i].size(); k++) {
				o = ev[i].elementAt(k).toString(); 
				System.out.println(i+" "+ k+" Code  = "+o);
				icode = M.ctoi(o.substring(1, 5));
				//- for remark
				if (icode==17 || (icode >= 2 && icode<=12)) is_id2_17 = true;
				//- redundence about NPO 
				if (icode==9) {
					ev[i].setElementAt("XXXXXXX", k);
					npoPos = o.substring(5, 6);
					npo = true;
				} else if (icode==10) {
					ev[i].setElementAt("XXXXXXX", k);
					is_id10 = true;
				} // if
			} // k

			System.out.println(i+" NPO = "+npo);
			if (npo) {
				k=0;	
				boolean selected = false;
				o = "I0009"+npoPos;
				// "I0009" plus that character is inserted before the first entry with a code above
				// 12 that is not blanked and has exactly five characters or the same sixth
				// character; when no entry qualifies, it is appended at the end.
				for(; k<ev[i].size() && selected==false; k++) {
					String aa = ev[i].elementAt(k).toString();
					if ( (aa.length()!=5 && aa.substring(5, 6).compareTo(npoPos)!=0) || M.itis(aa, 'X') ||
							M.ctoi(aa.substring(1, 5)) <=12) ;  // do nothing
					else {
						ev[i].insertElementAt(o, k);
						System.out.println("add NPO "+i+" "+k+" "+o);
						selected = true;
					} // if
				} // k

				if (!selected) {
					ev[i].addElement(o);
					System.out.println("add NPO "+i+" "+o);				
				} // if
			} // npo			

		System.out.println("jjjjjj " + i);
		for(int n = 0; n< ev[i].size(); n++)
			System.out.println(ev[i].get(n).toString());

		} // for two groups

		// RK 00 uses the code-10 text when code 10 appeared. Otherwise codes 2–12 or 17 add a
		// remark whose text depends on whether the application number starts with "WAP" or "PHO".
		if (is_id10) addDetail("RK", "00", Book.translateInformText('B', 'N', "I0010I"));
		else if (is_id2_17)
			if(a.get("applicationNo").startsWith("WAP") || a.get("applicationNo").startsWith("PHO"))
				addDetail("RK", "00", InformText.B_I0010_3);
			else addDetail("RK", "00", InformText.B_I0010_2);
		

		Vector v1[] = new Vector[ev.length];
		Vector v2[] = new Vector[ev.length];
		
		// Group 2 is decoded in mode 'X' and the others in mode 'B'; the 'D' decodings of groups 0
		// and 1 become the CI and CP lines.
		for(int h=0; h<ev.length; h++) {
			if (h==2) v1[h]= Book.decodeInformVector(ddate, 'X', 'N', ev[h]);
			else v1[h] = Book.decodeInformVector(ddate, 'B', 'N', ev[h]);			
			v2[h] = Book.decodeInformVector(ddate, 'D', 'N', ev[h]);
		} // for

		// The illustration remark joins the SE remarks, which are printed as RK lines.
		if (illust!=null) semp.add(getIllustRemark(PlanSpec.getPlan(a.get("planCode")).name()));
		addDetail("II", v1[0]);
		addDetail("IP", v1[1]);
		addDetail("IS", v1[2]);		

		addDetail("CI", v2[0]);
		addDetail("CP", v2[1]);
		addDetail("RK", semp);
	} // informBook


	//+++++++++++++++++++++++++++++++++++++++
	//   method for debug
	//+++++++++++++++++++++++++++++++++++++++
	private void showRec(Record a) {
		if (a==null) return;
		String[] nm = a.layout().fieldName();
		for(int i=0; i<nm.length; i++) System.out.print(nm[i]+"="+a.get(nm[i])+":");
		System.out.println("");
	} // showRec

	/**
	 * Prints the header, detail lines, extras, return premium and form codes; the CL extras are
	 * not printed.
	 */
	public void showDetail() {
		System.out.println("=== HEADER ===");
		showRec(hd);
		System.out.println("=== DETAIL ===");
		for(boolean ok=tmpDt.first(); ok; ok=tmpDt.next()) showRec(tmpDt.tempRecord());
		System.out.println("=== EXTRA ===");
		for(boolean ok=tmpXt.first(); ok; ok=tmpXt.next()) showRec(tmpXt.tempRecord());
		System.out.println("=== RPM ===");
		showRec(rpm);
		System.out.println("=== DOC ===");
		for(int i=0; i<vDoc.size(); i++) System.out.println(vDoc.elementAt(i).toString());
	} // showDetail


	/**
	 * Command-line test: the first argument is the year and the second the book number,
	 * upper-cased, with printAtHead true. Any failure is printed with its stack trace.
	 */
	public static void main(String[] args) {
		try 
		{  
			GetPreBook g = new GetPreBook();
			g.getBookDetail(true, args[0], args[1].toUpperCase());
			g.showDetail();
		} 
		catch (Exception e) {
			System.out.println("Error = "+e.getMessage());
			e.printStackTrace();
		} // try-catch
	} // main
}
