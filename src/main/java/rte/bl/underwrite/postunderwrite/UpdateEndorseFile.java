package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.underwrite.Rconsult;
import layout.underwrite.Rpostunderwrt;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.CheckParam;
import rte.bl.underwrite.book.BookNumber;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

/**
 * Task entry point that posts an underwriting endorsement into the endorse, book, letter and daily
 * transaction files.
 */
public class UpdateEndorseFile implements Task {

	String sysdate;

	/**
	 * Expects an Object[] of exactly four entries: post-underwrite bytes, consult bytes, a
	 * String[] of at least 15 values in the order passed below, and a Vector of old beneficiary
	 * names. Any exception, including a short args array or a bad cast, comes back as a Result
	 * with status -1 and the exception message instead of being thrown.
	 */
	public Result execute(Object param) {

		Object[] parameter = null;

		try {

			if(!CheckParam.checkObjectArray(param, 4))
				return (new Result("Invalid Parameter", -1));

			Object[] array = (Object[]) param;

			byte[] postunderwrt = (byte[]) array[0];
			byte[] consult = (byte[]) array[1];
			String[] args = (String[]) array[2];
			Vector old = (Vector) array[3];

			updateEndorseFile(postunderwrt, consult, // Parameter
							  args[0], args[1], args[2], args[3], // Branch,Section, policyStatus, sex
							  args[4], args[5], args[6], args[7], // Plan, Effective, PayPeriod, InsuredAge
							  args[8], args[9], args[10], args[11],	// BirthDate, Mode, OccType, Due
							  args[12], args[13], // SumInsured, LifePremium
							  args[14], old); // Extra, Old Beneficiary

			return (new Result("OK", 0));

		} catch (Exception ex) {
			return (new Result(ex.getMessage(), -1));
		}

	} // End of Function "execute"

	/**
	 * Posts an approved endorsement. It marks the endorsed record, re-keys its child records,
	 * issues book and letter numbers, writes the book, pool, missing and letter records, appends
	 * the numbers to the job remark, and writes the half-month daily transaction records for types
	 * N and O. Each failed open, insert or update throws. Writes already made before the failure
	 * are not undone here.
	 */
	public void updateEndorseFile(byte[] post, byte[] cons, // Parameter
						  		 String branch, String section, String ps, String sex, // Branch,Section, policyStatus, sex
						 		 String planCode, String effectiveDate,
						  		 String payPeriod, String insuredAge, // Plan, Effective, PayPeriod, InsuredAge
						  		 String birthDate, String mode, String occType, String due, // BirthDate, Mode, OccType, Due
						 		 String sum, String lifePrem, // SumInsured, LifePremium
						  		 String extra, Vector old // Extra, Old Beneficiary
								) throws Exception {

		Rpostunderwrt postunderwrt = new Rpostunderwrt();
		postunderwrt.defineLayout();
		postunderwrt.putBytes(post);

		Rconsult consult = new Rconsult();
		consult.defineLayout();
		consult.putBytes(cons);

		sysdate = DateInfo.sysDate();
		Mrecord endorsed = null, endorsedname = null, endorsedbenefit = null, endorsedapp = null, endorsedother = null, endorsedrider = null;
		Mrecord ubook = null, bookpool = null, letterpool = null, process = null, missing = null;
		try {
		endorsed = CFile.opens("endorsed@unwpostendorse"); // endorsed
				if((endorsed == null) || (endorsed.lastError() != 0)) throw new Exception("Open Fail Endorsed");
		endorsedname = CFile.opens("endorsedname@unwpostendorse"); // endorsedname
				if((endorsedname == null) || (endorsedname.lastError() != 0)) throw new Exception("Open Fail Endorsedname");
		endorsedbenefit = CFile.opens("endorsedbenefit@unwpostendorse"); // endorsedbenefit
				if((endorsedbenefit == null) || (endorsedbenefit.lastError() != 0)) throw new Exception("Open Fail Endorsedbenefit");
		endorsedapp = CFile.opens("endorsedapp@unwpostendorse"); // endorsedapp
				if((endorsedapp == null) || (endorsedapp.lastError() != 0)) throw new Exception("Open Fail Endorsedapp");
		endorsedother = CFile.opens("endorsedother@unwpostendorse"); // endorsedother
				if((endorsedother == null) || (endorsedother.lastError() != 0)) throw new Exception("Open Fail Endorsedother");
		endorsedrider = CFile.opens("endorsedrider@unwpostendorse"); // endorsedrider
				if((endorsedrider == null) || (endorsedrider.lastError() != 0)) throw new Exception("Open Fail Endorsedrider");
		// The book file name takes its year from the first four characters of sysdate, so records
		// go into the file for the current year.
		ubook = CFile.opens("ubook" + sysdate.substring(0,4) + "@unwhbo"); // ubookYYYY
				if((ubook == null) || (ubook.lastError() != 0)) throw new Exception("Open Fail Ubook" + sysdate.substring(0,4));
		bookpool = CFile.opens("bookpool@unwhbo"); // BookPool
				if((bookpool == null) || (bookpool.lastError() != 0)) throw new Exception("Open Fail Bookpool");
		letterpool = CFile.opens("letterpool@unwhbo"); // LetterPool
				if((letterpool == null) || (letterpool.lastError() != 0)) throw new Exception("Open Fail Letterpool");
		process = CFile.opens("unwjobprocess@unwjobprocess"); // Job Process
				if((process == null) || (process.lastError() != 0)) throw new Exception("Open Fail Unwjobprocess");
		missing = CFile.opens("missing@unwpost"); // Mrecord Missing
				if((missing == null) || (missing.lastError() != 0)) throw new Exception("Open Fail Missing");

		String number = postunderwrt.get("policyNo");
		// The remark must hold at least 9 characters. Otherwise substring throws and the whole
		// call fails with status -1.
		String paycode = consult.get("remark").substring(0, 6);
		String group = consult.get("remark").substring(7, 9);
		String bnumber = consult.get("bookNo");
		String flg_pay; // (N) ย้ำถาม (n) อื่นๆ
		String amt; // (00000000) กรณี 1-5 ใช้ตรวจสอบการชำระเบี้ยครั้งแรก

		// A remark longer than 10 characters must reach at least 20, because amt is read from
		// positions 12 to 19. When the remark is short, the flag comes from the first character of
		// bookNo and the amount is eight zeros.
		if(consult.get("remark").length() > 10){
			flg_pay = consult.get("remark").substring(10, 11);
			amt = consult.get("remark").substring(12, 20);
		}else{
			// bookNo must not be empty, or charAt(0) throws.
			flg_pay = ((bnumber.charAt(0) == 'Y') ? "N" : "n");
			amt = M.clears('0', 8);
		}

		/* ################################### */
		/* ######## ลงระดับกรมธรรม์ ############ */
		/* ################################### */
		if(!endorsed.equal(number+paycode)){ return; } // ไม่พบ Record จะไม่แก้ไขค่าใดๆ
		// Read the current endorse number before the update below replaces it. The name, benefit,
		// other and rider records are still keyed by this old number, so the re-keying loops
		// further down need it.
		String edno = endorsed.get("endorseNo"); // เลขที่การแก้ไข EDNO
		String newEdno = M.clears(' ', 6); // เลขที่การแก้ไขใหม่ เริ่มเป็นช่องว่าง
		// ทำเลขที่การแก้ไขเพิ่มหรือไม่ = N,O
		if("NO".indexOf(endorsed.get("endorseType").charAt(0)) >= 0){
			newEdno = BookNumber.getEndorseNumber(postunderwrt.get("typeOfPolicy")); // ใส่เลขที่การแก้ไข
			// บันทึก Endorse
			endorsed.set("endorseNo", newEdno); // ใส่เลขที่การแก้ไข
			endorsed.set("endorseDate", sysdate); // ใส่วันที่การแก้ไข
			// บันทึก Support
			if(process.equal(consult.get("referenceNo") + consult.get("receiveDate") + consult.get("jobNo") + consult.get("seqNo"))){
				process.set("remark", newEdno); // ใส่เลขที่การแก้ไข
				if(!process.update())
					throw new Exception("Update Fail Filename unwjobprocess Error No. : " + process.lastError());
			} // end if
		} // end if
		// ทำสถานะ Endorse = Y
		endorsed.set("status","Y");
		if(!endorsed.update())
			throw new Exception("Update Fail Filename endorsed Error No. : " + endorsed.lastError());

		/* ################################### */
		/* ##### ลง Endorsed ที่เกี่ยวข้อง ############## */
		/* ################################### */
		if(endorsed.get("endorseType").charAt(0) == 'N'){ // Name Change

			if(endorsedname.equal(endorsed.get("policyNo") + edno)){ // พบ Record
				endorsedname.set("endorseNo", newEdno); // ใส่เลขที่การแก้ไขใหม่
				if(!endorsedname.update())
					throw new Exception("Update Fail Filename endorsedname Error No. : " + endorsedname.lastError());
			}

				// great positions on the first record after the key. The field checks make sure
				// that record still belongs to this policy and the old endorse number. Each pass
				// writes newEdno into the record, so it stops matching the old key, and the next
				// great with the same key lands on the next unconverted record. The loop ends once
				// no record with the old number is left.
				if(endorsedbenefit.great(endorsed.get("policyNo") + edno)){ // พบ Record แรก
				if((M.cmps(endorsedbenefit.get("policyNo"), endorsed.get("policyNo")) == 0) &&
					(M.cmps(endorsedbenefit.get("endorseNo"), edno) == 0)){
					do{
						endorsedbenefit.set("endorseNo", newEdno); // ใส่เลขที่การแก้ไขใหม่
						if(!endorsedbenefit.update())
							throw new Exception("Update Fail Filename endorsedbenefit Error No. : " + endorsedbenefit.lastError());
					}while((endorsedbenefit.great(endorsed.get("policyNo") + edno)) && // Loop ไปเรื่อยๆ ตราบใดที่ Record ยังไม่หลุดออกจาก
						   (M.cmps(endorsedbenefit.get("policyNo"), endorsed.get("policyNo")) == 0) &&
						   (M.cmps(endorsedbenefit.get("endorseNo"), edno) == 0)); // เลขที่กรมธรรม์และเลขที่การแก้ไขเดิม
				} // end if
			} // end if

		}else if(endorsed.get("endorseType").charAt(0) == 'O'){ // Other Type

				// Same re-keying as for endorsedbenefit. Each updated record drops out of the
				// old-key range, so repeating great with the same key moves forward.
				if(endorsedother.great(endorsed.get("policyNo") + edno)){ // พบ Record แรก
				if((M.cmps(endorsedother.get("policyNo"), endorsed.get("policyNo")) == 0) &&
					(M.cmps(endorsedother.get("endorseNo"), edno) == 0)){
					do{
						endorsedother.set("endorseNo", newEdno); // ใส่เลขที่การแก้ไขใหม่
						if(!endorsedother.update())
							throw new Exception("Update Fail Filename endorsedother Error No. : " + endorsedother.lastError());
					}while((endorsedother.great(endorsed.get("policyNo") + edno)) && // Loop ไปเรื่อยๆ ตราบใดที่ Record ยังไม่หลุดออกจาก
						   (M.cmps(endorsedother.get("policyNo"), endorsed.get("policyNo")) == 0) &&
						   (M.cmps(endorsedother.get("endorseNo"), edno) == 0)); // เลขที่กรมธรรม์และเลขที่การแก้ไขเดิม
				} // end if
			} // end if

				// Rider records are re-keyed the same way, only for type O.
				if(endorsedrider.great(endorsed.get("policyNo") + edno)){ // พบ Record แรก
				if((M.cmps(endorsedrider.get("policyNo"), endorsed.get("policyNo")) == 0) &&
					(M.cmps(endorsedrider.get("endorseNo"), edno) == 0)){
					do{
						endorsedrider.set("endorseNo", newEdno); // ใส่เลขที่การแก้ไขใหม่
						if(!endorsedrider.update())
							throw new Exception("Update Fail Filename endorsedrider Error No. : " + endorsedrider.lastError());
					}while((endorsedrider.great(endorsed.get("policyNo") + edno)) && // Loop ไปเรื่อยๆ ตราบใดที่ Record ยังไม่หลุดออกจาก
						   (M.cmps(endorsedrider.get("policyNo"), endorsed.get("policyNo")) == 0) &&
						   (M.cmps(endorsedrider.get("endorseNo"), edno) == 0)); // เลขที่กรมธรรม์และเลขที่การแก้ไขเดิม
				} // end if
			} // end if

		} // end if
		/* ################################### */
		/* ######### จบ Endorse ################ */
		/* ################################### */

		/* ################################### */
		/* หาเลขหนังสือ สำหรับ หนังสือ ปก ******* */
		/* ################################### */
		String bookno = M.clears('0', 6); // หนังสือ = 0
		String letterno = M.clears('0', 5); // เลขที่คำร้อง เท่ากับ 0
			// Types A, N, K, O, P and V get a book number. N, K and O get a letter number as well,
			// but only for job numbers 11, 26 and 27. For any other type both numbers stay all
			// zeros, and the book, bookpool, missing and letterpool steps are all skipped.
			if("ANKOPV".indexOf(endorsed.get("endorseType").charAt(0)) >= 0){ // An , Name Change , OtherType , Premium
				bookno = BookNumber.getBookNumber(); // Booknumber
					if("NKO".indexOf(endorsed.get("endorseType").charAt(0)) >= 0){ // ถ้าเป็น N,K, O(Death)
					if((M.cmps(consult.get("jobNo"), "11") == 0) || // ถ้าเป็น FL, AL, DU
					   (M.cmps(consult.get("jobNo"), "26") == 0) ||
					   (M.cmps(consult.get("jobNo"), "27") == 0))
					letterno = BookNumber.getLetterNumber(); // ที่มีการร้องเรียน ต้องได้เลขที่ร้องเรียนด้วย
				} // end if
			} // end if

		/* ################################### */
		/* ######## ลง Book , bookpool ########### */
		/* ################################### */
		if(M.itis(bookno, '0') == false){ // bookno // ทำหนังสือ หรือไม่
			// ฝั่ง Book
			ubook.set(' '); // clean บัฟเฟอร์
			ubook.set("bookNo", bookno); // BookNumber
				if(endorsed.get("endorseType").charAt(0) == 'A'){ // An (New Business) , พิมพ์หนังสือ 18 , 28
				// This looks up endorsedapp with the endorse number as stored now, which for type
				// A is the unchanged original. If it is not found, the method fails after the
				// endorsed record has already been set to Y.
				if(endorsedapp.equal(endorsed.get("policyNo") + endorsed.get("endorseNo"))){
					if(endorsedapp.get("enclosePolicy").charAt(0) == 'Y'){ // หนังสือ 18
						ubook.set("bookType", "18"); // พิมพ์หนังสือ 18
						ubook.set("sendDate", M.clears('0', 8)); // SendDate = 0
					}else{ // กรมธรรม์หาย หนังสือ 28
						ubook.set("bookType", "28"); // พิมพ์หนังสือ 28
						ubook.set("sendDate", sysdate); // SendDate = Sysdate
					} // end if
				}else{ // Get An Fail.
					throw new Exception("Get Fail Filename endorsedapp Error No. : " + endorsedapp.lastError());
				} // end if
			}else if("PV".indexOf(endorsed.get("endorseType").charAt(0)) >= 0){ // Premium , Value , พิมพ์หนังสือ 18
				ubook.set("bookType", "18"); // พิมพ์หนังสือ 18
				ubook.set("sendDate", M.clears('0', 8)); // SendDate = 0
			}else if("NKO".indexOf(endorsed.get("endorseType").charAt(0)) >= 0){ // N,K,O
					if((M.cmps(consult.get("jobNo"), "11") == 0) || // ถ้าเป็น FL, AL, DU
					   (M.cmps(consult.get("jobNo"), "26") == 0) ||
					   (M.cmps(consult.get("jobNo"), "27") == 0)){
					ubook.set("bookType", "29"); // พิมพ์หนังสือ N,K ร้องเรียน
					ubook.set("sendDate", sysdate); // SendDate = Sysdate
				}else{ // ถ้าเป็น Normal Case
					if(bnumber.charAt(0) == 'Y'){ // ชำระครบแล้ว(กลับมาแก้ Name Change ,other / Death ) ทำ 18
						ubook.set("bookType", "18"); // พิมพ์หนังสือ 18
						ubook.set("sendDate", M.clears('0', 8)); // SendDate = 0
					}else{ // ยังไม่ได้ชำระเบี้ย
						ubook.set("bookType", "30"); // พิมพ์หนังสือ 30
						ubook.set("sendDate", sysdate); // SendDate = Sysdate
					} // end if
				} // end if
			} // end if
			ubook.set("letterNo", letterno); // Letter Number ที่ร้องเรียน(ถ้ามี)
			ubook.set("yymm", branch); // Branch codeBranch
			ubook.set("section", section); // Section Code
			ubook.set("referenceNo", number); // ReferenceNo ( Policy Number)
			ubook.set("preName", consult.get("preName")); // Prefix
			ubook.set("firstName", consult.get("firstName")); // FirstName
			ubook.set("lastName", consult.get("lastName")); // LastName
			ubook.set("employeeID", postunderwrt.get("employeeID")); // EmployeeID
			ubook.set("insuredType", "N"); // InsuredType = Normal
			ubook.set("receiveDate", consult.get("receiveDate")); // ReceiveDate = Consult
			ubook.set("jobNo", consult.get("jobNo")); // Job No
			ubook.set("seqNo", consult.get("seqNo")); // SequenceNo
			ubook.set("status", "P"); // Status = P (จะได้พิมพ์หนังสือได้)
			ubook.set("branch", branch); // Branch
			ubook.set("portBranch", branch); // ChangePortBranch
				if(!ubook.insert())
					throw new Exception("Insert Fail Filename ubookYYYY Error No. : " + ubook.lastError());

			// ฝั่ง bookpool
			bookpool.set(' ');
			bookpool.set("yyyy", sysdate.substring(0, 4)); // ปี
			bookpool.set("bookNo", bookno); // BookNumber
			// Copy the send date from the book record just built, so the pool entry carries the
			// same 0 or sysdate value that the book type chose.
			bookpool.set("sendDocDate", ubook.get("sendDate")); // ส่งแล้วค่อยจ่ายงาน
			bookpool.set("receiveDocDate", M.clears('0', 8)); // ReceiveDocDate = 0
			bookpool.set("employeeID", postunderwrt.get("employeeID")); // EmployeeID
			bookpool.set("printStatus", "N"); // PrintStatus = N
			if(!bookpool.insert())
				throw new Exception("Insert Fail Filename bookpool Error No. : " + bookpool.lastError());
			// ลง Missing หรือไม่
			if("NKO".indexOf(endorsed.get("endorseType").charAt(0)) >= 0){ // N,K,O
				if((M.cmps(consult.get("jobNo"), "11") == 0) || // ถ้าเป็น FL, AL, DU
				   (M.cmps(consult.get("jobNo"), "26") == 0) ||
				   (M.cmps(consult.get("jobNo"), "27") == 0)){
					missing.set(' ');
					missing.set("policyNo", number); // Policy Number
					missing.set("bookNo", bookno); // BookNumber
					missing.set("flagPaying", flg_pay); // ย้ำถาม/อื่นๆ
					missing.set("premiumAmount", amt); // 00000000
					if(!missing.insert())
						throw new Exception("Insert Fail Filename missing Error No. : " + missing.lastError());
				} // end if
			} // end if
			// จบหนังสือแจ้ง
		} // end if
		/* ################################### */
		/* ######## ลง Letterpool ############# */
		/* ################################### */
		if(M.itis(letterno, '0') == false){ // ทำเลขที่คำร้อง
			letterpool.set(' ');
			letterpool.set("letterNo", letterno); // Letter Number
			letterpool.set("referenceNo", number); // ReferenceNo ( Policy Number)

			// An address lookup failure is only logged. The letter is still inserted, and the
			// address fields stay blank from the set(' ') above.
			try{
				Result result = PublicRte.getResult("searchcunderwrite", // Task Name
						"rte.search.underwrite.master.SearchAddress", // Class Name
						new Object[] {new Integer(2), postunderwrt.get("policyNo")}); // Param
				// A non-zero status carries an error message in value(). On success value() is a
				// Vector whose first two elements are address lines 1 and 2.
				if(result.status() != 0) throw new Exception((String) result.value());
				Vector vt = (Vector) result.value();
				letterpool.set("address1", (String) vt.elementAt(0)); // Address line1
				letterpool.set("address2", (String) vt.elementAt(1)); // Address line2
			}catch(Exception e){
				System.out.println("SearchAddress Error : " + e.getMessage());
			}
			letterpool.set("sendToInsuredDate", sysdate); // Send To Insured Date
			letterpool.set("receiveDateFromInsured", M.clears('0', 8)); // Receive Date From Insured
			letterpool.set("status", "1"); // Status = 1
			letterpool.set("printStatus", "N"); // PrintStatus = N
			letterpool.set("letterType", "07"); // Letter Type
			if(!letterpool.insert())
				throw new Exception("Insert Fail Filename letterpool Error No. : " + letterpool.lastError());
		} // end if
		// จบ Letter Pool
			/* ################################### */
			/* ###### ส่งงานต่อให้ Approve ######### */
			/* ################################### */
			if("ANKOPV".indexOf(endorsed.get("endorseType").charAt(0)) >= 0){ // An , N , K , O , P , V
				// The book number, and the letter number if one exists, are appended to the
				// existing remark. Running this twice for the same job appends them twice.
				if(process.equal(consult.get("referenceNo") + consult.get("receiveDate") + consult.get("jobNo") + consult.get("seqNo"))){
					if(M.itis(letterno, '0') == false){
						process.set("remark", process.get("remark").trim() + " " + M.stou("\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd ") + bookno + M.stou(" \u00a8\u00b4\u00cb\u00c1\u00d2\u00c2 ") + letterno); // ใส่เลขหนังสือและเลขที่คำร้อง
					}else{
						process.set("remark", process.get("remark").trim() + " " + M.stou("\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd ") + bookno); // ใส่เลขหนังสือ
					} // end if

					if(!process.update())
						throw new Exception("Update Fail Filename unwjobprocess Error No. : " + process.lastError());
				} // end if
			} // end if
		/* ################################### */
		/* ###### ลง DailyTransaction ########## */
		/* ################################### */
		if(endorsed.get("endorseType").charAt(0) == 'N'){ // Name Change

			// วันที่ 1-15 -> 15 , 16-31 -> 30
			String yymmdd = sysdate.substring(0, 6);
			// Daily files are split by half month. Days 01 to 15 go to the file ending in 15, and
			// days 16 to 31 go to the file ending in 30. For example, day 07 adds "15" to the
			// first six characters of sysdate, and day 31 adds "30".
			if(M.cmps(sysdate.substring(6), "15") <= 0){ // 1-15
				yymmdd += "15";
			}else{ // 16-31
				yymmdd += "30";
			} // end if

			Mrecord nbyymmdd = CFile.opens("alnmbn" + yymmdd + "@srvservice"); // Name Change Master
				if((nbyymmdd == null) || (nbyymmdd.lastError() != 0)) throw new Exception("Open Fail alnmbn" + yymmdd + "@srvservice");
			Mrecord nmyymmdd = CFile.opens("alname" + yymmdd + "@srvservice"); // Name Change
				if((nmyymmdd == null) || (nmyymmdd.lastError() != 0)) throw new Exception("Open Fail alname" + yymmdd + "@srvservice");
			Mrecord bnyymmdd = CFile.opens("albenf" + yymmdd + "@srvservice"); // Benefit Change
				if((bnyymmdd == null) || (bnyymmdd.lastError() != 0)) throw new Exception("Open Fail albenf" + yymmdd + "@srvservice");

			// ฝั่ง nbyymmdd Daily Name Change Master
			if((nbyymmdd.great(postunderwrt.get("typeOfPolicy") + endorsed.get("policyNo") + endorsed.get("endorseDate"))) &&
			   (nbyymmdd.get("policyNo").compareTo(endorsed.get("policyNo")) == 0)){ // Record ของ nm เลขเดียวกัน ลบ 
				nbyymmdd.delete(); // ลบเดิม
			}

			// ฝั่ง nmyymmdd Daily Name Change
			if((nmyymmdd.great(endorsed.get("policyNo") + endorsed.get("endorseDate"))) &&
			   (nmyymmdd.get("policyNo").compareTo(endorsed.get("policyNo")) == 0)){ // Record ของ nm เลขเดียวกัน ลบ 
				nmyymmdd.delete(); // ลบเดิม
			}

			// ฝั่ง bnyymmdd Daily Benefit Change
			if((bnyymmdd.great(endorsed.get("policyNo") + endorsed.get("endorseDate"))) &&
			   (M.cmps(bnyymmdd.get("policyNo"), endorsed.get("policyNo")) == 0) &&
			   (M.cmps(bnyymmdd.get("inputDate"), endorsed.get("endorseDate")) == 0)){
				// Delete every benefit row for this policy and endorse date, moving with next
				// until the policy or date changes.
				do{
					bnyymmdd.delete(); // ลบเดิมทั้งหมด
				}while((bnyymmdd.next()) &&       // Loop ไปเรื่อยๆ ตราบใดที่ Record ยังไม่หลุดออกจาก
					    (M.cmps(bnyymmdd.get("policyNo"), endorsed.get("policyNo")) == 0) && // เลขที่กรมธรรม์เดียวกัน
					    (M.cmps(bnyymmdd.get("inputDate"), endorsed.get("endorseDate")) == 0)); // งานของวันเดียวกันกับ Endorse
			} // end if

			// The master buffer is filled with '0', so changeName and changeBenefit read as not
			// changed unless set to "1" below. It is inserted only after both sections, so those
			// flags go into the record.
			nbyymmdd.set('0');
			nbyymmdd.set("policyType", postunderwrt.get("typeOfPolicy")); // TypeOfPolicy
			nbyymmdd.set("policyNo", endorsed.get("policyNo")); // Policy Number
			nbyymmdd.set("inputDate", endorsed.get("endorseDate")); // InputDate = EndorseDate
			nbyymmdd.set("printDate", endorsed.get("endorseDate")); // PrintDate = EndorseDate
			nbyymmdd.set("registerNo", endorsed.get("endorseNo")); // Register = EndorseNo
			nbyymmdd.set("transactionType", "M"); // TransactionType = M
			nbyymmdd.set("ownerBranch", branch); // OwnerBranch
			nbyymmdd.set("submitBranch", "000"); // Submit Branch = 000
			// ลง Name Change
			if(endorsedname.equal(endorsed.get("policyNo") + endorsed.get("endorseNo"))){
				// พบ > Update Name Change
				nbyymmdd.set("changeName", "1"); // Change Name = 1
				nmyymmdd.set(' '); // Clean Buffer
				nmyymmdd.set("policyNo", endorsed.get("policyNo")); // Policy Number
				nmyymmdd.set("inputDate", endorsed.get("endorseDate")); // Endorse Date
				nmyymmdd.set("oldFirstname", postunderwrt.get("firstName")); // OldFirstName
				nmyymmdd.set("oldLastname", postunderwrt.get("lastName")); // OldLastName
				nmyymmdd.set("oldPrename", postunderwrt.get("preName")); // OldPrefix
				nmyymmdd.set("newFistname", endorsedname.get("firstName")); // NewFirstName 
				nmyymmdd.set("newLastname", endorsedname.get("lastName")); // NewLastName 
				nmyymmdd.set("newPrename", endorsedname.get("preName")); // NewPrefix 
				nmyymmdd.set("yellowCard", "N"); // YellowCard = N
				if(!nmyymmdd.insert()) // ลง Record
					throw new Exception("Insert Fail Filename nmyymmdd Error No. : " + nmyymmdd.lastError());
			}

			// ลง Benefit Change
			if((endorsedbenefit.great(endorsed.get("policyNo") + endorsed.get("endorseNo"))) &&
			   (M.cmps(endorsed.get("policyNo"), endorsedbenefit.get("policyNo")) == 0) &&
			   (M.cmps(endorsed.get("endorseNo"), endorsedbenefit.get("endorseNo")) == 0)){
				// พบ > Update Benefit Change
				nbyymmdd.set("changeBenefit", "1"); // Change Benefit = 1
				bnyymmdd.set(' '); // Clean Buffer
				bnyymmdd.set("policyNo", endorsed.get("policyNo")); // Policy Number
				bnyymmdd.set("inputDate", endorsed.get("endorseDate")); // Endorse Date
				// Old and new beneficiaries are paired by position. With 3 old and 2 new, rows 1
				// and 2 hold old and new names, and row 3 is written by the loop below with only
				// an old name. With 1 old and 2 new, row 2 gets an empty old name. running counts
				// how many old names have been used.
				int running = 0;
				String whpos = "1"; // seq = 1

				do{
					bnyymmdd.set("sequence", whpos); // Sequence

					if(running < old.size()){
						bnyymmdd.set("oldBeneficiary", (String) old.elementAt(running)); // OldBenefit Old
						running++;
					}else{
						bnyymmdd.set("oldBeneficiary", ""); // OldBenefit Old
					} // end if

					bnyymmdd.set("newBeneficiary", endorsedbenefit.get("benefitName")); // NewBenefit New
					if(!bnyymmdd.insert()) // ลง Record
						throw new Exception("Insert Fail Filename bnyymmdd Error No. : " + bnyymmdd.lastError());

					// M.inc advances the sequence string one step at a time from "1".
					whpos = M.inc(whpos); // WhPos++
				}while((endorsedbenefit.next()) && // หา Record ต่อไป
					  (M.cmps(endorsed.get("policyNo"), endorsedbenefit.get("policyNo")) == 0) &&
					  (M.cmps(endorsed.get("endorseNo"), endorsedbenefit.get("endorseNo")) == 0));
					// This writes the old beneficiaries left over once the new list runs out, each
					// with a blank new name.
					while(running < old.size()){ // Old ยังเหลือ
						bnyymmdd.set("sequence", whpos); // Sequence
						bnyymmdd.set("oldBeneficiary", (String) old.elementAt(running)); // OldBenefit Old
						bnyymmdd.set("newBeneficiary", M.clears(' ', 60)); // NewBenefit New
						if(!bnyymmdd.insert()) // ลง Record
							throw new Exception("Insert Fail Filename bnyymmdd Error No. : " + bnyymmdd.lastError());
						whpos = M.inc(whpos); // WhPos++
						running++;
					} // end while
				} // end if
			if(!nbyymmdd.insert()) // ลง Record
				throw new Exception("Insert Fail Filename nbyymmdd Error No. : " + nbyymmdd.lastError());
			nbyymmdd.close();
			nmyymmdd.close();
			bnyymmdd.close();
		}else if(endorsed.get("endorseType").charAt(0) == 'O'){ // Other Type

			// วันที่ 1-15 -> 15 , 16-31 -> 30
			String yymmdd = sysdate.substring(0, 6);
			if(M.cmps(sysdate.substring(6), "15") <= 0){ // 1-15
				yymmdd += "15";
			}else{ // 16-31
				yymmdd += "30";
			} // end if

			if(postunderwrt.get("typeOfPolicy").charAt(0) == 'I'){ // Individual

				Mrecord ityymmdd = CFile.opens("alitrn" + yymmdd + "@srvservice"); // Individual Daily Transaction
				Mrecord indmast = CFile.opens("indmast@mstpolicy"); // Master Individual
					if(!indmast.equal(endorsed.get("policyNo")))
						throw new Exception("Record Indmast - " + endorsed.get("policyNo") + " Not Found");
					if((ityymmdd == null) || (ityymmdd.lastError() != 0)) throw new Exception("Open Fail alitrn" + yymmdd + "@srvservice");
				// Delete the record for the same policy and endorse date first, so the insert
				// below replaces it on a rerun.
				if(ityymmdd.equal(endorsed.get("policyNo") + endorsed.get("endorseDate"))){
					ityymmdd.delete(); // ลบเดิม
				} // end if

				ityymmdd.set(' ');
				ityymmdd.set("policyNo", endorsed.get("policyNo")); // Policy Number
				ityymmdd.set("inputDate", endorsed.get("endorseDate")); // InputDate = EndorseDate
				ityymmdd.set("policyStatus1", ps); // PolicyStatus 1
				ityymmdd.set("policyStatus2", indmast.get("policyStatus2")); // PolicyStatus 2
				ityymmdd.set("policyStatusDate1", indmast.get("policyStatusDate1"));
				ityymmdd.set("policyStatusDate2", indmast.get("policyStatusDate2"));

				ityymmdd.set("oldSex", sex); // OldSex
				ityymmdd.set("newSex", sex); // NewSex
				ityymmdd.set("registerNo", endorsed.get("endorseNo")); // Register No ( Edno )
				ityymmdd.set("printDate", endorsed.get("endorseDate")); // PrintDate = EndorseDate
				// Only the first six characters of the effective date are kept as the change
				// period.
				ityymmdd.set("changePeriod", effectiveDate.substring(0, 6)); // ChangePeriod = Effectivedate
				ityymmdd.set("oldPlanCode", planCode); // Plan Code
				ityymmdd.set("newPlanCode", planCode); // Plan Code

				 // Effective Date
				if(endorsedother.equal(endorsed.get("policyNo") + endorsed.get("endorseNo") + "EFF")){ // พบ > Update
					ityymmdd.set("oldEffectiveDate", endorsedother.get("oldData").substring(0 , 6));
					ityymmdd.set("newEffectiveDate", endorsedother.get("newData").substring(0 , 6));
				}else{ // ไม่พบ
					ityymmdd.set("oldEffectiveDate", effectiveDate);
					ityymmdd.set("newEffectiveDate", effectiveDate);
				} // end if

				ityymmdd.set("oldPayPeriod", payPeriod); // Payperiod
				ityymmdd.set("newPayPeriod", payPeriod); // Payperiod
				ityymmdd.set("oldSum", sum); // SumInsured Old
				ityymmdd.set("newSum", sum); // SumInsured NEw

				// Insured Age
				if(endorsedother.equal(endorsed.get("policyNo") + endorsed.get("endorseNo") + "AGE")){ // พบ > Update
					// Ages are cut or padded to two characters by M.setlen.
					ityymmdd.set("oldInsuredAge", M.setlen(endorsedother.get("oldData"), 2));
					ityymmdd.set("newInsuredAge", M.setlen(endorsedother.get("newData"), 2));
				}else{ // ไม่พบ
					ityymmdd.set("oldInsuredAge", insuredAge);
					ityymmdd.set("newInsuredAge", insuredAge);
				} // end if

				// BirthDate
				if(endorsedother.equal(endorsed.get("policyNo") + endorsed.get("endorseNo") + "BIR")){ // พบ > Update
					// For birth date only the new value comes from endorsedother. The old value is
					// always the passed-in birth date.
					ityymmdd.set("oldBirthDate", birthDate); // Birthdate
					ityymmdd.set("newBirthDate", endorsedother.get("newData")); // Birthdate
				}else{ // ไม่พบ
					ityymmdd.set("oldBirthDate", birthDate);
					ityymmdd.set("newBirthDate", birthDate);
				} // end if

				ityymmdd.set("oldLifePremium", M.setlen(lifePrem, 4)); // OldLife
				ityymmdd.set("newLifePremium", M.setlen(lifePrem, 4)); // NewLife
				ityymmdd.set("transactionType", "M");
				ityymmdd.set("ownerBranch", branch); // OwnerBranch
				ityymmdd.set("submitBranch", "000"); // Submit Branch = 000
				ityymmdd.set("userID", postunderwrt.get("employeeID")); // EmployeeID ( Branch Who )

				if(!ityymmdd.insert()) // ลง Record
					throw new Exception("Insert Fail Filename ityymmdd Error No. : " + ityymmdd.lastError());
				ityymmdd.close();
				indmast.close();
			}else{ // Order Life , Whole Life

				// The rider file is opened here too, because any rider rows for this policy and
				// date must be cleared and rewritten below.
				Mrecord otyymmdd = CFile.opens("alotrn" + yymmdd + "@srvservice"); // Order Daily Transaction
				if((otyymmdd == null) || (otyymmdd.lastError() != 0)) throw new Exception("Open Fail alotrn" + yymmdd + "@srvservice");
				Mrecord oryymmdd = CFile.opens("alrider" + yymmdd + "@srvservice"); // Rider Daily Transaction
				Mrecord whlmast = null;
				if(postunderwrt.get("typeOfPolicy").charAt(0) == 'O'){
					whlmast = CFile.opens("ordmast@mstpolicy"); // Master Order
				}else{
					whlmast = CFile.opens("whlmast@mstpolicy"); // Master Whole
				} // end if
				if((whlmast == null) || (whlmast.lastError() != 0)) throw new Exception("Open Fail Master");
				if(!whlmast.equal(endorsed.get("policyNo")))
					throw new Exception("Record Master - " + endorsed.get("policyNo") + " Not Found");
				if((oryymmdd == null) || (oryymmdd.lastError() != 0)) throw new Exception("Open Fail alrider" + yymmdd + "@srvservice");
				if(otyymmdd.equal(postunderwrt.get("typeOfPolicy") + endorsed.get("policyNo") + endorsed.get("endorseDate"))){
					otyymmdd.delete(); // ลบเดิม
				} // end if

				// Delete every rider row for this policy and endorse date before writing the new
				// ones, moving with next while policy and date still match.
				if((oryymmdd.great(endorsed.get("policyNo") + endorsed.get("endorseDate"))) &&
				   (M.cmps(oryymmdd.get("policyNo"), endorsed.get("policyNo")) == 0) &&
				   (M.cmps(oryymmdd.get("inputDate"), endorsed.get("endorseDate")) == 0)){
					do{
						oryymmdd.delete(); // ลบเดิมทั้งหมด
					}while((oryymmdd.next()) && // Loop ไปเรื่อยๆ ตราบใดที่ Record ยังไม่หลุดออกจาก
						    (M.cmps(oryymmdd.get("policyNo"), endorsed.get("policyNo")) == 0) && // เลขที่กรมธรรม์เดียวกัน
						    (M.cmps(oryymmdd.get("inputDate"), endorsed.get("endorseDate")) == 0)); // งานของวันเดียวกันกับ Endorse
				} // end if

				otyymmdd.set(' ');
				otyymmdd.set("policyType", postunderwrt.get("typeOfPolicy")); // TypeOfPolicy
				otyymmdd.set("policyNo", endorsed.get("policyNo")); // Policy Number			
				otyymmdd.set("inputDate", endorsed.get("endorseDate")); // InputDate = EndorseDate
				otyymmdd.set("policyStatus1", ps); // PolicyStatus 1
				otyymmdd.set("policyStatus2", whlmast.get("policyStatus2")); // PolicyStatus 2
				otyymmdd.set("oldSex", sex); // OldSex
				otyymmdd.set("newSex", sex); // NewSex
				otyymmdd.set("documentDate", M.clears('0', 8)); // Document Date
				otyymmdd.set("documentNo", M.clears('0', 5)); // Document No
				otyymmdd.set("registerNo", endorsed.get("endorseNo")); // Register No ( Edno )
				otyymmdd.set("printDate", endorsed.get("endorseDate")); // PrintDate = EndorseDate
				otyymmdd.set("changePeriod", "0101"); // ChangePeriod = 0101
				otyymmdd.set("refund", M.clears('0', 9)); // Refund = 0
				otyymmdd.set("oldPlanCode", planCode); // Plan Code
				otyymmdd.set("newPlanCode", planCode); // Plan Code

				// Effective Date
				if(endorsedother.equal(endorsed.get("policyNo") + endorsed.get("endorseNo") + "EFF")){ // พบ > Update
					otyymmdd.set("oldEffectiveDate", endorsedother.get("oldData"));
					otyymmdd.set("newEffectiveDate", endorsedother.get("newData"));
				}else{ // ไม่พบ
					otyymmdd.set("oldEffectiveDate", effectiveDate);
					otyymmdd.set("newEffectiveDate", effectiveDate);
				} // end if

				otyymmdd.set("oldDueDate", due); // Due Date
				otyymmdd.set("newDueDate", due); // Due Date
				otyymmdd.set("oldPayPeriod", payPeriod); // Payperiod
				otyymmdd.set("newPayPeriod", payPeriod); // Payperiod

				// Mode
				if(endorsedother.equal(endorsed.get("policyNo") + endorsed.get("endorseNo") + "MOD")){ // พบ > Update
					// Mode text stored on the endorsement is turned into a mode code. Blank or
					// unrecognised text falls back to the current mode.
					otyymmdd.set("oldMode", getModeByString(endorsedother.get("oldData"), mode));
					otyymmdd.set("newMode", getModeByString(endorsedother.get("newData"), mode));
				}else{ // ไม่พบ
					otyymmdd.set("oldMode", mode);
					otyymmdd.set("newMode", mode);
				} // end if

				otyymmdd.set("oldSum", M.setlen(sum, 9)); // Sum
				otyymmdd.set("newSum", M.setlen(sum, 9)); // Sum
				otyymmdd.set("oldOccupationType", occType); // Occupation
				otyymmdd.set("newOccupationType", occType); // Occupation

				// Insured Age
				if(endorsedother.equal(endorsed.get("policyNo") + endorsed.get("endorseNo") + "AGE")){ // พบ > Update
					otyymmdd.set("oldInsuredAge", M.setlen(endorsedother.get("oldData"), 2));
					otyymmdd.set("newInsuredAge", M.setlen(endorsedother.get("newData"), 2));
				}else{ // ไม่พบ
					otyymmdd.set("oldInsuredAge", insuredAge);
					otyymmdd.set("newInsuredAge", insuredAge);
				} // end if

				// BirthDate
				if(endorsedother.equal(endorsed.get("policyNo") + endorsed.get("endorseNo") + "BIR")){ // พบ > Update
					otyymmdd.set("oldBirthDate", birthDate); // Birthdate
					otyymmdd.set("newBirthDate", endorsedother.get("newData")); // Birthdate
				}else{ // ไม่พบ
					otyymmdd.set("oldBirthDate", birthDate);
					otyymmdd.set("newBirthDate", birthDate);
				} // end if

				otyymmdd.set("oldLifePremium", M.setlen(lifePrem, 9)); // OldLife
				otyymmdd.set("newLifePremium", M.setlen(lifePrem, 9)); // NewLife
				otyymmdd.set("ownBranch", branch); // OwnerBranch
				otyymmdd.set("transactionType", "M");
				otyymmdd.set("userID", postunderwrt.get("employeeID")); // EmployeeID ( Branch Who )

				// legPrem adds up newPrem minus oldPrem over riders whose premium changed. For
				// example, riders going from 500 to 800 and from 300 to 200 give 0 + 300 - 100 =
				// 200.
				String legPrem = "0";	// ผลต่างเบี้ย Rider ( ใหม่ - เก่า )
				// Rider ------>>>>>>>>>>>
				if((endorsedrider.great(endorsed.get("policyNo") + endorsed.get("endorseNo"))) &&
				   (M.cmps(endorsed.get("policyNo"), endorsedrider.get("policyNo")) == 0) &&
				   (M.cmps(endorsed.get("endorseNo"), endorsedrider.get("endorseNo")) == 0)){
					do{
						// The rider row of this type holds the main-policy figures. It overwrites
						// the sum and premium already set on otyymmdd, which takes effect because
						// otyymmdd is inserted only after this loop.
						if(M.cmps(endorsedrider.get("riderType"), M.stou("\u00aa\u00c7")) == 0){ // ยอดของกรมธรรม์หลัก

							otyymmdd.set("oldSum", M.setlen(endorsedrider.get("oldSum"), 9));
							otyymmdd.set("newSum", M.setlen(endorsedrider.get("newSum"), 9));
							otyymmdd.set("oldLifePremium", M.setlen(endorsedrider.get("oldPrem"), 9));
							otyymmdd.set("newLifePremium", M.setlen(endorsedrider.get("newPrem"), 9));

						}else{ // แยกยอดไป Rider

							// Riders whose old and new premium match are skipped and get no rider
							// row.
							if((M.ctoi(endorsedrider.get("oldPrem")) != M.ctoi(endorsedrider.get("newPrem")))){ // Premium Old != Premium New
							legPrem = M.subnum(M.addnum(legPrem, endorsedrider.get("newPrem"), 0), endorsedrider.get("oldPrem"), 0);
							oryymmdd.set(' ');
							oryymmdd.set("policyNo", endorsed.get("policyNo")); // Policy Number
							oryymmdd.set("inputDate", endorsed.get("endorseDate")); // Endorse Date
							oryymmdd.set("riderType", endorsedrider.get("riderType"));

							if(M.cmps(endorsedrider.get("riderType").substring(0, 2), M.stou("\u00a4\u00ba")) == 0){ // ยอด Sum 2 หลัก ตามด้วย 0 อีก 7 หลัก
								// For this rider type the sum is stored as two digits followed by
								// seven zeros. For example, "15" becomes "150000000".
								oryymmdd.set("oldSum", M.setlen(endorsedrider.get("oldSum"), 2) + M.clears('0' , 7));
								oryymmdd.set("newSum", M.setlen(endorsedrider.get("newSum"), 2) + M.clears('0' , 7));
								oryymmdd.set("oldPremium", M.setlen(endorsedrider.get("oldPrem"), 9));
								oryymmdd.set("newPremium", M.setlen(endorsedrider.get("newPrem"), 9));
							}else if((M.cmps(endorsedrider.get("riderType").substring(0, 1), M.stou("\u00ca")) == 0) ||
									 (M.cmps(endorsedrider.get("riderType").substring(0, 1), M.stou("\u00c0")) == 0) ||
									 (M.cmps(endorsedrider.get("riderType").substring(0, 1), M.stou("\u00be")) == 0)){ // Spouse

								String oldSpouse = " ";
								String newSpouse = " ";

								// The spouse type is derived from the sum through getType. A sum
								// of 0 means no rider on that side and leaves the type blank.
								int oldSp = M.ctoi(endorsedrider.get("oldSum"));
								if(oldSp != 0){
									oldSpouse = getType(oldSp);
								} // end if
								int newSp = M.ctoi(endorsedrider.get("newSum"));
								if(newSp != 0){
									newSpouse = getType(newSp);
								} // end if
								// A non-blank old type means an existing rider is being changed. A
								// blank old type means a new rider is added.
								if(M.itis(oldSpouse, ' ') == false){ // Case Update

									oryymmdd.set("riderType", oldSpouse);
									// Sums are divided by 100 before being cut to two digits,
									// except for the type getType returns for unlisted sums. For
									// example, 1500 becomes 15 and then "150000000".
									if(M.cmps(oldSpouse, M.stou("\u00ca")) == 0){ // Sum ไม่หาร 100
										oryymmdd.set("oldSum", M.setlen(M.itoc(oldSp), 2) + M.clears('0', 7));
									}else{ oryymmdd.set("oldSum", M.setlen(M.itoc(oldSp / 100), 2) + M.clears('0', 7)); }
									oryymmdd.set("oldPremium", M.setlen(endorsedrider.get("oldPrem"), 9));
									if((M.cmps(oldSpouse, newSpouse)) == 0){ // Old S = New S
										if(M.cmps(newSpouse, M.stou("\u00ca")) == 0){ // Sum ไม่หาร 100
											oryymmdd.set("newSum", M.setlen(M.itoc(newSp), 2) + M.clears('0', 7));
										}else{ oryymmdd.set("newSum", M.setlen(M.itoc( newSp / 100), 2) + M.clears('0', 7)); }
										oryymmdd.set("newPremium", M.setlen(endorsedrider.get("newPrem"), 9));
									}else{ // Old S != New S เปลี่ยน Rider Type : ปิดของเก่า แล้วลงของใหม่แยก
										oryymmdd.set("newSum", M.clears('0', 9));
										oryymmdd.set("newPremium", M.clears('0', 9));
										if(!oryymmdd.insert()) // ลง Record
											throw new Exception("Insert Fail Filename oryymmdd Error No. : " + oryymmdd.lastError());
										// ลง Record Spouse ใหม่
										oryymmdd.set("riderType", newSpouse);
										oryymmdd.set("oldSum", M.clears('0', 9));
										oryymmdd.set("oldPremium", M.clears('0', 9));
										if(M.cmps(newSpouse, M.stou("\u00ca")) == 0){ // Sum ไม่หาร 100
											oryymmdd.set("newSum", M.setlen(M.itoc(newSp), 2) + M.clears('0', 7));
										}else{ oryymmdd.set("newSum", M.setlen(M.itoc( newSp / 100), 2) + M.clears('0', 7)); }
										oryymmdd.set("newPremium", M.setlen(endorsedrider.get("newPrem"), 9));
									} // end if equal
								}else{ // Case Insert Rider
									oryymmdd.set("riderType", newSpouse);
									oryymmdd.set("oldSum", M.clears('0', 9)); // Sum Old
									oryymmdd.set("oldPremium", M.clears('0', 9)); // Premium Old
									if(M.cmps(newSpouse, M.stou("\u00ca")) == 0){ // Sum
										oryymmdd.set("newSum", M.setlen(M.itoc(newSp), 2) + M.clears('0', 7));
									}else{ oryymmdd.set("newSum", M.setlen(M.itoc(newSp / 100), 2) + M.clears('0', 7)); }
									oryymmdd.set("newPremium", M.setlen(endorsedrider.get("newPrem"), 9)); // ที่เหลือ
								} // end if

							}else{ // Rider อื่น

								oryymmdd.set("oldSum", M.setlen(endorsedrider.get("oldSum"), 9));
								oryymmdd.set("newSum", M.setlen(endorsedrider.get("newSum"), 9));
								oryymmdd.set("oldPremium", M.setlen(endorsedrider.get("oldPrem"), 9));
								oryymmdd.set("newPremium", M.setlen(endorsedrider.get("newPrem"), 9));

							} // end if
							if(!oryymmdd.insert()) // ลง Record
								throw new Exception("Insert Fail Filename oryymmdd Error No. : " + oryymmdd.lastError());

						} // end if
					} // end if
				}while((endorsedrider.next()) && // Loop ไปเรื่อยๆ ตราบใดที่ Record ยังไม่หลุดออกจาก
					    (M.cmps(endorsedrider.get("policyNo"), endorsed.get("policyNo")) == 0) && // เลขที่กรมธรรม์เดียวกัน
					    (M.cmps(endorsedrider.get("endorseNo"), endorsed.get("endorseNo")) == 0)); // เลขที่การแก้ไขเดียวกัน
				} // end if

				if(!otyymmdd.insert()) // ลง Record
					throw new Exception("Insert Fail Filename otyymmdd Error No. : " + otyymmdd.lastError());
				otyymmdd.close();
				oryymmdd.close();
			} // end if

		} // end if
		/* ################################### */
		} finally {
			closeAll(new Mrecord[] {endorsed, endorsedname, endorsedbenefit, endorsedapp, endorsedother, endorsedrider,
									ubook, bookpool, letterpool, process, missing});
		}
		}

		private void closeAll(Mrecord[] files) throws Exception {
			for(int i = 0; i < files.length; i++){
				if(files[i] != null) files[i].close();
			}
		}

		/**
		 * Maps a spouse rider sum to its rider type. The two listed sets of values each give their
		 * own type, and any other value, including 0, gives the third type.
		 */
		public String getType(int oldSp){
			if((oldSp == 700) ||
				  (oldSp == 1000) ||
				  (oldSp == 1500) ||
				  (oldSp == 2000) ||
				  (oldSp == 2500) ||
				  (oldSp == 3000) ||
				  (oldSp == 4000)){
				return M.stou("\u00c0");
			}else if((oldSp == 900) ||
					 (oldSp == 1200) ||
					 (oldSp == 1700) ||
					 (oldSp == 2200) ||
					 (oldSp == 2800) ||
					 (oldSp == 3500) ||
					 (oldSp == 4500)){
				return M.stou("\u00be");
			}else{ return M.stou("\u00ca"); } // end if
		}

		/**
		 * Converts mode text such as the single-premium label into the codes 0, 1, 2, 4 or 9.
		 * Blank or unmatched text returns whMode unchanged.
		 */
		public String getModeByString(String isBase, String whMode){

			// Blank input means no mode change was recorded, so the current mode is kept.
			if(isBase.trim().length() == 0) return whMode; // Mode เก่า

			if(M.cmps(isBase, M.stou("1 \u00e0\u00b4\u00d7\u00cd\u00b9")) == 0){
				return (String) ("0");
			}else if(M.cmps(isBase, M.stou("1 \u00bb\u00d5")) == 0){
				return (String) ("1");
			}else if(M.cmps(isBase, M.stou("6 \u00e0\u00b4\u00d7\u00cd\u00b9")) == 0){
				return (String) ("2");
			}else if(M.cmps(isBase, M.stou("3 \u00e0\u00b4\u00d7\u00cd\u00b9")) == 0){
				return (String) ("4");
			}else if(M.cmps(isBase, M.stou("Single Premium")) == 0){
				return (String) ("9");
			} // end if

			return whMode;
		}

} // end class
