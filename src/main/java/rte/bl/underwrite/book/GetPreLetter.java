/*
 * Builds the data for one pre-underwriting letter, found by year and letter number: a TmpLetter
 * record holding header, insured, underwriter, address, premium, cover and branch fields, plus a
 * Vector of letter codes. result, after paramOK accepts a two-string array, and main both call
 * getLetterDetail, which reads the letter from the application-book tables when the number starts
 * with "B" and from the yearly book table otherwise. Both paths then share the premium, cover,
 * branch and book-detail steps. Last, the book type selects informBook, refuseBook, extraBook or
 * rejectFreelook to fill "text" or vLet. These helpers and getRefuseRec read the instance fields
 * that getLetterDetail has just set, so they work only after it.
 */
package rte.bl.underwrite.book;

import insure.PlanSpec;
import insure.PlanType;
import insure.RiderType;
import insure.TLPlan;

import java.util.Vector;

import layout.bean.cunderwrite.CancelrefuseBean;
import layout.bean.cunderwrite.CancelrefuseRecord;
import layout.bean.cunderwrite.RefuseBean;
import layout.bean.cunderwrite.RefuseRecord;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UbookYYYYRecord;
import layout.bean.cunderwrite.XrefuseBean;
import layout.bean.cunderwrite.XrefuseRecord;
import layout.bean.mortgage.CertBean;
import layout.bean.mstperson.NameBean;
import layout.bean.mstpolicy.OrdmastBean;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.RteException;
import rte.bl.underwrite.datarequest.AdcCenter;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.MortgageData;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectCancelrefuseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectRefuseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUbookYYYYCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectXrefuseCunderwrite;
import rte.bl.underwrite.preunderwrite.InformBook;

import utility.cfile.CFile;
import utility.cfile.XTempList;
import utility.support.Branch;
import utility.support.CClass;
import utility.underwrite.BankAssure;
import utility.underwrite.Book;
import utility.underwrite.BookID;
import utility.underwrite.Imed;
import utility.underwrite.Structure;
import utility.underwrite.UNW;
import utility.underwrite.tempfile.TmpLetter;

public class GetPreLetter extends MrteUsr {
	/**
	 * getLetterDetail sets these for each letter. On the "B" path yymm equals yyyy and xbook is
	 * the book number with "B" in front; otherwise xbook is the book number as stored.
	 * getRefuseRec matches refuse rows on xbook.
	 */
	String yyyy, bookNo,xbook, letterNo, yymm, appno;
	/**
	 * let is sent back serialized by result; vLet is the code list, which informBook replaces with
	 * its own list and other book types leave empty.
	 */
	Record let;
	Vector vLet;
	AdcCenter adc;
	CbranchCenter cbranch;
	CunderwriteCenter cunderwrite;

	/**
	 * Runs one lookup with the year and letter number from the command line; any exception,
	 * including one from missing arguments, is printed and not rethrown.
	 */
	public static void main(String[] args) {
		try {
			GetPreLetter pr = new GetPreLetter();
			pr.getLetterDetail(args[0], args[1]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The expected parameter is a String array of two elements, year then letter number, as result
	 * reads it.
	 */
	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o,2);
	}

	/**
	 * Returns a two-element array: the letter record turned into a string by CFile.toString, then
	 * the code Vector. The locals shadow the fields of the same names; getLetterDetail copies them
	 * into the fields.
	 */
	@Override
	public Object result(Object o) throws Exception {
		String[] str = (String[])o;
		String yyyy = str[0];
		String letterNo = str[1];
		getLetterDetail(yyyy, letterNo);
		Object[] result = new Object[2];
		result[0] = CFile.toString(let);
		result[1] = vLet;
		return result;
	}
	/**
	 * Each call creates a new letter, code list and data centers, and both paths assign bookNo,
	 * xbook, yymm and appno, so an instance can be used for more than one letter. A missing book
	 * or application, or a book type that is neither BOD nor Pre, ends the call with an
	 * RteException of code 9.
	 */
	public void getLetterDetail(String yyyy, String letterNo) throws Exception {
System.out.println("letter 0");
		this.yyyy = yyyy;
		this.letterNo = letterNo;
		let = new TmpLetter();
		vLet = new Vector();
		// bkType stays "" only if no book is read, and then none of the type-specific steps below
		// match.
		String refStatus = null, bkType = "", planCode = "";
		adc = new AdcCenter();
		cbranch = new CbranchCenter();
		cunderwrite = new CunderwriteCenter();
		MortgageData mortgageData = new MortgageData();
		PolicyData policyData = new PolicyData();
		Record fap;

		// On this path the characters after "B" are the book number in the application-book
		// tables, and the application number comes from the book row.
		if (letterNo.startsWith("B")) {
System.out.println("letter 1");
			bookNo = letterNo.substring(1);
			Record ub = cunderwrite.getAppbookYYMMRecordBybookNo(user,yyyy,bookNo);
			if(ub==null) {
				throw new RteException(M.stou("ไม่พบข้อมูลจดหมาย "+letterNo), 9);
			}
			
			if(Book.isBODBook(ub.get("bookType")) || Book.isPreBook(ub.get("bookType"))) {				
				// continue
			} else {
				throw new RteException(M.stou("ไม่ใช่ประเภทหนังสือ Pre"), 9);
			}
System.out.println("letter 2");
			yymm = yyyy;
			appno = ub.get("applicationNo");
			bookNo = ub.get("bookNo");
			xbook = "B"+ub.get("bookNo");
			bkType = ub.get("bookType");

			fap = cunderwrite.getApplnYYMMRecordByApplicationNo(user,yymm,appno);
			if(fap==null) {
				throw new RteException(M.stou("ไม่พบคำขอ"), 9);				
			}
System.out.println("letter 3");
			let.set("letterNo", letterNo);
			// The all-zero send date stays only when no job row exists for this application and
			// the book's seqNo.
			let.set("sendDate", "00000000");
			let.set("section", Structure.sectionByEmployeeID(fap.get("underwriter")));
			let.set("bookType", bkType);
			
			Record fjb = cunderwrite.getJobYYMMRecordByApplicationNo(user,yymm,appno,ub.get("seqNo"));
			if(fjb!=null) {
				let.set("sendDate", fjb.get("sendDate"));
			}
			let.set("insuredType", ub.get("insuredType"));
			
			// The name is looked up again only when the policy number is not blank and not all
			// '0'. Bank MRTA plans go through the mortgage certificate and other plans through the
			// policy master. Only the in-memory fap is changed, and the letter name is built from
			// a copy of it.
			if(fap.get("policyNo").trim().length()>0 && !M.itis(fap.get("policyNo"),'0')) {
				if(PlanType.isBankMRTA(fap.get("planCode"))) {
					CertBean certBean = mortgageData.getCertByCertNo(user, fap.get("planCode"), fap.get("policyNo"));
					if(certBean!=null) {
						NameBean nameBean = policyData.getNameByNameID(user, certBean.getNameID());
						if(nameBean!=null) {
							fap.set("preName", nameBean.getPreName());
							fap.set("firstName", nameBean.getFirstName());
							fap.set("lastName", nameBean.getLastName());
						}
					}
				} else {
					OrdmastBean ordBean = policyData.getOrdmastByPolicyNo(user, fap.get("policyNo"));
					if(ordBean!=null) {
						NameBean nameBean = policyData.getNameByNameID(user, ordBean.getNameID());
						if(nameBean!=null) {
							fap.set("preName", nameBean.getPreName());
							fap.set("firstName", nameBean.getFirstName());
							fap.set("lastName", nameBean.getLastName());
						}
					}
				}
			}
			System.out.println(fap.get("preName")+" "+fap.get("firstName") + " " + fap.get("lastName"));
			
			let.set("insuredName", UNW.getFullForLetter(fap.copy()));
			// parentName starts as the insured name; a "00","00" other-text record found later
			// replaces it.
			let.set("parentName", let.get("insuredName"));
			let.set("bookNo", "B" + bookNo);
			let.set("yyyy", yyyy);
			let.set("yymm", yymm);
			let.set("applicationNo", appno);
			
			Record fem = cunderwrite.getEmployeeRecordByEmployeeNo(user,fap.get("underwriter"));
			if(fem!=null) {
				let.set("unwname", fem.get("firstName") + " " + fem.get("lastName"));
				let.set("extension", fem.get("extendedNo"));
			}
			// The insured's address row of type "I", sequence "1", is formatted into the two
			// letter address lines.
			Record adr = cunderwrite.getAdrYYMMRecordBySequence(user,yymm,appno,"I","1");
			if(adr!=null) {
				String[] adrt = UNW.format2LineAddress(adr.get("address"),adr.get("tumbon"),adr.get("zipCode"));
				let.set("address1", adrt[0]);
				let.set("address2", adrt[1]);
			}
			
			refStatus = ub.get("reserve");
System.out.println("letter 4");
		} else {
System.out.println("letter 5");
				
			// On this path the yearly book row gives yymm, the application number (its
			// referenceNo) and the book number, and xbook keeps no "B" prefix.
			SelectUbookYYYYCunderwrite ubook = new SelectUbookYYYYCunderwrite();
			XTempList ub = ubook.selectByLetterNo(yyyy, letterNo);

			if(ub==null) {
				throw new RteException(M.stou("ไม่พบข้อมูลจดหมาย "+letterNo), 9);
			}
			
			if(Book.isBODBook(ub.get("bookType")) || Book.isPreBook(ub.get("bookType"))) {				
				// continue
			} else {
				throw new RteException(M.stou("ไม่ใช่ประเภทหนังสือ Pre"), 9);
			}
			yymm = ub.get("yymm");
			appno = ub.get("referenceNo");
			bkType = ub.get("bookType");
			bookNo = ub.get("bookNo");
			xbook = ub.get("bookNo");

System.out.println("letter 6");

			fap = cunderwrite.getApplnYYMMRecordByApplicationNo(user,yymm,appno);
			if(fap==null) {
				throw new RteException(M.stou("ไม่พบคำขอ"), 9);				
			}
System.out.println("letter 6.1");
			let.set("letterNo", letterNo);
			let.set("sendDate", ub.get("sendDate"));
			let.set("section", ub.get("section"));
			let.set("insuredType", ub.get("insuredType"));
System.out.println("letter 6.2");	
			// Here the insured name comes from the book row, converted to a UbookYYYY record, and
			// not from the application.
			let.set("insuredName", UNW.getFullForLetter(ub.getRecord(UbookYYYYRecord.getRecord(UbookYYYYBean.newInstance()))));
System.out.println("letter 6.3");
			let.set("parentName", let.get("insuredName"));
			let.set("bookType", ub.get("bookType"));
System.out.println("letter 6.4");
			let.set("bookNo", bookNo);
System.out.println("letter 6.5");
			let.set("yyyy", yyyy);
			let.set("yymm", yymm);
			let.set("applicationNo", appno);
			Record fem = cunderwrite.getEmployeeRecordByEmployeeNo(user,ub.get("employeeID"));
			if(fem!=null) {
				System.out.println("letter 6.5x "+fem.get("firstName"));
				let.set("unwname", fem.get("firstName") + " " + fem.get("lastName"));
				let.set("extension", fem.get("extendedNo"));
			}
			// The letter-pool address takes priority; the application's "I"/"1" address is used
			// only when no pool record exists for this letter.
			Record ltp = cunderwrite.getLetterpoolRecordByLetterNo(user,yyyy, letterNo);
			if(ltp!=null) {
				let.set("address1", ltp.get("address1"));
				let.set("address2", ltp.get("address2"));
			} else {				
				Record adr = cunderwrite.getAdrYYMMRecordBySequence(user,yymm,appno,"I","1");
				if(adr!=null) {
					String[] adrt = UNW.format2LineAddress(adr.get("address"),adr.get("tumbon"),adr.get("zipCode"));
					let.set("address1", adrt[0]);
					let.set("address2", adrt[1]);
				}
			}
System.out.println("letter 7");
			// "ADD" is "N" unless the plan passes one of the two BankAssure leasing checks and the
			// job scan below finds the word.
			let.set("ADD", "N");
			if(BankAssure.isTOYOTALeasing(fap.get("planCode"))
					||BankAssure.isNISSANLeasing(fap.get("planCode"))) {
				// mark ADD when any job remark of the application mentions it
				SelectJobYYMMCunderwrite jobYYMM = new SelectJobYYMMCunderwrite();
				XTempList fjob = jobYYMM.selectByApplicationNo(yymm, fap.get("applicationNo"));
				boolean ok,haveADD=false;
				for(ok = fjob.first(); ok; ok = fjob.next()) {
					if(fjob.get("remark").indexOf("ADD")>=0) {
						haveADD = true;
					}
				}
				if(haveADD) {
					let.set("ADD", "D");
				}
			}
System.out.println("letter 8");
			
		}
			// From here both paths share the same steps, working from fap, bkType and refStatus.
			planCode = fap.get("planCode");
			// refStatus is set only on the "B" path, from the book's reserve field. Otherwise the
			// status is read from the refuse tables, and getRefuseRec returns null when nothing
			// matches, so the status is then left unset.
			if(bkType.compareTo(BookID.PRE_REFUSE)==0) {
				if(refStatus!=null) {
					let.set("refuseStatus", refStatus);
				} else {
					Record refRec = getRefuseRec();
					if(refRec!=null) {
						let.set("refuseStatus", refRec.get("status"));
					}
				}
			}
			
			// Both extras stay "0" unless PlanType names a balloon plan for this plan code. In
			// that case the linked contract is found through the applinker's tempPolicyNoCP. Its
			// total premium, and the sum of its LIFE rider, are then combined with the
			// application's own figures below.
			String balloon_sum="0",balloon_premium="0";
			String plan = PlanType.getBalloonPlan(fap.get("planCode"));
			if(plan.trim().length()>0) {
				Record appl = adc.getApplinkerRecordByTempPolicyNoHP(user,fap.get("tempPolicyNo"));
				if(appl!=null) {
					Record nb = cbranch.getNbapplicationRecordByTempPolicyNo(user,appl.get("tempPolicyNoCP"));
					if(nb!=null) {
						balloon_premium = nb.get("totalPremium");
						Record nbr = cbranch.getNbriderRecordByContract(user,appl.get("tempPolicyNoCP"),RiderType.LIFE);
						if(nbr!=null) {
							balloon_sum = nbr.get("sum");
						}
					}
				}
			}
System.out.println("letter 8");
		// tlp supplies only the plan name shown on the letter.
		TLPlan tlp = PlanSpec.getPlan(planCode);
		let.set("premium", M.addnum(balloon_premium,fap.get("totalPaid")));
		let.set("approvePrem", M.addnum(balloon_premium,fap.get("totalPrem")));
		let.set("planName", tlp.name());
		let.set("coverSum", M.addnum(balloon_sum,fap.get("lifeSum")));
		let.set("planCode",planCode);
		// For plan "ML23" or a ULIP plan, cover comes from the application's riders. A rider under
		// the first code replaces the cover sum outright; failing that, an "RSP" rider's sum is
		// added to the cover already computed.
		if((fap.get("planCode").compareTo("ML23")==0)
				||PlanType.isULIP(fap.get("planCode"))) {
			Record hrid = cunderwrite.getHridYYMMRecordByApplicationNo(user,yymm,appno,M.stou("อออ"));
			if(hrid!=null) {
				let.set("coverSum", hrid.get("sum"));
			} else {
				hrid = cunderwrite.getHridYYMMRecordByApplicationNo(user,yymm,appno,"RSP");
				if(hrid!=null) {
					let.set("coverSum", M.addnum(let.get("coverSum"),hrid.get("sum")));
				}
			}
		}
		System.out.println("Cover Sum - "+let.get("coverSum")+" "+let.get("premium"));
	
		
		// Branch name and address lines come from the branch file entry for the application's
		// branch.
		Record bra = UNW.getBrafile(fap.get("branch"));
		let.set("branchName",bra.get("branchName"));
		let.set("baddress1",bra.get("address1"));
		let.set("baddress2",bra.get("address2"));
		let.set("PA", PlanType.isPAPlan(fap.get("planCode")) ? "Y" : "N");
		// paid is "N" when M.itis finds payDate made only of '0', and "Y" otherwise.
		let.set("paid", M.itis(fap.get("payDate"),'0') ? "N" : "Y");
		let.set("branch", fap.get("branch"));
		// withSI defaults to "N" and becomes "Y" when a "00","00" book detail exists. For refuse
		// books it may then become "6", "7" or "F" from the refuse record.
		let.set("withSI", "N");
System.out.println("letter 9");
		Record bk ,ot,bookdetail,othertext;
		// The same four sequence keys are read from the application-book tables on the "B" path
		// and from the yearly tables otherwise. The "03","01" detail and the "04","01" other text
		// feed only refuseBook and extraBook.
		if(letterNo.startsWith("B")) {
			bk = cunderwrite.getAppbookdetailRecordYYMMByBookNo(user,yyyy,bookNo,"00","00");
			ot = cunderwrite.getAppothertextYYMMRecordByBookNo(user,yyyy,bookNo,"00","00");
			bookdetail = cunderwrite.getAppbookdetailRecordYYMMByBookNo(user,yyyy,bookNo,"03","01");
			othertext = cunderwrite.getAppothertextYYMMRecordByBookNo(user,yyyy,bookNo,"04","01");
		} else {
			bk = cunderwrite.getBookdetailYYYYRecordBySequence(user,yyyy,bookNo,"00","00");
			ot = cunderwrite.getOthertextYYYYRecordBySequence(user,yyyy,bookNo,"00","00");
			bookdetail = cunderwrite.getBookdetailYYYYRecordBySequence(user,yyyy,bookNo,"03","01");
			othertext = cunderwrite.getOthertextYYYYRecordBySequence(user,yyyy,bookNo,"04","01");
		}
		if(ot!=null) {
			let.set("parentName", ot.get("message"));
		}
		if(bk!=null) {
			let.set("withSI", "Y");
		}
		// This repeats the refuse-status step above, and also maps the refuse record's reserve
		// onto withSI. It applies only when refStatus is null, so a book reserve value on the "B"
		// path leaves withSI untouched.
		if(bkType.compareTo(BookID.PRE_REFUSE)==0) {
			if(refStatus!=null) {
				let.set("refuseStatus", refStatus);
			} else {
				Record refRec = getRefuseRec();
				if(refRec!=null) {
					let.set("refuseStatus", refRec.get("status"));
					if(refRec.get("reserve").equals("6")) {
						let.set("withSI","6");
					} else if(refRec.get("reserve").equals("7")) {
						let.set("withSI","7");
					} else if(refRec.get("reserve").equals("F")) {
						let.set("withSI","F");
					}
				}
			}
		}

		// Book types not listed here leave "text" unset and vLet empty.
		if(bkType.compareTo(BookID.PRE_INFORM)==0) {
			informBook(fap.copy());
		} else if(bkType.compareTo(BookID.PRE_REFUSE)==0) {
			refuseBook(bookdetail,othertext);
		} else if(bkType.compareTo(BookID.PRE_EXTRA)==0) {
			extraBook(othertext);
		} else if ((bkType.compareTo(BookID.BOD_REJECT_FLP)==0)
					||(bkType.compareTo(BookID.POS_REJECT_FLP)==0)){
			// The freelook record is keyed by the application number without its first character.
			rejectFreelook(fap.get("applicationNo").substring(1));
		}
	}
	public void rejectFreelook(String polno) throws Exception {
		Record flp = cunderwrite.getFreelookRecordBypolicyNo(user,polno);
		if(flp==null) {
			exit("Freelook Not Found");
		}
		// text is the freelook date followed directly by the status, with no separator.
		let.set("text", flp.get("freelookDate") + flp.get("status"));
	}
	private void informBook(Record apRec) throws Exception {
System.out.println("Before inform book");
		// InformBook is built from the current letter's yymm, appno, yyyy and xbook. Element 0 of
		// getDetail holds the condition codes, and element 1 becomes the letter's code list.
		InformBook inf = new InformBook(yymm, appno, yyyy, xbook);
System.out.println("After inform book");
		Vector vCode = inf.getDetail()[0];
		vLet = inf.getDetail()[1];
		Vector vMed = inf.getMed();
		Imed im = new Imed(vMed);
		Vector vm = im.toOldCode(true);
		int size = vm.size();
		// Walking the medical codes from last to first and inserting each at index 0 places them
		// at the front of vLet in their original order.
		for(int i=size-1;i>=0;i--) {
			System.out.println("===> "+vm.get(i).toString());
			String svm = vm.get(i).toString();
			System.out.println("x===> "+svm);
			vLet.insertElementAt(svm, 0);
		}		
		for(int i=0;i<vCode.size();i++) {
			String ccode = vCode.elementAt(i).toString();
			System.out.println("ccode="+ccode);
			// Characters 1 to 4 of a code choose the case. For a code "C0024X", substring(1,5) is
			// "0024"; if M.ctoi reads it as 24, "I0047" plus the tail "X" is appended. Codes
			// matching no case add nothing.
			switch(M.ctoi(ccode.substring(1, 5))) {
			case 21:
				vLet.addElement("I0101");
				break;
			case 22:
				vLet.addElement("I0102");
				break;
			case 23:
				// Case 23 writes a different code for ADC branches than for all others.
				if(Branch.isADC(apRec.get("branch"))) {
					vLet.addElement("I0106"); 
				} else {
					vLet.addElement("I0046");
				}
				break;
			case 24:
				vLet.addElement("I0047"+ccode.substring(5));
				break;
			case 25:
				vLet.addElement("I0048");
				break;
			case 31:
System.out.println("FOUND 31 : "+apRec.get("totalPaid")+" "+apRec.get("totalPrem"));
				// Without "@", any excess of totalPrem over totalPaid is written after the text as
				// an extra amount to pay. With "@", the amount is the text between position 5 and
				// the "@". For "C0031500@Z" topay is "500", and the vCode entry is rewritten to
				// "C0031@Z".
				if(ccode.indexOf("@")<0) {
					
					if(M.cmps(apRec.get("totalPrem"),apRec.get("totalPaid"))>0) {
						vLet.add("I0105"+M.stou(" พร้อมชำระเบี้ยประกันเพิ่มเติมจำนวน ")+
								M.edits(M.subnum(apRec.get("totalPrem"),apRec.get("totalPaid")))+M.stou(" บาท"));
					} else {
						vLet.addElement("I0105");
					}
				} else {
					String topay = ccode.substring(5,ccode.indexOf("@"));
					if(M.cmps(topay, "0")>0) {
						vLet.add("I0105"+M.stou(" พร้อมชำระเบี้ยประกันเพิ่มเติมจำนวน ")+M.edits(topay)+M.stou(" บาท"));
					} else {
						vLet.addElement("I0105");
					}
					vCode.setElementAt(ccode.substring(0, 5)+ccode.substring(ccode.indexOf("@")),i);
				}
				break;
			case 34:
				vLet.addElement(ccode);
				break;
			}
		}
System.out.println("VLET = "+vLet.size());
		// Every entry starting "I0010" is removed; the index steps back after each removal so the
		// next entry is not skipped.
		boolean haveE = false;
		for(int i=0;i<vLet.size();i++) {
			String code = vLet.elementAt(i).toString();
			if(code.startsWith("I0010")) {
				haveE = true;
				vLet.removeElementAt(i);i--;
			}
		}
		// If any were removed, one "I0010I" goes just before the first "I0012" entry, or at the
		// end when none exists. For example [I0010A, I0012, X] becomes [I0010I, I0012, X].
		for(int i=0;haveE && i<vLet.size();i++) {
			String code = vLet.elementAt(i).toString();
			if(code.startsWith("I0012")) {
				vLet.insertElementAt("I0010I",i);
				haveE = false;
			}
		}
		
		if(haveE) {vLet.addElement("I0010I");}
	}
	private void extraBook(Record ot) throws Exception {
		if(ot!=null) {
			let.set("text", ot.get("message"));
		}
	}
	/**
	 * The code must have at least 5 characters, or 6 when it starts with 'Y', or substring throws.
	 * "L0011", "L0012" and "L0013" return fixed markers. Any other code is looked up as a field of
	 * utility.underwrite.RefuseText through CClass, and a null value gives "".
	 */
	private String decodeRefuse(String code) throws Exception {
		String text;
		if(code.charAt(0)=='Y') {
			code = code.substring(0,6);
		} else {
			code = code.substring(0,5);
		}
		if(code.equals("L0011")) return "7#";
		else if(code.equals("L0012")) return "6#";
		else if(code.equals("L0013")) return "F#";
		Object value = CClass.getFieldValue("utility.underwrite.RefuseText",code);
		text = value==null ? "" : value.toString();
		if((code.charAt(0)!='Y')&&(code.length()>5)) {
			text += code.substring(5);
		}
		return text;
	}

	private void refuseBook(Record bk,Record ot) throws Exception {
		if(bk!=null) {
			System.out.println("RefuseBook() : "+bk.get("messageCode"));
			
			// Insured type 'K' puts 'Y' before the message code, so decodeRefuse keeps six
			// characters instead of five.
			boolean havePayer = let.get("insuredType").charAt(0)=='K';
			String text = decodeRefuse(havePayer ? "Y"+bk.get("messageCode") : bk.get("messageCode") );
						
			// For insured types 'M' and 'P', one wording in the text is replaced with a
			// type-specific wording; other types keep the text as it is.
			if(let.get("insuredType").charAt(0)=='M') {
				text = text.replaceAll(M.stou("ท่าน"), M.stou("พระคุณเจ้า"));
			} else if(let.get("insuredType").charAt(0)=='P') {			
				text = text.replaceAll(M.stou("ท่าน"), M.stou("ผู้เอาประกัน"));
			}
			
			// The "04","01" other-text message, if present, is appended after the decoded text.
			if(ot!=null) {
				text += ot.get("message");
			}
			let.set("text",text);
		}
	}

	/**
	 * Searches the refuse, xrefuse and cancelrefuse tables in that order for rows with this
	 * application number. It returns the first row whose bookNo equals xbook, as a record of that
	 * table's layout, and null when no table matches.
	 */
	private Record getRefuseRec() throws Exception {
		SelectRefuseCunderwrite refuse = new SelectRefuseCunderwrite();
		XTempList ref = refuse.selectByReferenceNo(appno);
		boolean ok; 
		for(ok=ref.first();ok;ok=ref.next()) {
			if(ref.get("bookNo").compareTo(xbook)==0) {
				return ref.getRecord(RefuseRecord.getRecord(RefuseBean.newInstance()));
			}
		}
		SelectXrefuseCunderwrite xrefuse = new SelectXrefuseCunderwrite();
		XTempList xref = xrefuse.selectByReferenceNo(appno);
		for(ok=xref.first();ok;ok=xref.next()) {
			if(xref.get("bookNo").compareTo(xbook)==0) {
				return xref.getRecord(XrefuseRecord.getRecord(XrefuseBean.newInstance()));
			}
		}
		SelectCancelrefuseCunderwrite crefuse = new SelectCancelrefuseCunderwrite();
		XTempList cref = crefuse.selectByReferenceNo(appno);
		for(ok=cref.first();ok;ok=cref.next()) {
			if(cref.get("bookNo").compareTo(xbook)==0) {
				return cref.getRecord(CancelrefuseRecord.getRecord(CancelrefuseBean.newInstance()));
			}
		}
		return null;
	}
}
