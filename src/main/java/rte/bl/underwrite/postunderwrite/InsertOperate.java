/*
 * Records an underwriting inform action for one policy. execute unpacks the caller's arrays and
 * vectors. insertOperate then writes, in a fixed order, a book row, a job-process row, an optional
 * consult row, a status update on the policy's post-underwriting row, book-pool and letter-pool
 * rows, grade text, comment rows and per-item detail rows. The address and branch lookups, the
 * book number and the job sequence are all fetched before the first write. The instance holds the
 * calling user and the running comment sequence _commseq, which both insertComment overloads share
 * and advance. The caller gets back the new book's key fields only when _updateok and _bookok both
 * end true.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.bean.cunderwrite.BookdetailYYYYBean;
import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.LetterpoolBean;
import layout.bean.cunderwrite.OthertextYYYYBean;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UnwjobprocessBean;

import manit.M;
import manit.Record;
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
import utility.underwrite.UnderwrtJob;

public class InsertOperate implements TaskUsr
{

  /**
   * Set by execute before insertOperate runs, and passed on by every cunderwrite call here, so the
   * other methods must not run on an instance before execute.
   */
  UserInfo user;

  CunderwriteCenter cunderwrite = new CunderwriteCenter();

  SelectPostcommentCunderwrite selPcm = new SelectPostcommentCunderwrite();

  /**
   * Status 0 carries the seven-element array from insertOperate. Status 2, with the fixed message,
   * means insertOperate returned null. Status -1 carries the message of any exception thrown, such
   * as a failed lookup, consult insert or book-pool delete.
   */
  public Result execute(UserInfo user,Object param)
  {
    System.out.println("Start Insert Operate") ;
    this.user = user;
    Result result = new Result("InsertOperate Fail",2);
    try{
      // param must be an Object array of at least eight entries: four String arrays (book header,
      // job, consult, grade) followed by the cause, operate, remark and enclose vectors.
      Object[] _par = (Object[])param;

      String[] _ret = insertOperate(_par);
      if (_ret != null)
        result = new Result(_ret,0);
    }catch (Exception e){
      result = new Result(e.getMessage(),-1);
    }

    return result;
  }

  // Last Sequence No of Postcomment
  String _commseq = "0000";
  String[] insertOperate(Object[] _par) throws Exception
  {
    String[] _uphbo = (String[])_par[0];  // _sect,_stat,_ldat,_lett,_ref,_pre,_fst,_lst,_emp,_type
    String[] _upjob = (String[])_par[1];  // _recv,_job,_isconsult
    String[] _upcon = (String[])_par[2];  // _employeeID
    String[] _upgrd = (String[])_par[3];

    Vector vcause = (Vector)_par[4];
    Vector voperate = (Vector)_par[5];
    Vector vremark = (Vector)_par[6];
    Vector venclose = (Vector)_par[7];

    String _sysdate = DateInfo.sysDate();
    // Boolean parsing makes only "true", in any letter case, a consult; any other text, including
    // null, counts as false.
    boolean _isconsult = new Boolean(_upjob[2]).booleanValue();

    // A consult writes under the year "0000" with an all-zero send date; otherwise the year is the
    // first four characters of the system date and the send date is that date itself.
    String _year = _isconsult ? "0000" : _sysdate.substring(0,4);
    String _sendDate = _isconsult ? "00000000" : _sysdate;

    String[] _ret = null;
    Vector _vaddr = new Vector();
    // Get address list to insert Letterpool
    Object[] _parR = {new Integer(2),_uphbo[4]};
    System.out.println("ZA pol = "+_uphbo[4]);
    // The address search must return status 0, or the operation stops before any row is written.
    Result _result = PublicRte.getClientResult("searchcunderwrite","rte.search.underwrite.master.SearchAddress",_parR);
    if (_result.status() != 0)
      throw new Exception("SearchAddress error : "+(String)_result.value());

    _vaddr = (Vector)_result.value();
    // Step 6 reads elements 0 and 1 as the two address lines, so an empty or null result is
    // replaced by two empty strings.
    if (_vaddr == null || _vaddr.isEmpty())
    {
      _vaddr = new Vector();
      _vaddr.addElement("");
      _vaddr.addElement("");
    }


    // _updateok is set by each tracked insert in turn, while _bookok only drops when the book
    // insert fails; both are checked before the result is built.
    boolean _updateok = true;
    boolean _bookok = true;

    // 1. Insert UBOOKYYYY
    //
    int _step = -1;
    // Example: a status "W2" is kept as given, while a status such as "A" is stored as "P"; an
    // empty status string throws here.
    String _netstatus = _uphbo[1].charAt(0) == 'W' ? _uphbo[1] : "P";

    // Get Branch
    _parR = new Object[]{_uphbo[4],"branch"};
    _result = PublicRte.getClientResult("searchcunderwrite","rte.search.underwrite.master.GetMasterField",_parR);
    if (_result.status() != 0)
      throw new Exception("GetMasterField <branch> error : "+(String)_result.value());

    // Only the first element of the master-field result is used, as both the branch and the port
    // branch of the book row.
    String[] _smast = (String[])_result.value();

    String _branch = _smast[0];


    // The book number is built by BookNumber from _uphbo[2] and is reused as the key of the
    // book-pool, grade-text and detail rows.
    String _bookno = BookNumber.getBookNumber(_uphbo[2]);

    // Get next job sequence

    String[] _getsq = {_uphbo[4],_upjob[0],_upjob[1]};
    LastSequence _lsq = new LastSequence();
    // The sequence lookup is keyed by reference number, receive date and job number; the value
    // after M.inc is shared by the book, job-process and consult rows.
    String _seq = _lsq.getLastSequence(_getsq);
    _seq = M.inc(_seq);

    UbookYYYYBean ubkBean = UbookYYYYBean.newInstance();
    ubkBean.setBookNo(_bookno);
    ubkBean.setBookType("11");
    // A one-character letter number from the caller is replaced by one from
    // BookNumber.getLetterNumber, and the array element itself is overwritten, so later reads see
    // the new number.
    if (_uphbo[3].length() == 1)
      _uphbo[3] = BookNumber.getLetterNumber();
    ubkBean.setLetterNo(_uphbo[3]);
    ubkBean.setSection(_uphbo[0]);
    ubkBean.setReferenceNo(_uphbo[4]);
    ubkBean.setPreName(_uphbo[5]);
    ubkBean.setFirstName(_uphbo[6]);
    ubkBean.setLastName(_uphbo[7]);
    ubkBean.setSendDate(_sendDate);
    ubkBean.setEmployeeID(_uphbo[8]);
    ubkBean.setInsuredType(_uphbo[9]);
    ubkBean.setYymm("0000");
    ubkBean.setReceiveDate(_upjob[0]);
    ubkBean.setJobNo(_upjob[1]);

    ubkBean.setSeqNo(_seq);
    ubkBean.setStatus(_netstatus);
    ubkBean.setBranch(_branch);
    ubkBean.setPortBranch(_branch);
    try{
      // Each insert sets _updateok; a failure of this book insert is also kept in _bookok, so no
      // result is returned without the book row.
      cunderwrite.insertUbookYYYY(user,_year,ubkBean);
      _updateok = true;
    }catch (Exception e){
      _updateok = false;
      _bookok = false;
    }

    // 2. Insert UnWJobProcess
    _step++;
    UnwjobprocessBean jobBean = UnwjobprocessBean.newInstance();
    jobBean.setReferenceNo(ubkBean.getReferenceNo());
    jobBean.setReceiveDate(_upjob[0]);
    jobBean.setJobNo(_upjob[1]);
    jobBean.setSeqNo(_seq);
    jobBean.setProcessNo(ProcessID.INFORM);
    jobBean.setSendDate(_sendDate);
    jobBean.setPsReceiveDate("00000000");
    jobBean.setReturnDate("00000000");
    // The job remark is the book number, with "/" and the letter number appended unless
    // M.itis(letterNo,'0') holds; step 6 uses the same test to decide whether a letter-pool row is
    // written.
    String _remark = ubkBean.getBookNo();
    if (!M.itis(ubkBean.getLetterNo(),'0'))
      _remark += "/"+ubkBean.getLetterNo();
    jobBean.setRemark(_remark);

    try
    {
      cunderwrite.insertUnwjobprocess(user,jobBean);
      _updateok = true;
    }catch (Exception e){
      _updateok = false;
    }

    // 3. Insert Consult : if consult
    _step++;
    // The consult insert is outside any try, so its failure ends insertOperate with an exception
    // and execute returns status -1, after the book and job rows have already been written.
    if (_isconsult)
    {
      ConsultBean conBean = ConsultBean.newInstance();
      conBean.setReferenceNo(ubkBean.getReferenceNo());
      conBean.setConsultDate(_sysdate);
      conBean.setProcessNo(ProcessID.INFORM);
      conBean.setReturnDate("00000000");
      conBean.setToConsultDate("00000000");
      conBean.setFromConsultant("00000000");
      conBean.setPreName(ubkBean.getPreName());
      conBean.setFirstName(ubkBean.getFirstName());
      conBean.setLastName(ubkBean.getLastName());
      conBean.setRemark(ubkBean.getBookNo());
      conBean.setCommanderID(_upcon[0]);
      conBean.setReceiveDate(jobBean.getReceiveDate());
      conBean.setJobNo(jobBean.getJobNo());
      conBean.setSeqNo(jobBean.getSeqNo());

      cunderwrite.insertConsult(user,conBean);
    }

    // 4. Update Postunderwrt
    String[] _opost = {"","00000000"};
    // The row is looked up by the job's reference number, receive date and job number; when none
    // exists or its status counts as concluded, step 4 is skipped and _updateok is left as it was.
    PostunderwrtBean pstBean = cunderwrite.getPostunderwrtByPolicyNo(user,jobBean.getReferenceNo(),jobBean.getReceiveDate(),jobBean.getJobNo());
    if (pstBean != null && !UnderwrtJob.isConclude(pstBean.getPostStatus())) // UW job not yet concluded
    {
      _opost[0] = pstBean.getPostStatus();
      _opost[1] = pstBean.getPostStatusDate();
      // The new bean is built through PostunderwrtRecord from the fetched bean, which is then
      // passed to updatePostunderwrt as the old value beside the new one.
      PostunderwrtBean pstBean_new = PostunderwrtRecord.getPostunderwrtBean(PostunderwrtRecord.getRecord(pstBean));
      // Non-consult jobs move to WAITING and consult jobs to PROPOSAL; in both cases the status
      // date becomes today's system date.
      if (!_isconsult)
        pstBean_new.setPostStatus(StatusID.WAITING);
      else
        pstBean_new.setPostStatus(StatusID.PROPOSAL);
      pstBean_new.setPostStatusDate(_sysdate);

      try
      {
        cunderwrite.updatePostunderwrt(user,pstBean,pstBean_new);
        _updateok = true;
      }catch (Exception e){
        _updateok = false;
      }
    }

    // 5. Insert Bookpool : if !consult
    _step++;
    if (!_isconsult)
    {
      // An existing book-pool row with the same year and book number is deleted first, so the
      // insert does not meet an old row; this lookup and delete sit outside any try and throw out
      // of insertOperate on failure.
      Record bkpRec = cunderwrite.getBookpoolRecordByBookNo(user,_year,_bookno);
      if (bkpRec != null)
        cunderwrite.deleteBookpool(user,_year,_bookno);

      BookpoolBean bkpBean = BookpoolBean.newInstance();
      bkpBean.setYyyy(_year);
      bkpBean.setBookNo(ubkBean.getBookNo());
      bkpBean.setSendDocDate(_sendDate);
      bkpBean.setReceiveDocDate("00000000");
      bkpBean.setEmployeeID(ubkBean.getEmployeeID());
      bkpBean.setPrintStatus("N");

      try
      {
        cunderwrite.insertBookpool(user,bkpBean);
        _updateok = true;
      }catch (Exception e){
        _updateok = false;
      }
    }

    // 6. Insert Letterpool
    _step++;
    // The letter-pool row uses the same M.itis test as the job remark and takes its two address
    // lines from the search result or its empty fallback.
    if (!M.itis(ubkBean.getLetterNo(),'0'))
    {
      LetterpoolBean ltpBean = LetterpoolBean.newInstance();
      ltpBean.setYyyy(_year);
      ltpBean.setLetterNo(ubkBean.getLetterNo());
      ltpBean.setReferenceNo(ubkBean.getReferenceNo());
      ltpBean.setAddress1((String)_vaddr.elementAt(0));
      ltpBean.setAddress2((String)_vaddr.elementAt(1));
      ltpBean.setSendToInsuredDate(_sendDate);
      ltpBean.setReceiveDateFromInsured("00000000");
      ltpBean.setStatus("1");
      ltpBean.setPrintStatus("N");
      ltpBean.setLetterType("06");

      try
      {
        cunderwrite.insertLetterpool(user,ltpBean);
        _updateok = true;
      }catch (Exception e){
        _updateok = false;
      }
    }


    // 7. Insert Others Text : grade
    _step++;
    // Grade text is written only when the insured type starts with 'K' or 'Y', as message type
    // "00" and sequence "00", apart from the types "01" to "04" used by the detail rows below; an
    // empty insured type throws here.
    if (ubkBean.getInsuredType().charAt(0) == 'K' || ubkBean.getInsuredType().charAt(0) == 'Y')
    {
      OthertextYYYYBean txtBean = OthertextYYYYBean.newInstance();
      txtBean.setBookNo(ubkBean.getBookNo());
      txtBean.setMessageType("00");
      txtBean.setSequence("00");
      txtBean.setMessage(_upgrd[0]);

      try
      {
        cunderwrite.insertOthertextYYYY(user,_year,txtBean);
        _updateok = true;
      }catch (Exception e){
        _updateok = false;
      }
    }

    // 8. Add Operating Comment and Insert Bookdetail and Othertext

    // Find the last sequence no
    _step++;
    // The loop leaves _commseq at the sequence number of the last row returned for this policy and
    // date. If none is returned, _commseq keeps its earlier value: "0000" on a fresh instance, or
    // the last one used by a previous call on the same instance.
    XTempList xpcm = selPcm.selectByRecordDate(ubkBean.getReferenceNo(),_sysdate);
    boolean ok = xpcm.first();
    while (ok)
    {
      _commseq = xpcm.get("sequenceNo");
      ok = xpcm.next();
    }

    // Comment first : cause,operate,remark,enclose
    String _msgtype;
    String _msgcode;
    String _msgseq;
    String _msgtext;
    String _chcode;
    int code;

    String _em = M.stou("*** สาเหตุ ***");
    System.out.println("InsertOperate, vcause.size = "+vcause.size());
    // Each non-empty list gets one header row through the boolean insertComment, then its items
    // through the Vector overload; an exception from the items is caught so later lists still get
    // their comments, and neither result changes _updateok.
    if (vcause.size() > 0)
    {
      insertComment(ubkBean.getReferenceNo(),_sysdate,_upjob[0],_upjob[1],_em,ubkBean.getEmployeeID());
      Vector _vshow = DataTrans.textVector(vcause);

      try{
        insertComment(ubkBean.getReferenceNo(),_sysdate,_upjob[0],_upjob[1],ubkBean.getEmployeeID(),_vshow);
      }catch (Exception e){}
    }

    _em = M.stou("*** การแจ้งดำเนินการ ***");
    if (voperate.size() > 0)
    {
      insertComment(ubkBean.getReferenceNo(),_sysdate,_upjob[0],_upjob[1],_em,ubkBean.getEmployeeID());
      Vector _vshow = DataTrans.textVector(voperate);
      try{
        insertComment(ubkBean.getReferenceNo(),_sysdate,_upjob[0],_upjob[1],ubkBean.getEmployeeID(),_vshow);
      }catch (Exception e){}
    }

    _em = M.stou("*** หมายเหตุ ***");
    if (vremark.size() > 0)
    {
      insertComment(ubkBean.getReferenceNo(),_sysdate,_upjob[0],_upjob[1],_em,ubkBean.getEmployeeID());
      Vector _vshow = DataTrans.textVector(vremark);
      try{
        insertComment(ubkBean.getReferenceNo(),_sysdate,_upjob[0],_upjob[1],ubkBean.getEmployeeID(),_vshow);
      }catch (Exception e){}
    }

    _em = M.stou("*** เอกสารแนบ ***");
    if (venclose.size() > 0)
    {
      insertComment(ubkBean.getReferenceNo(),_sysdate,_upjob[0],_upjob[1],_em,ubkBean.getEmployeeID());
      Vector _vshow = DataTrans.textVector(venclose);
      try{
        insertComment(ubkBean.getReferenceNo(),_sysdate,_upjob[0],_upjob[1],ubkBean.getEmployeeID(),_vshow);
      }catch (Exception e){}
    }

    // Insert bookdetail & othertext

    // Cause list
    _msgtype = "01";
    _msgcode = "0000";
    _msgseq = "00";
    _msgtext = "";
    _chcode = "";
    System.out.println("vcause size = "+vcause.size());
    for (int i=0; i<vcause.size(); i++)
    {
      // The equals check only guards the assignment; either way _msgcode ends up as the item's
      // characters 1 to 4.
      if (!_msgcode.equals(((String)vcause.elementAt(i)).substring(1,5)))
        _msgcode = ((String)vcause.elementAt(i)).substring(1,5);
      _msgseq = M.inc(_msgseq);
      code = M.ctoi(_msgcode);
      _msgtext = "";
      _chcode = "";
      // Because && binds tighter than ||, the second test matches 12, 16, 17, 18 or 21; codes 9,
      // 11 and 24 carry free text instead, and any other code stores the bare message code.
      if (code == 9 || code == 11 || code == 24)
        _msgtext = ((String)vcause.elementAt(i)).substring(7);
      if (code == 12 || code > 15 && code < 19 || code == 21)
        _chcode = ((String)vcause.elementAt(i)).substring(7);

      if (!insertDetail(_year,ubkBean.getBookNo(),_msgtype,_msgseq,_msgcode,_chcode,_msgtext))
        _updateok = false;
    }

    // Operate list
    _msgtype = "02";
    _msgcode = "0000";
    _msgseq = "00";
    _msgtext = "";
    _chcode = "";
    System.out.println("voperate size = "+voperate.size());
    for (int i=0; i<voperate.size(); i++)
    {
      if (!_msgcode.equals(((String)voperate.elementAt(i)).substring(1,5)))
        _msgcode = ((String)voperate.elementAt(i)).substring(1,5);
      _msgseq = M.inc(_msgseq);
      code = M.ctoi(_msgcode);
      _msgtext = "";
      _chcode = "";
      // Codes 12, 13, 25, 26, 31, 33 and 46 carry free text; codes 30, 32, 34, 36 to 41 and 44
      // carry a choice code; code 29 carries both. Example: a code-29 item reading "AB note" from
      // index 7 gives _chcode "AB" and _msgtext " note".
      if (code == 12 || code == 13 || code == 25 || code == 26 || code == 31 || code == 33 || code == 46)
        _msgtext = ((String)voperate.elementAt(i)).substring(7);
      else if (code == 30 || code == 32 || code == 34 || code > 35 && code < 42 || code == 44)
        _chcode = ((String)voperate.elementAt(i)).substring(7);
      else if (code == 29)
      {
        _chcode = ((String)voperate.elementAt(i)).substring(7,9);
        _msgtext = ((String)voperate.elementAt(i)).substring(9);
      }
      if (!insertDetail(_year,ubkBean.getBookNo(),_msgtype,_msgseq,_msgcode,_chcode,_msgtext))
        _updateok = false;
    }

    // Remark list
    _msgtype = "03";
    _msgcode = "0000";
    _msgseq = "00";
    _msgtext = "";
    _chcode = "";
    System.out.println("vremark size = "+vremark.size());
    // _chcode is reset to empty before this loop and never set inside it or the enclose loop, so
    // remark and enclose rows store the bare message code.
    for (int i=0; i<vremark.size(); i++)
    {
      if (!_msgcode.equals(((String)vremark.elementAt(i)).substring(1,5)))
        _msgcode = ((String)vremark.elementAt(i)).substring(1,5);
      _msgseq = M.inc(_msgseq);
      code = M.ctoi(_msgcode);
      _msgtext = "";
      if (code == 3)
        _msgtext = ((String)vremark.elementAt(i)).substring(7);
      if (!insertDetail(_year,ubkBean.getBookNo(),_msgtype,_msgseq,_msgcode,_chcode,_msgtext))
        _updateok = false;
    }

    // Enclose list
    _msgtype = "04";
    _msgcode = "0000";
    _msgseq = "00";
    _msgtext = "";
    System.out.println("venclose.size = "+venclose.size());
    for (int i=0; i<venclose.size(); i++)
    {
      if (!_msgcode.equals(((String)venclose.elementAt(i)).substring(1,5)))
        _msgcode = ((String)venclose.elementAt(i)).substring(1,5);
      _msgseq = M.inc(_msgseq);
      code = M.ctoi(_msgcode);
      _msgtext = "";
      // Only enclose code 10 carries free text, as only remark code 3 does in the loop above.
      if (code == 10)
        _msgtext = ((String)venclose.elementAt(i)).substring(7);
      if (!insertDetail(_year,ubkBean.getBookNo(),_msgtype,_msgseq,_msgcode,_chcode,_msgtext))
        _updateok = false;
    }

    // Success
    if (_updateok && _bookok)
    {
      // 0:_bookno,1:_ref,2:_emp,3:_lett,4:_sendate,5:_branch,6:_type
      _ret = new String[]{ubkBean.getBookNo(),ubkBean.getReferenceNo(),ubkBean.getEmployeeID(),ubkBean.getLetterNo(),
                           ubkBean.getSendDate(),ubkBean.getBranch(),ubkBean.getBookType()};
    }

    // _ret stays null, giving execute's status 2, unless both flags are true. Its seven entries
    // are the book number, reference, employee, letter number, send date, branch and the book type
    // "11".
    return _ret;
  }

  /**
   * Each call advances the shared _commseq through M.inc before building the row, so a sequence
   * number is used up even when the insert fails; the result is true only if insertPostcomment
   * throws nothing.
   */
  boolean insertComment(String _refno,String _sysdate,String _receiveDate,String _jobNo,String _detail,String _employeeID)
  {
    System.out.println("Insert Operate : insertComment _seq = "+_commseq+",   detail = "+_detail);
    _commseq = M.inc(_commseq);
    PostcommentBean pcmBean = PostcommentBean.newInstance();
    pcmBean.setPolicyNo(_refno);
    pcmBean.setRecordDate(_sysdate);
    pcmBean.setSequenceNo(_commseq);
    pcmBean.setReceiveDate(_receiveDate);
    pcmBean.setJobNo(_jobNo);
    pcmBean.setProcessID(ProcessID.INFORM);
    pcmBean.setDetail(_detail);
    pcmBean.setWriteBy(_employeeID);

    boolean ok;
    try
    {
      cunderwrite.insertPostcomment(user,pcmBean);
      ok = true;
    }catch (Exception e){
      ok = false;
    }

    return ok;
  }

  /**
   * Each item of _vshow is converted on its own through DataTrans.textToPrint, and the returned
   * pieces are joined back into one string before it is split into comment rows.
   */
  void insertComment(String _refno,String _sysdate,String _receiveDate,String _jobNo,String _employeeID,Vector _vshow) throws Exception
  {
    for (int i=0; i<_vshow.size(); i++){
      Vector _vp = new Vector();
      _vp.addElement((String)_vshow.elementAt(i));
      _vp = DataTrans.textToPrint(_vp);

      String _detail = "";
      for (int l=0; l<_vp.size(); l++){
        _detail += (String)_vp.elementAt(l);
      }

      // Split long text into 100-character chunks, backing off so a chunk does not end mid-character cluster
      String _det = "";
      // p starts at 100. If the M.ntype3 comparison fails there, it tries 99, and otherwise cuts
      // at 98 without a further test. The chunk is the first p characters and the loop goes on
      // with the rest, so a 230-character text cut at 100 each time gives rows of 100, 100 and
      // then 30, each taking the next _commseq.
      while (_detail.length() > 100){
        _det = "";
        int p = 100;
        if (M.ntype3(_detail.substring(p)) > M.ntype3(_detail.substring(p+1))){
          _det = _detail.substring(0,p);
        }else{
          p--;
          if (M.ntype3(_detail.substring(p)) > M.ntype3(_detail.substring(p+1))){
            _det = _detail.substring(0,p);
          }else{
            p--;
            _det = _detail.substring(0,p);
          }
        }

        insertComment(_refno,_sysdate,_receiveDate,_jobNo,_det,_employeeID);
        _detail = _detail.substring(p);
      }
      // The final piece, of 100 characters or fewer, is always inserted, even when it is empty;
      // its failure stops the remaining items of _vshow.
      if (!insertComment(_refno,_sysdate,_receiveDate,_jobNo,_detail,_employeeID))
        throw new Exception("insert comment error : ");
    }

  }

  /**
   * The book-detail row stores the message code and the choice code joined into one field; for
   * example, "0029" and "AB" become "0029AB". The other-text row with the same type and sequence
   * follows only if that insert succeeded and the text is not blank. Returns false when either
   * insert throws, and each caller then clears _updateok.
   */
  boolean insertDetail(String _year,String _bookNo,String _msgtype,String _msgseq,String _msgcode,String _chcode,String _msgtext)
  {
    boolean ok = false;
    BookdetailYYYYBean detBean = BookdetailYYYYBean.newInstance();
    detBean.setBookNo(_bookNo);
    detBean.setMessageType(_msgtype);
    detBean.setSequence(_msgseq);
    detBean.setMessageCode(_msgcode+_chcode);
    System.out.println(detBean.getMessageType()+" : "+detBean.getSequence()+" : "+detBean.getMessageCode());

    try
    {
      cunderwrite.insertBookdetailYYYY(user,_year,detBean);
      ok = true;
    }catch (Exception e){
      ok = false;
    }

    if (ok)
    {
      if (_msgtext.trim().length() > 0)
      {
        OthertextYYYYBean txtBean = OthertextYYYYBean.newInstance();
        txtBean.setBookNo(_bookNo);
        txtBean.setMessageType(_msgtype);
        txtBean.setSequence(_msgseq);
        txtBean.setMessage(_msgtext);

        try
        {
          cunderwrite.insertOthertextYYYY(user,_year,txtBean);
          ok = true;
        }catch (Exception e){
          ok = false;
        }
      }
    }

    return ok;
  }
}
