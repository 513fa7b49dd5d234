/*
 * Records a sales warning for one policy job, run as a task through execute. When the incoming
 * warn number passes M.itis against '0', a new warn number is taken and rows are written in this
 * order: a warnsales header, an unwjobprocess step, a warnpolicy row, warndetail and warntext rows
 * for each warning line, a consult row and postcomment lines. Along the way the postunderwrt
 * status is set to PROPOSAL. Otherwise nothing is written and the given number is returned. The
 * job sequence from LastSequence is shared by the process, policy and consult rows, and the warn
 * number links them all.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.WarndetailBean;
import layout.bean.cunderwrite.WarnpolicyBean;
import layout.bean.cunderwrite.WarnsalesBean;
import layout.bean.cunderwrite.WarntextBean;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectPostcommentCunderwrite;

import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.DataTrans;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;

public class InsertWarnSales implements TaskUsr
{
	
	/**
	 * Set by execute before insertWarnSales runs; every cunderwrite call and the LastSequence
	 * lookup use it.
	 */
	UserInfo user;
	CunderwriteCenter cunderwrite = new CunderwriteCenter();
	SelectPostcommentCunderwrite selComm = new SelectPostcommentCunderwrite();
	
	public Result execute(UserInfo user,Object param) 
	{
		this.user = user;
		
		// This status 2 result survives only if insertWarnSales returns null. Success gives status
		// 0 with the warn number as value, and an exception gives -1 with its message.
		Result result = new Result("Insert Fail",2);
		
		try
		{
			// Expected layout: [0] String[] {warn no, warn date}, [1] String[] {employee, section,
			// advisor}, [2] String[] {policy no, receive date, job no}, [3] Vector of warning
			// lines.
			Object[] _par = (Object[])param;
			
			String _ret = insertWarnSales(_par);
			
			if(_ret != null)
				result = new Result(_ret,0);
		}
		catch(Exception e)
		{
			result = new Result(e.getMessage(),-1);
		}
		
		return result;
	}
	
	String insertWarnSales(Object[] _par) throws Exception
	{
		String[] _swarn = (String[])_par[0];
		
		String _warnno = _swarn[0];
		String _warndate = _swarn[1];
		
		String _sysdate = DateInfo.sysDate();
		
		// Every write below sits inside the true branch of this test, so a false result leaves the
		// data untouched.
		boolean _newrecord = M.itis(_warnno,'0');
		
		if(_newrecord)
		{
			// Get Warn No.
			_warnno = BookNumber.getWarnNumber();
			// Warn Date = Sys Date
			_warndate = _sysdate;
			
			
		}
		
		// [0] = Employee ID
		// [1] = Section ID
		// [2] = Advisor ID
		String[] _semp = (String[])_par[1];
		
		String _empID = _semp[0];
		String _section = _semp[1];
		String _advisor = _semp[2];
		
		// [0] = Policy No.
		// [1] = Receive Date
		// [2] = Job No.
		String[] _sunw = (String[])_par[2];
		String _policyno = _sunw[0];
		String _recdate = _sunw[1];
		String _jobno = _sunw[2];
		
		
		// Each element is one warning line: the type letter at index 0, a four-character message
		// code at 1 to 4, and text from index 7 on.
		Vector _vwarn = (Vector)_par[3];
		
		if(_newrecord)
		{
			// Insert Warnsales
			WarnsalesBean wa = WarnsalesBean.newInstance();
			wa.setEmployeeID(_empID);
			wa.setWarnDate(_sysdate);
			wa.setWarnNo(_warnno);
			wa.setWarnType("4");
			wa.setSendTo("2");
			
			// The header goes in first, under the freshly taken warn number that the later rows
			// carry as remark or key.
			cunderwrite.insertWarnsales(user,wa);
			
			
			// New Order Sequence
			String _seq = "00";
			// The last seqNo for this policy, receive date and job, passed through M.inc, becomes
			// this step's sequence; warnpolicy and consult reuse it so all three point at the same
			// step.
			LastSequence _lsq = new LastSequence(user);
			_seq = _lsq.getLastSequence(new String[]{_policyno,_recdate,_jobno});
			_seq = M.inc(_seq);
			// Insert Unwjobprocess - Sale Warning
			UnwjobprocessBean uw = UnwjobprocessBean.newInstance();
			
			uw.setReferenceNo(_policyno);
			uw.setReceiveDate(_recdate);
			uw.setJobNo(_jobno);
			uw.setSeqNo(_seq);
			uw.setProcessNo(ProcessID.SALE_WARNING);
			uw.setSendDate("00000000");
			uw.setPsReceiveDate("00000000");
			uw.setReturnDate("00000000");
			uw.setRemark(_warnno);
			
			cunderwrite.insertUnwjobprocess(user,uw);
			
			
			// Search Master Name
			Vector _vname = new Vector();
			
			Object[] _parN = {
					new Integer(1),
					_policyno
			};
			
			Object[] obj = {"searchcunderwrite","rte.search.underwrite.master.SearchMasterName",_parN};
			
			// A non-zero status throws and aborts the task, after warnsales and unwjobprocess have
			// already been inserted.
			Result _result = PublicRte.getClientResult("blcunderwrite","rte.ForwardRequest", obj);
			
			if (_result.status() != 0)
				throw new Exception("SearchMasterName error : " + (String)(_result.value()));
			
			_vname = (Vector)_result.value();
			
			String _pname;
			String _fname;
			String _lname;
			
			// Any reply other than exactly three elements leaves all name parts blank instead of
			// failing.
			if(_vname.size() == 3)
			{
				// 0-Prename , 1-Firstname , 2-Lastname
				_pname = (String)_vname.elementAt(0);
				_fname = (String)_vname.elementAt(1);
				_lname = (String)_vname.elementAt(2);
			}
			else
				_pname = _fname = _lname = "";
			
System.out.println("BookNo 1= "+_pname+" "+_fname+" "+_lname+" warnno "+_warnno);
			// Get & Update Postunderwrt
			String _ostatus="00";// old post status
			// The old status is read before the update so warnpolicy can keep it; with no
			// postunderwrt row, "00" stays.
			PostunderwrtBean pst = cunderwrite.getPostunderwrtByPolicyNo(user,_policyno,_recdate,_jobno);
			
			if(pst != null)
			{
				_ostatus = pst.getPostStatus();
				
				// Copying through the record leaves pst unchanged, so updatePostunderwrt gets both
				// the old and new beans.
				PostunderwrtBean new_pst = PostunderwrtRecord.getPostunderwrtBean(PostunderwrtRecord.getRecord(pst));
				new_pst.setPostStatus(StatusID.PROPOSAL);
					
				new_pst.setPostStatusDate(_sysdate);
				
				cunderwrite.updatePostunderwrt(user,pst,new_pst);
			}
			
			// Insert Warnpolicy
			WarnpolicyBean wp = WarnpolicyBean.newInstance();
			wp.setWarnDate(_warndate);
			wp.setWarnNo(_warnno);
			wp.setSequence("01");
			wp.setPolicyNo(_policyno);
			wp.setOldStatus(_ostatus); // Post Status Old
			
			if(M.itis(_advisor,'0'))
				wp.setConsult("N");
			else
				wp.setConsult("C");
			
			wp.setReceiveDate(_recdate);
			wp.setJobNo(_jobno);
			wp.setSeqNo(_seq);
			
			cunderwrite.insertWarnpolicy(user,wp);
			
			// Insert Warntext & Warndetail
			String _tp = " ";
			String _msgtype = "00";
			String _msgcode = "0000";
			String _msgseq = "00";
			String _msgtext = "";
			
			// _tp and _msgcode carry over between lines, so only a new code within the same type
			// resets _msgseq to "00". Lines repeating the same type and code continue its
			// numbering.
			for(int i = 0 ; i < _vwarn.size() ; ++i)
			{
				// Type A,B,C,D
				if(! _tp.equals(((String)_vwarn.elementAt(i)).substring(0,1)))
				{
					_tp = (((String)_vwarn.elementAt(i)).substring(0,1));
					_msgcode = ((String)_vwarn.elementAt(i)).substring(1,5);
				}
				else if(! _msgcode.equals(((String)_vwarn.elementAt(i)).substring(1,5)))
				{
					_msgcode = ((String)_vwarn.elementAt(i)).substring(1,5);
					_msgseq = "00";
				}
				
				int _code = M.ctoi(_msgcode);
				// A, B and C map to "01" to "03", and any other letter maps to "04". For example,
				// "C0005" gives type "03" and code 5, so its text is kept.
				_msgtype = (_tp.charAt(0) == 'A' ? "01" :
							_tp.charAt(0) == 'B' ? "02" : _tp.charAt(0) == 'C' ? "03" : "04");
				_msgtext = "";
				
				// Text is kept for type A except code 0001,
				// for every type B and for type C only with code 0005
				if((_tp.charAt(0) == 'A' && _code != 1) ||
					_tp.charAt(0) == 'B' ||
					(_tp.charAt(0) == 'C' && _code == 5))
				{
					_msgtext = ((String)_vwarn.elementAt(i)).substring(7);
				}
				// Warndetail - Insert New record
				WarndetailBean wd = cunderwrite.getWarndetail(user,_warndate,_warnno,_msgtype,_msgcode);
				
				if(wd == null)
				{
					wd = WarndetailBean.newInstance();
					wd.setWarnDate(_warndate);
					wd.setWarnNo(_warnno);
					wd.setMessageType(_msgtype);
					wd.setMessageCode(_msgcode);
					
					cunderwrite.insertWarndetail(user,wd);
				}
				
				// Warntext
				while(_msgtext.trim().length() > 0)
				{
					int _p = 100;
					String _text = "";
					String _cont = " ";
					
					if(_msgtext.trim().length() > 100)
					{
						if(M.ntype3(_msgtext.substring(_p)) > M.ntype3(_msgtext.substring(_p+1)))
							_text = _msgtext.substring(0,_p);
						else
						{
							// Forward _p
							--_p;
							
							if(M.ntype3(_msgtext.substring(_p)) > M.ntype3(_msgtext.substring(_p+1)))
								_text = _msgtext.substring(0,_p);
							else
							{
								// Forward _p
								--_p;
								_text = _msgtext.substring(0,_p);
							}
						}
						
						_msgtext = _msgtext.substring(_p);
						_cont = "C";
					}
					else
					{
						_text = _msgtext;
						_msgtext = "";
					}
					
					_msgseq = M.inc(_msgseq);
					
					WarntextBean wt = WarntextBean.newInstance();
					wt.setWarnDate(_warndate);
					wt.setWarnNo(_warnno);
					wt.setMessageType(_msgtype);
					wt.setMessageCode(_msgcode);
					wt.setSequence(_msgseq);
					wt.setMessage(_text);
					wt.setReserve(_cont);
					
					cunderwrite.insertWarntext(user,wt);
				}
			}
			
			// Insert Consult
			ConsultBean cs = ConsultBean.newInstance();
			cs.setReferenceNo(_policyno);
			cs.setConsultDate(_sysdate);
			cs.setProcessNo(ProcessID.SALE_WARNING);
			cs.setReturnDate("00000000");
			cs.setToConsultDate("00000000");
			cs.setFromConsultant("00000000");
			cs.setPreName(_pname);
			cs.setFirstName(_fname);
			cs.setLastName(_lname);
			cs.setRemark(_warnno);
			cs.setCommanderID(_advisor);
			cs.setReceiveDate(_recdate);
			cs.setJobNo(_jobno);
			cs.setSeqNo(_seq);
			
			cunderwrite.insertConsult(user,cs);
			
System.out.println("Comment");
			// Generate Warning Description to Postcomment
			String _sequence = "0000";
			
			XTempList xcomm = selComm.selectByRecordDate(_policyno,_sysdate);
			
			if(xcomm.last())
			{
				// The last row is used only if it matches both the policy and today's date.
				if(M.match(8,xcomm.get("policyNo"),0,_policyno,0) &&
					M.match(8,xcomm.get("recordDate"),0,_sysdate,0))
				{
					_sequence = xcomm.get("sequenceNo");
				}
			}
			else if(xcomm.last() &&
					M.match(8,xcomm.get("policyNo"),0,_policyno,0) &&
					M.match(8,xcomm.get("recordDate"),0,_sysdate,0))
			{
				// New Order Sequence
				_sequence = xcomm.get("sequenceNo");
			}
			
			Vector[] _vp = new Vector[3];
			
			for(int idx=0 ; idx < 3 ; ++idx)
			{
				_vp[idx] = new Vector();
			}
			
			// DataTrans returns three groups. Each non-empty group gets its title line first, then
			// its text lines.
			_vp = DataTrans.warnSalesTextVector(_vwarn,_policyno);
			
			for(int i = 0 ; i < 3 ; ++i)
			{
				if(_vp[i].size() > 0)
				{
					String _title = (i == 0 ? M.stou("*** สาเหตุ ***") :
						i == 1 ? M.stou("*** หมายเหตุ ***") : M.stou("*** เอกสารแนบ ***"));
								
					// Save _title to Postcomment
					_sequence = M.inc(_sequence);
					
					insertComment(_policyno,_sysdate,_sequence,_recdate,_jobno,_title,_empID);
								
					for(int j = 0 ; j < _vp[i].size() ; ++j)
					{
						// Each entry goes alone through DataTrans.textToPrint. Its pieces are
						// joined and then cut like warntext at 100, 99 or 98, with no continuation
						// mark; the loop ends only when nothing is left.
						Vector _v = new Vector();
						_v.addElement((String)_vp[i].elementAt(j));
						_v = DataTrans.textToPrint(_v);
						
						String _detail = "";
						
						for(int l = 0 ; l < _v.size() ; ++l)
						{
							_detail = _detail + (String)_v.elementAt(l);
						}
						
						while(_detail.length() > 0)
						{
							String _text="";
							
							if(_detail.length() > 100)
							{
								int _p = 100;
								
								if(M.ntype3(_detail.substring(_p)) > M.ntype3(_detail.substring(_p+1)))
								{
									_text = _detail.substring(0,_p);
									_detail = _detail.substring(_p);
								}
								else
								{
									// Forward _p
									--_p;
									
									if(M.ntype3(_detail.substring(_p)) > M.ntype3(_detail.substring(_p+1)))
									{
										_text = _detail.substring(0,_p);
										_detail = _detail.substring(_p);
									}
									else
									{
										// Forward _p
										--_p;
										_text = _detail.substring(0,_p);
										_detail = _detail.substring(_p);
									}
								}
							}
							else
							{
								_text = _detail;
								_detail = "";
							}
									
							// Every title and chunk takes the next sequence, which keeps the
							// postcomment lines in write order.
							_sequence = M.inc(_sequence);
							
							insertComment(_policyno,_sysdate,_sequence,_recdate,_jobno,_text,_empID);
						}
					}
				}
			}
		}
		
		// On the insert path this is the new number; otherwise it is the caller's number,
		// unchanged.
		return _warnno;
	}
	
	/**
	 * Exceptions are caught and only printed, so a failed comment line neither stops later lines
	 * nor changes the task result.
	 */
	void insertComment(String _policyno,String _sysdate,String _sequence,
						String _recdate,String _jobno,String _text,String _empID)
	{
		try
		{
			PostcommentBean pc = PostcommentBean.newInstance();
			pc.setPolicyNo(_policyno);
			pc.setRecordDate(_sysdate);
			pc.setSequenceNo(_sequence);
			pc.setReceiveDate(_recdate);
			pc.setJobNo(_jobno);
			pc.setProcessID(ProcessID.SALE_WARNING);
			pc.setDetail(_text);
			pc.setWriteBy(_empID);
			
			cunderwrite.insertPostcomment(user,pc);
		}
		catch(Exception e)
		{
			System.out.println("Error insertComment : "+e.getMessage());
		}
	}
}
