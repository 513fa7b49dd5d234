/*
 * Records a rush follow-up on an existing book for one policy and job, and returns the new book
 * number together with the policy's branch. execute unpacks six strings from the caller and passes
 * them to insertPressing. insertPressing first reads the branch and the insured's name through the
 * searchcunderwrite service, then gets a sequence and a new book number. It then writes, in order,
 * an unwjobprocess step, an hbotobr row (job "12" only), a ubookYYYY row and a bookpool row. All
 * writes go through the shared CunderwriteCenter, and a failure at any step throws.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.HbotobrBean;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UnwjobprocessBean;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class InsertPressing implements TaskUsr {
    UserInfo		user;
    CunderwriteCenter	cunderwrite = new CunderwriteCenter();
    SelectUnwjobprocessCunderwrite selUnw = new SelectUnwjobprocessCunderwrite();
    public Result execute(UserInfo user, Object param){
        this.user = user;
        // Status 0 carries the String[] {new book number, branch}, -1 carries an exception
        // message, and this status-2 result stays only when insertPressing returns null.
        Result _result = new Result( new Boolean(false), 2 );
        try{
            // param must be an Object[] of at least six Strings in this order: section, book
            // number, policy number, employee ID, receive date, job ID. A bad cast or a short
            // array is caught below and reported with status -1.
            Object[] _par = (Object[])param;
            String[] _ret = insertPressing( _par );
            if( _ret != null)
                _result = new Result( _ret, 0 );
        }
        catch(Exception e){
            _result = new Result( e.getMessage(), -1 );
        }
        return _result;
    }
    String[] insertPressing( Object[] _par )throws Exception{

        String _section = (String)_par[0];
        String _bookNo = (String)_par[1];
        String _policyNo = (String)_par[2];
        String _employeeID = (String)_par[3];
        String _receiveDate = (String)_par[4];
        String _jobID = (String)_par[5];
        String _sysdate = DateInfo.sysDate();
        //----Get Branch----
        Object[] _parG ={ _policyNo,"branch"};
        // Asks GetMasterField for the policy's "branch" field. A non-zero status means value()
        // holds an error text; otherwise the branch is the first element of the returned String[].
        Result _result = PublicRte.getClientResult("searchcunderwrite",
          "rte.search.underwrite.master.GetMasterField",_parG);
        if( _result.status() != 0)
            throw new Exception(
                "GetMasterField <branch> error : "+(String)_result.value() );
        String[] _smast =(String[])_result.value();
        String _branch  =(String)_smast[0];
        //----Get Sequence----
        String[] _getsq = new String[]{_policyNo,_receiveDate,_jobID};
        LastSequence _lsq = new LastSequence();
        String _sequence = _lsq.getLastSequence( _getsq );
        //----Get BookNo ----
        String _pressing = BookNumber.getOutBookNumber();
        //----Get Insured Name ----
        String _preName = "";
        String _firstName  = "";
        String _lastName = "";
        Vector  _vname= new Vector();
        _par = new Object[2];
        _par[0] = new Integer(1);
        _par[1] = _policyNo;
        _result =PublicRte.getClientResult(
          "searchcunderwrite","rte.search.underwrite.master.SearchMasterName",_par);
        if( _result.status() != 0)
            throw new Exception("SearchMasterName error : "+(String)_result.value() );
        _vname = (Vector)_result.value();
        // The name fields stay empty strings unless SearchMasterName returns exactly three
        // elements, read as prefix, first name and last name.
        if( _vname.size()==3) {
            _preName = (String)_vname.elementAt(0);
            _firstName = (String)_vname.elementAt(1);
            _lastName = (String)_vname.elementAt(2);
        }
        //----Insert Unwjobprocess----
        _sequence = M.inc(_sequence);
        UnwjobprocessBean unwBean = UnwjobprocessBean.newInstance();
        unwBean.setReferenceNo(_policyNo);
        unwBean.setReceiveDate(_receiveDate);
        unwBean.setJobNo(_jobID);
        unwBean.setSeqNo(_sequence);
        unwBean.setProcessNo(ProcessID.RUSH_PROCESS);
        unwBean.setSendDate(_sysdate);
        unwBean.setPsReceiveDate("00000000");
        unwBean.setReturnDate("00000000");
        unwBean.setRemark(_pressing);
        unwBean.setReserve("");
        try{
            cunderwrite.insertUnwjobprocess(user,unwBean);
        }catch(Exception e){
            throw new Exception("insert unwjobprocess error : "+e.getMessage() );
        }
        //---Insert Hbotobr---
        if(M.cmps( _jobID,"12" )==0){
            HbotobrBean hboBean = HbotobrBean.newInstance();
                hboBean.setPortBranch(_branch);
                hboBean.setYyyy(_sysdate.substring(0,4));
                hboBean.setBookNo(_pressing);
            try{
                cunderwrite.insertHbotobr(user,hboBean);
            }catch(Exception e){
                throw new Exception("insert hbotobr error : "+e.getMessage() );
            }
        }

        // Stays "0000" when no INFORM step below has a remark containing the original book number.
        String _yyyy = "0000";
        boolean _ok;
        // Walks this job's unwjobprocess steps and skips any whose processNo is not INFORM. The
        // first INFORM step whose remark contains _bookNo gives the rush year, taken from the
        // first four characters of its sendDate.
        XTempList  xunw = selUnw.selectByJobNo(_policyNo,_receiveDate,_jobID);
        for(_ok = xunw.first(); _ok ;_ok = xunw.next()){
            if(M.cmps(xunw.get("processNo"),ProcessID.INFORM) != 0 )
                continue;
            else{
                String _remark = xunw.get("remark");
                if( _remark.indexOf(_bookNo) >= 0 ){
                    _yyyy = xunw.get("sendDate").substring(0,4);
                    break;
                }
            }
        }
        System.out.println("bookNo="+_pressing);
        //----Insert Ubook----
        UbookYYYYBean  ubkBean = UbookYYYYBean.newInstance();
                ubkBean.setBookNo( _pressing );
                ubkBean.setBookType("36");
                ubkBean.setSendDate(_sysdate);
                ubkBean.setLetterNo( "00000");
                // rushyyyy and rushBook link the new book back to the original book number and the
                // year found in the loop above.
                ubkBean.setRushyyyy(_yyyy);
                ubkBean.setRushBook(_bookNo);
                ubkBean.setSection(_section );
            System.out.println("referenceNo="+_policyNo );
                ubkBean.setReferenceNo( _policyNo );
                ubkBean.setPreName(_preName );
                ubkBean.setFirstName(_firstName );
                ubkBean.setLastName( _lastName);
            System.out.println("sendDate="+_sysdate );
                ubkBean.setSendDate(_sysdate);
                ubkBean.setEmployeeID(_employeeID);
                ubkBean.setInsuredType("N");
                ubkBean.setYymm("0000" );
                ubkBean.setReceiveDate( _receiveDate);
                ubkBean.setJobNo(_jobID);
                ubkBean.setSeqNo(_sequence);
            //STATUS depends on job type: "P" for job 12, otherwise "W"
                if( M.cmps( _jobID,"12" )==0 ) {
                    ubkBean.setStatus( "P" );
                }else{
                    ubkBean.setStatus( "W" );
                }
                ubkBean.setBranch( _branch );
                ubkBean.setPortBranch( _branch );
         try{
             // The target ubook table is chosen by the current year, passed separately from the
             // bean.
             cunderwrite.insertUbookYYYY(user,_sysdate.substring(0,4), ubkBean);
         }catch(Exception e){
             throw new Exception("insert ubookyyyy error : "+e.getMessage() );
         }
        //----Delete BookPool----
        Record bkpRec = cunderwrite.getBookpoolRecordByBookNo(user,_sysdate.substring(
          0,4), _pressing);
        if( bkpRec !=null)
            cunderwrite.deleteBookpool(user,_sysdate.substring(0,4),_pressing);

        //----Insert BookPool----
        BookpoolBean bkpBean = BookpoolBean.newInstance();
            bkpBean.setYyyy( _sysdate.substring( 0,4 ));
            bkpBean.setBookNo( _pressing );
            bkpBean.setSendDocDate( _sysdate );
            bkpBean.setReceiveDocDate("00000000");
            bkpBean.setEmployeeID(_employeeID);
            bkpBean.setPrintStatus("N");
        try{
            cunderwrite.insertBookpool(user,bkpBean );
        }catch(Exception e ){
            throw new Exception("insert bookpool error : "+e.getMessage() );
        }
        // Book number first, then branch; execute wraps this array with status 0.
        return( new String[]{_pressing,_branch});
    }
}
