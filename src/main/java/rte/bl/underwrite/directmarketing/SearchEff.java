package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;

/** 
 * Bl  for Report  Effective date of policy
 * <pre><b>Parameter</b>
 *  1.String Type Policy No
 */
public class SearchEff implements TaskUsr {
//---------------------------------------------------------------------------
  Mrecord ordmast;
  Mrecord indmast;
  Mrecord dcredit;
  Mrecord dmmast;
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
    public Result execute(UserInfo user,Object ob) {
        this.user = user;
        Result result = null;
        try{
            String policy = (String)ob;
            // The cast already fails on a non-String, so this check only rejects null input.
            if(!(policy instanceof String ) ) throw new Exception(M.stou(""));
            String detail[] = search(policy);
        
            // Status 0 means an effective date was found; status 1 is otherwise expected, since a
            // missing policy yields " " instead of null.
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
   // Index 3 is never filled and stays null; 0 and 4 come from ordmast or indmast, 1 and 5 from
   // the credit card record, 2 is the channel.
   String detail[] = new String[6];
   PolicyData polData = new PolicyData();
   CunderwriteCenter unw = new CunderwriteCenter();
        

        
   Record ordmast = polData.getOrdmastRecordByPolicyNo(user,policy);
   // ordmast is tried first; indmast is read only when no ordinary policy is found, and blanks are
   // used when neither has it.
   if(ordmast != null){
        detail[0] = ordmast.get("effectiveDate");
        detail[4] = ordmast.get("planCode");
   }else{
     Record indmast = polData.getIndmastRecordByPolicyNo(user,policy);
      if(indmast !=null){
            detail[0] = indmast.get("effectiveDate");
            detail[4] = indmast.get("planCode");
      }else{
            detail[0] = " ";
            detail[4] = " ";
                         
        }
      
    }

  Record dcredit = unw.getDmcreditcardRecordByPolicyNo(user,policy);
  if(dcredit !=null){
      detail[1] = dcredit.get("expiryDate");
      detail[5] = dcredit.get("requestDate");
  }else{
     detail[1] = " ";  
     detail[5] = " ";  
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
