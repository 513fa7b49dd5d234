/*
 * Records an underwriting warning for a policy job from a packed Object array. A new warning gets
 * a fresh number, a warn row, a WARNING job-process row when current, an optional consult row and
 * a run of post comments built from the message text. An existing warning only gains a WARNING
 * job-process row if its job has none. Warn-policy rows are added for new or type '3' warnings.
 * Then the warn detail and warn text rows found for the warning are deleted and rebuilt from the
 * message vector. execute stores the shared user before insertWarn and its helpers run, and wraps
 * the returned warn number or any exception in a Result.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.WarnBean;
import layout.bean.cunderwrite.WarndetailBean;
import layout.bean.cunderwrite.WarndetailRecord;
import layout.bean.cunderwrite.WarnpolicyBean;
import layout.bean.cunderwrite.WarntextBean;
import layout.bean.cunderwrite.WarntextRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectPostcommentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectWarndetailCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectWarnpolicyCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectWarntextCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.DataTrans;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtJob;

/**
Assign process Warning
 **/
public class InsertWarn implements TaskUsr
{
  /**
   * Set at the start of each execute call and read by every insert helper, so the helpers must
   * only run after execute has stored it.
   */
  UserInfo     user;
  CunderwriteCenter   cunderwrite = new CunderwriteCenter();
  SelectPostcommentCunderwrite selComm = new SelectPostcommentCunderwrite();
  SelectUnwjobprocessCunderwrite selJob = new SelectUnwjobprocessCunderwrite();
  SelectWarnpolicyCunderwrite selWpol = new SelectWarnpolicyCunderwrite();
  SelectWarndetailCunderwrite  selWdet = new SelectWarndetailCunderwrite();
  SelectWarntextCunderwrite    selWtxt = new SelectWarntextCunderwrite();
  
  /**
   * Starts from "Insert Fail" with code 2. A normal return from insertWarn gives code 0 carrying
   * the warn number, and any exception, including a bad cast of param, gives code -1 with its
   * message.
   */
  public Result execute(UserInfo user, Object param)
  {
    this.user = user;
    Result result = new Result("Insert Fail", 2);     
    Object[] _par;
    try
    {
      _par    = (Object[])param;
      String _ret = insertWarn(_par);
      if ( _ret != null )
        result = new Result(_ret, 0);

    } catch (Exception e) {
      result = new Result(e.getMessage(), -1);
    }
    return result;
  }

  /**
  	Run process 
   */
  String insertWarn(Object[] _par) throws Exception
  {
    // Layout of _par: [0] Boolean {consult, current}, [1] warn strings {number, employee, type,
    // send-to}, [2] job {policy, receive date, job no}, [3] consultant {commander id, prename,
    // first name, last name}, [4] message Vector, [5] four policy-interval bounds.
    Boolean[]  _bool = (Boolean[])_par[0];
    boolean    _isconsult    = _bool[0].booleanValue();
    boolean    _current      = _bool[1].booleanValue();
	String[]   _swarn  = (String[])_par[1];
	String     _warnno = _swarn[0];
    System.out.println("1..............InsertWarn _warnno = "+_warnno);
	// Only a warn number that passes M.itis against '0' is treated as new and replaced by one
	// drawn from BookNumber, so the new number flows into every row written below and is the value
	// returned.
	boolean    _newrecord = M.itis(_warnno,'0');
	if ( _newrecord )
		_warnno = BookNumber.getWarnNumber();
    System.out.println("2..............InsertWarn _warnno = "+_warnno);
    String[]   _sjob       = (String[])_par[2];
    String     _policyno   = _sjob[0];
    String     _receivedate = _sjob[1];
    String     _jobno      = _sjob[2];
    String[]   _scons      = (String[])_par[3];
    Vector     _vwarn      = (Vector)_par[4];     
    String[]   _sinterval  = (String[])_par[5];
    //-------------------------------------------------
    String     _sysdate    = DateInfo.sysDate();
    // Both stay at these placeholders unless the consult or job-process steps below replace them;
    // they are later written into the warn-policy row.
    String     _oldstatus  = "00";
    String     _jobseq     = "00";
    // Update warn
    WarnBean warnBean = WarnBean.newInstance();
    if ( _newrecord )
    {
    	// Insert new Warn
        warnBean = WarnBean.newInstance();
        warnBean.setEmployeeID(_swarn[1]);
        warnBean.setWarnDate(_sysdate);
        warnBean.setWarnNo(_warnno);
        warnBean.setWarnType(_swarn[2]);
        warnBean.setSendTo(_swarn[3]);			
        warnBean.setPolicy1(_sinterval[0]);
        warnBean.setPolicy2(_sinterval[1]);
        warnBean.setPolicy3(_sinterval[2]);
        warnBean.setPolicy4(_sinterval[3]);
        cunderwrite.insertWarn(user, warnBean);
		// Insert unwjobprocess
	    String     _seq        = "00";
        // The job sequence is the last one stored for policy, receive date and job no, passed
        // through M.inc. It is kept in _jobseq for the consult and warn-policy rows.
        if ( _current )
		{
		    LastSequence _lsq = new LastSequence(user);
		   	_jobseq = _lsq.getLastSequence(new String[]{_policyno,_receivedate,_jobno});
	  		_jobseq = M.inc(_jobseq);
		    UnwjobprocessBean jobBean = UnwjobprocessBean.newInstance();
		    jobBean.setReferenceNo(_policyno);
		    jobBean.setReceiveDate(_receivedate);
		    jobBean.setJobNo(_jobno);
		    jobBean.setSeqNo(_jobseq);
		    jobBean.setProcessNo(ProcessID.WARNING);
		    // A consult warning leaves the send date zeroed; otherwise it is sent today.
		    String _senddate = _isconsult ? "00000000" : _sysdate;
		    jobBean.setSendDate(_senddate);
		    jobBean.setPsReceiveDate("00000000");
		    jobBean.setReturnDate("00000000");
		    jobBean.setRemark(_warnno);
		    cunderwrite.insertUnwjobprocess(user, jobBean);
		}

		// Insert Consult
		String     _reference = _current ? _policyno : _warnno;		                
		if ( _isconsult )
		{
			// Post Underwrite
			if ( _current )
			{    
				// Only a current consult looks at post-underwrite. The found status is kept as
				// _oldstatus even when no change is made. The new bean is built from a record copy
				// so the unchanged bean can be passed with it to updatePostunderwrt.
				PostunderwrtBean postBean = cunderwrite.getPostunderwrtByPolicyNo(user, _policyno, 
				                             _receivedate, _jobno);
				if ( postBean != null )
				{
					_oldstatus = postBean.getPostStatus();
					if ( !UnderwrtJob.isConclude(postBean.getPostStatus()) ) 
		    		{
		  				PostunderwrtBean postBean_new = 
		  				    PostunderwrtRecord.getPostunderwrtBean(PostunderwrtRecord.getRecord(postBean));
		  				postBean_new.setPostStatus(StatusID.PROPOSAL); 
		  				postBean_new.setPostStatusDate(_sysdate);
		  				cunderwrite.updatePostunderwrt(user, postBean, postBean_new);
					}
				}			  				
			}
			ConsultBean conBean = ConsultBean.newInstance();
        	conBean.setReferenceNo(_reference);
        	conBean.setConsultDate(_sysdate);	
        	conBean.setProcessNo(ProcessID.WARNING);
        	conBean.setReturnDate("00000000");
        	conBean.setToConsultDate("00000000");
        	conBean.setFromConsultant("00000000");
        	conBean.setPreName(_scons[1]);
        	conBean.setFirstName(_scons[2]);
        	conBean.setLastName(_scons[3]);
        	conBean.setRemark(_warnno);
        	conBean.setCommanderID(_scons[0]);
        	conBean.setReceiveDate(_receivedate);
        	conBean.setJobNo(_jobno);
        	conBean.setSeqNo(_jobseq);
        	cunderwrite.insertConsult(user, conBean);
		
		}		  		
				
		// Find the next comment sequence
        _seq        = "0000";
		if ( _current )
		{
		  	// This looks for the last comment sequence already used for this policy today; _seq
		  	// stays "0000" when no row matches.
		  	XTempList xcomm = selComm.selectByRecordDate(_policyno, _sysdate);
		  	boolean    ok = xcomm.last();
    		if ( ok )
    		{
    			ok = ok && 
  					 M.match(8,_policyno,0,xcomm.get("policyNo"),0) && 
  					 M.match(8,_sysdate,0,xcomm.get("recordDate"),0);
    		}
    		else
    		{
    			ok = xcomm.last();
    			ok = ok && 
  					 M.match(8,_policyno,0,xcomm.get("policyNo"),0) && 
  					 M.match(8,_sysdate,0,xcomm.get("recordDate"),0);
    		}
  			if ( ok )
  				_seq = xcomm.get("sequenceNo");	
		}
		// With no prior comment today, _seq stays "0000" before this call, so the first comment
		// row starts from M.inc of "0000"; every insertComment below is followed by another M.inc,
		// so rows keep distinct sequence numbers.
		_seq = M.inc(_seq);
		Vector[] _vp = new Vector[4];
		_vp = DataTrans.warnTextVector(_vwarn);

		// Insert Commenttext (MessageInterval)
		if ( !_current )
		{
			// For a non-current warning, a first comment lists the policy-number range. The second
			// range is appended only when its start is non-blank and fails the M.itis '0' check.
			String _interval = _sinterval[0] + " - " + _sinterval[1];
		  	if ( _sinterval[2].trim().length() > 0 && !M.itis(_sinterval[2],'0') )
		  		_interval += M.stou(" และ "+_sinterval[2]+" - "+_sinterval[3]);
     		insertComment(_reference,_sysdate,_seq,_receivedate,_jobno,_swarn[1],
   			               M.stou("ตักเตือนสาขาแบบช่วงเลขที่กรมธรรม์ช่วงเลขที่ ")+_interval);
     		_seq = M.inc(_seq);
		}

		// Insert Commenttext (Message)
		for ( int i=0; i<4; i++ )
		{
			if ( _vp[i].size() == 0 )
				continue;
			switch (i)
			{
				case 0 : insertComment(_reference,_sysdate,_seq,_receivedate,_jobno,_swarn[1],
				                        M.stou("*** สาเหตุ ***")); break;
				case 1 : insertComment(_reference,_sysdate,_seq,_receivedate,_jobno,_swarn[1],
				                       M.stou("*** หักคะแนน  ")+((String)_vp[i].elementAt(0))+
				                              M.stou(" คะแนน  จากข้อ ")+((String)_vp[i].elementAt(1))+
				                              " ***"); 
				                         break;
				case 2 : insertComment(_reference,_sysdate,_seq,_receivedate,_jobno,_swarn[1],
				                        M.stou("*** หมายเหตุ ***")); break;
				case 3 : insertComment(_reference,_sysdate,_seq,_receivedate,_jobno,_swarn[1],
				                        M.stou("*** เอกสารแนบ ***")); break;
			}
			_seq = M.inc(_seq);
			if ( i == 1 ) // the point deduction has only a header line
				continue;
			int _p = 0;
			for ( int j=0; j<_vp[i].size(); j++ )
			{
				Vector _v = new Vector();
				_v.addElement((String)_vp[i].elementAt(j));
				_v = DataTrans.textToPrint(_v);
				String _detail = "";
				for ( int l=0; l<_v.size(); l++ )
					_detail += (String)_v.elementAt(l);
				// A line over 100 characters is written in pieces. The cut is tried at 100, then
				// 99, then 98, chosen by comparing M.ntype3 of the tail starting at the cut and
				// one past it. The rest continues from that same cut. For example, a 230-character
				// line cut at 100 each time gives rows of 100, 100 and 30 characters, each with
				// its own sequence.
				while ( _detail.length() > 100 )
				{
					_p = 100;
					if ( M.ntype3(_detail.substring(_p)) >
						 M.ntype3(_detail.substring(_p+1)) )
					{
			     		insertComment(_reference,_sysdate,_seq,_receivedate,_jobno,_swarn[1],
			   			                    _detail.substring(0,_p));
					}
       		        else if ( M.ntype3(_detail.substring(--_p)) >
					 		  M.ntype3(_detail.substring(_p+1)) )
					{
			     		insertComment(_reference,_sysdate,_seq,_receivedate,_jobno,_swarn[1],
			   			                    _detail.substring(0,_p));
	         		}
					else
					{
			     		insertComment(_reference,_sysdate,_seq,_receivedate,_jobno,_swarn[1],
			   			                    _detail.substring(0,--_p));
           			}
         			_detail = _detail.substring(_p);
		     		_seq = M.inc(_seq);
				}
				insertComment(_reference,_sysdate,_seq,_receivedate,_jobno,_swarn[1],_detail);
		     	_seq = M.inc(_seq);
			}
			
		}			
		
    }
    else
    {
        // Updating a warning requires that its number already exists; otherwise the exception text
        // becomes the Result message with code -1.
        warnBean = cunderwrite.getWarnByWarnNo(user, _warnno);
        boolean _found = (warnBean != null);
        if ( !_found )
        	throw new Exception(M.stou("ไม่พบเลขที่ตักเตือนเลขที่ ")+_warnno);
		_found = false;
		// Scans the job's process rows and stops at the first one whose processNo matches WARNING
		// over two characters.
		XTempList xjob = selJob.selectByJobNo(_policyno, _receivedate, _jobno);
		boolean    ok = xjob.first();
		while ( ok )
		{
			if ( M.match(2,xjob.get("processNo"),0,ProcessID.WARNING,0) )
			{
				_found = true;
				break;
			}
			ok = xjob.next();
		}
	    
	    // A job-process row is added only when none matched, so repeated updates do not duplicate
	    // it. _jobseq stays "00" when one already exists.
	    if ( !_found )
        {
			// insert unwjobprocess
		    LastSequence _lsq = new LastSequence(user);
		   	_jobseq = _lsq.getLastSequence(new String[]{_policyno,_receivedate,_jobno});
	  		_jobseq = M.inc(_jobseq);
		    UnwjobprocessBean jobBean = UnwjobprocessBean.newInstance();
		    jobBean.setReferenceNo(_policyno);
		    jobBean.setReceiveDate(_receivedate);
		    jobBean.setJobNo(_jobno);
		    jobBean.setSeqNo(_jobseq);
		    jobBean.setProcessNo(ProcessID.WARNING);
		    String _senddate = _isconsult ? "00000000" : _sysdate;
		    jobBean.setSendDate(_senddate);
		    jobBean.setPsReceiveDate("00000000");
		    jobBean.setReturnDate("00000000");
		    jobBean.setRemark(_warnno);
		    cunderwrite.insertUnwjobprocess(user, jobBean);
        }    
    }
    
    // Warn Policy
    if ( _newrecord || _swarn[2].charAt(0) == '3' )
    {
	    String     _cons = _isconsult ? "C" : "N";
	    String     _seq  = "000";
	    WarnpolicyBean wpolBean = WarnpolicyBean.newInstance();
        if ( _current )
		{
		    // Finds today's warn-policy rows for this warn number. The scan stops at the first row
		    // whose warnNo fails the five-character M.match, so _seq holds the sequence of the
		    // last matching row before it, or "000" if none.
		    XTempList xwpol = selWpol.selectByWarnNo(_sysdate, _warnno);
			boolean _found = xwpol.first();
			while ( _found )
			{
			    if ( !M.match(5,_warnno,0,xwpol.get("warnNo"),0) )
    			   break;
				_seq = xwpol.get("sequence");
				_found = xwpol.next();
			}
	        _seq = M.inc(_seq);
            wpolBean = WarnpolicyBean.newInstance();
	        wpolBean.setWarnDate(_sysdate);
	        wpolBean.setWarnNo(_warnno);
	        wpolBean.setConsult(_cons);
	        wpolBean.setSequence(_seq);
	        wpolBean.setPolicyNo(_policyno);
	        wpolBean.setOldStatus(_oldstatus);
	        wpolBean.setReceiveDate(_receivedate);
	        wpolBean.setJobNo(_jobno);
	        // The job sequence is used only when it fails M.itis against '0'; otherwise "00" is
	        // stored.
	        if ( !M.itis(_jobseq,'0') )
	        	wpolBean.setSeqNo(_jobseq);
	        else
	        	wpolBean.setSeqNo("00");
		}
		else
		{
            // A non-current warning is keyed by the warn number in the policy column, with zeroed
            // job fields and sequence "000".
            wpolBean = WarnpolicyBean.newInstance();
	        wpolBean.setWarnDate(_sysdate);
	        wpolBean.setWarnNo(_warnno);
	        wpolBean.setConsult(_cons);
	        wpolBean.setSequence(_seq);
	        wpolBean.setPolicyNo(_warnno);
	        wpolBean.setOldStatus("00");
	        wpolBean.setReceiveDate("00000000");
	        wpolBean.setJobNo("00");
	        wpolBean.setSeqNo("00");
		}
        cunderwrite.insertWarnpolicy(user, wpolBean);
    }

    //  Delete Warndetail & Warntext
  	XTempList xwdet = selWdet.selectByWarnNo(warnBean.getWarnDate(), warnBean.getWarnNo());
	boolean ok = xwdet.first();
	while ( ok )
	{
        Record wdetRec = getRecord(WarndetailRecord.getRecord(WarndetailBean.newInstance()), xwdet); 
        WarndetailBean wdetBean = WarndetailRecord.getWarndetailBean(wdetRec);    
        cunderwrite.deleteWarndetail(user, wdetBean.getWarnDate(), wdetBean.getWarnNo(), 
                wdetBean.getMessageType(), wdetBean.getMessageCode());
        ok = xwdet.next();
	}
		
	XTempList xwtxt = selWtxt.selectByWarnNo(warnBean.getWarnDate(), warnBean.getWarnNo());
	ok = xwtxt.first();
	while ( ok )
	{
        Record wtxtRec = getRecord(WarntextRecord.getRecord(WarntextBean.newInstance()), xwtxt); 
        WarntextBean wtxtBean = WarntextRecord.getWarntextBean(wtxtRec); 
        cunderwrite.deleteWarntext(user, wtxtBean.getWarnDate(), wtxtBean.getWarnNo(), 
                wtxtBean.getMessageType(), wtxtBean.getMessageCode(), wtxtBean.getSequence());
	    ok = xwtxt.next();
	}
				
    //  Insert Warndetail & Warntext
    String     _tp         = " ";
    String     _msgtype    = "00";
    String     _msgcode    = "0000";
	String     _msgseq     = "00";
	// Each message string carries its type letter at index 0, a four-character code at 1..5 and,
	// for some codes, text from index 7. A, B and C map to types 01, 02 and 03, and any other
	// letter maps to 04.
	for ( int d=0; d<_vwarn.size(); d++ )
	{
		if ( !_tp.equals(((String)_vwarn.elementAt(d)).substring(0,1)) )
		{
			_tp = ((String)_vwarn.elementAt(d)).substring(0,1);
		}
		_msgcode = ((String)_vwarn.elementAt(d)).substring(1,5);
		int _code = M.ctoi(_msgcode);
		_msgtype = 
		    (_tp.charAt(0) == 'A') ? "01" : (_tp.charAt(0) == 'B') ? "02" : (_tp.charAt(0) == 'C') ? "03" : "04";
		//----------------------------------------------------------------
		String _msgtext = "";
		// Free text is kept only for A code 12, B codes 2 and 3, any C, and D code 8. Other
		// entries still get one warn-text row with an empty message.
		if ( (_tp.charAt(0) == 'A' && _code == 12) ||   
			 (_tp.charAt(0) == 'B' && (_code == 2 || _code == 3)) ||
			 (_tp.charAt(0) == 'C') || 
			 (_tp.charAt(0) == 'D' && _code == 8) 
		   )
			 _msgtext = ((String)_vwarn.elementAt(d)).substring(7);
		insertDetail(warnBean.getWarnDate(),warnBean.getWarnNo(),_msgtype,_msgcode);
		// _msgseq carries over from one entry to the next, so warn-text sequences keep running
		// across all codes of this warning instead of restarting per code.
		_msgseq = insertWarnText(warnBean.getWarnDate(),warnBean.getWarnNo(),
					             _msgtype,_msgcode,_msgseq,_msgtext);
	}

    return _warnno;
  }

  /**
   * Writes one post-comment row under process WARNING. An exception from insertPostcomment is
   * caught and dropped, so the caller still moves on to the next sequence.
   */
  void insertComment(String _reference, String _sysdate, String _seq, String _receivedate, 
             String _jobno,String _employeeID, String _detail)
  {
  	PostcommentBean commBean = PostcommentBean.newInstance();
	commBean.setPolicyNo(_reference);
	commBean.setRecordDate(_sysdate);
	commBean.setSequenceNo(_seq);
	commBean.setReceiveDate(_receivedate);
	commBean.setJobNo(_jobno);
	commBean.setProcessID(ProcessID.WARNING);
	commBean.setDetail(_detail);
	commBean.setWriteBy(_employeeID);
	try {
		cunderwrite.insertPostcomment(user, commBean);
	} catch (Exception e) {}
  }
  
  /**
   * Skips the insert when a detail row with the same date, number, type and code exists, so
   * repeated codes in the vector give one detail row. Errors are only printed.
   */
  void insertDetail(String _warndate,String _warnno,String _msgtype,String _msgcode)
  {
    try {
      WarndetailBean wdetBean = cunderwrite.getWarndetail(user, _warndate, _warnno, _msgtype, _msgcode);
      if ( wdetBean != null )
        return;

      wdetBean = WarndetailBean.newInstance();
      wdetBean.setWarnDate(_warndate);
      wdetBean.setWarnNo(_warnno);
      wdetBean.setMessageType(_msgtype);
      wdetBean.setMessageCode(_msgcode);
      cunderwrite.insertWarndetail(user, wdetBean);
      
    } catch (Exception e) {
      System.out.println("Error insertDetail : "+e.getMessage());
    }
  }    
   
  /**
   * Writes the text in pieces of at most 100 characters, using the same 100/99/98 cut rule as the
   * comment split. Each piece except the last is marked "C" in reserve, and the last is marked
   * with a blank. The do-while writes at least one row even for empty text. It returns the last
   * sequence used, e.g. "02" in with a 150-character text gives "03" and "04" out.
   */
  String insertWarnText(String _warndate,String _warnno,String _msgtype,String _msgcode,
                        String _msgseq,String _msgtext)
  {
    try {
    	do
    	{
			String _text = "";
			String _cont = " ";
    		if ( _msgtext.length() > 100 )
    		{
      			int p = 100;
				if ( M.ntype3(_msgtext.substring(p)) > 
					 M.ntype3(_msgtext.substring(p+1)) )
					_text = _msgtext.substring(0,p);
       			else if ( M.ntype3(_msgtext.substring(--p)) > 
					      M.ntype3(_msgtext.substring(p+1)) )
	     			_text = _msgtext.substring(0,p);
      			else
	     			_text = _msgtext.substring(0,--p);
     			_msgtext = _msgtext.substring(p);
				_cont = "C";
			} 
			else
			{	
				_text = _msgtext;
				_msgtext = "";
			}
	 		_msgseq = M.inc(_msgseq);
     		WarntextBean wtxtBean = WarntextBean.newInstance();
     		wtxtBean.setWarnDate(_warndate);
     		wtxtBean.setWarnNo(_warnno);
     		wtxtBean.setMessageType(_msgtype);
     		wtxtBean.setMessageCode(_msgcode);
     		wtxtBean.setSequence(_msgseq);
     		wtxtBean.setMessage(_text);
     		wtxtBean.setReserve(_cont);
      		cunderwrite.insertWarntext(user, wtxtBean);
		} while ( _msgtext.length() != 0 );
    } catch (Exception e) {
		System.out.println("Error insertWarnText : "+e.getMessage());
    }
    return _msgseq;
  }    
  
  /**
   * Copies each default field of the list's current row into rd by name, so the record mirrors
   * that row before it is turned into a bean for deletion.
   */
  Record getRecord(Record rd, XTempList out)
  {
  	ArrayList<String> field = out.getDefaultFields();
  	for (String f : field)
  	{
		rd.set(f, out.get(f));
  	}
  	return rd;
  }

}
