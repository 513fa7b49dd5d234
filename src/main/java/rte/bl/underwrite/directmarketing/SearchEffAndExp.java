package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;

/**ดึงข้อมูลจากฟิล์ DmCreditCard
 *ดึงข้อมูลจากฟิล์ Ordmast , Indmast , Dmmaster
 */
public class SearchEffAndExp implements TaskUsr{
   //---------------------------------------------------------------------------
    
  UserInfo user;
//--------------------------------------------------------------------------- 
/**
 * The result return from Business Logic layer implement method
 *
 * @param user
 * @param ob
 * @return Result Object which return data
 */
    @Override
    public Result execute(UserInfo user, Object ob) {
    Result result = null;
    try{
        this.user = user;
        String policy = (String)ob;
        // The cast already rejects non-Strings, so only a null policy reaches this throw.
        if(!(policy instanceof String ) ) throw new Exception(M.stou(""));
        String detail[] = search(policy);
        
            if(detail[0] != null){
                result = new Result(detail,0);
            }else{
                result = new Result(detail,1);
            }
        }catch(Exception e){ result = new Result(e.getMessage(),-1); }
            return result;
    }
    
//--------------------------------------------------------------------------- 

/**
 * Find data record
 * @param policy String
 * @return String array of data
 * @throws Exception If any methods that result method is used, could obtain
 * valid result.
 * */
   public String [] search(String policy) throws Exception { 
   // Layout: 0 effective date, 1 card expiry, 2 channel, 3 plan code, 4 request date; a missing
   // source leaves " ".
   String detail[] = new String[5];
   PolicyData polData = new PolicyData();
   CunderwriteCenter unw = new CunderwriteCenter();
        

        
   Record ordmast = polData.getOrdmastRecordByPolicyNo(user,policy);
   if(ordmast != null){
        detail[0] = ordmast.get("effectiveDate");
        detail[3] = ordmast.get("planCode");
   }else{
     Record indmast = polData.getIndmastRecordByPolicyNo(user,policy);
      if(indmast !=null){
            detail[0] = indmast.get("effectiveDate");
            detail[3] = indmast.get("planCode");
      }else{
            detail[0] = " ";
            detail[3] = " ";
                         
        }
      
    }

  Record dcredit = unw.getDmcreditcardRecordByPolicyNo(user,policy);
  if(dcredit !=null){
      detail[1] = dcredit.get("expiryDate");
      detail[4] = dcredit.get("requestDate");
  }else{
     detail[1] = " ";  
     detail[4] = " ";  
  }
  
  Record dmmast = unw.getDmmasterRecordByPolicyNo(user,policy);
  if(dmmast != null){
      detail[2] = dmmast.get("channelCode");
  }else{
      detail[2] = " ";
      
  }  
  
  return detail;
  }
    
    
    
   
    
    

    
}
