/*
 * Rewrites the contact details and beneficiary list of each privilege row under one reference
 * number, and keeps the seat count of the linked showing in step. result reads a Vector whose
 * first element is a String[] of reference number, customer name and phone, and whose second is a
 * Vector of String[] beneficiaries holding name, relationship and phone. For each privilege row
 * whose showing chkMovie accepts, the row is updated, the old beneficiaries are deleted with one
 * seat given back for each, and the new ones are inserted with one seat taken for each. Every
 * write failure is rethrown as an Exception that names the file involved, which stops the
 * remaining work.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.CustomerprivilegeBean;
import layout.bean.cunderwrite.CustomerprivilegeRecord;
import layout.bean.cunderwrite.DefinemovieBean;
import layout.bean.cunderwrite.DefinemovieRecord;
import layout.bean.cunderwrite.Movie_benefitBean;
import layout.bean.cunderwrite.Movie_benefitRecord;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectCustomerprivilegeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectMovie_benefitCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteEditCustomer extends MrteUsr {
   /**
    * Created afresh in result and also read by chkMovie, so chkMovie can only run after result has
    * set it.
    */
   CunderwriteCenter cunCenter;

   public boolean paramOK(Object param){
      return param instanceof Vector;
   }
   
   @Override
   public Object result(Object o) throws Exception  {
      
      Vector v  = (Vector) o  ;
      String[] str = (String[]) v.elementAt(0);
      Vector vb = (Vector)v.elementAt(1);
      cunCenter = new CunderwriteCenter();
      
      SelectCustomerprivilegeCunderwrite selCust = new SelectCustomerprivilegeCunderwrite();
      SelectMovie_benefitCunderwrite selMovie = new SelectMovie_benefitCunderwrite();
      boolean b = false;

      System.out.println("------------------> "+str[0]);
      String refNo = str[0];
   
      XTempList xtmpCust = selCust.selectByReferenceNo(refNo);
      
      for(boolean x = xtmpCust.first(); x; x = xtmpCust.next()){
         
         // Rows whose showing is missing, not after today or unreadable are skipped without
         // change.
         if(chkMovie(xtmpCust.get("movieNo"))){
            
            Record recCust = xtmpCust.getRecord(CustomerprivilegeRecord.getRecord(CustomerprivilegeBean.newInstance()));
            // The bean is taken before the new values are set, so it serves as the old image
            // passed to updateCustomerprivilege next to the changed one.
            CustomerprivilegeBean custBean = (CustomerprivilegeBean)CustomerprivilegeRecord.getCustomerprivilegeBean(recCust);
               recCust.set("customerName",str[1]);
               recCust.set("customerPhone",str[2]);
               recCust.set("reserveDate",DateInfo.sysDate());
            
            try{
               cunCenter.updateCustomerprivilege(user,custBean,CustomerprivilegeRecord.getCustomerprivilegeBean(recCust));              
            } catch(Exception e){throw new Exception(M.stou("แก้ไขข้อมูลไม่สำเร็จ !!!   ")+"customerprivilege@cunderwrite");}
            
            String movieNo  = ((String)recCust.get("movieNo"));   
            XTempList xtmpMovie = selMovie.selectByKey0(str[0],movieNo);
            
            // remove existing beneficiaries and give their seats back
            for(boolean ok = xtmpMovie.first(); ok; ok = xtmpMovie.next()){
            
               try{cunCenter.deleteMovie_benefit(user,(String)xtmpMovie.get("referenceNo"),(String)xtmpMovie.get("movieNo"),(String)xtmpMovie.get("sequence"));}
               catch(Exception e) {throw new Exception(M.stou("แก้ไขข้อมูลไม่สำเร็จ !!!   ")+"delete --->> movie_benefit@cunderwrite");}
               // The showing is re-read for each deleted beneficiary, so each increment starts
               // from the count just saved. Three old rows raise numChair by three in three
               // separate updates.
               Record recDefine = cunCenter.getDefinemovieRecordByMovieNo(user,movieNo);
               if(recDefine==null) throw new Exception(M.stou("บันทึกข้อมูลไม่สำเร็จ !!!   ")+"update(else) --->> definemovie@cunderwrite");
               DefinemovieBean defineBean = (DefinemovieBean)DefinemovieRecord.getDefinemovieBean(recDefine);
               recDefine.set("numChair",M.inc((String)recDefine.get("numChair")));
               try{cunCenter.updateDefinemovie(user,defineBean,DefinemovieRecord.getDefinemovieBean(recDefine));}
               catch(Exception e) {throw new Exception(M.stou("บันทึกข้อมูลไม่สำเร็จ !!!   ")+"update(inc) --->> definemovie@cunderwrite");}
              
               
            }
            System.out.println("insert beneficiary="+vb.size());
            for(int i = 0; i<vb.size();i++){
                String[] arr = (String[])vb.elementAt(i);
                Record recMovie = Movie_benefitRecord.getRecord(Movie_benefitBean.newInstance());
                   recMovie.set("referenceNo",str[0]);
                   recMovie.set("movieNo",movieNo);
                   // The sequence comes from the zero-based loop index through M.itoc, M.inc and
                   // M.setlen with length 2, so the order in vb decides each beneficiary's
                   // sequence.
                   recMovie.set("sequence",M.setlen(M.inc(M.itoc(i)),2));
                   recMovie.set("beneficiaryName",arr[0]);
                   recMovie.set("relationship",arr[1]);
                   recMovie.set("beneficiaryPhone",arr[2]);
                try{
                   cunCenter.insertMovie_benefit(user,(Movie_benefitBean)Movie_benefitRecord.getMovie_benefitBean(recMovie));}
                catch(Exception e) {throw new Exception(M.stou("บันทึกข้อมูลไม่สำเร็จ !!!   ")+"insert --->> movie_benefit@cunderwrite");} 
               
                Record recDefine = cunCenter.getDefinemovieRecordByMovieNo(user,movieNo);
                if(recDefine==null) throw new Exception(M.stou("บันทึกข้อมูลไม่สำเร็จ !!!   ")+"update --->> definemovie@cunderwrite");
                DefinemovieBean defineBean = (DefinemovieBean)DefinemovieRecord.getDefinemovieBean(recDefine);
                // Each inserted beneficiary takes one seat from the showing, the reverse of the
                // increment made for each deleted one.
                recDefine.set("numChair",M.dec((String)recDefine.get("numChair")));
                try{cunCenter.updateDefinemovie(user,defineBean,DefinemovieRecord.getDefinemovieBean(recDefine));}
                catch(Exception e) {throw new Exception(M.stou("บันทึกข้อมูลไม่สำเร็จ !!!   ")+"update(dec) --->> definemovie@cunderwrite");}
               }
            
               
           }   
      }
     // Reaching this point means every update succeeded; any failure has thrown above.
     b = true;
     // True is also returned when no privilege row matches the reference number or when every row
     // is skipped.
     return new Boolean(b);
  }
   
   boolean chkMovie(String movieNo){
     boolean chk = false;
     try{
        Record recDefine = cunCenter.getDefinemovieRecordByMovieNo(user,movieNo);
        // A showing counts only when M.cmps ranks its theaterDate above today's date. Any
        // exception during the lookup makes the showing not eligible.
        if(recDefine!=null && M.cmps((String)recDefine.get("theaterDate"),DateInfo.sysDate())>0)chk = true;
    }catch(Exception e){chk = false;}
    return chk;   
  }

}
