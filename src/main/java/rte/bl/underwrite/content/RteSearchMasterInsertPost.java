/*
 * Exposes a task entry point that unpacks a five-element parameter array and passes it to
 * HeadMaster.searchMasterPolicy for the calling user. The Vector that call returns is wrapped in a
 * Result. A main method runs one sample call and prints the status and each returned string.
 */
package rte.bl.underwrite.content;

import java.util.Vector;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import utility.support.DateInfo;

public class RteSearchMasterInsertPost implements TaskUsr{

    public Result execute(UserInfo user, Object param) {
        // Result status codes: -1 when param is not an Object[], 1 when anything inside the try
        // throws, and 0 on success with the search result as the value.
        if (!(param instanceof Object[])) 
            return new Result(M.stou("Parameter must be  Array of Object  "), -1);
        Object[] obj = (Object[])param;
        Vector vre = null ;
        System.out.println("parameter size === "+obj.length);
        try {
            // Positional contract: policy number, book number, branch, a Vector of further
            // arguments, and a process number. A wrong type or fewer than five elements throws
            // inside the try and comes back as status 1.
            String policyNo = (String)obj[0];
            String bookNo = (String)obj[1];
            String branch = (String)obj[2];
            Vector arg1 = (Vector)obj[3];
            String processNo = (String)obj[4];
            HeadMaster hm = new HeadMaster(user);
            System.out.println("goto search and insert "+arg1.size());
            vre = hm.searchMasterPolicy(policyNo, bookNo, branch, arg1, processNo);
        }
        catch (Exception e) {
            // On failure the value is the exception message rather than a Vector, so callers must
            // check status before casting.
            return new Result(e.getMessage(),1);
        }
        return new Result(vre, 0);
    }

    public static void main(String[] args) {
        try {
            System.out.println("====>>start date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
            System.out.println("---------"+" Test RteSearchMasterInsertPost "+"---------");
            UserInfo user = UserInfo.getInstance();
            RteSearchMasterInsertPost r = new RteSearchMasterInsertPost();
            Vector v = new Vector();
            v.add("00002251");
            Result re = r.execute(user, new Object[]{"25610125","123456","000",v,"11"});
            System.out.println("status "+re.status());
            Vector vre = (Vector)re.value();
            System.out.println("vre==null "+(vre==null));
            // Status 0 may still carry a null Vector, hence the separate null check before
            // printing.
            if(re.status()==0){
            	if(vre!=null){
            		System.out.println("****vre size "+vre.size());
        			for(int i=0;i<vre.size();i++){
        				String s = ((String)vre.get(i));
        				System.out.println("i "+i+" = "+s);
        			}
        		}
            	System.out.println("====>>end date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
            }else if(re.status()==1){
            	System.out.println("Error : "+(String)re.value());
            }
            
    	}catch(Exception e){
    		System.out.println("e = "+e.getMessage());
    	}
        
    }
}
