package rte.bl.underwrite.directmarketing;

import manit.rte.UserInfo;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class GetDMApplicationNo extends MrteUsr
{ 
  /**
	* check parameter class
	* @param  ob is policy type
	* @return true if ob is a String
	*/
  public boolean paramOK(Object ob) 
  {
        if (ob instanceof String)
            return true;	
        else return false; 
  }
  
  /**
	* get next dm application no for the policy type
	* @param ob is policy type
	* @return String application no
	*/
  public Object result(Object ob) throws Exception
  {
  	String param = (String)ob;
  	// Uses the requesting user's info, unlike the one-argument overload, which reads
  	// UserInfo.getInstance().
  	String appNo = getDMApplicationNo(user,param);
  	System.out.println("before Result");
    return appNo;
  }
  
  
  /**
  	 * get dm application no
  	 */
  	public static String getDMApplicationNo(String polType) {
  		return getDMApplicationNo(UserInfo.getInstance(), polType);
		
  	}

  	
	public static String getDMApplicationNo(UserInfo user, String polType) {
		try {
			CunderwriteCenter cunCenter = new CunderwriteCenter();
			String appNo = cunCenter.getDmapplicationnoRunning(user,polType);
			return appNo;
		}catch (Exception e) {
			System.out.println("get applicationno Error");
			// Any failure gives "00000000" rather than an exception, so callers have to check for
			// this value.
			return "00000000";
		}

	}
  
}
