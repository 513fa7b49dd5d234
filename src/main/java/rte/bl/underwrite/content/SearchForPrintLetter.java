/*
 * Selects letter pool rows with print status "N", keeps those whose letter type
 * Letter.isPrintAtCenter accepts for the chosen center, and for each one looks up the book row,
 * the insured's name and a print code. Rows whose code equals the requested print type are written
 * to an in-memory keyed list, which result returns. result must call createTempFile, then
 * openFiles, then queryList, because queryList writes into the list and the post-letter path reads
 * what openFiles set. The field letRec carries the current letter pool row from queryList into
 * insertLetterDetail, and the list is cut back to 100 records whenever it grows past that.
 */
package rte.bl.underwrite.content;

import insure.PlanType;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.EmployeeRecord;
import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.JobYYMMRecord;
import layout.bean.cunderwrite.LetterpoolBean;
import layout.bean.cunderwrite.LetterpoolRecord;
import layout.bean.cunderwrite.PostconcludeBean;
import layout.bean.cunderwrite.RefuseBean;
import layout.bean.cunderwrite.RefuseRecord;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UbookYYYYRecord;
import layout.bean.mortgage.CertBean;
import layout.bean.mstperson.NameBean;
import layout.bean.mstperson.NameRecord;

import manit.Layout;
import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.ApplnYYMMDAO;
import rte.bl.dataaccess.cunderwrite.JobYYMMDAO;
import rte.bl.dataaccess.cunderwrite.PostconcludeDAO;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.MortgageData;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectLetterpoolCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectRefuseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUbookYYYYCunderwrite;

import utility.cfile.XTempList;
import utility.support.Branch;
import utility.underwrite.Letter;
import utility.underwrite.ProcessID;
import utility.underwrite.UNW;
import manit.Mrecord;

public class SearchForPrintLetter extends MrteUsr{
	private Vector vUbook;
	private Vector vAppln;
	/**
	 * Holds the number of inserted rows while scanning, then is reused as a position counter while
	 * the list is trimmed.
	 */
	private int count;
	/**
	 * The result list. It is keyed by letterNo and referenceNo and is filled only through
	 * insertTempFile.
	 */
	private XTempList ftemp;
	
	DAOInterface postDAO;
	
	public static void main(String[] args) {
		try {
			SearchForPrintLetter mlet = new SearchForPrintLetter();
			// Only the first character of each argument is used, upper-cased, so "s" and "Sxx"
			// both give 'S'. Fewer than two arguments throws, and the exception is only printed.
			Character printCenter = new Character(args[0].toUpperCase().charAt(0));
			Character letterPrintType = new Character(args[1].toUpperCase().charAt(0));
			mlet.result(new Object[]{printCenter,letterPrintType});
		} catch (Exception e) {e.printStackTrace();}
	}
	
	/**
	 * param  =  Character[2] =  [printCenter,letterPrintType] .
	 */
	public boolean paramOK(Object param) {return CheckParam.checkObjectArray(param,0);}
	
	CunderwriteCenter cunderwrite = new CunderwriteCenter();
	SelectLetterpoolCunderwrite selLet	= new SelectLetterpoolCunderwrite();
	SelectRefuseCunderwrite selRef		= new SelectRefuseCunderwrite();
	SelectUbookYYYYCunderwrite selUb	= new SelectUbookYYYYCunderwrite();
	SelectJobYYMMCunderwrite selJob		= new SelectJobYYMMCunderwrite();

	/**
	 * Set by queryList to the letter pool row being processed. insertLetterDetail stores a copy of
	 * it, so the next row cannot overwrite what was already stored.
	 */
	Record letRec = null;
	/**
	 * The master policy type codes tried in order by getMasterName. They are set only when the
	 * print center is 'S'.
	 */
	String[] type 	= null;
	
	@Override
	public Object result(Object param) throws Exception {
		Object[] paramArray = (Object[]) param;
		char printCenter = ((Character) paramArray[0]).charValue();
		char letterPrintType = ((Character) paramArray[1]).charValue();
		
		createTempFile();
		openFiles(printCenter);
		queryList(printCenter,letterPrintType);
		return ftemp;
	}
	
	private void queryList(char printCenter,char letterPrintType) throws Exception {
		XTempList temp;
		String letterNoKey = "N"+M.clears('0',6);
		
		count = 0;
		boolean isSixLetter = false;
		boolean isFiveLetter = false;
		
		temp = selLet.selectByPrintStatusAndLetterNo("N",M.clears('0',6)); 
		if (temp.recordSize() != 0) {
			boolean more = temp.first();
			while (more) {
				// A fresh record is built for each row, so every iteration reads the current row's
				// fields.
				letRec = getRecord(LetterpoolRecord.getRecord(LetterpoolBean.newInstance()),temp);
				LetterpoolBean bean = LetterpoolRecord.getLetterpoolBean(letRec);
				String letterType = bean.getLetterType();
				String yyyy       = bean.getYyyy();
				String letterNo   = bean.getLetterNo();
				
				if (Letter.isPrintAtCenter(printCenter,letterType)) {
					// The flags stay true once set. isSixLetter means a six-character letter
					// number not starting with '0' has been seen, and isFiveLetter means a
					// five-character one has been seen.
					isSixLetter = isSixLetter
						|| (letterNo.length() == 6 && letterNo.charAt(0) != '0');
					isFiveLetter = isFiveLetter
						|| (letterNo.length() == 5);
					
					System.out.println(count+" "+letterNo+" "+isSixLetter+" "+isFiveLetter);
					System.out.println("letterType "+letterType);					
					if (insertLetterDetail(printCenter,letterPrintType,letterType,yyyy,letterNo)) {
						count += 1;
					}
					// The scan stops early only when exactly 100 rows have been inserted and just
					// one of the two number formats has appeared. If both formats (or neither)
					// have been seen, it keeps reading every row, and the trim below cuts the
					// result back to 100.
					if (count == 100 && isSixLetter != isFiveLetter) break;
				}
				more = temp.next();
			}
		}
		// Lists of 100 records or fewer are returned as they are.
		if (ftemp.recordSize() <= 100) return;
		
		// keep only the first 100 records
		System.out.println("Clear Before "+ftemp.recordSize());
		count = 0;
		boolean more = ftemp.first();
		while (more) {
			count += 1;
			// For example, with 130 records, counts 1 to 100 are kept and the 30 records from the
			// 101st on are deleted.
			if (count > 100) {
				// From the 101st record on every record is deleted; next() after a delete reads the
				// record after it.
				while (more) {
					ftemp.delete();
					more = ftemp.next();
				}
				break;
			}
			more = ftemp.next();
		}
		System.out.println("After Before "+ftemp.recordSize());
		boolean next = ftemp.first();
		while (next) {
			System.out.println("letterNo "+ftemp.get("letterNo")+", referenceNo "+ftemp.get("referenceNo"));
			next = ftemp.next();
		}
	}
	
	private boolean insertLetterDetail(char printCenter,char letPrintType,String letterType,String yyyy,String letterNo) throws Exception {
		// The book row is found by year and letter number. Without it there is no reference
		// number, section or branch, so the letter is skipped.
		Record ubook = getUbook(yyyy,letterNo);
		if (ubook == null) {
			System.out.println("cannot find data : "+yyyy+" "+letterNo);
			return false;
		}
		
		// Book rows in section "1910" are never listed.
		if (ubook.get("section").compareTo("1910") == 0) return false;
		
		Record appln = null;
		String[] preViewValue = null;
		
		if (Letter.isPreLetter(letterType)) {
			preViewValue = getPreLetter(ubook,yyyy,letterNo,letterType);
		} else {
			preViewValue = getPostLetter(ubook);
		}
		if (preViewValue == null) {
			System.out.println("cannot find data : "+yyyy+" "+letterNo);
			return false;
		}
		
		String fullName 	= preViewValue[0];
		String printCounter = preViewValue[1];
		String star 		= preViewValue[2];
		String payFlag 		= preViewValue[3];
		String preName      = preViewValue[4];
		String firstName    = preViewValue[5];
		String lastName     = preViewValue[6];
		
		String refuseId = "";
		// Precedence runs from top to bottom. An ADC branch gives 'B' even when printCounter is
		// "Y", so a letter gets only one code. The default is 'G'.
		int printCode = 'G';
		if (Branch.isADC(ubook.get("branch"))) {
			printCode = 'B';
		} else if (printCounter.compareTo("Y") == 0)  {
			printCode = 'C';
		} else if (Letter.isPrintAR(letterType)) {
			// Only the first refuse row for the reference number supplies refuseId. If there is
			// none, refuseId stays empty and the code is still 'R'.
			XTempList temp = selRef.selectByReferenceNo(ubook.get("referenceNo"));
			if (temp.first()) refuseId = RefuseRecord.getRefuseBean(getRecord(RefuseRecord.getRecord(RefuseBean.newInstance()),temp)).getRefuseId();
			printCode = 'R'; 
		}
		
		// The int code is compared with the char parameter by its character value. For example,
		// 'C' matches only a requested type of 'C'.
		if (printCode != letPrintType) return false;
		
		insertTempFile(ubook,letRec.copy(),fullName,printCounter,star,refuseId,preName,firstName,lastName);
		return true;
	}
	
	private void insertTempFile(Record ubook,Record letter,String fullName,String printCounter,String star,String refuseId,String preName,String firstName,String lastName) throws Exception {
		// An unknown employee gives an empty underwriter name instead of failing.
		String employeeName = getEmployeeName(ubook.get("employeeID"));
		
		ftemp.set("letterNo",M.setlen(letter.get("letterNo"),6));
		ftemp.set("sendToInsuredDate",letter.get("sendToInsuredDate"));
		ftemp.set("referenceNo",letter.get("referenceNo"));
		ftemp.set("letterType",letter.get("letterType"));
		
		ftemp.set("referenceName",fullName.trim());
		ftemp.set("underwriter",employeeName);
		ftemp.set("address1",letter.get("address1"));
		ftemp.set("address2",letter.get("address2"));
		ftemp.set("forAr",letter.get("forAr"));
		
		ftemp.set("bookNo",ubook.get("bookNo"));
		ftemp.set("printCounter",printCounter);
		ftemp.set("star",star);
		ftemp.set("refuseId",refuseId);
		ftemp.set("preName",preName);
		ftemp.set("firstName",firstName);
		ftemp.set("lastName",lastName);
		ftemp.insert();
	}
	
	private String[] getPreLetter(Record ubook,String yyyy,String letterNo,String letterType) throws Exception {
		// For pre letters, the book's referenceNo is an application number, and the application
		// record is read from the month given by yymm.
		String yymm = ubook.get("yymm");
		String applicationNo = ubook.get("referenceNo");
		
		Record appln = getAppln(yymm,applicationNo);
		if (appln == null) return null;
		
		String jobDate = getLastInformDate(yymm,applicationNo);
		String star = Letter.getStarTag(appln.get("payDate"),appln.get("sysDate"),jobDate);
		
		String printCounter = "N";
		
		// The array order (full name, print counter, star, pay flag, pre-name, first name, last
		// name) must match the indexes that insertLetterDetail reads.
		String fullName = UNW.getFullName(appln);
		String payFlag = (M.itis(appln.get("payDate"),'0'))?"N":"Y"; 
		
		// Letter type "04" is always marked to be printed at the counter.
		if (letterType.compareTo("04") == 0) printCounter = "Y";
		return new String[]{fullName,printCounter,star,payFlag,appln.get("preName"),appln.get("firstName"),appln.get("lastName")};
	}
	
	private String[] getPostLetter(Record ubook) throws Exception {
		// For post letters, referenceNo is a policy number. It is combined with the receive date,
		// job number and sequence number to form the post-conclude key.
		String policyNo = ubook.get("referenceNo");
		String receiveDate = ubook.get("receiveDate");
		String jobNo = ubook.get("jobNo");
		String seqNo = ubook.get("seqNo");
		
		Record master = getMasterName(policyNo);
		if (master == null) return null;
		
		String star = "";
		
		String printCounter = "N";
		
		String fullName = UNW.getFullName(master);
		String payFlag = "Y";
		
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo",policyNo);
		key.addKey("receiveDate",receiveDate);
		key.addKey("jobNo",jobNo);
		key.addKey("seqNo",seqNo);
		key.setKeyNumber(1);
		
		// postDAO is created by openFiles only for print center 'S'.
		PostconcludeBean bean = (PostconcludeBean) postDAO.equal(key);
		// printCounter becomes "Y" only when a post-conclude row exists and its conclude type is
		// VOIDABLE_ADD_PREMIUM. Post letters never carry a star.
		if (bean != null && bean.getConcludeType().compareTo(ProcessID.VOIDABLE_ADD_PREMIUM) == 0) printCounter = "Y";
		return new String[]{fullName,printCounter,star,payFlag,master.get("preName"),master.get("firstName"),master.get("lastName")};
	}
	
	private String getLastInformDate(String yymm,String applicationNo) throws Exception {
		// This all-zero date is returned when no job row qualifies.
		String jobDate = "00000000";
		XTempList temp = selJob.selectByApplicationNo(yymm,applicationNo);
		if (temp.recordSize() != 0) {
			boolean more = temp.first();
			while(more) {
				JobYYMMBean job = JobYYMMRecord.getJobYYMMBean(getRecord(JobYYMMRecord.getRecord(JobYYMMBean.newInstance()),temp));
				// Job rows whose remark contains the marker text are ignored. Among the rest, each
				// inform-process row overwrites jobDate, so the last one read wins. For example,
				// inform rows sent on dates A and then B give B.
				if (job.getRemark().indexOf("/ยกเลิก/") < 0) {
					if (Letter.isInformProcess(job.getProcessNo())) jobDate = job.getSendDate();
				}
				more = temp.next();
			}
		}
		return jobDate;
	}
	
	private Record getUbook(String yyyy,String letterNo) throws Exception {
		XTempList temp = selUb.selectByLetterNo(yyyy,letterNo);
		// Only the first matching book row is used, and any further matches are ignored.
		if (temp.recordSize() != 0 && temp.first()) {
			Record ubook = UbookYYYYRecord.getRecord(UbookYYYYBean.newInstance());
			for (String fieldName : (ArrayList<String>)temp.getDefaultFields()) {
				ubook.set(fieldName,temp.get(fieldName));
			}
			return ubook;
		}
		return null;
	}
	
	private Object[] getAppln(String yymm) throws Exception {
		// Builds the application and job DAOs for one month and returns them with yymm as {yymm,
		// applnDao, jobDao}.
		ApplnYYMMDAO applnDao = new ApplnYYMMDAO(user,yymm);
		JobYYMMDAO jobDao = new JobYYMMDAO(user,yymm);		
		return new Object[]{yymm,applnDao,jobDao};
	}
	
	private Record getAppln(String yymm,String applicationNo) throws Exception {
		Object row = null;
		row = cunderwrite.getApplnYYMMRecordByApplicationNo(user,yymm,applicationNo);
		if (row != null) return (Record)row;
		
		return null;
	}
	
	private String getEmployeeName(String employeeNo) throws Exception {
		Record row = null;
		row = cunderwrite.getEmployeeRecordByEmployeeNo(user,employeeNo);
		if (row != null) {
			EmployeeBean employee = EmployeeRecord.getEmployeeBean((Record)row);
			// Joins the trimmed first and last names with a single space.
			return employee.getFirstName().trim()+" "+employee.getLastName().trim();
		}
		return "";
	}
	private void openFiles(char printCenter) throws Exception {
		vUbook = new Vector();
		vAppln = new Vector();
		if (printCenter == 'S') {
			System.out.println("Open Post File");
			postDAO = new PostconcludeDAO(user);
			// The order of these codes is the order in which getMasterName tries the master files.
			type = new String[5];
			type[0] = "O";
			type[1] = "I";
			type[2] = "W";
			type[3] = "U";
			type[4] = "C";
		}
	}
	private Record getMasterName(String policyNo) throws Exception {
		String nameId = null;
		
		MortgageData mortDao = new MortgageData();
		PolicyData policyDao =  new PolicyData();
		// The loop runs type.length + 1 times. The extra final pass searches certificates, so it
		// is reached only when no master record has matched and broken out of the loop.
		for (int i=0;i<=type.length;i++) {
			System.out.println("type "+type);
			// After all master types are tried, the mortgage certificates are searched.
			if (i==type.length) {
				String[] plan = PlanType.BANK_MRTA_PLAN;
				for (int j = 0; nameId == null && j<plan.length; j++) {
					CertBean cert = mortDao.getCertByCertNo(user,plan[j],policyNo);
					if (cert != null) {
						nameId = cert.getNameID();
						break;
					}
				}
			} else if (type[i].compareTo("C") != 0) {
				// getMstRecord has no type "C" (it throws); certificates are searched at i == type.length.
				System.out.println("Equ");
				Record mst = policyDao.getMstRecord(user,policyNo,type[i]);
				// A master whose policyStatus1 is "P" is passed over, and the search moves on to
				// the next type. For example, a match under "I" with another status stops the
				// search before "W" is tried.
				if (mst != null && mst.get("policyStatus1").compareTo("P") != 0) {
					nameId = mst.get("nameID");
					break;
				}
			}
		}
		
		// A name ID from either source is turned into a name record. If no source gives an ID, or
		// the ID has no name, the result is null and the letter is skipped.
		if (nameId != null) {
			NameBean name = policyDao.getNameByNameID(user,nameId);
			if (name != null) return NameRecord.getRecord(name);
		}
		return null;
	}
	private void createTempFile() {
		Letter.getSpecForPrint();
		
		Layout layout = Letter.getLayoutForPrint();
		String[] fieldName = layout.fieldName();
		
		// Each list field gets the same length as its field in the print layout.
		int[] fieldLength = new int[fieldName.length];
		for (int i=0;i<fieldName.length;i++) fieldLength[i] = layout.length(fieldName[i]);
		
		ftemp = new XTempList(fieldName,fieldLength);
		// The list is keyed on letterNo plus referenceNo. These are the two fields printed after
		// trimming.
		ftemp.addKey(new String[]{"letterNo","referenceNo"});
	}
	
	/**
	 * Copies every default field of the temp list's current row into the given record and returns
	 * that same record. The record must come from the layout that matches the query.
	 */
	Record getRecord(Record record, XTempList temp) {
		for (String fieldName : (ArrayList<String>)temp.getDefaultFields()) {
			record.set(fieldName,temp.get(fieldName));
		}
		return record;
	}

  private Mrecord fletter;
  private Mrecord[] master;
  private Mrecord name;
  private Mrecord postcon;
  private Mrecord empl;
  private Mrecord refuse;
  private String fileName;
}
