/*
 * Builds the display lines of a policy's sale-service history. For each saleservice row of the
 * policy it adds a header with a running count and the formatted work date, then each non-blank
 * detail line. It follows these with a line naming who took the request and a single-space
 * separator line.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectSaleserviceCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteGetDetailDirectService  extends MrteUsr
{

    public boolean paramOK(Object ob){
        if (ob instanceof String)
            return true;

        return false;
    }
    
    public Object result(Object ob) throws Exception {
   
       String param = (String) ob;
       return getDetailSaleService(param);
    }
    
    Vector getDetailSaleService(String policyNo) throws Exception
    {
    CunderwriteCenter unw = new CunderwriteCenter() ;
    SelectSaleserviceCunderwrite selSale = new SelectSaleserviceCunderwrite() ;     
    Vector vResult = new Vector() ;
    // The counter starts at 00 and M.inc advances it before each header, so it numbers rows in
    // read order.
    String noService = "00" ;
    // Twenty spaces that indent the detail lines under their header.
    String blank = M.clears(' ' , 20) ;
    XTempList xsvfile;
    boolean st = true ;
    
    xsvfile = selSale.selectByPolicyNo(policyNo);
    for (st = xsvfile.first(); st; st = xsvfile.next()) {
	
	 noService = M.inc(noService) ;
	 String date = DateInfo.formatDate(1,xsvfile.get("workDate")) ;
	 vResult.add(new String(M.stou("ครั้งที่ ")+M.edits(noService)+" "+M.stou("วันที่ ")+date)) ;
	 xsvfile.get("sequenceNo") ;

  	 // A detail field is shown only when it is non-empty and not made entirely of spaces.
  	 if(xsvfile.get("policyDetail1").length()>0 && !M.itis(xsvfile.get("policyDetail1"), ' ')  )
		vResult.add(new String(blank + xsvfile.get("policyDetail1"))) ;
	 if(xsvfile.get("policyDetail2").length()>0 && !M.itis(xsvfile.get("policyDetail2"), ' ')  )
	 	 vResult.add(new String(blank+ xsvfile.get("policyDetail2"))) ;
         if(xsvfile.get("policyDetail3").length()>0 && !M.itis(xsvfile.get("policyDetail3"), ' ')  )
                 vResult.add(new String(blank+ xsvfile.get("policyDetail3"))) ;
         if(xsvfile.get("policyDetail4").length()>0 && !M.itis(xsvfile.get("policyDetail4"), ' ')  )
                 vResult.add(new String(blank+ xsvfile.get("policyDetail4"))) ;
         if(xsvfile.get("policyDetail5").length()>0 && !M.itis(xsvfile.get("policyDetail5"), ' ')  )
                 vResult.add(new String(blank+ xsvfile.get("policyDetail5"))) ;  
	 
        String name = "";
          // The loginName value is first looked up as an employee number and then as a login name;
          // when both miss, the taken-by line is still added with an empty name.
          Record login = unw.getLoginnameRecordByEmployeeNo(user , xsvfile.get("loginName"));
        if(login != null){
               name = login.get("preName")+login.get("firstName")+"   "+login.get("lastName") ;
              vResult.add(new String(M.stou("รับเรื่องโดย ")+name)) ;
        }else{       
              login = unw.getLoginnameRecordByLoginName(user , xsvfile.get("loginName"));
              if(login != null){
                 name = login.get("preName")+login.get("firstName")+"   "+login.get("lastName") ;                   
              }     
          vResult.add(new String(M.stou("รับเรื่องโดย ")+name)) ;
           
       }  
	 // Separates one service entry from the next.
	 vResult.add(new String(" ")) ;        
     }        
     return vResult ;
    }
}
