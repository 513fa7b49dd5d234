/*
 * Records receipt of printed or returned underwriting books through CunderwriteCenter. execute
 * unpacks a vector of book number and date pairs, a print flag and a vector of receive dates, then
 * hands them to updateFileBook. With the flag "true", each found bookpool row is marked with print
 * status Y when it is not already. Otherwise each book is found in that year's ubook file, and
 * then its linked job or unwjobprocess row, preunderwrt status, return premium row, bookpool
 * receive date and any related rush book are updated in that order. updateBookPool works on the
 * bean left in the bpBean field, so that field must be set before each call, and getRecord fills a
 * record from the current row of a temporary list.
 */
package rte.bl.underwrite.content;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.BookpoolRecord;
import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.JobYYMMRecord;
import layout.bean.cunderwrite.PreunderwrtBean;
import layout.bean.cunderwrite.PreunderwrtRecord;
import layout.bean.cunderwrite.ReturnpremiumBean;
import layout.bean.cunderwrite.ReturnpremiumRecord;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UbookYYYYRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPreunderwrtCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectReturnpremiumCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUbookYYYYCunderwrite;

import utility.cfile.XTempList;
import utility.screen.GFX;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;

public class RteUpdateBookDialog implements TaskUsr 
{
	/**
	 * Set at the start of each execute call and passed to every CunderwriteCenter lookup and
	 * update made by this instance.
	 */
	UserInfo user;
	/**
	 * Shared state between updateFileBook and updateBookPool: callers assign the bookpool bean to
	 * change here, and updateBookPool reads it as the row's current values.
	 */
	BookpoolBean bpBean;
	//** Controller    ***
	CunderwriteCenter cunderwrite = new CunderwriteCenter();
	
	//** Select         ***
	SelectPreunderwrtCunderwrite selPre = new SelectPreunderwrtCunderwrite();
	SelectReturnpremiumCunderwrite selRet = new SelectReturnpremiumCunderwrite();
	SelectUbookYYYYCunderwrite selUb = new SelectUbookYYYYCunderwrite();
	SelectJobYYMMCunderwrite selJob = new SelectJobYYMMCunderwrite();

	public RteUpdateBookDialog() 
	{
	}
	
	/**
	 * Result.toInt = 1 : Success&Other : Fail
	 * Result.toStr = "true" : True&Other: false
	 * Result.toInt = -1 : Error => check Result.toStr for content error
	 */
	public Result execute(UserInfo user, Object ouserData) {

		// Stored in the field so that updateFileBook, updateBookPool and their lookups all act for
		// this caller.
		this.user = user;

		System.out.println("+++++++++++++++++++before null+++++++++");
		//** Search Variable ***
		Object result = null;
		Object resultDetail = null;
		boolean chk = false;
		boolean bResult;

		// The casts run before the try block, so ouserData must be an Object[] of at least three
		// elements: a Vector of String[] {bookNo, date}, the flag string, and a Vector of receive
		// dates parallel to the first; a bad argument throws out of execute instead of becoming a
		// -1 Result.
		Object[] oo = (Object[]) ouserData;
		Vector v = (Vector) oo[0];
		String isPrint = (String) oo[1];
		Vector vDateprint = (Vector) oo[2];
		//** Insert/Update ***
		try {
				System.out.println("+++++++++++++++++++behind null+++++++++");
				System.out.println("++++++++chkResult++++++++++" + chk);
				// bResult is the chkUpdate value left by the most recent update attempt, not a
				// total over all books; exceptions from updateFileBook, such as a failed rush book
				// update, become Result(message, -1) below.
				bResult = updateFileBook(v,isPrint,vDateprint);
				System.out.println("+++++++++++++++++++behind null 2+++++++++"+bResult);
				
		} catch (Exception ex) {
			return new Result(ex.getMessage(), -1);
		}
		if (bResult == true)
			result = new Result("true", 1);
		else
			result = new Result("false", 0);
		return (Result) result;
	}// execute

	//* this method updates the data on bookpool,unbook,referencefile respectively *//	
	boolean updateFileBook(Vector v, String isPrint,Vector vDateprint) throws Exception 
	{
		String[] arrData;
		boolean chkUpdate = false;
		Vector vDetail = null;
		String today = DateInfo.sysDate();
		// Starts as "0000" and takes the first four characters of an item's date whenever M.cmps
		// reports a difference, so it carries the year key for the ubook and bookpool lookups of
		// the current item.
		String yyyy = "0000";
		String receiveDate;
		String bookNo;
		String status = null;
		String rushyyyy;
		String rushbook;
		
		// Only the exact string "true" selects the print branch; any other value takes the
		// receive-date branch, and a null flag throws.
		if(isPrint.equals("true"))
		{
			for(int q=0;q<v.size();q++)
			{
			  // Reset for each item, so after the loop the result reflects only the last book:
			  // false when it was not found, was already Y, or its update failed.
			  chkUpdate = false;
			  arrData = (String[]) v.elementAt(q);
			  System.out.println(arrData[0]+"  "+arrData[1]+"");
			  //** Pattern  format from bookpool *********
			  receiveDate = arrData[1].substring(0, 4);
			  /**   อ่านจากไฟล์ bookpool**/
			  Record bpRecord = cunderwrite.getBookpoolRecordByBookNo(user,receiveDate, arrData[0]);
			  if (bpRecord != null) {
				// set bean from record 
				bpBean = BookpoolRecord.getBookpoolBean(bpRecord);
				String printStatusBook = bpBean.getPrintStatus();
				//** Check Print Status
				if(printStatusBook.charAt(0)!= 'Y')
				{
					// updateBookpool receives the bean as read together with a second bean built
					// from it that carries the new print status.
					BookpoolBean bePrintStatus = BookpoolRecord.getBookpoolBean(BookpoolRecord.getRecord(bpBean));
					bePrintStatus.setPrintStatus("Y");
					try {
						cunderwrite.updateBookpool(user, bpBean, bePrintStatus);
						chkUpdate = true;
						} catch (Exception ex) {
						chkUpdate = false;
						System.out.println("Error update bookpool => bookNo = "+ bpBean.getBookNo());
						}
					
				}
				
				
				}
			else
			System.out.println(receiveDate + " " + arrData[0]+" not found in bookpool");	
			  
			  
			}
		}
		else
		{
	    Record bpRecord; //** Variable for bookpool **
		Record ubRecord; //** Variable for ubookYYYY **
		Record jpRecord; //** Variable for jobYYMM **
		Record upRecord; //** Variable for unwjobprocess **
		
		UbookYYYYBean ubBean; //** Bean for ubookYYYY **
		UnwjobprocessBean unwBean; //** Bean for unwjobprocess **
		
		 for (int i = 0; i < v.size(); i++) {
			arrData = (String[]) v.elementAt(i);
			// Taken from vDateprint at the same index, so that vector needs at least as many
			// elements as v; elementAt throws otherwise.
			receiveDate = (String)vDateprint.elementAt(i);
			System.out.println("arrData[1] : " + arrData[1] + "   yyyy : " + yyyy + "  "+receiveDate);
		    System.out.println(arrData[0] + " 11111111111111");
		
		if (M.cmps(arrData[1].substring(0, 4), yyyy) != 0) 
		yyyy = arrData[1].substring(0, 4);
		
		/**   อ่านจากไฟล์ ubookyyyy**/
		ubRecord = cunderwrite.getUbookYYYYRecordByBookNo(user, yyyy,
				arrData[0]);
		if (ubRecord != null) {
			ubBean = UbookYYYYRecord.getUbookYYYYBean(ubRecord);
			System.out.println("before 1");
			// The trimmed reference length picks the linked file: 9 characters means a jobYYMM row
			// keyed by yymm, reference and seqNo, 8 characters means an unwjobprocess row, and any
			// other length updates neither.
			if ((ubBean.getReferenceNo().trim()).length() == 9) {
		System.out.println("------9------");
		System.out.println(ubBean.getReferenceNo());
		System.out.println("++++++++++jpFile+++++++++");
		/**   อ่านไฟล์ jobyymm**/ 
		jpRecord = cunderwrite
				.getJobYYMMRecordByApplicationNo(user, ubBean
						.getYymm(), ubBean.getReferenceNo(),ubBean.getSeqNo());
		// When the job row is missing or its update fails, continue skips every later step for
		// this book, so preunderwrt, return premium and bookpool are left unchanged.
		if (jpRecord != null) {
			System.out.println("+++++Equal+++");
			JobYYMMBean jpBean;
			JobYYMMBean jpBeanUpdate; 
			jpBean = JobYYMMRecord.getJobYYMMBean(jpRecord);
			jpBeanUpdate = JobYYMMRecord.getJobYYMMBean(JobYYMMRecord.getRecord(jpBean));
			jpBeanUpdate.setPsReceiveDate(receiveDate);		
			try {
			/**   update record ใน jobyymm**/
			    cunderwrite.updateJobYYMM(user, ubBean.getYymm(), jpBean, jpBeanUpdate);
				chkUpdate = true;
				System.out.println("*******chkUpdate"+ chkUpdate);
				} catch (Exception ex) {
				chkUpdate = false;
				System.out.println("Error update job"+ ubBean.getYymm()+ " => referenceNo : "+ubBean.getReferenceNo());
				System.out.println("*******chkUpdate"+ chkUpdate);
				continue; //** ทำต่อ
				}
		} // Update Job
		else {
			System.out.println("not Equal in job "
					+ ubBean.getYymm());
			continue;
		}
			}// Reference 9
			
			else if ((ubBean.getReferenceNo().trim()).length() == 8) {
				System.out.println("------8------");
				/**   อ่านไฟล์ unwjobprocess**/
				upRecord = cunderwrite.getUnwjobprocessRecordBySeqNo(user,
								GFX.setTrail(ubBean.getReferenceNo(), " ", 9),
								ubBean.getReceiveDate(), ubBean.getJobNo(),
								ubBean.getSeqNo());
						// Unlike the 9-character case, a missing unwjobprocess row does not skip
						// the book; only a failed update does.
						if(upRecord != null)
						{
							UnwjobprocessBean unwBeanUpdate;
							unwBean = UnwjobprocessRecord.getUnwjobprocessBean(upRecord);
							unwBeanUpdate = UnwjobprocessRecord.getUnwjobprocessBean(UnwjobprocessRecord.getRecord(unwBean));
							unwBeanUpdate.setPsReceiveDate(receiveDate);
						     try {
								cunderwrite.updateUnwjobprocess(user, unwBean, unwBeanUpdate);
								chkUpdate = true;
							   } catch (Exception ex) {
								chkUpdate = false;
								System.out.println("Error update unwjobprocess => referenceNo : "+ ubBean.getReferenceNo());
								continue; //** ทำต่อ
							  }
						}
			}
			
			System.out.println("before 1");
			if ((ubBean.getReferenceNo().trim()).length() == 9) {	
						Record preRecord;
			PreunderwrtBean preBean;
			PreunderwrtBean preBeanUpdate;
				// ** Search Preunderwrt by ApplicationNo
			XTempList selPreTemp = selPre.selectByApplicationNo(ubBean.getReferenceNo());
			// The preunderwrt search runs only for 9-character references, and only the row at the
			// first position of the list is updated.
			selPreTemp.addKey(new String[] { "applicationNo" });
			if( selPreTemp.recordSize() != 0 && selPreTemp.first() ) 
			{
		 // Found by ApplicationNo then Update
						preRecord = PreunderwrtRecord.getRecord(PreunderwrtBean.newInstance());
						// Each default field of the current list row is set on an empty
						// preunderwrt record, the same steps getRecord performs.
						ArrayList fields = selPreTemp.getDefaultFields();
						for (Iterator it = fields.iterator();it.hasNext();) {
								String _fieldName = (String) it.next();
								preRecord.set(_fieldName, selPreTemp.get(_fieldName));
							}
						 //** SetUp PreBean for Update Data
								preBean = PreunderwrtRecord.getPreunderwrtBean(preRecord);
								preBeanUpdate = PreunderwrtRecord.getPreunderwrtBean(preRecord);
								// getPreStatus gives WAITING when a job row other than GET_PREMIUM
								// or GOT_DOCUMENT still has a psReceiveDate that M.itis matches
								// with '0', and PENDING_RECORD otherwise.
								status = this.getPreStatus(ubBean.getReferenceNo(),ubBean.getReceiveDate(),ubBean.getJobNo(),ubBean.getYymm());
								preBeanUpdate.setJobStatus(status);			 //** Update status in Preunderwrt		
								 try {
									cunderwrite.updatePreunderwrt(user, preBean,preBeanUpdate);
									chkUpdate = true;
									} catch (Exception ex) { 
									chkUpdate = false;
									System.out.println("Error update preunderwrt => referenceNo : "+ preBean.getApplicationNo());
									continue; //** ทำต่อ
									}
			}
			else 
			// Not found by ApplicationNo
			{
				System.out.println("Can not Equal preunderwrt "+ ubBean.getReferenceNo());
			}
		}// Reference 9
		System.out.println("******1*******");	
		
			/** *********************
			 *  Update RetunPremium 
			 ***********************/
		XTempList selRetTemp = selRet.selectByBookNo(arrData[0]);
		if (selRetTemp.recordSize() != 0) {
				Record rpRecord;
				ReturnpremiumBean rpBean ;
				// Rows for this book number are scanned in list order; the first whose sendDate
				// equals the ubook sendDate gets this receive date as its return date, and the
				// loop stops after that single attempt whether it succeeds or fails.
				for (boolean ok = selRetTemp.first(); ok; ok = selRetTemp.next()) {
					rpRecord = getRecord(ReturnpremiumRecord.getRecord(ReturnpremiumBean.newInstance()),selRetTemp);
						rpBean = ReturnpremiumRecord.getReturnpremiumBean(rpRecord);
			
						if (rpBean.getSendDate().equals(ubBean.getSendDate())) 
						{
							ReturnpremiumBean rpBeanUpdate; 
							rpBeanUpdate = ReturnpremiumRecord.getReturnpremiumBean(rpRecord);
							rpBeanUpdate.setReturnDate(receiveDate); //**  Update Return Date
							try {
							cunderwrite.updateReturnpremium(user, rpBean,rpBeanUpdate);
							chkUpdate = true;
							break;
							} catch (Exception ex) {
							chkUpdate = false;
							System.out.println("Error update return premium => bookNo : "+ rpBean.getBookNo());
							break; //** ทำต่อ
							}
						}
				 }
		 }
		System.out.println("******2*******");
		/** ***************************
		 *  Update Book Pool        
		 ******************************/	
		System.out.println(yyyy);
		System.out.println("666 "+ubBean.getBookNo());
			
		// Looked up with the year of the item date, not of the receive date; a missing row or
		// failed update skips the rush book handling below.
		bpRecord = cunderwrite.getBookpoolRecordByBookNo(user,yyyy, ubBean.getBookNo());
		if (bpRecord != null) {
			bpBean = BookpoolRecord.getBookpoolBean(bpRecord);
			BookpoolBean bpUpdate = BookpoolRecord.getBookpoolBean(bpRecord);
			bpUpdate.setReceiveDocDate(receiveDate);
			System.out.println("receiveDocDate = "+receiveDate);
			try {
				cunderwrite.updateBookpool(user, bpBean, bpUpdate);
				chkUpdate = true;
				} catch (Exception ex) {
				chkUpdate = false;
				System.out.println("Error update bookpool => bookNo : "+ bpBean.getBookNo());
				continue; //** ทำต่อ
				}
			}
			else
			{
			System.out.println("Can not Equal bookpool => bookNo : "
							+ ubBean.getBookNo());
			continue;
		     }
		   //** ****** Finish Update Bookpool
		   System.out.println("before Pre_Rush");
			 rushyyyy = ubBean.getRushyyyy();
			 rushbook = ubBean.getRushBook();
			 bookNo = ubBean.getBookNo();
				
			// When M.itis matches rushbook with neither '0' nor ' ', this book names a rush book
			// in year rushyyyy; otherwise the code looks for a book in year yyyy that names this
			// one as its rush book.
			System.out.println("rushBook : " + rushbook);
			//** IF Rush Book
			
		if (!(M.itis(rushbook, '0') || M.itis(rushbook, ' '))) 
				{
		 			System.out.println ("+++++++++++RushBook+++++++++");
					Record bpRecordRush = cunderwrite.getBookpoolRecordByBookNo(user,
						rushyyyy, rushbook);
				if (bpRecordRush != null) 
				{
					bpBean = BookpoolRecord.getBookpoolBean(bpRecordRush);
					System.out.println("-------------------bpFile Equal -------------------"+ bpBean.getBookNo());
					// Only a rush book whose receiveDocDate M.itis matches with '0' is updated,
					// and bpBean is assigned just above because updateBookPool reads that field.
					if (M.itis(bpBean.getReceiveDocDate(), '0')) 
					{
						if ( !   updateBookPool(rushyyyy, receiveDate)  )
							throw new Exception("ตัดรับไม่สำเร็จ หนังสือเลขที่ "+ ubBean.getBookNo());
						/** ********************* 
						 * update  Return Premium
								************************/
						XTempList selRetRushTemp = selRet.selectByBookNo(rushbook);
						// Only the first return premium row of the rush book is updated, with no
						// sendDate match, and a failed update throws, which ends the whole batch
						// with a -1 Result from execute.
						if ( selRetRushTemp.first()) 
						{
							Record rpRecord;
							ReturnpremiumBean rpBean;
							ReturnpremiumBean rpBeanUpdate;
							rpRecord = getRecord(ReturnpremiumRecord.getRecord(ReturnpremiumBean.newInstance()),selRetRushTemp);
							rpBean = ReturnpremiumRecord.getReturnpremiumBean(rpRecord);
							rpBeanUpdate = ReturnpremiumRecord.getReturnpremiumBean(rpRecord);
							rpBeanUpdate.setReturnDate(receiveDate);
							try {
								cunderwrite.updateReturnpremium(user, rpBean,rpBeanUpdate);
								chkUpdate = true;
							} catch (Exception ex) {
								throw new Exception(M.stou("ไม่สามารถแก้ไขข้อมูลได้สำเร็จ"));
						       	}
						}
					}// Update Bookpool
				}// BookPool BookRush
			} //RushBook
				else {
							//** Case Find rush By book no
							XTempList ubSelTemp = selUb.selectByRushBook(yyyy,bookNo);
							// Only the first ubook row in year yyyy that names this book as its
							// rush book is considered.
							if (ubSelTemp.first()) 
							{
									UbookYYYYBean ubBeanRush = UbookYYYYRecord.getUbookYYYYBean(getRecord
									( UbookYYYYRecord.getRecord(UbookYYYYBean.newInstance()),ubSelTemp));
											
									// indexOf on "04|36" accepts a book type found inside that
									// string, for example "04" at index 0 or "36" at index 3, so
									// only such books reach the bookpool update.
									if ("04|36".indexOf(ubBeanRush.getBookType()) >= 0) 
									{
												Record bpRecord2 = cunderwrite.getBookpoolRecordByBookNo(user,yyyy, ubBeanRush.getBookNo());
												BookpoolBean bpBeanRush = BookpoolRecord.getBookpoolBean(bpRecord2);
												if (M.itis(bpBeanRush.getReceiveDocDate(), '0')) 
												{
													bpBean = bpBeanRush;
													// updateBookPool returns true whenever it returns
													// normally, so a failure arrives as an exception
													// that leaves updateFileBook rather than reaching
													// continue.
													if ( ! updateBookPool(yyyy, receiveDate) )
														continue;
												}
							
								     }// Vat
						  } // Cannot rush Book
						//** ใน Select ubook ไม่มี rush 
							else
							{
								System.out.println("Not Rush Book");
								// When the item year differs from the first four characters of the
								// system date, the same book number is searched in the current
								// year's ubook and bookpool.
								if (!yyyy.equals(DateInfo.sysDate().substring(0, 4)))
								{
								System.out.println("before open ubook" + yyyy);
									System.out.println("behind open ubook open file");
									/** อ่านจาก ubook ก่อน
									 *  **/
									Record ubRecordOpen;
									Record bpRecordOpen;
									UbookYYYYBean ubBeanOpen; //**     Bean for ubookYYYY    *** 
									ubRecordOpen = cunderwrite.getUbookYYYYRecordByBookNo(user,DateInfo.sysDate().substring(0, 4), bookNo);
									if (ubRecordOpen != null) 
									{
										ubBeanOpen = UbookYYYYRecord.getUbookYYYYBean(ubRecordOpen);
										if ("04|36".indexOf(ubBeanOpen.getBookType()) >= 0) 
										{
											/**  
											 *    อ่านจาก bookpool  
											 * *****************************************************************/
											bpRecordOpen = cunderwrite.getBookpoolRecordByBookNo(user,DateInfo.sysDate().substring(0, 4),ubBeanOpen.getBookNo());
											if (bpRecordOpen != null ) 
											{
													bpBean = BookpoolRecord.getBookpoolBean(bpRecordOpen);
													// The || skips the call when receiveDocDate is not
													// matched with '0', so only such bookpool rows are
													// passed to updateBookPool with the current year.
													if (!M.itis(bpBean.getReceiveDocDate(), '0')
															|| ! updateBookPool(DateInfo.sysDate().substring(0, 4), receiveDate)  ) 
																continue;
											 }
								    } // Vat
								} //ubRecordOpen != null
								System.out.println("before Close File");
										System.out.println("behind Close File");
				 				} //Check ReceiveBook
			                 
							}// else  RushBook
				}// else Select
		} // ubRecord != null
		else
		{
			System.out.println(arrData[0] + " not found in ubook" + yyyy);
		}
		 }
		 System.out.println("--------------------------");
		}//else isPrint
		System.out.println("******3*******");	

       // In the receive branch chkUpdate is never reset per item; it holds the outcome of the most
       // recent update attempt from any step of any book.
       return chkUpdate;
	
	}

	//* this method updates the receivedocdate,bookpool respectively *//
	private boolean updateBookPool(String yyyy, String receiveDate) throws Exception 
	{

		// Reads the bpBean field as the row to change, so callers set it first; it writes
		// receiveDate into that bookpool row and then into the job or unwjobprocess row reached
		// through the ubook row for the same book in year yyyy.
		BookpoolBean bpBeanUpdate; //** Bean for bookpool 
		Record ubRecord;
		UbookYYYYBean ubBean;

		boolean chkUpdate = false;

		String preStatus = "";
		String jobStatus = "";
		String today = DateInfo.sysDate();
		System.out.println("-----bpFile----" + bpBean.getBookNo() + "  " + today);
		//**   อ่านจาก ubookyyy หา job or process
		// set receivedoc data to model BookpoolBean
		bpBeanUpdate = BookpoolRecord.getBookpoolBean(BookpoolRecord.getRecord(bpBean));
		bpBeanUpdate.setReceiveDocDate(receiveDate);
		cunderwrite.updateBookpool(user, bpBean, bpBeanUpdate);
		// Set true after the first update, and every later failure throws, so the method only
		// returns true when it returns normally.
		chkUpdate = true;

		//** ******** อ่านรายละเอียดจาก  ubook
		ubRecord = cunderwrite.getUbookYYYYRecordByBookNo(user, yyyy, bpBean.getBookNo());
		if (ubRecord != null) 
		{
			ubBean = UbookYYYYRecord.getUbookYYYYBean(ubRecord);
			if ((ubBean.getReferenceNo().trim()).length() == 9) 
			{
				/** ****** อ่านข้อมูลจาก jobyymm
				 *                      *** **/
				Record jobRecord = cunderwrite.getJobYYMMRecordByApplicationNo(user, ubBean.getYymm(),GFX.setTrail(ubBean.getReferenceNo(), " ", 9),ubBean.getSeqNo());
				if (jobRecord != null) 
				{
					JobYYMMBean jobBeanUpdate; 
					JobYYMMBean jobBeanOld = JobYYMMRecord.getJobYYMMBean(jobRecord);
					jobBeanUpdate = JobYYMMRecord.getJobYYMMBean(jobRecord);
					// An existing psReceiveDate is kept; only one that M.itis matches with '0' is
					// replaced.
					if (M.itis(jobBeanOld.getPsReceiveDate(), '0')) 
					{
						jobBeanUpdate.setPsReceiveDate(receiveDate);
						/** ******** ปรับปรุงข้อมูลlในไฟล์ jobyymm
						 *                   *** 
						 **/
						cunderwrite.updateJobYYMM(user, ubBean.getYymm(), jobBeanOld, jobBeanUpdate);
						chkUpdate = true;
					}
				} // Update Job
			} // Reference 9 digit
			else if ((ubBean.getReferenceNo().trim()).length() == 8) { // ------Reference 8 digit--------------------------;
				/** ******* อ่านข้อมูลจาก unwjobprocess
				 *                     ****** **/
				Record unwRecord = cunderwrite.getUnwjobprocessRecordBySeqNo(user,GFX.setTrail(ubBean.getReferenceNo(), " ", 9),ubBean.getReceiveDate(), ubBean.getJobNo(),ubBean.getSeqNo());
				/** ******** check not equal in unwjobprocess
				 *                     ******** **/
				if (unwRecord != null) {
					// The unwjobprocess row gets the receive date without the '0' check applied to
					// job rows.
					UnwjobprocessBean unwBeanOld = UnwjobprocessRecord.getUnwjobprocessBean(unwRecord);
					UnwjobprocessBean unwBeanUpdate = UnwjobprocessRecord.getUnwjobprocessBean(unwRecord);
					unwBeanUpdate.setPsReceiveDate(receiveDate);
					cunderwrite.updateUnwjobprocess(user, unwBeanOld, unwBeanUpdate);
					chkUpdate = true;
				} // Update Unwjobprocess
			} // Reference 8 digit
		} // UnBook
		return chkUpdate;
	}

	//** Get pre-underwrite job status ***
	private String getPreStatus(String referenceNo, String receiveDocDate,String jobNo, String yymm) throws Exception {

	
		// Job rows come from selectStartSeqNo with yymm, reference and job number; the first
		// qualifying row returns WAITING at once, and an empty list or no match falls through to
		// PENDING_RECORD.
		XTempList aJobTemp = selJob.selectStartSeqNo(yymm, referenceNo, jobNo);
		if( aJobTemp.recordSize() != 0)
		{
		// For example, a row whose processNo is GET_PREMIUM never yields WAITING, whatever its
		// psReceiveDate.
		for (boolean dd = aJobTemp.first(); dd; dd = aJobTemp.next()) {
			Record grecord = getRecord(JobYYMMRecord.getRecord(JobYYMMBean.newInstance()),aJobTemp);
			JobYYMMBean jobBean = JobYYMMRecord.getJobYYMMBean(grecord);
			if (!jobBean.getProcessNo().equals(ProcessID.GET_PREMIUM)
					&& !jobBean.getProcessNo().equals(ProcessID.GOT_DOCUMENT)
					&& M.itis(jobBean.getPsReceiveDate(), '0')) {
				return StatusID.WAITING;
			}
		}
	}
		return StatusID.PENDING_RECORD;
	}

	//** Get Record ***
	Record getRecord(Record record, XTempList recList) {
		// The passed record itself is filled and returned; values come from the list row at the
		// current cursor position, so callers move the cursor with first or next before calling.
		Record temp = record;
		ArrayList fields = recList.getDefaultFields();
		for (Iterator it = fields.iterator(); it.hasNext();) {
			String aField = (String) it.next();
			temp.set(aField, recList.get(aField));
		}
		return temp;
	}
	//**** Main ****
	public static void main(String[] argv) 
	{
	try
	{
	System.out.println("====>>start date "+DateInfo.sysDate()+ " time "+ DateInfo.sysTime(6));
	System.out.println("--------- Test RteUpdateBookDialog ---------");
	// Builds one item with a book number and date plus one receive date, runs execute and prints
	// start and end times; exceptions are only printed.
	UserInfo user = UserInfo.getInstance();
	RteUpdateBookDialog theSystem = new RteUpdateBookDialog();
	Vector vBookNo = new Vector();
	String dateFrm = "true";
	Vector vDateFrm = new Vector();
	String[] array = new String[2]; 
	array[0]="130709";
	array[1]="25610116";
	vBookNo.add(array);
	// The flag starts as "true" and is switched here, so execute takes the receive-date branch.
	dateFrm = "false";
	vDateFrm.add    ("25610116");
	Object[] params = { vBookNo, dateFrm,vDateFrm };
	Result result = (Result) theSystem.execute(user, params);
	System.out.println("====>>end date "+DateInfo.sysDate()+ " time "+ DateInfo.sysTime(6));

	}
	catch(Exception e)
	{System.out.println("e = "+ e.getMessage());}
  
	}
     /*End of main*/
  	  
}// RteUpdateBookDialog
