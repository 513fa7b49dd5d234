/*
 * Returns the sales channel list as one Vector element inside a Result: execute checks the
 * parameter, then getChannel reads every dmsalechannel row and formats it.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.internal.SelectDmsalechannelCunderwrite;

import utility.cfile.XTempList;

public class RteGetChannel implements TaskUsr{
    UserInfo user ;
    /**
     * Kept across calls, so each successful execute on the same instance appends another channel
     * list instead of replacing the previous one.
     */
    Vector info = new Vector();
   
public RteGetChannel()
{}

public static void main(String arg[])
  {
     RteGetChannel rte = new RteGetChannel() ;
     Result res = rte.execute(UserInfo.getInstance(), "");
     System.out.println("-- status = "+ res.status());
  }

    public Result execute(UserInfo user, Object Obj) {
     // A non-String parameter returns status -1, an exception during loading returns its message
     // with -3, and success returns status 0.
     if(!(Obj instanceof String))
     {
     return new Result(M.stou("Parameter is not String !!") ,-1) ;     
     }
     try{
          this.user = user ;
          System.out.println("============= RteGetChannel ==============");
          info.addElement(getChannel()) ;      
       	System.out.println("success finished !!");
       } catch (Exception e){return new Result(e.getMessage(),-3);}
       
        if (info!=null)
                      return new Result(info,0) ;
         else      
         	return new Result(M.stou("Can't load") , 2) ;
    }
    private Vector getChannel()throws Exception
    {
       
       SelectDmsalechannelCunderwrite selSale = new SelectDmsalechannelCunderwrite() ;
       Vector vec = new Vector() ;
       
       boolean ss ;
      
	XTempList xtSale = selSale.selectAll() ;
	for( ss = xtSale.first() ; ss ; ss = xtSale.next())
	{ 
		// Each entry is the channel code, three spaces, then the channel name.
		String channel = xtSale.get("channelCode")+"   "+xtSale.get("channelName") ;
                vec.addElement(channel) ;
        }
        System.out.println("element of channel of sale is = "+vec.size());     
     return vec;
     }
}
