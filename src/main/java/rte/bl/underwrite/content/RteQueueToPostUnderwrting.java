/*
 * TaskUsr that takes nine strings, in the order listed below, and passes them unchanged to
 * HeadMaster.insertPostUnderwrt together with the caller's UserInfo. It returns "Success" with
 * code 0, or the exception message with code 1; main makes one call with fixed sample values and
 * prints the start and end times.
 */
package rte.bl.underwrite.content;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import utility.support.DateInfo;

public class  RteQueueToPostUnderwrting implements TaskUsr {
    
	// obj[0] = applicationNo
	// obj[1] = policyNo
	// obj[2] = branchCode
	// obj[3] = bookNo
	// obj[4] = insuredId
	// obj[5] = insuredName
	// obj[6] = textMessage
    // obj[7] = remarkPost
	// obj[8] = pass
	
	public Result execute(UserInfo userInfo,Object param) {
		// Any parameter that is not a String array returns code -1 before anything is read.
		if (!(param instanceof String [])) {
	    	return new Result(M.stou("Parameter must be  " +
	    		                     "Vector "), -1);
		}
		
		try {
			// An array shorter than nine elements throws ArrayIndexOutOfBoundsException inside the
			// try, so it comes back as a code 1 Result.
			String obj[] = (String []) param;
			String applicationNo = (String) obj[0];
			String policyNo = (String) obj[1];
			String branchCode = (String) obj[2];
			String bookNo = (String) obj[3];        
			String insuredId = (String) obj[4];
			String insuredName = (String) obj[5];
			String textMessage = (String) obj[6];
			String remarkPost = (String) obj[7];
			String pass = (String) obj[8];
			HeadMaster hm = new HeadMaster(userInfo);
			hm.insertPostUnderwrt(applicationNo, policyNo, branchCode, bookNo,insuredId, insuredName, textMessage,remarkPost,pass);
		} catch (Exception e) {
		    return new Result(e.getMessage(), 1);
		}		
		return new Result("Success", 0);
	}
    
	public static void main(String arg[]){
		try{
			System.out.println("====>>start date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
        
			System.out.println("--------- Test RteQueueToPostUnderwrting ---------");
			// The Result returned here is not inspected.
			new RteQueueToPostUnderwrting().execute(UserInfo.getInstance(),new String [] {"25610205","123456","000","01","90145883","ทดสอบ","เพิ่มข้อมูล","นางสาว","A"});
        
			System.out.println("====>>end date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
