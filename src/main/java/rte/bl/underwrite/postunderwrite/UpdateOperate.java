/*
 * Records that an underwrite book was sent and rebuilds its detail rows. execute unpacks a
 * twelve-element parameter array and passes it to updateOperate. Outside consult mode,
 * updateOperate stamps today's date on the matching job process, post-underwrite, letter pool and
 * book pool records, then either updates the yearly book record in place or moves it into the
 * current year's file. It then deletes and reinserts the book's detail and other-text rows from
 * four message vectors. Old field values are kept in a shared nine-slot array, and on failure
 * vReverse entries let reverseData write them back before an exception is raised.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import layout.bean.cunderwrite.BookdetailYYYYBean;
import layout.bean.cunderwrite.BookdetailYYYYRecord;
import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.BookpoolRecord;
import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.ConsultRecord;
import layout.bean.cunderwrite.LetterpoolBean;
import layout.bean.cunderwrite.LetterpoolRecord;
import layout.bean.cunderwrite.OthertextYYYYBean;
import layout.bean.cunderwrite.OthertextYYYYRecord;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UbookYYYYRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectBookdetailYYYYCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectConsultCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectOthertextYYYYCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtJob;

/**
 * TaskUsr that updates the operate data of an underwrite book and rolls back
 * the already updated files when a step fails.
 */
public class UpdateOperate implements TaskUsr
{
	/**
	 * Set by execute and passed to every cunderwrite call, so execute must run before any other
	 * method.
	 */
	UserInfo user;
	CunderwriteCenter cunderwrite = new CunderwriteCenter();
	/**
	 * Pending undo entries, each an Object[] of file name, the old-data array, and the record as
	 * it stands after its update; reverseData consumes them and then replaces the vector.
	 */
	Vector vReverse = new Vector();
	
	public Result execute(UserInfo user, Object param)
	{
		this.user = user;
		// Stays false with code 2 when updateOperate returns false because a detail or text insert
		// failed; a thrown exception becomes code -1 carrying its message.
		Result result = new Result(new Boolean(false),2);
		try
		{
			Object[] _par = (Object[])param;
			boolean _updateok = updateOperate(_par); 
			if (_updateok)
			{
				result = new Result(new Boolean(_updateok),0);
			}
		}
		catch (Exception e) 
		{
			result = new Result(e.getMessage(),-1);
		}
		return result; 
	}
	
	/**
	 * Parameter layout: 0 book number, 1 reference number, 2 receive date, 3 job number, 4 letter
	 * flag, 5 consult flag, 6 print status, 7 insured type, 8 to 11 the cause, operate, remark and
	 * enclose vectors of message strings. Failures before the detail rows throw; failed detail
	 * inserts only make the method return false.
	 */
	boolean updateOperate(Object[] _par) throws Exception
	{

		String _bookNo = (String)_par[0];
		String _referenceNo = (String)_par[1];
		String _receiveDate = (String)_par[2];
		String _jobNo = (String)_par[3];
		boolean _letterOK = ((Boolean)_par[4]).booleanValue();
		boolean _isconsult = ((Boolean)_par[5]).booleanValue();
		String _printstatus = (String)_par[6];
		String _insured = (String)_par[7];
		Vector vcause = (Vector)_par[8];				// Cause
		Vector voperate = (Vector)_par[9];				// Note Operate
		Vector vremark = (Vector)_par[10];				// Remark
		Vector venclose = (Vector)_par[11];				// Enclose Document
		Record bkpRec = null;
		
		String _sysdate = DateInfo.sysDate();
		// Consult books use the "0000" yearly files, others the year taken from the first four
		// characters of the system date.
		String _year = (_isconsult?"0000":_sysdate.substring(0,4));
		  
		SelectConsultCunderwrite selCon = new SelectConsultCunderwrite();
		SelectUnwjobprocessCunderwrite selJob = new SelectUnwjobprocessCunderwrite();
		SelectBookdetailYYYYCunderwrite selDet = new SelectBookdetailYYYYCunderwrite();
		SelectOthertextYYYYCunderwrite selTxt = new SelectOthertextYYYYCunderwrite();

		PostunderwrtBean pstBean = null;
		UbookYYYYBean ubkBean = null;
		// Starts at all zeros so that any consult date compares greater; after the loop it holds
		// the latest consult date whose process is INFORM.
		String _prevdate = "00000000";
		TextUtility.fillString(_referenceNo, 9, false);
		XTempList xcon = (XTempList)selCon.selectByJobNo(_referenceNo, _receiveDate, _jobNo);
		for (boolean ok = xcon.first() ; ok ; ok = xcon.next())
		{
			Record record = getRecord(ConsultRecord.getRecord(ConsultBean.newInstance()),xcon);
			ConsultBean consultBean = ConsultRecord.getConsultBean(record);
			if (M.cmps(consultBean.getProcessNo(),ProcessID.INFORM) == 0 && M.cmps(_prevdate,consultBean.getConsultDate()) < 0)
				_prevdate = consultBean.getConsultDate();
		}

		boolean _updateok = true;
		int _step = -1;
		// Slots: 0 job send date, 1 and 2 post status and its date, 3 letter send-to-insured date,
		// 4 book pool send-doc date, 6 to 8 ubook send date, insured type and letter number; slot
		// 5 is never written. Empty slots make reverseData skip that file.
		String _olddata[] = new String[9];
		
		for (int k = 0 ; k < _olddata.length ; k++)
			_olddata[k] = "";
		
		if (!_isconsult)
		{
				
			// Walks job rows from the first until the key fields change, the list ends, or the
			// first INFORM row whose remark contains the book number has been handled.
			XTempList xjob = (XTempList)selJob.selectByJobNo(_referenceNo, _receiveDate, _jobNo);
			boolean ok = xjob.first();
			if (!ok)
				throw new Exception(M.stou("unwjobprocess : ไม่พบข้อมูลที่ต้องการแก้ไข"));
				
			while (M.cmps((String)xjob.get("referenceNo"),_referenceNo) == 0 &&
					M.cmps((String)xjob.get("receiveDate"),_receiveDate) == 0 &&
					M.cmps((String)xjob.get("jobNo"),_jobNo) == 0)
			{
				Record jobRec = getRecord(UnwjobprocessRecord.getRecord(UnwjobprocessBean.newInstance()),xjob);
				UnwjobprocessBean job = UnwjobprocessRecord.getUnwjobprocessBean(jobRec);
				if (M.cmps(job.getProcessNo(),ProcessID.INFORM) == 0 && job.getRemark().indexOf(_bookNo) >= 0)
				{
					_olddata[0] = job.getSendDate();
					// A second bean is built from the same record so job keeps the old values as
					// the before image of the update.
					UnwjobprocessBean job_new = UnwjobprocessRecord.getUnwjobprocessBean(jobRec);
					job_new.setSendDate(_sysdate);
					try
					{
						cunderwrite.updateUnwjobprocess(user, job, job_new);
						// job is rebuilt from the new bean so any later undo entry reflects the
						// stored send date.
						job = UnwjobprocessRecord.getUnwjobprocessBean(UnwjobprocessRecord.getRecord(job_new));
						_updateok = true;
					}
					catch (Exception e)
					{
						_updateok = false;
						vReverse.add(new Object[]{"unwjobprocess",_olddata,UnwjobprocessRecord.getRecord(job)});
						reverseData();
					}
					if (_updateok)
					{
						// Moves _step from -1 to 0 once a matching job row was updated; if no row
						// matched it stays -1 and the not-found exception below is raised.
						_step++;
						pstBean = cunderwrite.getPostunderwrtByPolicyNo(user, job.getReferenceNo() , job.getReceiveDate() , job.getJobNo());
						if (pstBean != null) 
						{
							// Concluded posts are left as they are; otherwise the post status
							// becomes WAITING, dated today, with the old status and date saved in
							// slots 1 and 2.
							if (!UnderwrtJob.isConclude(pstBean.getPostStatus()))
							{
								_olddata[1] = pstBean.getPostStatus();
								_olddata[2] = pstBean.getPostStatusDate();
								PostunderwrtBean pstBean_new = PostunderwrtRecord.getPostunderwrtBean(PostunderwrtRecord.getRecord(pstBean));
								pstBean_new.setPostStatus(StatusID.WAITING);
								pstBean_new.setPostStatusDate(_sysdate);
								try
								{
									cunderwrite.updatePostunderwrt(user, pstBean, pstBean_new);
									pstBean = PostunderwrtRecord.getPostunderwrtBean(PostunderwrtRecord.getRecord(pstBean_new));
								}
								catch (Exception e)
								{
									_updateok = false;
									vReverse.add(new Object[]{"postunderwrt",_olddata,PostunderwrtRecord.getRecord(pstBean)});
									reverseData();
								}
							}
						}
					}
					// Only the first matching job row is processed.
					break;
				}
				ok = xjob.next();
				if (!ok)
					break;
			}
			if (!_updateok)
				throw new Exception(M.stou("บันทึกข้อมูลไม่สำเร็จ"));
			if (_step < 0)
				throw new Exception(M.stou("unwjobprocess : ไม่พบข้อมูลที่ต้องการแก้ไข"));

			// The later of the latest INFORM consult date and the job's old send date decides
			// which year's book file currently holds the book.
			if (M.cmps(_prevdate,_olddata[0]) < 0)
				_prevdate = _olddata[0];
			_step = 2;
			
			String _yyyy = _sysdate.substring(0,4);
			String _letterno = "00000";
			// Chooses between looking the book up in the year of _prevdate, which then also
			// addresses the letter pool and book pool, or in _year.
			if (!M.match(4,_sysdate,0,_prevdate,0))
			{
				UbookYYYYBean ubyyyyBean = cunderwrite.getUbookYYYYByBookNo(user, _prevdate.substring(0,4), _bookNo);
				if (ubyyyyBean == null)
				{
					// Registers the post-underwrite change for undo and throws when the book
					// record is absent.
					vReverse.add(new Object[]{"postunderwrt",_olddata,PostunderwrtRecord.getRecord(pstBean)});
					reverseData();
					throw new Exception(M.stou("ubookyyyy : ไม่พบข้อมูลที่ต้องการแก้ไข"));
				}
				_letterno = ubyyyyBean.getLetterNo();
				_yyyy = _prevdate.substring(0,4);
			}
			else
			{
				UbookYYYYBean ubBean = cunderwrite.getUbookYYYYByBookNo(user, _year, _bookNo);
				if (ubBean == null)
				{
					vReverse.add(new Object[]{"postunderwrt",_olddata,PostunderwrtRecord.getRecord(pstBean)});
					reverseData();
					throw new Exception(M.stou("ubook : ไม่พบข้อมูลที่ต้องการแก้ไข"));
				}
				_letterno = ubBean.getLetterNo();
			}
			// The letter number from the book record locates the letter pool row; a missing row is
			// skipped without error.
			LetterpoolBean ltpBean = cunderwrite.getLetterpoolByLetterNo(user, _yyyy, _letterno);
			if (ltpBean != null)
			{
				_olddata[3] = ltpBean.getSendToInsuredDate();
				LetterpoolBean ltpBean_new = LetterpoolRecord.getLetterpoolBean(LetterpoolRecord.getRecord(ltpBean));
				ltpBean_new.setSendToInsuredDate(_sysdate);
				try
				{
					cunderwrite.updateLetterpool(user, ltpBean, ltpBean_new);
					ltpBean = LetterpoolRecord.getLetterpoolBean(LetterpoolRecord.getRecord(ltpBean_new));
				}
				catch (Exception e)
				{
					_updateok = false;
				}
			}
			if (!_updateok)
			{
				vReverse.add(new Object[]{"postunderwrt",_olddata,PostunderwrtRecord.getRecord(pstBean)});
				reverseData();
				throw new Exception(M.stou("บันทึกข้อมูลไม่สำเร็จ"));
			}
				
			_step++;
			// Kept as a raw Record so it can serve as the undo entry for the book pool in the
			// later failure paths.
			bkpRec = cunderwrite.getBookpoolRecordByBookNo(user, _yyyy, _bookNo);
			if (bkpRec != null)
			{
				BookpoolBean bkpBean = BookpoolRecord.getBookpoolBean(bkpRec);
				BookpoolBean bkpBean_new = BookpoolRecord.getBookpoolBean(bkpRec);
				_olddata[4] = bkpBean.getSendDocDate();
				bkpBean_new.setSendDocDate(_sysdate);
				try
				{
					cunderwrite.updateBookpool(user, bkpBean, bkpBean_new);
					bkpBean = BookpoolRecord.getBookpoolBean(BookpoolRecord.getRecord(bkpBean_new));
				}
				catch (Exception e)
				{
					_updateok = false;
				}
			}
			if (!_updateok)
			{
				// Letter pool undo entry; reverseData restores the send-to-insured date from slot
				// 3.
				vReverse.add(new Object[]{"letterpool",_olddata,LetterpoolRecord.getRecord(ltpBean)});
				reverseData();
				throw new Exception(M.stou("บันทึกข้อมูลไม่สำเร็จ"));
			}
				
			_step++;
		}
		
		// Runs in consult mode too, where _prevdate comes only from the consult rows.
		if (!M.match(4,_sysdate,0,_prevdate,0))
		{
			Record _ubook = null;
			UbookYYYYBean ubyyyyBean = cunderwrite.getUbookYYYYByBookNo(user, _prevdate.substring(0,4), _bookNo);
			if (ubyyyyBean == null)
			{
				vReverse.add(new Object[]{"bookpool",_olddata,bkpRec});
				reverseData();
				throw new Exception(M.stou("ubookyyyy : ไม่พบข้อมูลที่ต้องการแก้ไข"));
			}
					
			// Saved so that a failed insert into the new year can put the record back into the
			// previous year's file unchanged.
			_olddata[6] = ubyyyyBean.getSendDate();
			_olddata[7] = ubyyyyBean.getInsuredType();
			_olddata[8] = ubyyyyBean.getLetterNo();
			_ubook = UbookYYYYRecord.getRecord(ubyyyyBean);
			
			// move the book from the previous year's file into the current one
			cunderwrite.deleteUbookYYYY(user, _prevdate.substring(0,4), ubyyyyBean.getBookNo());
			_ubook.set("sendDate", _sysdate);
			_ubook.set("insuredType", _insured);
			// A new letter number from BookNumber is issued only for job "19", outside consult
			// mode, with the letter flag set, and when the stored number passes the '0' check.
			if (M.itis((String)_ubook.get("letterNo"),'0') && !_isconsult && _jobNo.equals("19") && _letterOK)
				_ubook.set("letterNo", BookNumber.getLetterNumber());
			ubkBean = UbookYYYYRecord.getUbookYYYYBean(_ubook);

			try
			{
				// On failure the record with its old values is reinserted into the previous year's
				// file and _updateok turns false, which skips the deletions below and leads to the
				// exception after the branch.
				cunderwrite.insertUbookYYYY(user, _year, UbookYYYYRecord.getUbookYYYYBean(_ubook));
			}
			catch (Exception e)
			{
				_updateok = false;
				_ubook.set("sendDate", _olddata[6]);
				_ubook.set("insuredType", _olddata[7]);
				_ubook.set("letterNo", _olddata[8]);
				cunderwrite.insertUbookYYYY(user, _prevdate.substring(0,4), UbookYYYYRecord.getUbookYYYYBean(_ubook));
			}
			
			// Removes the previous year's detail and other-text rows for the book, since new ones
			// are written under _year below.
			XTempList xdet = (XTempList)selDet.selectByBookNo(_prevdate.substring(0,4),_bookNo);
			for (boolean ok = _updateok && xdet.first() ; ok ; ok = xdet.next())
			{
				Record detRec = getRecord(BookdetailYYYYRecord.getRecord(BookdetailYYYYBean.newInstance()),xdet);
				BookdetailYYYYBean detBean = BookdetailYYYYRecord.getBookdetailYYYYBean(detRec);
				cunderwrite.deleteBookdetailYYYY(user, _prevdate.substring(0,4), detBean.getBookNo(), detBean.getMessageType(), detBean.getSequence());
			}
			
			XTempList xtxt = (XTempList)selTxt.selectByBookNo(_prevdate.substring(0,4),_bookNo);
			for (boolean ok = _updateok && xtxt.first() ; ok ; ok = xtxt.next())
			{
				Record txtRec = getRecord(OthertextYYYYRecord.getRecord(OthertextYYYYBean.newInstance()),xtxt);
				OthertextYYYYBean txtBean = OthertextYYYYRecord.getOthertextYYYYBean(txtRec);
				cunderwrite.deleteOthertextYYYY(user, _prevdate.substring(0,4), txtBean.getBookNo(), txtBean.getMessageType(), txtBean.getSequence());
			}
		}
		else
		{
			// Same-year case: the book record is updated in place with the new insured type and
			// possibly a new letter number.
			ubkBean = cunderwrite.getUbookYYYYByBookNo(user, _year, _bookNo);
			if (ubkBean == null)
			{
				vReverse.add(new Object[]{"bookpool",_olddata,bkpRec});
				reverseData();
				throw new Exception(M.stou("ubook : ไม่พบข้อมูลที่ต้องการแก้ไข"));
			}
					
			_olddata[6] = ubkBean.getSendDate();
			_olddata[7] = ubkBean.getInsuredType();
			_olddata[8] = ubkBean.getLetterNo();
			
			UbookYYYYBean ubkBean_new = UbookYYYYRecord.getUbookYYYYBean(UbookYYYYRecord.getRecord(ubkBean));
			ubkBean_new.setInsuredType(_insured);
			if (M.itis(ubkBean.getLetterNo(),'0') && !_isconsult && _jobNo.equals("19") && _letterOK)
				ubkBean_new.setLetterNo(BookNumber.getLetterNumber());
				
			try
			{
				cunderwrite.updateUbookYYYY(user, _year, ubkBean, ubkBean_new);
				ubkBean = UbookYYYYRecord.getUbookYYYYBean(UbookYYYYRecord.getRecord(ubkBean_new));
			}
			catch (Exception e)
			{
				_updateok = false;
			}
		}
		 
		String _netstatus = (_printstatus.charAt(0) == 'W' ? _printstatus : "N");
		 
		if (!_updateok)
		{
			// In consult mode bkpRec is null and slot 4 is empty, so reverseData skips this entry.
			vReverse.add(new Object[]{"bookpool",_olddata,bkpRec});
			reverseData();
			throw new Exception(M.stou("บันทึกข้อมูลไม่สำเร็จ"));
		}
		
		// All existing detail and other-text rows of the book in _year are deleted before the
		// vectors are written back, so the stored rows match the vectors.
		XTempList xdet = (XTempList)selDet.selectByBookNo(_year,_bookNo);
		for (boolean ok = xdet.first() ; ok ; ok = xdet.next())
		{
			Record detRec = getRecord(BookdetailYYYYRecord.getRecord(BookdetailYYYYBean.newInstance()),xdet);
			BookdetailYYYYBean detBean = BookdetailYYYYRecord.getBookdetailYYYYBean(detRec);
			cunderwrite.deleteBookdetailYYYY(user, _year, detBean.getBookNo(), detBean.getMessageType(), detBean.getSequence());
		}
		
		XTempList xtxt = (XTempList)selTxt.selectByBookNo(_year,_bookNo);
		for (boolean ok = xtxt.first() ; ok ; ok = xtxt.next())
		{
			Record txtRec = getRecord(OthertextYYYYRecord.getRecord(OthertextYYYYBean.newInstance()),xtxt);
			OthertextYYYYBean txtBean = OthertextYYYYRecord.getOthertextYYYYBean(txtRec);
			cunderwrite.deleteOthertextYYYY(user, _year, txtBean.getBookNo(), txtBean.getMessageType(), txtBean.getSequence());
		}
			
		/////////// cause
		String _msgtype = "01";
		// Cause rows use message type 01. Each element holds the message code in characters 1 to 4
		// and its value from index 7. Codes 9, 11 and 24 carry free text; codes 12, 16 to 18 and
		// 21 append the value to the message code. For example, code "0017" gives a message code
		// of "0017" followed by the value.
		String _msgcode = "0000";
		String _msgseq = "00";
		String _msgtext = "";
		String _chcode = "";
		
		for (int i = 0 ; i < vcause.size() ; i++)
		{
			if (!_msgcode.equals(((String)vcause.elementAt(i)).substring(1,5)))
				_msgcode = ((String)vcause.elementAt(i)).substring(1,5);
			_msgseq = M.inc(_msgseq);
			
			int code = M.ctoi(_msgcode);
			_msgtext = "";
			_chcode = "";
			if (code == 9 || code == 11 || code == 24)
				_msgtext = ((String)vcause.elementAt(i)).substring(7);
			if (code == 12 || code > 15 && code < 19 || code == 21)
				_chcode = ((String)vcause.elementAt(i)).substring(7);
			
			// A failed insert does not stop the loop or trigger any undo; it only makes the method
			// return false.
			if (!insertDetail(_year, ubkBean.getBookNo(), _msgtype, _msgseq, _msgcode, _chcode, _msgtext))
				_updateok = false;
		}
		
		/////////// operate
		_msgtype = "02";
		// Operate rows use message type 02. Codes 12, 13, 25, 26, 31, 33 and 46 carry text; 30,
		// 32, 34, 36 to 41 and 44 carry a code suffix. Code 29 splits the element: characters 7
		// and 8 become the suffix and the remainder from index 9 the text.
		_msgcode = "0000";
		_msgseq = "00";
		
		for (int i = 0 ; i < voperate.size() ; i++)
		{
			if (!_msgcode.equals(((String)voperate.elementAt(i)).substring(1,5)))
				_msgcode = ((String)voperate.elementAt(i)).substring(1,5);
			_msgseq = M.inc(_msgseq);
			
			int code = M.ctoi(_msgcode);
			_msgtext = "";
			_chcode = "";
			if (code == 12 || code == 13 || code == 25 || code == 26 || code == 31 || code == 33 || code == 46)
				_msgtext = ((String)voperate.elementAt(i)).substring(7);
			else if (code == 30 || code == 32 || code == 34 || code > 35 && code < 42 || code == 44)
				_chcode = ((String)voperate.elementAt(i)).substring(7);
			else if (code == 29)
			{
				_chcode = ((String)voperate.elementAt(i)).substring(7,9);
				_msgtext = ((String)voperate.elementAt(i)).substring(9);
			}
			
			if (!insertDetail(_year, ubkBean.getBookNo(), _msgtype, _msgseq, _msgcode, _chcode, _msgtext))
				_updateok = false;
		}
		
		/////////// remark
		_msgtype = "03";
		// Remark rows use message type 03; the suffix is cleared once and never set here, so only
		// code 3 carries text.
		_msgcode = "0000";
		_msgseq = "00";
		_chcode = "";
		
		for (int i = 0 ; i < vremark.size() ; i++)
		{
			if (!_msgcode.equals(((String)vremark.elementAt(i)).substring(1,5)))
				_msgcode = ((String)vremark.elementAt(i)).substring(1,5);
			_msgseq = M.inc(_msgseq);
			
			int code = M.ctoi(_msgcode);
			_msgtext = "";
			if (code == 3)
				_msgtext = ((String)vremark.elementAt(i)).substring(7);
			
			if (!insertDetail(_year, ubkBean.getBookNo(), _msgtype, _msgseq, _msgcode, _chcode, _msgtext))
				_updateok = false;
		}
		
		/////////// enclose
		_msgtype = "04";
		// Enclose rows use message type 04 and keep the empty suffix from the remark section; only
		// code 10 carries text.
		_msgcode = "0000";
		_msgseq = "00";
		
		for (int i = 0 ; i < venclose.size() ; i++)
		{
			if (!_msgcode.equals(((String)venclose.elementAt(i)).substring(1,5)))
				_msgcode = ((String)venclose.elementAt(i)).substring(1,5);
			_msgseq = M.inc(_msgseq);
			
			int code = M.ctoi(_msgcode);
			_msgtext = "";
			if (code == 10)
				_msgtext = ((String)venclose.elementAt(i)).substring(7);
			
			if (!insertDetail(_year, ubkBean.getBookNo(), _msgtype, _msgseq, _msgcode, _chcode, _msgtext))
				_updateok = false;
		}
		
		return _updateok;
	}
	
	/**
	 * Replays the undo entries in order. Each entry restores only the fields of its named file,
	 * and only when the matching old-data slot is non-empty. Old and new beans are both built from
	 * the stored record, and the new one gets the saved values. An exception from an update
	 * propagates before the vector is replaced.
	 */
	void reverseData() throws Exception
	{
		for (int i = 0 ; i < vReverse.size() ; i++)
		{
			Object o[] = (Object[])vReverse.get(i);
			String fileName = (String)o[0];
			String olddata[] = (String[])o[1];
			Record rec = (Record)o[2];
			
			if (fileName.equals("unwjobprocess") && olddata[0].length() > 0)
			{
				UnwjobprocessBean oldBean = UnwjobprocessRecord.getUnwjobprocessBean(rec);
				UnwjobprocessBean newBean = UnwjobprocessRecord.getUnwjobprocessBean(rec);
				newBean.setSendDate(olddata[0]);
				cunderwrite.updateUnwjobprocess(user, oldBean, newBean);
			}
			else if (fileName.equals("postunderwrt") && olddata[2].length() > 0)
			{
				PostunderwrtBean oldBean = PostunderwrtRecord.getPostunderwrtBean(rec);
				PostunderwrtBean newBean = PostunderwrtRecord.getPostunderwrtBean(rec);
				newBean.setPostStatus(olddata[1]);
				newBean.setPostStatusDate(olddata[2]);
				cunderwrite.updatePostunderwrt(user, oldBean, newBean);
			}
			else if (fileName.equals("letterpool") && olddata[3].length() > 0)
			{
				LetterpoolBean oldBean = LetterpoolRecord.getLetterpoolBean(rec);
				LetterpoolBean newBean = LetterpoolRecord.getLetterpoolBean(rec);
				newBean.setSendToInsuredDate(olddata[3]);
				cunderwrite.updateLetterpool(user, oldBean, newBean);
			}
			else if (fileName.equals("bookpool") && olddata[4].length() > 0)
			{
				BookpoolBean oldBean = BookpoolRecord.getBookpoolBean(rec);
				BookpoolBean newBean = BookpoolRecord.getBookpoolBean(rec);
				newBean.setSendDocDate(olddata[4]);
				cunderwrite.updateBookpool(user, oldBean, newBean);
			}
		}
		vReverse = new Vector();
	}
	
	/**
	 * Writes one detail row whose message code is the code followed by the suffix, and an
	 * other-text row with the same type and sequence only when the detail insert succeeded and the
	 * trimmed text is non-empty. Insert exceptions are turned into a false return.
	 */
	boolean insertDetail(String _year, String _bookNo, String _msgtype, String _msgseq, String _msgcode, String _chcode, String _msgtext)
	{
		boolean ok = false;
		BookdetailYYYYBean detBean = BookdetailYYYYBean.newInstance();
		detBean.setBookNo(_bookNo);
		detBean.setMessageType(_msgtype);
		detBean.setSequence(_msgseq);
		detBean.setMessageCode(_msgcode+_chcode);
		
		try
		{
			cunderwrite.insertBookdetailYYYY(user, _year, detBean);
			ok = true;
		}
		catch (Exception e)
		{
			ok = false;
		}
		
		if (ok && _msgtext.trim().length() > 0)
		{
			OthertextYYYYBean txtBean = OthertextYYYYBean.newInstance();
			txtBean.setBookNo(_bookNo);
			txtBean.setMessageType(_msgtype);
			txtBean.setSequence(_msgseq);
			txtBean.setMessage(_msgtext);
			
			try
			{
				cunderwrite.insertOthertextYYYY(user, _year, txtBean);
				ok = true;
			}
			catch (Exception e)
			{
				ok = false;
			}
		}
		
		return ok;
	}
	
	/**
	 * Copies every default field of the temp list's current row into rd and returns that same
	 * record.
	 */
	Record getRecord(Record rd,XTempList out)
	{
		ArrayList<String>field = out.getDefaultFields();
		Iterator<String> itr = field.iterator();
		while(itr.hasNext())
		{
			String f =itr.next();
			rd.set(f,out.get(f));
		}
		return rd;
	}	

}
