/*
 * Builds, for one sales ID, a list of its new-business cases, each with its underwriting status
 * rows, read from the nbapplication, person, nbinsured, appln, job, ubook, refuse, employee,
 * brafile and portbook files. execute passes the first parameter to searchCb. searchCb walks that
 * sales ID's cases from the dateBackBack key up to today. For each case it calls checkStatusRegion
 * for status rows and the lookup helpers for insured name, plan name, owner region branch and
 * underwriter contact. checkStatusRegion picks rows by approve location and application status,
 * and hands refused cases to getStatusR and N/U cases to getStatusProcessList; getStatusR reads
 * cancelDate from the rf position that checkStatusRegion set, so it must run after that lookup.
 */
package rte.bl.underwrite.preunderwrite;

import insure.PlanSpec;
import insure.TLPlan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.MiscFnc;
import utility.underwrite.Structure;
import utility.underwrite.UNW;

/**
 * Each instance holds its record handles and its date fields, which are fixed when the object is
 * built, so an instance kept across days keeps the old dates.
 */
public class SearchNewCaseCaPh4 implements Task{

	/**
	 * Holds the plan of the latest case read by searchCb and is overwritten on every case.
	 */
	TLPlan pc = null;
	/**
	 * The system date moved by -30 through M.nextdate, computed at construction; dateBackSub keeps
	 * its first six characters.
	 */
	String dateBack = M.nextdate(M.sysdate(), -30);
	String dateBackSub = dateBack.substring(0,6);
	/**
	 * Start of the search window: the system date moved by -365 through M.nextdate, appended to
	 * the key in searchCb.
	 */
	String dateBackBack = M.nextdate(M.sysdate(), -365); 
	String dateBackBackSub = dateBackBack.substring(0,6);
	String sysDate = M.sysdate(); 
	/**
	 * currentDate, as an int from M.ctoi, is compared with policy, cancel and send dates to decide
	 * whether a status is final; sysDate comes from M.sysdate instead.
	 */
	String currentDate = DateInfo.sysDate();
	/**
	 * rf is opened by checkStatusRegion and read by getStatusR; appln, job and book1 are opened
	 * and closed within single methods.
	 */
	Mrecord nb,rf,appln,book1,job;
   
   	/**
   	 * Expects par to be an ArrayList whose first element is the sales ID. The value is a
   	 * one-element list that wraps searchCb's list, so callers reach a case as value.get(0).get(i),
   	 * as main does. Any exception, such as a wrong parameter type or an empty list, becomes a
   	 * Result with status -1 and the text Error plus the message.
   	 */
   	public Result execute(Object par){
      
   		String ready = "0", arrBr = "",arrGo = "";
      	ArrayList arrExec = new ArrayList();
      	try{
			ArrayList params = (ArrayList)par;
			// start search
			arrExec.add(searchCb((String)params.get(0)));
			System.out.println(" show result salesID 5555 " +"=" + arrBr);
      	} catch(Exception e) { return new Result("Error" + e.getMessage(), -1); }
      	return new Result(arrExec, 0);  
   	}
    
	/**
	 * Returns one 15-element list per case of salesID, in index order from the key onward. Index
	 * 14 holds String[5] rows: status text, detail text, book number, four-digit year prefix and a
	 * code (the application status, or N, R or U).
	 */
	public ArrayList searchCb(String salesID) {
		ArrayList arrayExec = new ArrayList();
		M.ctoi(dateBackSub);
		M.ctoi(dateBack);
		// Today as an int is the upper bound for payDate, so payDate must be in the same format as
		// DateInfo.sysDate for this bound to work.
		int dateNow = M.ctoi(DateInfo.sysDate());
		M.ctoi(dateBackBack);
		Mrecord nb = Masic.opens("nbapplication@cbranch");
		// The key below is built for index 2: salesID, then N, then the dateBackBack string, so
		// equalGreat lands on the first record at or after that key.
		nb.start(2);
		Mrecord person = Masic.opens("person@sales");
		
		// key: salesID + "N" + start date
		String key = salesID + "N" + dateBackBack;
		System.out.println("key start 2  search date == " + key);
		
		System.out.println("show date currency ==" + dateBackSub);
		// only the cases of this sales ID
		for (boolean nextCl = nb.equalGreat(key); nextCl & salesID.compareTo( nb.get("salesID") )==0; nextCl = nb.next()) {
			System.out.println("ok loop 1");
			String payDate = nb.get("payDate"); 
			  
			System.out.println("show payDate loop 1 == " + payDate + " < " +  dateNow  );
			if(M.ctoi(payDate) > dateNow ){
				System.out.println("else data == "+ payDate);
				break;
			}
			
			System.out.println("ok loop 2");
			String tempPolicyNo = nb.get("tempPolicyNo");
			String tempRpNo = nb.get("tempRpNo");
			String planCode = "";
			payDate = nb.get("payDate");
			String salesId = nb.get("salesID");
			String perId = "";
			// personID stays empty when the person file has no record for the sales ID.
			if (person.equal(salesId))perId = person.get("personID");
					
			planCode = nb.get("planCode");
			String branch = nb.get("caseOwnerBranch");
			String yymm = nb.get("yymm");
			
			String applicationNo = nb.get("applicationNo");
			System.out.println("applicationNo >> " + applicationNo);
			String applicationStatus = nb.get("applicationStatus");
			
			String appDate = nb.get("policyDate");
			
			String policyNo = nb.get("policyNo");
			
			String approve = nb.get("approveLocation");
			
			System.out.println("ok loop 3" + applicationStatus + "   " + policyNo+ "  " +yymm + "  "+ approve );
			// checkStatusRegion reopens rf on every case, so the refuse handle of the last case
			// stays open until the close after the loop.
			List arrBra = checkStatusRegion(policyNo,yymm, approve, applicationStatus , applicationNo,appDate);
			System.out.println("ok loop 4" );
			
			// [0]name,[1]phno
			String[] userBr = searchUserBr(yymm,applicationNo);
			System.out.println(" getPlan >> " + planCode);
			pc = PlanSpec.getPlan(planCode);
			System.out.println(" getPlan >> " + pc.name());
			String plan1 = pc.name();
				
			//prename,name,surname
			String[] nbInsure = searchNbInsure (tempPolicyNo);
			System.out.println("ok loop 5" );
			
			String ownerBranch = "";
			// Name of the region branch that the case owner's branch belongs to; empty when none
			// is found.
			ownerBranch = searchOwnerBr(branch);
			System.out.println("121 : size of case >> "+ arrBra.size()+ " " + (arrBra.isEmpty() ? "" : Arrays.toString((String[]) ((List) arrBra).get(0))));
			System.out.println("ok loop 6 > 1.tempPolicyNo => " + tempPolicyNo + " 2.tempRpNo => " + tempRpNo + " 3.payDate =>" + payDate + " 4.saleId =>" + salesId + " 5.prename =>" + nbInsure[0]  + " 6.firstName =>" + nbInsure[1] + " 7.lastName =>" + nbInsure[2] + " 8.planName =>" + plan1 +" 9.ownerBranch =>" + ownerBranch + " 10.nameBra =>" + userBr[0] + " 11.PhoneBra =>" + userBr[1] +  " 12.perid =>" + perId +" 13.planCode =>" +planCode +" 14.appoveLocation =>" + approve);
			// Element positions are fixed, and main and other callers read them by index 0 to 14,
			// so inserting a field shifts every later one.
			List rights = new ArrayList();

			rights.add(0, tempPolicyNo);
			rights.add(1, tempRpNo);
			rights.add(2, payDate);// วันที่รับสัญญา
			rights.add(3, salesId);
			rights.add(4, nbInsure[0]);
			rights.add(5, nbInsure[1]);
			rights.add(6, nbInsure[2]);
			rights.add(7, plan1);
			rights.add(8, ownerBranch);
			rights.add(9, userBr[0]);
			rights.add(10, userBr[1]);
			rights.add(11, perId);
			rights.add(12, planCode);
			rights.add(13, approve);
			rights.add(14, arrBra);
			
			System.out.println("check salesId = " + salesId);
			System.out.println("check tempRpNo = " + tempRpNo);
			System.out.println("check payDates = " + payDate);
			System.out.println("ok loop 7 > " + arrayExec);
			arrayExec.add(rights);
			System.out.println("ok loop 7 > " + arrayExec);
		}
		// The local nb hides the field of the same name, so only the handle opened above is closed
		// here; rf is closed here because checkStatusRegion leaves it open.
		nb.close();
		person.close();
		if (rf != null) rf.close();
		return arrayExec;
}
	
	// status rows of one case, decided by approve location and application status
	List checkStatusRegion(String policyNo, String yymm, String approve,
			String appStatus, String applicationNo,String appDate) {
		// Closing before reopening keeps one refuse handle per call; the handle is left open on
		// return and is closed by the next call or by searchCb.
		if (rf != null) rf.close();
		rf = Masic.opens("refuse@cunderwrite");
		rf.start(1);
		
		System.out.println("ok checkStatusRegion appStatus >> " + appStatus + " policyNo >>  "  + policyNo +" yymm >> "  + yymm + " approve  " + approve + " applicationNo >" + applicationNo + " policyDate >"+appDate);
		
		
		String mesStatus = ""; 
		String detailStatus = "";
		
		String mesStatusCase = ""; 
		String detailStatusCase = "";
		String bookNo = "";
		List dataRowAll = new ArrayList();
		// Every row has five slots: status text, detail text, book number, year prefix, and a code
		// that is the application status in this method.
		String[] dataRow = {"","","","",""};
		
		// The checks run in this order, so a status C case with zero application number and yymm
		// 0000 gets the first row even though C is neither P nor M.
		if("P".equals(approve) ){
				System.out.println("  show policy,yymm ,approve , appStatus > " + policyNo +" " + appStatus);
				
				if("000000000".equals(applicationNo) && appStatus.equals("C") && yymm.equals("0000") ){
					System.out.println(" into H document not arrive central");
					mesStatus = M.stou("อยู่ระหว่างการพิจารณา");
					detailStatus = M.stou("หากต้องการสอบถามข้อมูลเพิ่มเติม กรุณาติดต่อสาขาในสังกัดของท่าน");
					dataRow = new String[] { mesStatus, detailStatus, "", "",appStatus };
					dataRowAll.add(dataRow);
					return dataRowAll;
					
				}
				if(!"P".equals(appStatus) && !"M".equals(appStatus)  ) {
							System.out.println("elsss P -*- <><><> ");
							mesStatus = M.stou("อยู่ระหว่างการพิจารณารับประกัน");
							detailStatus = M.stou("หากต้องการสอบถามข้อมูลเพิ่มเติม กรุณาติดต่อสาขาในสังกัดของท่าน");
							dataRow = new String[] { mesStatus, detailStatus, "", "",appStatus };
							dataRowAll.add(dataRow);
							return dataRowAll;
				}else {	
							// find policyDate for the due date
							if (policyNo.compareTo("00000000") > 0) {
								appln = Masic.opens("appln" + yymm + "@cunderwrite");
								appln.start(1);
								String adteSeven = "";
								// The pickup date is DateInfo.nextWorkDay(date, 7, "B") from the
								// appln policyDate, or from appDate when the policy is not in
								// appln<yymm>.
								if (appln.equal(policyNo)) {
									System.out.println(" idNo show > " + appln.get("idNo")  + " policyDate >> "+ appln.get("policyDate") );
									DateInfo.nextWorkDay(appln.get("policyDate"), 1,"B");
									adteSeven = DateInfo.nextWorkDay(appln.get("policyDate"), 7,"B");
								}else{
									System.out.println("elssssss5555");
									DateInfo.nextWorkDay(appDate, 1,"B");
									adteSeven = DateInfo.nextWorkDay(appDate, 7,"B");
									
								}
								appln.close();
								// The issued text depends on the appDate argument, not the appln
								// date: for example, appDate 100 and today 101 as ints give 1, so
								// the issued text with the policy number and the formatted pickup
								// date is used; equal values give the pending text.
								if ((M.ctoi(currentDate) - M.ctoi(appDate)) > 0) {

									// The policy number is the one passed in from the new-case
									// record.
									mesStatus = M.stou("อนุมัติออกกรมธรรม์แล้ว เลขที่ ") + policyNo;

									detailStatus = M.stou("กรุณาติดต่อสาขาเพื่อขอรับกรมธรรม์ได้ตั้งแต่วันที่ ") 
									+ formatDate(adteSeven)
									+ M.stou(" เป็นต้นไป");
								} else {

										mesStatus = M.stou("อยู่ระหว่างการพิจารณารับประกัน");
										detailStatus = M.stou("หากต้องการสอบถามข้อมูลเพิ่มเติม กรุณาติดต่อสาขาในสังกัดของท่าน");
										System.out.println("show date "  + M.ctoi(currentDate) + "  " +M.ctoi(appDate));

								}
								dataRow = new String[] { mesStatus, detailStatus, "", "",appStatus };

							} else{
								System.out.println("elssssss");
								mesStatus = M.stou("อยู่ระหว่างพิจารณารับประกัน");
								detailStatus = M.stou("หากต้องการสอบถามข้อมูลเพิ่มเติม กรุณาติดต่อสาขาในสังกัดของท่าน");
								dataRow = new String[] { mesStatus, detailStatus, "", "",appStatus };
								
							}
									dataRowAll.add(dataRow);
									return dataRowAll;
									
						}
					}
				
		// approve  == H 
		else if(approve.equals("H") ){
		
			if("000000000".equals(applicationNo) && appStatus.equals("C") && yymm.equals("0000") ){
				System.out.println(" into H document not arrive central");
				mesStatus = M.stou("อยู่ระหว่างการพิจารณา");
				detailStatus = M.stou("หากต้องการสอบถามข้อมูลเพิ่มเติม กรุณาติดต่อศูนย์บริการข้อมูล 0-2555-0100");
				dataRow = new String[] { mesStatus, detailStatus, "", "",appStatus };
				dataRowAll.add(dataRow);
				return dataRowAll;
				
				
			}else{
				System.out.println(" into H document arrive central");
				
				// find policyDate for the due date
				appln = Masic.opens("appln" + yymm + "@cunderwrite");
				// When the record is found, its policyDate replaces appDate for both the pickup
				// date and the comparison with today; otherwise the passed appDate is kept.
				if(appln.equal(applicationNo)){
					System.out.println(" show idNo now >>  "+ appln.get("idNo") + "  1") ;
					appDate = appln.get("policyDate");
				}	
				appln.close();
						
				String adteSeven = "";
				
				if(appStatus.equals("P") || appStatus.equals("M") ){
						String policyDate = appDate;
						formatDate(DateInfo.nextWorkDay(policyDate, 1,"H"));
						// Here the pickup date is formatted before it is put into the text, while
						// the P branch formats it while building the text.
						adteSeven = formatDate(DateInfo.nextWorkDay(policyDate, 7,"H"));
						System.out.println("appStatus case P or M Date compare == " +currentDate + "-" + policyDate);
						if ((M.ctoi(currentDate) - M.ctoi(policyDate)) > 0 ) {

							mesStatus = M.stou("อนุมัติออกกรมธรรม์แล้วเลขที่ ") + policyNo;
							detailStatus = M.stou("กรุณาติดต่อสาขาเพื่อรับกรมธรรม์ได้ตั้งแต่วันที่") 
												+ adteSeven
												+ M.stou(" เป็นต้นไป");

						} else {
							mesStatus = M.stou("อยู่ระหว่างการพิจารณารับประกัน");
							detailStatus = M.stou("หากต้องการสอบถามข้อมูลเพิ่มเติม กรุณาติดต่อศูนย์บริการข้อมูล 0-2555-0100");
						}
					
						dataRow = new String[] { mesStatus, detailStatus, "", "",appStatus };
						dataRowAll.add(dataRow);
				}
				else if(appStatus.equals("R") ){
					if(rf.equal(applicationNo)){
						String Refuse1 = rf.get("status");
						System.out.println("status Refuse >> " + Refuse1);
						dataRowAll = getStatusR(applicationNo,yymm,Refuse1,appStatus);
					}
				}
				else if(appStatus.equals("N") || appStatus.equals("U") ){
					dataRowAll = getStatusProcessList(applicationNo, yymm);
					System.out.println("elssssss >> " + getStatusProcessList(applicationNo, yymm));
				}	
				else {
				mesStatus = M.stou("อยู่ระหว่างการพิจารณารับประกัน");
				detailStatus = M.stou("หากต้องการสอบถามข้อมูลเพิ่มเติม กรุณาติดต่อศูนย์บริการข้อมูล 0-2555-0100");
				dataRow = new String[] { mesStatus, detailStatus, "", "",appStatus };
				dataRowAll.add(dataRow);
				}
			}
		}
		System.out.println("End checkStatusRegion ");
		// Reached by H cases and by approve values other than P and H; for those other values the
		// list is empty.
		return dataRowAll;
}
	// prename , name
	public String[] searchNbInsure(String tempPolicyNo) {
		// Looks up nbinsured by tempPolicyNo and turns the prename code into its abbreviation with
		// Prename.getAbb; all three values stay empty when no record is found.
		Mrecord nb = Masic.opens("nbinsured@cbranch");
		// [prename,firstname,lastname]
		String[] str = {"","",""};
		if(nb.equal(tempPolicyNo)){
				str[0] = Prename.getAbb(nb.get("preName")); 
				str[1] = nb.get("firstName");
				str[2] = nb.get("lastName");
		}
		nb.close();
		return str;
	}

	// name of the region branch that the owner branch belongs to
	String searchOwnerBr(String branch){
		// Both files must hold the branch; otherwise the empty name is returned.
		Mrecord bra = Masic.opens("brafile@commontable");
		Mrecord pb1 = Masic.opens("portbook@cunderwrite");
		String nameBro = "";
		if ( bra.equal(branch) &&  pb1.equal(branch)) {
			// Switches portbook to index 1, positions on the regionCode read from the current
			// record, and walks the records of that region.
			pb1.start(1);
			String regionCode = pb1.get("regionCode");
				for(boolean next = pb1.equal(pb1.get("regionCode")) ; next  && regionCode.compareTo(pb1.get("regionCode"))==0 ;next= pb1.next()){
					// The first record of the region with isRegionBranch starting with Y whose
					// branch is also in brafile gives the name; later records are not examined.
					if( pb1.get("isRegionBranch").charAt(0)=='Y' &&  bra.equal(pb1.get("branch")) ){
					nameBro = bra.get("branchName");
					break;
				}
			}
			pb1.start(0); 
			bra.close();
			pb1.close();
			return nameBro;
		 	
		}
		
		bra.close();
		pb1.close();
		return nameBro;
	}  
	
	
	/**
	 * Returns the underwriter contact of an application: [0] first name, [1] a fixed phone text
	 * followed by the employee's extension.
	 */
	String[] searchUserBr(String yymm, String applicationNo) {
		String data3 = "";
		String phNo = "";
		Mrecord upb = Masic.opens("employee@cunderwrite");
		// the application's underwriter, else the first employee of the sales section
		if (!M.itis(yymm, '0')) {
			Mrecord afp = Masic.opens("appln" + yymm + "@cunderwrite");
			if (afp.equal(applicationNo)) {
				if (upb.equal(afp.get("underwriter"))) {
						data3 = upb.get("firstName");
						phNo = M.stou("0-2555-0199 ต่อ") + upb.get("extendedNo");
				} else {
					upb.start(1);
					// The section code comes from the application's branch and agent through
					// Structure.underwriteBySalesB and MiscFnc.toSectionCode.
					String key = MiscFnc.toSectionCode(Structure
							.underwriteBySalesB(afp.get("branch"), afp
									.get("agent")));
					// great(key + "O") positions on the first employee after key plus O under
					// index 1; that employee is taken only if its section still equals key,
					// otherwise both values stay empty.
					if (upb.great(key + "O")
							&& upb.get("section").compareTo(key) == 0) {
						data3 = upb.get("firstName");
						phNo = M.stou("0-2555-0199 ต่อ") + upb.get("extendedNo");
					}
					upb.start(0);
				}

			}
			afp.close();

		}
		upb.close();
		return new String[] { data3, phNo };
	}

	
	// yyyymmdd -> dd/mm/yyyy
	String formatDate(String adteSeven) {
		return adteSeven.substring(6) + "/"+ adteSeven.substring(4,6) + 
				"/" + adteSeven.substring(0,4);
	}

	/**
	 * Returns a single String[5] and no list. When several books match, only the last book's text
	 * and number remain; when none match, the status text is empty.
	 */
	String[] getStatusProcess(String applicationNo, String yymm) {
		String msg = "";
		String msg1 ="";
		String msg2 ="";
		int call = 0;
		// Year prefix: 25 plus the first two characters of yymm, so yymm 4712 gives 2547, which is
		// below 2548 and leads to the contact-sales text.
		String subYymm = "25" + yymm.substring(0, 2); 
		String bookNo = "";
		String interval = "";
		String processNo = "";
		String remark = "";
		String sendDate = "";
		String bookType = "";
		String psReceiveDate = "";
		String[] result = null;
		job = Masic.opens("job" + yymm + "@cunderwrite");
		msg1 = M.stou(	"หากต้องการสอบถาม ข้อมูลเพิ่มเติมกรุณาติดต่อ ศูนย์บริการข้อมูล 0-2555-0100");
		String[] dataRow = new String[] { "", "", "", "","" };
		
		// keep the last job record of the application
		for (boolean next = job.equalGreat(applicationNo); next
				&& job.get("applicationNo").equals(applicationNo); next = job
				.next()) {
			processNo = job.get("processNo");
			sendDate = job.get("sendDate");
			psReceiveDate = job.get("psReceiveDate");
			remark = job.get("remark");
		}
		job.close();
		System.out.println(" job get remark = " + remark+" psReceiveDate = "+ psReceiveDate +" processNo =" + processNo);
		// Processes other than 10 and 11, including the case with no job record (processNo empty),
		// give the pending row with code N.
		if (!processNo.equals("10") && !processNo.equals("11")) {
			msg = M.stou("อยู่ระหว่างพิจารณารับประกัน");
			result = new String[] { msg, msg1, bookNo, subYymm,"N" };

		}
		else {
			// The string comparison orders correctly because subYymm always has four characters.
			if (subYymm.compareTo("2548") >= 0) {
				book1 = Masic.opens("ubook" + subYymm + "@cunderwrite");
				// with book1 : referenceNo + applicationNo
				book1.start(1);
				for (boolean next = book1.equal(applicationNo); next
						&& book1.get("referenceNo").equals(applicationNo); next = book1
						.next()) {
					bookType = book1.get("bookType");
					 String receiveDate = book1.get("receiveDate");
					bookNo = book1.get("bookNo");
					System.out.println("Method getStatusProcess >> referenceNo = "
									+ applicationNo + "  bookNo = " + bookNo);
					// When today is past DateInfo.nextWorkDay(sendDate, 1), book type 02 gives one
					// text and any other type another, each followed by the formatted sendDate;
					// otherwise the pending text is used.
					if ((M.ctoi(currentDate) - M.ctoi(DateInfo.nextWorkDay(sendDate,
							1))) > 0) {

						if (bookType.equals("02")) {
							interval = M.stou("แจ้งข้อเสนอใหม่ตั้งแต่") + formatDate(sendDate);
							// The reply text replaces it when psReceiveDate sorts above eight
							// zeros and remark starts with this book's number.
							if (psReceiveDate.compareTo("00000000") > 0
									&& remark.indexOf(bookNo) == 0) {
								interval = M
										.stou("ได้รับเรื่องข้อเสนอใหม่ตอบกลับแล้ว (ขณะนี้อยู่ระหว่างพิจารณารับประกัน)");
							}
						}
						else {
							interval = M.stou("แจ้งดำเนินการเพิ่มเติมตั้งแต่")+ formatDate(sendDate);
							if (psReceiveDate.compareTo("00000000") > 0
									&& remark.indexOf(bookNo) == 0) {
								interval = M.stou("ได้รับเรื่องดำเนินการตอบกลับแล้ว (ขณะนี้อยู่ระหว่างพิจารณารับประกัน)");
							}
						}
					} else {
						interval = M.stou("อยู่ระหว่างการพิจารณารับประกัน ");
					}
				}
				book1.close();
			}
			else {
				interval = M.stou("กรุณาติดต่อฝ่ายขายของท่านเพื่อขอรายละเอียด");
			}

			result = new String[] { interval, msg1, bookNo, subYymm , "N"};
		}
		return result;
	}
	
	// status rows of a refused case (status R)
	List getStatusR(String applicationNo, String yymm,String statusRefuse,String appStatus) {
		String msg = "1";
		String msg1 = "";
		String msg2 = "";
		
		msg2 = M.stou(	"หากต้องการสอบถาม ข้อมูลเพิ่มเติมกรุณาติดต่อ ศูนย์บริการข้อมูล 0-2555-0100");
		String[] row = {"","","","",""};
		String msgdetail = "";
		Object risk = null; 
		String refuse = "false";
		
		// flag is set to 1 here and not changed, so the process branches below take their first
		// text.
		int flag = 1;
		List dataRowAll = new ArrayList();
		// set to 0 when the job has a review process (68-71)
		int review = 1;
		
		String interval = "";
		String processNo = "", remark = "", sendDate = "", bookType = "";
		// Year prefix of the ubook file, built as in getStatusProcess.
		String subYymm = "25" + yymm.substring(0, 2);
		System.out.println(" 624 > yymm " + subYymm);
		String psReceiveDate = "";
		String bookSta = "";
		String mesStatus = "";
		String dateBook = "";
		String bookNo = "";
		
		// refuse status; final one day after the cancel date
		if (statusRefuse.equals("A")) {
			System.out.println("test date criteria > " + M.ctoi(currentDate) + "   "
					+ M.ctoi(DateInfo.nextWorkDay(rf.get("cancelDate"), 1, "H")));
			// For example, if nextWorkDay of cancelDate gives 100 as an int and today is 101, the
			// difference is 1, so the refusal text is shown and refuse becomes true; on 100 itself
			// the pending text is shown.
			if ((M.ctoi(currentDate) - M.ctoi(DateInfo.nextWorkDay(rf.get("cancelDate"), 1, "H"))) > 0) {
				mesStatus = M.stou("ปฏิเสธการรับประกัน (เนื่องจากมีปัญหาสุขภาพ)");
				msg2 = M.stou("หากต้องการสอบถามข้อมูลเพิ่มเติม กรุณาติดต่อศูนย์บริการข้อมูล 0-2555-0100");
				refuse = "true";
			} else {
				mesStatus = M.stou("อยู่ระหว่างการพิจารณารับประกัน");
				msg2 = M.stou("หากต้องการสอบถามข้อมูลเพิ่มเติม กรุณาติดต่อศูนย์บริการข้อมูล 0-2555-0100");
			}
			row = new String[] { mesStatus, msg2, "", "", appStatus };
			System.out.println(">>>>>>>>>>>>>" + mesStatus);
		} else if (statusRefuse.equals("B")) {
			if ((M.ctoi(currentDate) - M.ctoi(DateInfo.nextWorkDay(rf.get("cancelDate"), 1, "H"))) > 0) {
				mesStatus = M.stou("ปฏิเสธการรับประกัน (ทั่วไป)");
				msg2 = M.stou("หากต้องการสอบถามข้อมูลเพิ่มเติม กรุณาติดต่อศูนย์บริการข้อมูล 0-2555-0100");
				refuse = "true";
			} else {
				mesStatus = M.stou("อยู่ระหว่างการพิจารณารับประกัน");
				msg2 = M.stou("หากต้องการสอบถามข้อมูลเพิ่มเติม กรุณาติดต่อศูนย์บริการข้อมูล 0-2555-0100");
			}
			row = new String[] { mesStatus, msg2, "", "", appStatus };
		} else if (statusRefuse.equals("C")) {
			if ((M.ctoi(currentDate) - M.ctoi(DateInfo.nextWorkDay(rf.get("cancelDate"), 1, "H"))) > 0) {
				mesStatus = M.stou("ยกเลิกการรับประกัน");
				msg2 = M.stou("หากต้องการสอบถามข้อมูลเพิ่มเติม กรุณาติดต่อศูนย์บริการข้อมูล 0-2555-0100");
				refuse = "true";
			} else {
				mesStatus = M.stou("อยู่ระหว่างการพิจารณารับประกัน");
				msg2 = M.stou("หากต้องการสอบถามข้อมูลเพิ่มเติม กรุณาติดต่อศูนย์บริการข้อมูล 0-2555-0100");
			}
			row = new String[] { mesStatus, msg2, "", "", appStatus };
		} else if (statusRefuse.equals("Z")) {
			if ((M.ctoi(currentDate) - M.ctoi(DateInfo.nextWorkDay(rf.get("cancelDate"), 1, "H"))) > 0) {
				mesStatus = M.stou("เลื่อนการรับประกัน");
				msg2 = M.stou("หากต้องการสอบถามข้อมูลเพิ่มเติม กรุณาติดต่อศูนย์บริการข้อมูล 0-2555-0100");
				refuse = "true";
			} else {
				mesStatus = M.stou("อยู่ระหว่างการพิจารณารับประกัน");
				msg2 = M.stou("หากต้องการสอบถามข้อมูลเพิ่มเติม กรุณาติดต่อศูนย์บริการข้อมูล 0-2555-0100");
			}
			row = new String[] { mesStatus, msg2, "", "", appStatus };
		} else {
			mesStatus = M.stou("อยู่ระหว่างการพิจารณารับประกัน");
			msg2 = M.stou("หากต้องการสอบถามข้อมูลเพิ่มเติม กรุณาติดต่อศูนย์บริการข้อมูล 0-2555-0100");
			row = new String[] { mesStatus, msg2, "", "", appStatus };
		}
		
		job = Masic.opens("job" + yymm + "@cunderwrite");
		// The scan keeps the last job record's fields, and it clears review if any record, not
		// only the last, is process 68 to 71.
		for (boolean next = job.equalGreat(applicationNo); next
				&& job.get("applicationNo").equals(applicationNo); next = job
				.next()) {
			processNo = job.get("processNo");
			sendDate = job.get("sendDate");
			psReceiveDate = job.get("psReceiveDate");
			remark = job.get("remark");
			System.out.println("check process >> " + processNo + " " + applicationNo
					+ " " + remark);
			if (processNo.equals("68") || processNo.equals("69")
					|| processNo.equals("70") || processNo.equals("71")) {
				review = 0;
			}
		}

		job.close();

		// Without a review process, the refuse-status row built above is the only row.
		if (review != 0) {
			System.out.println("SHOW ALL " + Arrays.toString(row));
			dataRowAll.add(row);
			return dataRowAll;
		}
		// With a review process, the last processNo chooses the rows: 10 or 11 give one row per
		// book with the send-date texts, 68 to 71 or 15 give one row per book with review texts,
		// and anything else gives one pending row.
		if (processNo.equals("10") || processNo.equals("11") ) {
			if (subYymm.compareTo("2548") >= 0) {
				book1 = Masic.opens("ubook" + subYymm + "@cunderwrite");
				book1.start(1);
				for (boolean next = book1.equal(applicationNo); next
						&& book1.get("referenceNo").equals(applicationNo); next = book1
						.next()) {
					bookSta = book1.get("bookType");
					dateBook = book1.get("receiveDate");
					bookNo = book1.get("bookNo");

					System.out.println("Method getStatusR processNo 10 11 >> referenceNo = "
							+ applicationNo + "  bookNo = " + bookNo + " yymm = "
							+ subYymm + " processNo >> " + processNo + " detailMsg = "+ msg2);

					if ((M.ctoi(currentDate) - M.ctoi(DateInfo.nextWorkDay(sendDate, 1))) > 0) {
						if (bookSta.equals("02")) {
							mesStatus = M.stou("แจ้งข้อเสนอใหม่ตั้งแต่")
									+ formatDate(sendDate);
							if (psReceiveDate.compareTo("00000000") > 0
									&& remark.indexOf(bookNo) == 0) {
								mesStatus = M
										.stou("ได้รับเรื่องข้อเสนอใหม่ตอบกลับแล้ว (ขณะนี้อยู่ระหว่างพิจารณารับประกัน)");
							}
						} else {
							mesStatus = M.stou("แจ้งดำเนินการเพิ่มเติมตั้งแต่")
									+ formatDate(sendDate);
							if (psReceiveDate.compareTo("00000000") > 0
									&& remark.indexOf(bookNo) == 0) {
								mesStatus = M
										.stou("ได้รับเรื่องดำเนินการตอบกลับแล้ว (ขณะนี้อยู่ระหว่างพิจารณารับประกัน)");
							}
						}
					} else {
						mesStatus = M
								.stou("อยู่ระหว่างการพิจารณารับประกัน ");
					}
					row = new String[] { mesStatus, msg2, bookNo, subYymm,"R" };
					// A refused case shows no book number, so slot 2 is blanked when one of the
					// refuse branches above set refuse.
					if(refuse == "true")row[2] = "";
					dataRowAll.add(row);
					System.out.println("ubook data processNo 10 11 >> referenceNo = "
							+ applicationNo + "  bookNo = " + bookNo + " yymm = "
							+ subYymm + " statusMsg >> " + mesStatus
							+ " detailMsg = " + msg2);
				}
				// When no ubook record references the application, this branch adds no row.
				book1.close();

			}
			// cases before 2548
			else {
				mesStatus = M
				.stou("กรุณาติดต่อฝ่ายขายของท่านเพื่อขอรายละเอียด");
				row = new String[] { mesStatus, msg2, bookNo, subYymm,"R" };
				dataRowAll.add(row);
			}
		} // end processNo 10,11
		else if (processNo.equals("68") || processNo.equals("69")
				|| processNo.equals("70") || processNo.equals("71") || processNo.equals("15")) {
			
			if (subYymm.compareTo("2548") >= 0) {
				book1 = Masic.opens("ubook" + subYymm + "@cunderwrite");
				book1.start(1);
				for (boolean next = book1.equal(applicationNo); next
						&& book1.get("referenceNo").equals(applicationNo); next = book1
						.next()) {
					// A new array is made for each book so that every list entry is independent;
					// all five slots are filled below.
					row = new String[5];
					bookSta = book1.get("bookType");
					dateBook = book1.get("receiveDate");
					bookNo = book1.get("bookNo");
					row[2] = bookNo;
					System.out.println("tester 5555"+ applicationNo);
					System.out.println("Method getStatusR review  processNo 68 69 70 71 >> referenceNo = "
									+ applicationNo
									+ "  bookNo = "
									+ bookNo
									+ " yymm = "
									+ subYymm
									+ " processNo >> "
									+ processNo
									+ " detailMsg = " + msg2);
					System.out.println("show processs no >> " + UNW.processDesc(processNo));
					
					if(processNo.equals("68")){
						
						if(flag ==1)mesStatus = M.stou("ทบทวนการพิจารณารับประกัน");
						else mesStatus = M.stou("อยู่ระหว่างพิจารณารับประกัน");
					}else if(processNo.equals("69")){
						
						// For 69 the refusal text is set only when statusRefuse is B; otherwise
						// mesStatus keeps the text it held before this book.
						if(flag ==1){
							if(statusRefuse.equals("B")){
								refuse = "true";
								mesStatus = M.stou("ปฏิเสธการรับประกัน (ทั่วไป)");
							}
						}
						else mesStatus = M.stou("อยู่ระหว่างพิจารณารับประกัน");
						
					}else if(processNo.equals("70")){
						
						if(flag ==1){ refuse = "true";mesStatus = M.stou("ยกเลิกการรับประกัน");}
						else mesStatus = M.stou("อยู่ระหว่างพิจารณารับประกัน");
						
					}else if(processNo.equals("71")){ 
						
						if(flag ==1){ refuse = "true";mesStatus = M.stou("เลื่อนการรับประกัน");}
						else mesStatus = M.stou("อยู่ระหว่างพิจารณารับประกัน");
						
					}else if(processNo.equals("15")){
						
						if(flag ==1) mesStatus = M.stou("ทบทวนการพิจารณารับประกัน");
						else mesStatus = M.stou("อยู่ระหว่างพิจารณารับประกัน");
						
					}else{
						mesStatus = M.stou("อยู่ระหว่างพิจารณารับประกัน");
					}
					row[0] = mesStatus;
					row[1] = msg2;
					// a refused case shows no book number
					if(refuse == "true")row[2] = "";
					row[3] = subYymm;
					row[4]="R";
					
					dataRowAll.add(row);
					
				}
				book1.close();
			} 
			// cases before 2548
			else {
				mesStatus = M
						.stou("กรุณาติดต่อฝ่ายขายของท่านเพื่อขอรายละเอียด");
				row = new String[] { mesStatus, msg2, bookNo, subYymm,"R" };
				
				dataRowAll.add(row);
			}
		} // end processNo 68,69,70,71,15
		else {
			msgdetail = M
					.stou("อยู่ระหว่างพิจารณารับประกัน");
			row = new String[] { msgdetail, msg2, bookNo, subYymm , "R"};
			dataRowAll.add(row);
		}
		return dataRowAll;

	}
	
	
	
	// status rows of a case in status N or U
	List getStatusProcessList(String applicationNo, String yymm) {
		String msg = "";
		String msg1 ="";
		String msg2 ="";
		int call = 0;
		String subYymm = "25" + yymm.substring(0, 2); 
		String bookNo = "";
		String interval = "";
		String processNo = "";
		String remark = "";
		String sendDate = "";
		String bookType = "";
		String psReceiveDate = "";
		String[] bookRow = null;
		job = Masic.opens("job" + yymm + "@cunderwrite");
		msg1 = M.stou(	"หากต้องการสอบถาม ข้อมูลเพิ่มเติมกรุณาติดต่อ ศูนย์บริการข้อมูล 0-2555-0100");
		String[] dataRow = new String[] { "", "", "", "","" };
		
		List rights = new ArrayList();
		// keep the last job record of the application
		for (boolean next = job.equalGreat(applicationNo); next
				&& job.get("applicationNo").equals(applicationNo); next = job
				.next()) {
			processNo = job.get("processNo");
			sendDate = job.get("sendDate");
			psReceiveDate = job.get("psReceiveDate");
			remark = job.get("remark");
		}
		job.close();
		System.out.println(" job get remark = " + remark+" psReceiveDate = "+ psReceiveDate +" processNo =" + processNo);
		if (!processNo.equals("10") && !processNo.equals("11")) {
			msg = M.stou("อยู่ระหว่างพิจารณารับประกัน"); 
			 dataRow = new String[] { msg, msg1, bookNo, subYymm,"N" };
			 System.out.println("jobList >> " + dataRow);
			rights.add(dataRow);
			System.out.println("jobList >> " + rights);
		}
		else {
			if (subYymm.compareTo("2548") >= 0) {
				book1 = Masic.opens("ubook" + subYymm + "@cunderwrite");
				// with book1 : referenceNo + applicationNo
				book1.start(1);
				for (boolean next = book1.equal(applicationNo); next
						&& book1.get("referenceNo").equals(applicationNo); next = book1
						.next()) {
					bookType = book1.get("bookType");
					 String receiveDate = book1.get("receiveDate");
					bookNo = book1.get("bookNo");
					System.out.println("Method getStatusProcess >> referenceNo = "
									+ applicationNo + "  bookNo = " + bookNo);
					// Same send-date rule as getStatusProcess, except that each book adds its own
					// row here.
					if ((M.ctoi(currentDate) - M.ctoi(DateInfo.nextWorkDay(sendDate,
							1))) > 0) {

						if (bookType.equals("02")) {
							interval = M.stou("แจ้งข้อเสนอใหม่ตั้งแต่") + formatDate(sendDate);
							if (psReceiveDate.compareTo("00000000") > 0
									&& remark.indexOf(bookNo) == 0) {
								interval = M
										.stou("ได้รับเรื่องข้อเสนอใหม่ตอบกลับแล้ว (ขณะนี้อยู่ระหว่างพิจารณารับประกัน)");
							}
						}
						else {
							interval = M.stou("แจ้งดำเนินการเพิ่มเติมตั้งแต่")+ formatDate(sendDate);
							if (psReceiveDate.compareTo("00000000") > 0
									&& remark.indexOf(bookNo) == 0) {
								interval = M.stou("ได้รับเรื่องดำเนินการตอบกลับแล้ว (ขณะนี้อยู่ระหว่างพิจารณารับประกัน)");
							}
						}
					} else {
						interval = M.stou("อยู่ระหว่างการพิจารณารับประกัน ");
					}
					bookRow = new String[] { interval, msg1, bookNo, subYymm,"R" };
					rights.add(bookRow);
				System.out.println("ubook data processNo 10 11 >> referenceNo = "
							+ applicationNo + "  bookNo = " + bookNo + " yymm = "
							+ subYymm + " statusMsg >> " + interval
							+ " detailMsg = " + msg1);
				}
				book1.close();
				// no book found
				if(bookRow == null){
					dataRow = new String[] { M.stou("อยู่ระหว่างการพิจารณารับประกัน "), msg1, "", subYymm,"U" };
					rights.add(dataRow);
				}
			}
			else {
				msg = M.stou("กรุณาติดต่อฝ่ายขายของท่านเพื่อขอรายละเอียด");
				dataRow = new String[] { msg, msg1, bookNo, subYymm,"N" };
				rights.add(dataRow);
			}

		}
		return rights;
	} 


	void closeFile(){ 
		nb.close();
		rf.close();
	}
	
	/**
	 * Runs execute for one fixed sales ID and prints the result by following its nesting: the
	 * outer list, searchCb's list, each case list by index, then each status row slot.
	 */
	public static void main(String[] args) {
		
		List temp1 = new ArrayList();
		temp1.add("0000000395");
		Result result = new SearchNewCaseCaPh4().execute(temp1);
		if (result.status() == 0) {
			System.out.println("get >> " + result.value());
			List all = (ArrayList) result.value();
			System.out.println("all size = " + all.size());
			for (int i = 0; i < all.size(); i++) {
				List root = (ArrayList) all.get(i);
				System.out.println("root size = " + root.size());
				for (int j = 0; j < root.size(); j++) {
					List rigths = (ArrayList) root.get(j);
					System.out.println("child data > " + j
							+ " tempPolicyNo  " + rigths.get(0));
					System.out.println("child data > " + j + " tempRpNo "
							+ rigths.get(1));
					System.out.println("child data > " + j + " payDates "
							+ rigths.get(2));
					System.out.println("child data > " + j + " saleId "
							+ rigths.get(3));
					System.out.println("child data > " + j + " nbInsure1 "
							+ rigths.get(4));
					System.out.println("child data > " + j + " nbInsure2 "
							+ rigths.get(5));
					System.out.println("child data > " + j + " nbInsure3 "
							+ rigths.get(6));
					System.out.println("child data > " + j + " planName  "
							+ rigths.get(7));
					System.out.println("child data > " + j + " ownerBranch "
							+ rigths.get(8));
					System.out.println("child data > " + j + " userBr1 "
							+ rigths.get(9));
					System.out.println("child data > " + j + " userBr2 "
							+ rigths.get(10));
					System.out.println("child data > " + j + " perId "
							+ rigths.get(11));
					System.out.println("child data > " + j + " planCode "
							+ rigths.get(12));
					System.out.println("child data > " + j + " approve "
							+ rigths.get(13));
					// Slot 14 is the list of String[5] rows from checkStatusRegion.
					List details = (ArrayList) rigths.get(14);
					for (int k = 0; k < details.size(); k++) {
						String[] data = (String[]) details.get(k);
						System.out.println("       detail of child data >>  "+ k +" statusMsg  >> " + data[0]);
						System.out.println("       detail of child data >>  "+ k +" detailMsg  >> " + data[1]);
						System.out.println("       detail of child data >>  "+ k +" bookNo  >> " + data[2]);
						System.out.println("       detail of child data >>  "+ k +" yymm  >> " + data[3]);
						System.out.println("       detail of child data >>  "+ k +" appStatus  >> " + data[4]);
					}
				}
			}
		}

	}
	
}
