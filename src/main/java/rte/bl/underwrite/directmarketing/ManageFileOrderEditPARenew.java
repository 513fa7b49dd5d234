/*
 * Marks a renewal PA policy for printing by setting pflag to "1" in the yearly dmrenewpa table.
 * manageFile finds the policy's dmmaster row, then the application in the year-month table named
 * by the reference number. The first four characters of the application's effective date then
 * choose which dmrenewpa table to open. execute returns code 1 when the flag was set, code 0 when
 * no renewal row exists, and code -1 with the message of any exception.
 */
package rte.bl.underwrite.directmarketing;

import layout.bean.cunderwrite.DmapplicationYYMMBean;
import layout.bean.cunderwrite.DmrenewpaYYYYBean;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.DmapplicationYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmrenewpaYYYYDAO;
import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class ManageFileOrderEditPARenew implements TaskUsr {

  	 UserInfo user ;

  public Result execute(UserInfo user, Object obj) {
        Object[] param = (Object[]) obj ;
        Result result = null ;
        boolean chk = false ;
        
        try {
          
          if(!(param[0] instanceof String))
          		throw new Exception(M.stou("กรุณาส่งพารามิเตอร์ให้ถูกต้อง"));

        	          // The user must be stored before manageFile runs, because the DAOs below are
        	          // built from it.
        	          this.user = user;
          	 String policy = (String)param[0];
                
                 chk = manageFile(policy);
         } catch (Exception e) {
      		return new Result(e.getMessage(), -1);
        } //catch
        
        if(chk) result = new Result(new Boolean(true), 1);
        else result = new Result(M.stou("ไม่พบข้อมูลที่ต้องการ"), 0);
        
     	return result ;
  } //execute	
  
  boolean manageFile(String policy) throws Exception {
		boolean chk = false;
  		String yymm = "";
  		
  		//select parameter for search
  		ByKey wk = new ByKey();
  		wk.addKey("policyNo",policy);
  		wk.setKeyNumber(0);
  		Where where = new Where(wk);
  		SelectorOneTable s = new SelectorOneTable("dmmaster","cunderwrite",where);
  		XTempList dmmast = s.select();
  		
          	// An empty selection means the policy has no dmmaster row, which raises an exception
          	// below.
          	if(dmmast.recordSize() != 0) {
  			yymm = dmmast.get("referenceNo").substring(0,4);
  			
  			PrimaryKey pk = new PrimaryKey();
  			
  			//parameter for open file dmapplicationYYMM
  			pk.addKey("applicationNo",dmmast.get("referenceNo").substring(4));
  			pk.setKeyNumber(0);
  			DmapplicationYYMMDAO dmappDao = new DmapplicationYYMMDAO(user,yymm);
  			
  			//search dmapplication table
                  	DmapplicationYYMMBean dmapp = (DmapplicationYYMMBean)dmappDao.equal(pk);
                  	if(dmapp == null) throw new Exception(M.stou("ไม่พบเลขที่คำขอนี้"));
                  	
                  	//parameter for open file dmrenewpaYYYY
			pk = new PrimaryKey();
			pk.addKey("policyNo",policy);
			pk.setKeyNumber(0);
			// The effective date's first four characters choose the dmrenewpa table for that year.
			DmrenewpaYYYYDAO renewDao = new DmrenewpaYYYYDAO(user,dmapp.getEffectiveDate().substring(0,4));
			
     			//******* update dmrenewpaYYYY table *****************//
			DmrenewpaYYYYBean renew = (DmrenewpaYYYYBean)renewDao.equal(pk);
     			
          			if(renew != null) {//if have in table
              				// A renewal row whose pflag already starts with '1' is already queued,
              				// so an exception is thrown instead of updating it again.
              				if(renew.getPFlag().charAt(0) == '1'){ //check flag pflag
                               			throw new Exception(M.stou("มีอยู่ในรายการพิมพ์แล้ว"));     
              				}
              				
              		// ************* update flag pflag *******************//
              			DmrenewpaYYYYBean renewNew = (DmrenewpaYYYYBean)renewDao.equal(pk);
              			renewNew.setPFlag("1");
              			renewDao.update(renew,renewNew,pk);
  
  				chk = true ;	                 
              			}
              	}else {
  			throw new Exception(M.stou("ไม่พบกรมธรรม์ที่ต้องการ"));
              	}
		     // When no renewal row is found, chk stays false and execute reports code 0.
		     System.out.println(chk+" ----->");    
		     return chk;
  }

  
} //class
